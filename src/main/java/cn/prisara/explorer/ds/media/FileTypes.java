package cn.prisara.explorer.ds.media;

public final class FileTypes {

    /** The media category of a MIME type: audio, image, video, apk or doc; null for others. */
    public static String fromMimeType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        if (mimeType.startsWith("audio/") || mimeType.startsWith("image/") || mimeType.startsWith("video/")) {
            return mimeType.substring(0, mimeType.indexOf('/'));
        }
        if (mimeType.equals("application/vnd.android.package-archive")) {
            return "apk";
        }
        return mimeType.startsWith("application/") || mimeType.startsWith("text/") ? "doc" : null;
    }
}
