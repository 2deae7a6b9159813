/*
 * Runs the TypeFilter checks first. Each file that passes and whose name starts with the prefix is
 * added to the caller's results list as a FileInfo that holds only its name.
 */
package cn.prisara.explorer.ds.sdcard;

import cn.prisara.explorer.beans.FileInfo;

import java.io.File;
import java.util.List;

public class StrPrefixFilter extends TypeFilter
{
  private List results;
  private String  prefix;

  public StrPrefixFilter(Integer[] fileTypes, TextWrapper[] excludedFiles, String[] includedPaths, List results, String prefix)
  {
    super(fileTypes, excludedFiles, includedPaths);
    this.results = results;
    this.prefix = prefix;
  }

  // Collects accepted files whose name starts with the prefix; always rejects the file itself.
  @Override
  public boolean accept(File file)
  {
    if (super.accept(file) && file.getName().startsWith(this.prefix))
    {
      FileInfo info = new FileInfo();
      info.setName(file.getName());
      this.results.add(info);
    }
    // Returning false means a listing built with this filter never returns any file; the matches
    // are only in results.
    return false;
  }
}
