/*
 * Static helpers that check external storage state and react to media broadcasts. register builds
 * one shared filter for mount, removal and scanner actions, and remembers the context so that
 * unregister can use it later. MediaScannerBroadcast routes each event to the screens exposed as
 * static instances: removal-type events replace their content with a no-sdcard notice, and
 * mounting notifies them. A finished scan reloads the lists, then either shows a refresh toast or
 * counts down pendingScans until a result message goes to the bound activity's handler.
 * scanPending, pendingPath and pendingScans are shared static state, and they decide which of
 * those paths a finished scan takes.
 */
package cn.prisara.explorer.util;

public final class SDcardCheck {
    /**
     * Set by the most recent register call; unregister dereferences it, so it throws a
     * NullPointerException if register has never run.
     */
    private static android.content.Context registeredContext;
    private static android.content.IntentFilter mediaFilter;
    /**
     * Scan-finished events still awaited. Each such event that arrives while scanPending is false
     * decrements it, and it is clamped back to 0 if it goes negative.
     */
    public static int pendingScans;
    /**
     * When true, the next scan-finished event shows the refresh toast instead of counting down
     * pendingScans.
     */
    public static boolean scanPending;
    public static android.view.View noSdcardView;
    public static MediaScannerBroadcast scanReceiver;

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
        // The filter is built on the first registration and reused by every later one.
        if (SDcardCheck.mediaFilter == null) {
            SDcardCheck.mediaFilter = new android.content.IntentFilter("android.intent.action.MEDIA_SCANNER_STARTED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_REMOVED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_SHARED");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
            SDcardCheck.mediaFilter.addAction("android.intent.action.MEDIA_SCANNER_FINISHED");
            // Media broadcasts carry a file: data URI, and an IntentFilter with no data scheme
            // does not match intents that carry data. This scheme is therefore needed for any of
            // these actions to be delivered.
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
        // Does nothing until a receiver exists. The bound activity is the one whose handler
        // receives the countdown message.
        if (SDcardCheck.scanReceiver != null) {
            SDcardCheck.scanReceiver.setActivity(act);
        }

        return;
    }

    public static boolean isMounted() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state, such as removed or
        // shared, counts as not mounted.
        return android.os.Environment.getExternalStorageState().equals("mounted");
    }

    public static boolean showNoSdcard(android.app.Activity activity) {
        boolean showed;
        if (!SDcardCheck.isMounted()) {
            // Replaces the activity's whole content with the inflated notice and keeps the view in
            // noSdcardView. When storage is mounted, the field is cleared to null instead.
            SDcardCheck.noSdcardView = android.view.LayoutInflater.from(activity).inflate(cn.prisara.explorer.R.layout.info_popup, null);
            ((android.widget.TextView) SDcardCheck.noSdcardView.findViewById(cn.prisara.explorer.R.id.info_text)).setText(cn.prisara.explorer.R.string.no_sdcard_hint);
            SDcardCheck.noSdcardView.setVisibility(android.view.View.VISIBLE);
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

    public static final class MediaScannerBroadcast extends android.content.BroadcastReceiver {
        /**
         * Must be set through setActivity before a countdown reaches 0 while
         * OperationUtil.awaitingScan is set, because its handler receives the result message.
         */
        private com.pelvivex.hold.ui.CommonActivity activity;
        public static java.lang.String pendingPath;

        public MediaScannerBroadcast() {
            super();
            return;
        }

        public final void setActivity(com.pelvivex.hold.ui.CommonActivity act) {
            this.activity = act;
        }

        @Override
        public final void onReceive(android.content.Context ctx, android.content.Intent intent) {
            android.os.Message msg;
            cn.prisara.support.app.Logger.log("test", "intent.getAction() -- " + intent.getAction());

            // A finished scan first marks CountActivity done and refreshes MimeRegistry. It then
            // either reloads the current holder's data and restores its position or, when the
            // state is not active, reloads the whole activity.
            if (intent.getAction().equals("android.intent.action.MEDIA_SCANNER_FINISHED")) {
                cn.prisara.support.app.Logger.log("------------------ receive message 111");
                if (com.pelvivex.hold.ui.CountActivity.instance != null) {
                    com.pelvivex.hold.ui.CountActivity.instance.setScanFinished(true);
                }
                cn.prisara.explorer.ds.database.MimeRegistry.refresh(ctx);
                if (com.pelvivex.hold.ui.CountActivity.instance != null) {
                    if (com.pelvivex.hold.ui.CountActivity.instance.state.isActive()) {
                        com.pelvivex.hold.ui.CountActivity.instance.currentHolder.loadData(new Object[0]);
                        com.pelvivex.hold.ui.CountActivity.instance.currentHolder.restorePosition();
                    }
                    else {
                        com.pelvivex.hold.ui.CountActivity.instance.reload();
                    }
                }

                // Toast path: the refresh_toast text is shown with pendingPath appended, then both
                // fields are reset; pendingScans is left untouched.
                if (SDcardCheck.scanPending) {
                    if (MediaScannerBroadcast.pendingPath != null) {
                        android.widget.Toast.makeText(ctx, ctx.getString(cn.prisara.explorer.R.string.refresh_toast) + MediaScannerBroadcast.pendingPath, android.widget.Toast.LENGTH_SHORT).show();
                    }

                    SDcardCheck.scanPending = false;
                    MediaScannerBroadcast.pendingPath = null;
                }
                else {
                    // Countdown example: with pendingScans at 2, the first event sends nothing and
                    // the second sends a message with what 0 and OperationUtil.pendingResult.
                    // Starting at 0, the value drops to -1 and is reset to 0.
                    --SDcardCheck.pendingScans;
                    if (SDcardCheck.pendingScans == 0 && cn.prisara.explorer.actions.OperationUtil.awaitingScan) {
                        msg = new android.os.Message();
                        msg.what = 0;
                        msg.obj = cn.prisara.explorer.actions.OperationUtil.pendingResult;
                        this.activity.handler.sendMessage(msg);
                    }
                    else if (SDcardCheck.pendingScans < 0) {
                        SDcardCheck.pendingScans = 0;
                    }

                    if (com.pelvivex.hold.ui.CountActivity.instance != null) {
                        com.pelvivex.hold.ui.CountActivity.instance.currentHolder.savePosition();
                    }
                }
            }
            else if ((intent.getAction().equals("android.intent.action.MEDIA_UNMOUNTED")) || (intent.getAction().equals("android.intent.action.MEDIA_REMOVED")) || (intent.getAction().equals("android.intent.action.MEDIA_BAD_REMOVAL")) || (intent.getAction().equals("android.intent.action.MEDIA_SHARED")) || (intent.getAction().equals("android.intent.action.MEDIA_SCANNER_SCAN_FILE"))) {
                if (com.pelvivex.hold.ui.CountActivity.instance != null) {
                    SDcardCheck.showNoSdcard(((android.app.Activity) com.pelvivex.hold.ui.CountActivity.instance));
                }
                if (com.pelvivex.hold.ui.PathActivity.instance != null) {
                    SDcardCheck.showNoSdcard(((android.app.Activity) com.pelvivex.hold.ui.PathActivity.instance));
                }
            }
            else if (intent.getAction().equals("android.intent.action.MEDIA_MOUNTED")) {
                if (com.pelvivex.hold.ui.CountActivity.instance != null) {
                    com.pelvivex.hold.ui.CountActivity.instance.sdcardMounted = true;
                    com.pelvivex.hold.ui.CountActivity.instance.onSdcardMounted();
                }
                // Cleared whether or not a PathActivity instance exists.
                com.pelvivex.hold.ui.PathActivity.sdcardMissing = false;
                if (com.pelvivex.hold.ui.PathActivity.instance != null) {
                    com.pelvivex.hold.ui.PathActivity.instance.refreshPath();
                }
            }

            return;
        }
    }
}//end SDcardCheck
