/*
 * Process-wide singleton that holds the open activities keyed by class, plus a static helper that
 * builds and shows a two-button alert dialog. finishOthers asks each registered activity, other
 * than those of the caller's class, to reload. exit clears a stored preference value, stops the
 * scan service, finishes every registered activity and ends the process.
 */
package cn.prisara.explorer.util;

public final class AppManager {
    private static cn.prisara.explorer.util.AppManager instance;
    /**
     * Keyed by activity class, so each class holds at most one entry; finishOthers and exit cast
     * the values to CommonActivity.
     */
    public java.util.Map activities;

    protected AppManager() {
        java.util.HashMap map = new java.util.HashMap();
        this.activities = map;
        return;
    }

    /**
     * Requires a non-null context. The dialog cannot be cancelled, so only its buttons close it.
     * Title and message are set only when present, and show() both creates and displays the
     * dialog.
     */
    public static android.app.AlertDialog buildDialog(cn.prisara.explorer.util.DialogAbstract abstracts) {
        if (abstracts.context == null) {
            throw new java.lang.IllegalStateException("contxet is null");
        }
        else {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(abstracts.context).setCancelable(false).setPositiveButton(abstracts.positiveText, abstracts.positiveListener).setNegativeButton(abstracts.negativeText, abstracts.negativeListener);
            if (abstracts.title != null) {
                builder.setTitle(abstracts.title);
            }

            if (abstracts.message != null) {
                builder.setMessage(abstracts.message);
            }

            return builder.show();
        }
    }

    public static cn.prisara.explorer.util.AppManager getInstance() {
        // Created on the first call; every later call returns the same object.
        if (cn.prisara.explorer.util.AppManager.instance == null) {
            cn.prisara.explorer.util.AppManager.instance = new cn.prisara.explorer.util.AppManager();
        }

        return cn.prisara.explorer.util.AppManager.instance;
    }

    public final void finishOthers(com.pelvivex.hold.ui.CommonActivity act) {
        Object destaword = null;
        java.util.Iterator iter = this.activities.keySet().iterator();
        while (iter.hasNext()) {
            Class temp = (Class) iter.next();
            // With act null every entry matches; otherwise only classes other than act's own are
            // reloaded.
            if (act != null && !temp.equals(act.getClass()) || (act == null)) {
                destaword = this.activities.get(temp);
                ((com.pelvivex.hold.ui.CommonActivity) destaword).reload();
                continue;
            }
        }
        return;
    }

    public final void exit() {
        cn.prisara.support.app.PrefUtil.putString(com.pelvivex.hold.ui.SlideActivity.app, "ApkRememberedPage", "apk", "");
        com.pelvivex.hold.ui.SlideActivity.app.stopService(new android.content.Intent(com.pelvivex.hold.ui.SlideActivity.app, cn.prisara.explorer.ds.scan.ScanService.class));
        // Finishes a copy of the values, so the loop does not walk the live map while activities
        // finish.
        java.util.Set<com.pelvivex.hold.ui.CommonActivity> open = new java.util.HashSet<com.pelvivex.hold.ui.CommonActivity>(this.activities.values());
        java.util.Iterator iter = open.iterator();
        while (iter.hasNext()) {
            com.pelvivex.hold.ui.CommonActivity temp = (com.pelvivex.hold.ui.CommonActivity) iter.next();
            temp.finish();
        }
        open.clear();
        System.exit(0);
        return;
    }
}//end AppManager
