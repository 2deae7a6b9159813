/*
 * Describes one file or folder for the lists, read from the disk by buildFile whenever a
 * constructor or refresh sets it up. buildFile fills the bound fields: the name, the folder flag,
 * an icon chosen from the MIME category of the extension, and sizeText. The pinyin sort name is
 * built lazily and dropped on each rebuild. init replaces the fixed date pattern with the device's
 * format and keeps the context that setCount uses for its text.
 */
package cn.prisara.explorer.beans;

import android.content.Context;

import cn.prisara.explorer.R;
import cn.prisara.explorer.ds.media.FileTypes;
import cn.prisara.explorer.ds.scan.PinyinConverter;
import cn.prisara.support.app.AppUtil;
import cn.prisara.support.app.FileUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/** A file or folder as the lists show it; the public fields are what the list adapters bind. */
public class FileInfo {
    private static Context appContext;
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public String path;
    public String name = "";
    public boolean isDir;
    public boolean isFileBuilt;
    public Date unformattedDate;
    public String countStr = "";
    public String sizeText = "";
    public int iconRes;
    public Boolean isUISelected = Boolean.FALSE;

    private File file;
    private long size;
    private long lastModified;
    private String sortName;

    /** Takes the device's date format and the texts the items show. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        dateFormat = android.text.format.DateFormat.getDateFormat(appContext);
    }

    public FileInfo() {
    }

    public FileInfo(String path) {
        this.path = path;
        buildFile();
    }

    public FileInfo(File file, Context context) {
        // Only the first bean built with a context runs init; later ones reuse the stored context.
        if (appContext == null) {
            init(context);
        }
        this.path = file.getAbsolutePath();
        buildFile();
    }

    /** Reads the file's state from the disk. */
    public void buildFile() {
        file = new File(path);
        name = file.getName();
        isDir = file.isDirectory();
        // Folders report size 0 through getSize.
        size = isDir ? 0 : file.length();
        lastModified = file.lastModified();
        unformattedDate = null;
        // Cleared so that getSortName rebuilds it from the current name.
        sortName = null;
        // Files of no known category get null here, which iconFor maps to the document icon.
        String type = isDir ? "folder" : FileTypes.fromMimeType(FileUtils.getMimeType(getTypeName()));
        iconRes = iconFor(type);
        // For a file this is the date, two spaces, then the text from AppUtil.formatSize; a folder
        // shows the date alone.
        sizeText = dateFormat.format(new Date(lastModified)) + (isDir ? "" : "  " + AppUtil.formatSize(size));
        isFileBuilt = true;
    }

    private static int iconFor(String type) {
        if ("folder".equals(type)) {
            return R.drawable.com_android_folder;
        }
        if ("audio".equals(type)) {
            return R.drawable.music;
        }
        if ("image".equals(type)) {
            return R.drawable.picture;
        }
        if ("video".equals(type)) {
            return R.drawable.vedio;
        }
        return "apk".equals(type) ? R.drawable.apk : R.drawable.doc;
    }

    public void refresh() {
        buildFile();
    }

    public void buildSortName() {
        sortName = PinyinConverter.toPinyin(name);
    }

    public String getSortName() {
        if (sortName == null) {
            buildSortName();
        }
        return sortName;
    }

    public String getDisplayName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public Long getLastModified() {
        return lastModified;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getTypeName() {
        // Empty for folders; for files it is the extension, which buildFile turns into a MIME
        // type.
        return isDir ? "" : FileUtils.getExtension(name);
    }

    public boolean isDirectory() {
        return isDir;
    }

    public void setCount(Integer count) {
        // Before init has run, the bare number is shown instead of the items text.
        countStr = appContext == null ? String.valueOf(count) : appContext.getString(R.string.items, count);
    }

    public void setName(String name) {
        this.name = name;
    }
}
