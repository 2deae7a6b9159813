package cn.prisara.support.app;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

public final class FileUtils {

    /** The lower-case text after the last dot of a file name, or "" when there is none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** The MIME type registered for an extension, or null when none is known. */
    public static String getMimeType(String extension) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mime != null ? mime : URLConnection.getFileNameMap().getContentTypeFor("file." + extension);
    }
}
