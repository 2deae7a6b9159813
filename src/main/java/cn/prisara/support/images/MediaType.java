/*
 * Derives a file's media description from its name: the MIME type from the extension, the part
 * before the slash, the category FileTypes gives that type, and the URI that MimeRegistry holds
 * for the category.
 */
package cn.prisara.support.images;

import android.net.Uri;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.ds.database.CategoryCursor;
import cn.prisara.explorer.ds.database.MimeRegistry;
import cn.prisara.explorer.ds.media.FileTypes;
import cn.prisara.support.app.FileUtils;

/** A file's MIME type, its prefix, its media category and the index URI of that category. */
public final class MediaType {
    public String name;
    public String mimeType;
    public String mimePrefix;
    public Uri contentUri;

    public static MediaType forFile(FileInfo file) {
        MediaType type = new MediaType();
        // Directories skip the lookup; an extension with no known type also leaves mime null,
        // stored as "".
        String mime = file.isDirectory() ? null : FileUtils.getMimeType(FileUtils.getExtension(file.getDisplayName()));
        type.mimeType = mime == null ? "" : mime;
        // For "image/png" the prefix is "image"; without a slash it is "".
        type.mimePrefix = type.mimeType.contains("/") ? type.mimeType.substring(0, type.mimeType.indexOf('/')) : "";
        String category = FileTypes.fromMimeType(mime);
        type.name = category == null ? "" : category;
        CategoryCursor record = (CategoryCursor) MimeRegistry.getCategories().get(type.name);
        type.contentUri = record == null ? null : record.uri;
        return type;
    }
}
