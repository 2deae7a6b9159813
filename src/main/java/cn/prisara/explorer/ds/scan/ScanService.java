package cn.prisara.explorer.ds.scan;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Scans the storage into the media index, every category at once. */
public class ScanService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Scanner.finishScan(null, this);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
