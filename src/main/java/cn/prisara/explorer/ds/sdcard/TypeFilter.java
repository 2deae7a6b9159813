package cn.prisara.explorer.ds.sdcard;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TypeFilter
  implements FileFilter
{
  private List fileTypes      = new ArrayList();
  private List excludedFiles  = new ArrayList();
  private List includedPaths  = new ArrayList();

  public TypeFilter(Integer[] fileTypes, TypeFilter$TextWrapper[] paramArrayOfTextWrapper,
      String[] paramArrayOfString) {
    if (fileTypes != null) {
      this.fileTypes = Arrays.asList(fileTypes);
    }
    if (paramArrayOfTextWrapper != null) {
      this.excludedFiles = Arrays.asList(paramArrayOfTextWrapper);
    }
    if (paramArrayOfString != null) {
      this.includedPaths = Arrays.asList(paramArrayOfString);
    }
  }

  @Override
  public boolean accept(File paramFile) {
    boolean b;
    if (this.excludedFiles == null) {
      b = true;
    } else {
      if (!this.excludedFiles.contains(new TypeFilter$TextWrapper(paramFile))) {
        if ((!this.fileTypes.contains(4) && !this.fileTypes.contains(1)) || !paramFile.isDirectory()) {
          if ((!this.fileTypes.contains(2) && !this.fileTypes.contains(4)) || !paramFile.isFile()) {
            if ((this.fileTypes.contains(0)) && (!paramFile.isHidden()))
              return true;
          } else {
            if (!this.fileTypes.contains(0)) {
              return true;
            }
            if (!paramFile.isHidden()) {
              return true;
            }
          }
        } else {
          if (!this.fileTypes.contains(0)) {
            return true;
          }
          if (!paramFile.isHidden()) {
            return true;
          }
          // hidden directories pass only when their path is listed
          if (this.includedPaths != null) {
            return this.includedPaths.contains(paramFile.getAbsolutePath());
          }
        }
      }
      b = false;
    }
    return b;
  }
}
