/*
 * Navigation entry for a FileInfo, labelled with its display name unless an explicit label string
 * is given. The byte argument only selects a constructor and is otherwise ignored.
 */
package cn.prisara.explorer.ds.navigation;

import cn.prisara.explorer.beans.FileInfo;

public class FileNavEntry extends NavEntry {
    public FileNavEntry(FileInfo fileInfo) {
        this(fileInfo, (byte) 0);
        this.position = 0;
    }

    public FileNavEntry(FileInfo fileInfo, byte b) {
        this.value = fileInfo;
        this.path = fileInfo.getDisplayName();
    }

    public FileNavEntry(FileInfo fileInfo, String str) {
        this(fileInfo, (byte) 0);
        this.path = str;
    }
}
