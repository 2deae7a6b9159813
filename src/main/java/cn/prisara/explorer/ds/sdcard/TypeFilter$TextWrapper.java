package cn.prisara.explorer.ds.sdcard;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class TypeFilter$TextWrapper
{
  private List   pathParts;
  private File   file;
  private String name;

  public TypeFilter$TextWrapper(File paramName)
  {
    this.file = paramName;
  }

  public TypeFilter$TextWrapper(String paramname)
  {
    this.name = paramname;
  }

  // Matches when the other wrapper's name is one of this file's path segments.
  @Override
  public final boolean equals(Object paramName)
  {
    boolean bool = true;
    if (this == paramName)
      return bool;
    if (paramName == null) {
      bool = false;
    } else {
      TypeFilter$TextWrapper localTextWrapper = (TypeFilter$TextWrapper)paramName;
      this.pathParts = Arrays.asList(this.file.getAbsolutePath().split("/"));
      bool = this.pathParts.contains(localTextWrapper.name);
    }
    return bool;
  }
}
