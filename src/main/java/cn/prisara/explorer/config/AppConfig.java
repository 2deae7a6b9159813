package cn.prisara.explorer.config;

public final class AppConfig {
    /** Smallest image size in KB the image list shows; -1 shows all (pref KEY_IMAGE_FILTER_SIZE). */
    public static Float imageFilterSize;
    /** Folder item counts leave hidden files out. */
    public static boolean skipHidden = true;
    public static boolean showHidden;
    /** The app's versionCode, -1 until read. */
    public static int versionCode = -1;

    /** The TypeFilter type that lets hidden files through (1) or keeps them out (0). */
    public static int boolToIndex(boolean showHidden) {
        return showHidden ? 1 : 0;
    }
}
