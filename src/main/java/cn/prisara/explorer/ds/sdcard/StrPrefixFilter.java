package cn.prisara.explorer.ds.sdcard;

import cn.prisara.explorer.beans.FileInfo;

import java.io.File;
import java.util.List;

public class StrPrefixFilter extends TypeFilter
{
  private List results;
  private String  prefix;

  public StrPrefixFilter(Integer[] paramArrayOfInteger, TypeFilter$TextWrapper[] paramArrayOfTextWrapper, String[] paramArrayOfString, List paramList, String paramString)
  {
    super(paramArrayOfInteger, paramArrayOfTextWrapper, paramArrayOfString);
    this.results = paramList;
    this.prefix = paramString;
  }

  // Collects accepted files whose name starts with the prefix; always rejects the file itself.
  @Override
  public boolean accept(File paramFile)
  {
    boolean bool1 = super.accept(paramFile);
    boolean bool2 = false;
    if (bool1)
    {
      boolean bool3 = paramFile.getName().startsWith(this.prefix);
      bool2 = false;
      if (bool3)
      {
        FileInfo localFileInfo = new FileInfo();
        localFileInfo.setName(paramFile.getName());
        this.results.add(localFileInfo);
      }
    }
    return bool2;
  }
}
