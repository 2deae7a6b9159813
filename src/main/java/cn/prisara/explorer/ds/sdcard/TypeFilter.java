/*
 * FileFilter that first rejects a file when any segment of its absolute path is named in the
 * exclusion list, then decides by the numeric codes in fileTypes. Codes 1 or 4 admit directories
 * and codes 2 or 4 admit regular files. Code 0 makes hidden entries fail, except hidden
 * directories whose absolute path is listed in includedPaths. An entry that matches neither branch
 * passes only when code 0 is present and it is not hidden.
 */
package cn.prisara.explorer.ds.sdcard;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TypeFilter
  implements FileFilter
{
  /**
   * A null constructor argument leaves the list empty, so every contains check on it finds
   * nothing.
   */
  private List fileTypes      = new ArrayList();
  private List excludedFiles  = new ArrayList();
  private List includedPaths  = new ArrayList();

  public TypeFilter(Integer[] fileTypes, TextWrapper[] excludedFiles,
      String[] includedPaths) {
    if (fileTypes != null) {
      this.fileTypes = Arrays.asList(fileTypes);
    }
    if (excludedFiles != null) {
      this.excludedFiles = Arrays.asList(excludedFiles);
    }
    if (includedPaths != null) {
      this.includedPaths = Arrays.asList(includedPaths);
    }
  }

  @Override
  public boolean accept(File file) {
    boolean b;
    if (this.excludedFiles == null) {
      b = true;
    } else {
      // List.contains calls equals on the new wrapper, so an excluded name matches any path
      // segment of this file. For example, the name "cache" excludes /sdcard/cache/a.txt.
      if (!this.excludedFiles.contains(new TextWrapper(file))) {
        // Example: with types {2, 0}, a visible directory fails this test and the next one, then
        // passes the final code-0 check. With types {1}, every regular file is rejected.
        if ((!this.fileTypes.contains(4) && !this.fileTypes.contains(1)) || !file.isDirectory()) {
          if ((!this.fileTypes.contains(2) && !this.fileTypes.contains(4)) || !file.isFile()) {
            if ((this.fileTypes.contains(0)) && (!file.isHidden()))
              return true;
          } else {
            if (!this.fileTypes.contains(0)) {
              return true;
            }
            if (!file.isHidden()) {
              return true;
            }
          }
        } else {
          if (!this.fileTypes.contains(0)) {
            return true;
          }
          if (!file.isHidden()) {
            return true;
          }
          // hidden directories pass only when their path is listed
          if (this.includedPaths != null) {
            return this.includedPaths.contains(file.getAbsolutePath());
          }
        }
      }
      b = false;
    }
    return b;
  }

  /**
   * equals reads this.file and the other wrapper's name. The receiver must therefore be built from
   * a File, and the argument from a name.
   */
  public static final class TextWrapper
  {
    private List   pathParts;
    private File   file;
    private String name;

    public TextWrapper(File file)
    {
      this.file = file;
    }

    public TextWrapper(String name)
    {
      this.name = name;
    }

    // Matches when the other wrapper's name is one of this file's path segments.
    @Override
    public final boolean equals(Object other)
    {
      boolean bool = true;
      if (this == other)
        return bool;
      if (other == null) {
        bool = false;
      } else {
        TextWrapper wrapper = (TextWrapper)other;
        this.pathParts = Arrays.asList(this.file.getAbsolutePath().split("/"));
        bool = this.pathParts.contains(wrapper.name);
      }
      return bool;
    }
  }
}
