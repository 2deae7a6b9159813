package cn.prisara.explorer.util;

public final class SDcardCheck$MediaScannerBroadcast extends android.content.BroadcastReceiver {
    private com.pelvivex.hold.ui.CommonActivity activity;
    public static java.lang.String pendingPath;

    public SDcardCheck$MediaScannerBroadcast() {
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

            if (SDcardCheck.scanPending) {
                if (SDcardCheck$MediaScannerBroadcast.pendingPath != null) {
                    android.widget.Toast.makeText(ctx, ctx.getString(cn.prisara.explorer.R.string.refresh_toast) + SDcardCheck$MediaScannerBroadcast.pendingPath, 0).show();
                }

                SDcardCheck.scanPending = false;
                SDcardCheck$MediaScannerBroadcast.pendingPath = null;
            }
            else {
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
            com.pelvivex.hold.ui.PathActivity.sdcardMissing = false;
            if (com.pelvivex.hold.ui.PathActivity.instance != null) {
                com.pelvivex.hold.ui.PathActivity.instance.refreshPath();
            }
        }

        return;
    }
}//end SDcardCheck$MediaScannerBroadcast
