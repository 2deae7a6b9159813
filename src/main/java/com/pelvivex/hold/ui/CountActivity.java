package com.pelvivex.hold.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.View;

import cn.prisara.explorer.ds.database.MimeRegistry;
import cn.prisara.explorer.ds.navigation.ValueNavEntry;
import cn.prisara.explorer.ds.query.DataLoader;
import cn.prisara.explorer.ds.scan.ScanService;
import cn.prisara.explorer.util.MusicBroadcastReceiver;
import cn.prisara.explorer.util.PackageReceiver;
import cn.prisara.explorer.util.SDcardCheck;

import com.pelvivex.hold.R;

import java.io.File;
import java.util.HashMap;

/** The category page: the home with the media counts, and the file list of a category tapped there. */
public class CountActivity extends FileCursorActivity {
    public static CountActivity instance;

    public View audioItem;
    public View imageItem;
    public View videoItem;
    public View docItem;
    public View apkItem;
    public boolean dataReady;
    public boolean hideBar = true;
    public boolean sdcardMounted;
    public HashMap storageStats;
    public int imageBrowseMode;
    public int scanCount;
    public final State state = new State();
    public final DataLoader dataLoader = new DataLoader(this);
    public MusicBroadcastReceiver musicReceiver;
    public PackageReceiver packageReceiver;
    private CountActivity$HomeViewHolder home;

    // 0: read the counts, 1: mark them loaded, 2: show them on the home
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                loadData();
            } else if (home != null && currentHolder == home) {
                if (msg.what == 1) {
                    home.savePosition();
                } else if (msg.what == 2) {
                    home.restorePosition();
                }
            }
        }
    };

    /** Whether the page is in front. */
    public static final class State {
        private boolean active;

        public boolean isActive() {
            return active;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        navigation.entries.push(new ValueNavEntry(null, getString(R.string.home)));
        new LoadSettingsThread(this).start();
        new UsedCountThread(this).start();
        new ScanStartThread(this).start();
    }

    @Override
    public void onLoad() {
        sdcardMounted = !SDcardCheck.showNoSdcard(this);
        if (sdcardMounted) {
            home = new CountActivity$HomeViewHolder(this, null, this);
            showHome();
        }
    }

    private void showHome() {
        currentHolder = home;
        home.init();
        home.restorePosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        state.active = true;
    }

    @Override
    protected void onPause() {
        state.active = false;
        super.onPause();
    }

    /** Back from a category's list shows the home again. */
    @Override
    public void onBackPressed() {
        if (navigation.entries.size() > 1) {
            navigation.entries.pop();
            showHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.removeItem(R.id.new_folder);
        menu.removeItem(R.id.paste);
        menu.removeItem(R.id.clear_clip);
        return true;
    }

    @Override
    public void onRelease() {
        if (currentHolder != home) {
            currentHolder.loadData();
        }
    }

    /** Reads the category counts and sizes from the media index. */
    @Override
    public void loadData() {
        MimeRegistry.refresh(this);
        dataReady = true;
    }

    /** Deletes what the app left in its cache. */
    public void cleanUp() {
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public void setBarVisibility(int visibility) {
        View bar = findViewById(R.id.scanProgress);
        if (bar != null) {
            bar.setVisibility(visibility);
        }
    }

    public void setBusy(boolean busy) {
        hideBar = !busy;
        setBarVisibility(busy ? View.VISIBLE : View.GONE);
    }

    public void setCount(int count) {
        scanCount = count;
    }

    public void setScanFinished(boolean finished) {
        if (finished) {
            setBusy(false);
        }
    }

    /** The storage is back: show the home and scan again. */
    public void onSdcardMounted() {
        onLoad();
        startService(new Intent(this, ScanService.class));
    }
}
