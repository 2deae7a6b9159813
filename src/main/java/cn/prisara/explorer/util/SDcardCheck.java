package cn.prisara.explorer.util;

public final class SDcardCheck {
    private static android.content.Context registeredContext;
    private static android.content.IntentFilter mediaFilter;
    public static int pendingScans;
    public static boolean scanPending;
    public static android.view.View noSdcardView;
    public static SDcardCheck$MediaScannerBroadcast scanReceiver;

    static {
        SDcardCheck.pendingScans = 0;
    }

    public SDcardCheck() {
        super();
        return;
    }

    public static void unregister(android.content.BroadcastReceiver receiver) {
        SDcardCheck.registeredContext.unregisterReceiver(receiver);
        return;
    }

    public static void register(android.content.Context ctx, android.content.BroadcastReceiver bcr) {
        android.content.IntentFilter filter;
        if (SDcardCheck.mediaFilter == null) {
            SDcardCheck.mediaFilter = new android.content.IntentFilter("android.intent.action.MEDIA_SCANNER_STARTED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_REMOVED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_SHARED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
            SDcardCheck.mediaFilter.addDataScheme("file");
            filter = SDcardCheck.mediaFilter;
        }
        else {
            filter = SDcardCheck.mediaFilter;
        }

        ctx.registerReceiver(bcr, filter);
        SDcardCheck.registeredContext = ctx;
        return;
    }

    public static void bindActivity(com.pelvivex.hold.ui.CommonActivity act) {
        if (SDcardCheck.scanReceiver != null) {
            SDcardCheck.scanReceiver.setActivity(act);
        }

        return;
    }

    public static boolean isMounted() {
        return android.os.Environment.getExternalStorageState().equals("mounted");
    }

    public static boolean showNoSdcard(android.app.Activity activity) {
        boolean showed;
        if (!SDcardCheck.isMounted()) {
            SDcardCheck.noSdcardView = android.view.LayoutInflater.from(activity).inflate(cn.prisara.explorer.R.layout.info_popup, null);
            ((android.widget.TextView) SDcardCheck.noSdcardView.findViewById(cn.prisara.explorer.R.id.info_text)).setText(cn.prisara.explorer.R.string.no_sdcard_hint);
            SDcardCheck.noSdcardView.setVisibility(0);
            activity.setTheme(android.R.style.Theme);
            activity.setContentView(SDcardCheck.noSdcardView);
            showed = true;
        }
        else {
            SDcardCheck.noSdcardView = null;
            showed = false;
        }

        return showed;
    }

    public static boolean isUnmounted() {
        return !SDcardCheck.isMounted();
    }
}//end SDcardCheck
