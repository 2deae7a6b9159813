/*
 * Builds the media index row for a file from its state on the disk, with the pinyin of its title
 * as the sort key; build lets a known media type override the MIME type guessed from the
 * extension.
 */
package cn.prisara.explorer.ds.media;

import android.content.ContentValues;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.ds.scan.PinyinConverter;
import cn.prisara.support.app.FileUtils;
import cn.prisara.support.images.MediaType;

import java.io.File;

/** A file's row in the media index. */
public final class MediaValues {

    public static ContentValues fromFile(File file) {
        ContentValues values = new ContentValues();
        String name = file.getName();
        boolean folder = file.isDirectory();
        int dot = name.lastIndexOf('.');
        // Example: "song.mp3" gives "song"; ".nomedia" and folders keep the whole name, since the
        // dot is not after the first character.
        String title = folder || dot <= 0 ? name : name.substring(0, dot);
        values.put("_data", file.getAbsolutePath());
        values.put("_size", folder ? 0 : file.length());
        // lastModified is in milliseconds; the index stores seconds.
        values.put("date_modified", file.lastModified() / 1000);
        values.put("mime_type", folder ? null : FileUtils.getMimeType(FileUtils.getExtension(name)));
        values.put("format", folder ? 12289 : 12288);
        values.put("title", title);
        values.put("sort_key", PinyinConverter.toPinyin(title));
        return values;
    }

    public static ContentValues build(FileInfo file, MediaType type) {
        ContentValues values = fromFile(file.getFile());
        if (type.mimeType.length() > 0) {
            values.put("mime_type", type.mimeType);
        }
        return values;
    }
}
