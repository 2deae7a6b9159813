package cn.prisara.explorer.config;

import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.explorer.ds.sdcard.TypeFilter;

public final class Constants {
    public static final String PICTURE_DIR = Paths.externalRoot + "/DCIM";
    /** Folders the media scan leaves out wherever they are. */
    public static final TypeFilter.TextWrapper[] TEXT_WRAPPERS = {
        new TypeFilter.TextWrapper("LOST.DIR"), new TypeFilter.TextWrapper("Android")
    };
}
