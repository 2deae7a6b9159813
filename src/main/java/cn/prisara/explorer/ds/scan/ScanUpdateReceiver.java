/*
 * Reacts to the scan broadcasts for the category page: a scanning action marks the page busy, and
 * any other action shows the optional toast, marks the scan finished when the extra says so, then
 * asks the page's handler to reload and show the counts.
 */
package cn.prisara.explorer.ds.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelvivex.hold.ui.CountActivity;

/** Follows the media scan on the category page: its progress bar, toast and counts. */
public final class ScanUpdateReceiver extends BroadcastReceiver {
    private final CountActivity activity;

    public ScanUpdateReceiver(CountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early so that a start broadcast never triggers a count reload.
        if ("com.obvitix.app.filemanager.scanning".equals(intent.getAction())) {
            activity.setBusy(true);
            return;
        }
        String toast = intent.getStringExtra("scanFinishedToast");
        if (toast != null && toast.length() > 0) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
        if (intent.getBooleanExtra("scanFinished", false)) {
            activity.setScanFinished(true);
        }
        // read the counts, mark them loaded, show them
        activity.messageHandler.sendEmptyMessage(0);
        activity.messageHandler.sendEmptyMessage(1);
        activity.messageHandler.sendEmptyMessage(2);
    }
}
