package cn.prisara.explorer.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.prisara.explorer.func.PackageVersions;
import cn.prisara.explorer.ui.FileListViewHolder;

import com.pelvivex.hold.ui.CountActivity;

/** A package was added or removed: reread the installed versions and list the APKs again. */
public final class PackageReceiver extends BroadcastReceiver {
    private final CountActivity activity;

    public PackageReceiver(CountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PackageVersions.loadVersions(context);
        if (activity.currentHolder instanceof FileListViewHolder) {
            activity.currentHolder.loadData();
        }
    }
}
