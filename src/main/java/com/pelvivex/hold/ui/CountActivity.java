/*
 * Runs the category home, which shows per-category file counts and sizes plus bars of storage and
 * memory use, and swaps to a category's file list when a tile is tapped. onCreate pushes the home
 * navigation entry and starts helper threads, then onLoad checks the storage, builds a
 * HomeViewHolder and shows it. The holder fills the tiles with placeholders in init, and
 * restorePosition reads the media index once through loadData. Only after handler message 1 has
 * set the holder's loaded flag does it draw real numbers and bar widths. The public static
 * instance, messageHandler and the setBusy, setCount and setScanFinished setters are the hooks for
 * outside code, so dataReady, hideBar and storageStats are shared state.
 */
package com.pelvivex.hold.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.prisara.explorer.ds.database.CategoryInfo;
import cn.prisara.explorer.ds.database.CategoryRecord;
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
    /**
     * Set in onCreate to the most recently created page, giving static access to it.
     */
    public static CountActivity instance;

    /**
     * Tile views of the five categories, looked up again by HomeViewHolder.init every time the
     * home is shown.
     */
    public View audioItem;
    public View imageItem;
    public View videoItem;
    public View docItem;
    public View apkItem;
    /**
     * Becomes true after loadData has refreshed the media index; restorePosition only reloads
     * while it is false.
     */
    public boolean dataReady;
    /**
     * Remembers whether the scan progress bar should be hidden, so restorePosition can reapply it
     * after the home layout is set again; starts hidden.
     */
    public boolean hideBar = true;
    /**
     * Result of the storage check in onLoad; the home holder is only built when this is true.
     */
    public boolean sdcardMounted;
    /**
     * Storage statistics for the external root; updateCategorySizes fills it only when it is null
     * or empty and then keeps reusing the cached map.
     */
    public HashMap storageStats;
    public int imageBrowseMode;
    /**
     * Last value passed to setCount.
     */
    public int scanCount;
    /**
     * Its flag is true between onResume and onPause.
     */
    public final State state = new State();
    public final DataLoader dataLoader = new DataLoader(this);
    public MusicBroadcastReceiver musicReceiver;
    public PackageReceiver packageReceiver;
    /**
     * Built in onLoad once storage is present; while it is null, handler messages 1 and 2 do
     * nothing.
     */
    private HomeViewHolder home;

    // 0: read the counts, 1: mark them loaded, 2: show them on the home
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper, so messages sent from any thread are handled on
        // the main thread, where the views can be touched.
        @Override
        public void handleMessage(Message msg) {
            // Message 0 runs whichever holder is shown; messages 1 and 2 are ignored unless the
            // home is built and is the current holder, so they never act on a category list.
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
        /**
         * Written only by onResume and onPause of the enclosing activity; State itself has no
         * setter.
         */
        private boolean active;

        public boolean isActive() {
            return active;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        // The home entry is pushed first so it sits at the bottom of the navigation stack;
        // onBackPressed treats a stack of one as being on the home.
        navigation.entries.push(new ValueNavEntry(null, getString(R.string.home)));
        // Each helper thread is handed this activity and started without waiting for it.
        new LoadSettingsThread(this).start();
        new UsedCountThread(this).start();
        new ScanStartThread(this).start();
    }

    @Override
    public void onLoad() {
        // showNoSdcard returns true when storage is missing, so its result is negated; with no
        // storage, no home holder is built.
        sdcardMounted = !SDcardCheck.showNoSdcard(this);
        if (sdcardMounted) {
            home = new HomeViewHolder(this, null, this);
            showHome();
        }
    }

    private void showHome() {
        // currentHolder must be set before restorePosition runs, so handler messages 1 and 2 reach
        // the home.
        currentHolder = home;
        // init sets the layout as content and resets every tile to placeholders; restorePosition
        // then fills in real values if the loaded flag is set.
        home.init();
        home.restorePosition();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the page as in front for State.isActive.
        state.active = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the flag is already false for the rest of the pause.
        state.active = false;
        super.onPause();
    }

    /** Back from a category's list shows the home again. */
    @Override
    public void onBackPressed() {
        // More than the home entry means a category list is open; popping it and rebuilding the
        // home returns there. With only the home left, the activity handles back as usual.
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
        // The home and category lists take no new-folder, paste or clear-clip actions, so these
        // items are dropped each time the menu is prepared; returning true keeps the menu shown.
        menu.removeItem(R.id.new_folder);
        menu.removeItem(R.id.paste);
        menu.removeItem(R.id.clear_clip);
        return true;
    }

    @Override
    public void onRelease() {
        // The home is skipped because its own loadData does nothing; a category list reloads its
        // rows.
        if (currentHolder != home) {
            currentHolder.loadData();
        }
    }

    /** Reads the category counts and sizes from the media index. */
    @Override
    public void loadData() {
        // Refreshes the registry synchronously on the calling thread. dataReady is set only
        // afterwards, so if refresh throws the flag stays false and the next restorePosition tries
        // again.
        MimeRegistry.refresh(this);
        dataReady = true;
    }

    /** Deletes what the app left in its cache. */
    public void cleanUp() {
        // listFiles returns null when the cache directory cannot be read. Only top-level entries
        // are deleted, and File.delete leaves a non-empty subfolder in place without throwing.
        File[] files = getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public void setBarVisibility(int visibility) {
        // Looked up on each call and null-checked, since the current content view may not contain
        // the bar.
        View bar = findViewById(R.id.scanProgress);
        if (bar != null) {
            bar.setVisibility(visibility);
        }
    }

    public void setBusy(boolean busy) {
        // Stored inverted in hideBar so restorePosition shows the same state after the home is
        // rebuilt; true shows the bar, false removes it from the layout.
        hideBar = !busy;
        setBarVisibility(busy ? View.VISIBLE : View.GONE);
    }

    public void setCount(int count) {
        scanCount = count;
    }

    public void setScanFinished(boolean finished) {
        // Only a finished scan hides the bar; false leaves it as it is.
        if (finished) {
            setBusy(false);
        }
    }

    /** The storage is back: show the home and scan again. */
    public void onSdcardMounted() {
        // onLoad reruns the storage check and builds a fresh home holder, then the scan service is
        // started so the media are indexed again.
        onLoad();
        startService(new Intent(this, ScanService.class));
    }

    /**
     * Holder for the home layout; it is created with no view, inflates one in init and keeps it
     * for later calls. Its dataLoaded flag decides whether restorePosition draws real counts or
     * leaves the placeholders.
     */
    public static class HomeViewHolder extends cn.prisara.explorer.ui.BaseViewHolder
    {
        /**
         * Set only by savePosition, which handler message 1 calls, and never reset here, so once
         * it is true every later restorePosition draws real values.
         */
        private boolean dataLoaded;
        private CountActivity countActivity;

        public HomeViewHolder(CountActivity activity, View view, CommonActivity commonActivity)
        {
            super(view, commonActivity);
            countActivity = activity;
        }

        /**
         * Logs the info, then writes the tile's count through formatCount and its size text as
         * given.
         */
        private static void bindCategoryInfo(View view, CategoryInfo info)
        {
            cn.prisara.support.app.Logger.log((new StringBuilder("----cateInfo")).append(info).toString());
            ((TextView)view.findViewById(R.id.categoryTotalNum)).setText(cn.prisara.support.app.AppUtil.formatCount(info.count));
            ((TextView)view.findViewById(R.id.categoryTotalSize)).setText(info.size);
        }

        /**
         * With show false, both value fields read " 0 B" and no stats are read; with true they
         * show the external root's block values as strings. Any exception, such as a missing key
         * making toString fail, is printed and the labels not yet set keep their old text.
         */
        private void updateStorageBlocks(boolean show)
        {
            try
            {
                String total = "";
                String available;
                if (show) {
                    HashMap stats = cn.prisara.support.app.AppUtil.getStorageStats(cn.prisara.explorer.ds.navigation.Paths.externalRoot);
                    available = stats.get("availaBlocks").toString();
                    total = stats.get("totalBlocks").toString();
                } else {
                    available = "";
                }
                ((TextView)countActivity.findViewById(R.id.sdcard_name_cnst)).setText(countActivity.getString(R.string.sdcardhome) + ":");
                ((TextView)countActivity.findViewById(R.id.sdcard_capability)).setText(!show ? " 0 B" : total);
                ((TextView)countActivity.findViewById(R.id.sdcard_avai_cnst)).setText(countActivity.getString(R.string.available) + ":");
                ((TextView)countActivity.findViewById(R.id.sdcard_avai)).setText(show ? available : " 0 B");
                return;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Same pattern as updateStorageBlocks, for memory: placeholders when show is false,
         * otherwise total and available memory formatted by formatSize. Failures are printed and
         * swallowed.
         */
        private void updateMemoryInfo(boolean show)
        {
            try
            {
            	 ((TextView)countActivity.findViewById(R.id.memory_name_cnst)).setText(countActivity.getString(R.string.memory) + ":");
                 ((TextView)countActivity.findViewById(R.id.memory_capability)).setText(show ? cn.prisara.support.app.AppUtil.formatSize(cn.prisara.support.app.AppUtil.getTotalMemory().longValue()) : " 0 B");
                 ((TextView)countActivity.findViewById(R.id.memory_avai_cnst)).setText(countActivity.getString(R.string.available) + ":");
                 ((TextView)countActivity.findViewById(R.id.memory_avai)).setText(show ? cn.prisara.support.app.AppUtil.formatSize(cn.prisara.support.app.AppUtil.getAvailableMemory().longValue()) : " 0 B");
                return;
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }


        @Override
        public final void init()
        {
            // The view is inflated only on the first call and stored as the activity's pageView;
            // later calls reuse it, and the tiles are reset below.
            if (view == null)
            {
                view = LayoutInflater.from(countActivity.context).inflate(R.layout.category_2_0, null);
                countActivity.pageView = view;
            }
            // Set as content on every call because a category list may have replaced it.
            activity.setContentView(view);
            // Each of the five tiles gets the same sequence: icon, name, a "?" count, a "0 B" size
            // and the shared category click listener on its inner layout. The tile fields are
            // refreshed here because the lookups depend on the content view just set.
            countActivity.audioItem = countActivity.findViewById(R.id.audio);
            ((ImageView)countActivity.audioItem.findViewById(R.id.categoryImage)).setImageResource(R.drawable.music);
            ((TextView)countActivity.audioItem.findViewById(R.id.categoryTypeName)).setText(R.string.music);
            ((TextView)countActivity.audioItem.findViewById(R.id.categoryTotalNum)).setText(cn.prisara.support.app.AppUtil.formatCount("  ?  "));
            ((TextView)countActivity.audioItem.findViewById(R.id.categoryTotalSize)).setText("0 B");
            countActivity.audioItem.findViewById(R.id.itemLinearLayout).setOnClickListener(countActivity.categoryClickListener);
            countActivity.imageItem = countActivity.findViewById(R.id.image);
            ((ImageView)countActivity.imageItem.findViewById(R.id.categoryImage)).setImageResource(R.drawable.picture);
            ((TextView)countActivity.imageItem.findViewById(R.id.categoryTypeName)).setText(R.string.image);
            ((TextView)countActivity.imageItem.findViewById(R.id.categoryTotalNum)).setText(cn.prisara.support.app.AppUtil.formatCount("  ?  "));
            ((TextView)countActivity.imageItem.findViewById(R.id.categoryTotalSize)).setText("0 B");
            countActivity.imageItem.findViewById(R.id.itemLinearLayout).setOnClickListener(countActivity.categoryClickListener);
            countActivity.videoItem = countActivity.findViewById(R.id.video);
            ((ImageView)countActivity.videoItem.findViewById(R.id.categoryImage)).setImageResource(R.drawable.vedio);
            ((TextView)countActivity.videoItem.findViewById(R.id.categoryTypeName)).setText(R.string.video);
            ((TextView)countActivity.videoItem.findViewById(R.id.categoryTotalNum)).setText(cn.prisara.support.app.AppUtil.formatCount("  ?  "));
            ((TextView)countActivity.videoItem.findViewById(R.id.categoryTotalSize)).setText("0 B");
            countActivity.videoItem.findViewById(R.id.itemLinearLayout).setOnClickListener(countActivity.categoryClickListener);
            countActivity.docItem = countActivity.findViewById(R.id.doc);
            ((ImageView)countActivity.docItem.findViewById(R.id.categoryImage)).setImageResource(R.drawable.doc);
            ((TextView)countActivity.docItem.findViewById(R.id.categoryTypeName)).setText(R.string.doc);
            ((TextView)countActivity.docItem.findViewById(R.id.categoryTotalNum)).setText(cn.prisara.support.app.AppUtil.formatCount("  ?  "));
            ((TextView)countActivity.docItem.findViewById(R.id.categoryTotalSize)).setText("0 B");
            countActivity.docItem.findViewById(R.id.itemLinearLayout).setOnClickListener(countActivity.categoryClickListener);
            countActivity.apkItem = countActivity.findViewById(R.id.apk);
            ((ImageView)countActivity.apkItem.findViewById(R.id.categoryImage)).setImageResource(R.drawable.apk);
            ((TextView)countActivity.apkItem.findViewById(R.id.categoryTypeName)).setText(R.string.app);
            ((TextView)countActivity.apkItem.findViewById(R.id.categoryTotalNum)).setText(cn.prisara.support.app.AppUtil.formatCount("  ?  "));
            ((TextView)countActivity.apkItem.findViewById(R.id.categoryTotalSize)).setText("0 B");
            countActivity.apkItem.findViewById(R.id.itemLinearLayout).setOnClickListener(countActivity.categoryClickListener);
            // The storage and memory blocks also start as placeholders; updateCategorySizes fills
            // them once data is loaded.
            updateStorageBlocks(false);
            updateMemoryInfo(false);
        }

        /**
         * Draws the real home numbers only when loaded is true; false leaves the placeholders from
         * init. Everything runs in one try block, so a failure at any step, for example a category
         * missing from MimeRegistry, is printed and the later steps are skipped, leaving the page
         * partly updated.
         */
        public final void updateCategorySizes(Boolean loaded){
        	  try
        	    {
        	    	if(loaded){
        	    		    this.updateStorageBlocks(true);
        	                this.updateMemoryInfo(true);
        	            // Reads the five categories by key from the registry that loadData
        	            // refreshed; each lookup casts to CategoryRecord and takes its category
        	            // info.
        	            CategoryInfo audioInfo = ((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("audio")).category;
        	            bindCategoryInfo(countActivity.findViewById(R.id.audio), audioInfo);
        	            CategoryInfo imageInfo = ((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("image")).category;
        	            bindCategoryInfo(countActivity.imageItem.findViewById(R.id.image), imageInfo);
        	            CategoryInfo videoInfo = ((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("video")).category;
        	            bindCategoryInfo(countActivity.findViewById(R.id.video), videoInfo);
        	            CategoryInfo docInfo = ((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("doc")).category;
        	            bindCategoryInfo(countActivity.findViewById(R.id.doc), docInfo);
        	            CategoryInfo apkInfo = ((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("apk")).category;
        	            bindCategoryInfo(countActivity.findViewById(R.id.apk), apkInfo);
        	            View storageBar = countActivity.findViewById(R.id.sdcard);
        	            LinearLayout.LayoutParams storageBarParams = (LinearLayout.LayoutParams)storageBar.getLayoutParams();
        	            Integer storageBarWidth[] = new Integer[1];
        	            // The storage bar is set to 95% of the screen width, truncated to whole
        	            // pixels: a 1080 px screen gives 0.95 × 1080 = 1026.0, so 1026.
        	            Double scaledStorageWidth = Double.valueOf(0.95D * Double.valueOf(cn.prisara.support.app.AppUtil.getScreenWidth(activity)).doubleValue());
        	            storageBarWidth[0] = Integer.valueOf(scaledStorageWidth.intValue());
        	            storageBarParams.width = storageBarWidth[0].intValue();
        	            storageBar.setLayoutParams(storageBarParams);
        	            // Read back from the params just set, so barLength equals that width.
        	            long barLength = storageBar.getLayoutParams().width;
        	            if (countActivity.storageStats == null || countActivity.storageStats.isEmpty())
        	            	countActivity.storageStats = cn.prisara.support.app.AppUtil.getStorageStats(cn.prisara.explorer.ds.navigation.Paths.externalRoot);
        	            // totalSize is the common denominator: each category ratio is its length
        	            // in bytes over the storage total, so 100 MB of audio on 1000 MB gives
        	            // 0.1.
        	            Float totalSize = Float.valueOf(((Long)countActivity.storageStats.get("totalSize")).floatValue());
        	            Float audioRatio = Float.valueOf((float)((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("audio")).category.length / totalSize.floatValue());
        	            Float imageRatio = Float.valueOf((float)((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("image")).category.length / totalSize.floatValue());
        	            Float videoRatio = Float.valueOf((float)((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("video")).category.length / totalSize.floatValue());
        	            Float docRatio = Float.valueOf((float)((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("doc")).category.length / totalSize.floatValue());
        	            Float apkRatio = Float.valueOf((float)((CategoryRecord)cn.prisara.explorer.ds.database.MimeRegistry.getCategories().get("apk")).category.length / totalSize.floatValue());
        	            // Sum of the five shares. It is subtracted below, together with the free
        	            // share, to leave the other share: 400 free of 1000 and a sum of 0.3 give
        	            // 1 − 0.4 − 0.3 = 0.3.
        	            Float categoryRatio = Float.valueOf(audioRatio.floatValue() + imageRatio.floatValue() + videoRatio.floatValue() + docRatio.floatValue() + apkRatio.floatValue());
        	            // share of the storage used by anything outside the five categories
        	            Float otherRatio = Float.valueOf(1.0F - cn.prisara.support.app.AppUtil.getAvailableStorage().longValue() / totalSize.floatValue() - categoryRatio.floatValue());
        	            // When no category holds any bytes, all segment widths, including the
        	            // other segment, are left as they were.
        	            if (0.0F != categoryRatio.floatValue())
        	            {
        	                View audioSegment = countActivity.findViewById(R.id.music_progress);
        	                android.view.ViewGroup.LayoutParams audioParams = audioSegment.getLayoutParams();
        	                Integer audioWidth[] = new Integer[1];
        	                // Each segment width is its ratio times barLength, truncated: 0.1 ×
        	                // 1026 = 102.6 gives 102 px, so the segments can add up to slightly
        	                // less than the bar.
        	                Float audioLength = Float.valueOf(audioRatio.floatValue() * (float)barLength);
        	                audioWidth[0] = Integer.valueOf(audioLength.intValue());
        	                audioParams.width = audioWidth[0].intValue();
        	                View imageSegment = countActivity.findViewById(R.id.picture_progress);
        	                android.view.ViewGroup.LayoutParams imageParams = imageSegment.getLayoutParams();
        	                Integer imageWidth[] = new Integer[1];
        	                Float imageLength = Float.valueOf(imageRatio.floatValue() * (float)barLength);
        	                imageWidth[0] = Integer.valueOf(imageLength.intValue());
        	                imageParams.width = imageWidth[0].intValue();
        	                View videoSegment = countActivity.findViewById(R.id.video_progress);
        	                android.view.ViewGroup.LayoutParams videoParams = videoSegment.getLayoutParams();
        	                Integer videoWidth[] = new Integer[1];
        	                Float videoLength = Float.valueOf(videoRatio.floatValue() * (float)barLength);
        	                videoWidth[0] = Integer.valueOf(videoLength.intValue());
        	                videoParams.width = videoWidth[0].intValue();
        	                View docSegment = countActivity.findViewById(R.id.doc_progress);
        	                android.view.ViewGroup.LayoutParams docParams = docSegment.getLayoutParams();
        	                Integer docWidth[] = new Integer[1];
        	                Float docLength = Float.valueOf(docRatio.floatValue() * (float)barLength);
        	                docWidth[0] = Integer.valueOf(docLength.intValue());
        	                docParams.width = docWidth[0].intValue();
        	                View apkSegment = countActivity.findViewById(R.id.apk_progress);
        	                android.view.ViewGroup.LayoutParams apkParams = apkSegment.getLayoutParams();
        	                Integer apkWidth[] = new Integer[1];
        	                Float apkLength = Float.valueOf(apkRatio.floatValue() * (float)barLength);
        	                apkWidth[0] = Integer.valueOf(apkLength.intValue());
        	                apkParams.width = apkWidth[0].intValue();
        	                View emptySegment = countActivity.findViewById(R.id.theme_progress);
        	                android.view.ViewGroup.LayoutParams emptyParams = emptySegment.getLayoutParams();
        	                Integer emptyWidth[] = new Integer[1];
        	                // This segment is always set to zero width.
        	                Float emptyLength = Float.valueOf(0.0F * (float)barLength);
        	                emptyWidth[0] = Integer.valueOf(emptyLength.intValue());
        	                emptyParams.width = emptyWidth[0].intValue();
        	                View otherSegment = countActivity.findViewById(R.id.other_progress);
        	                android.view.ViewGroup.LayoutParams otherParams = otherSegment.getLayoutParams();
        	                Float otherLength = Float.valueOf((float)barLength * otherRatio.floatValue());
        	                otherParams.width = Integer.valueOf(otherLength.intValue()).intValue();
        	                // The params are applied only after all widths are computed, each view
        	                // being looked up again by id.
        	                countActivity.findViewById(R.id.music_progress).setLayoutParams(audioParams);
        	                countActivity.findViewById(R.id.picture_progress).setLayoutParams(imageParams);
        	                countActivity.findViewById(R.id.video_progress).setLayoutParams(videoParams);
        	                countActivity.findViewById(R.id.doc_progress).setLayoutParams(docParams);
        	                countActivity.findViewById(R.id.apk_progress).setLayoutParams(apkParams);
        	                countActivity.findViewById(R.id.theme_progress).setLayoutParams(emptyParams);
        	                countActivity.findViewById(R.id.other_progress).setLayoutParams(otherParams);
        	            }

        	            View memoryBar = countActivity.findViewById(R.id.memory);
        	            android.view.ViewGroup.LayoutParams memoryBarParams = memoryBar.getLayoutParams();
        	            Integer memoryBarWidth[] = new Integer[1];
        	            // The memory bar uses the same 95%-of-screen width as the storage bar.
        	            Double scaledMemoryWidth = Double.valueOf(0.95D * Double.valueOf(cn.prisara.support.app.AppUtil.getScreenWidth(activity)).doubleValue());
        	            memoryBarWidth[0] = Integer.valueOf(scaledMemoryWidth.intValue());
        	            memoryBarParams.width = memoryBarWidth[0].intValue();
        	            memoryBar.setLayoutParams(memoryBarParams);

        	            long memorybarlength = memoryBar.getLayoutParams().width;


        	            // The used share is 1 minus available over total memory: 3 GB free of 4 GB
        	            // gives 0.25, so 256 px on a 1026 px bar (256.5 truncated).
        	            Float usedMemoryRatio = Float.valueOf(1.0F - cn.prisara.support.app.AppUtil.getAvailableMemory().floatValue() / cn.prisara.support.app.AppUtil.getTotalMemory().floatValue());
        	            View usedMemoryView = countActivity.findViewById(R.id.used);
        	            android.view.ViewGroup.LayoutParams usedMemoryParams = usedMemoryView.getLayoutParams();
        	            Float usedMemoryLength = Float.valueOf((float)memorybarlength * usedMemoryRatio.floatValue());
        	            usedMemoryParams.width = Integer.valueOf(usedMemoryLength.intValue()).intValue();
        	            countActivity.findViewById(R.id.used).setLayoutParams(usedMemoryParams);

        	    	}

        	    }
        	    catch(Exception exception)
        	    {
        	        exception.printStackTrace();
        	    }
        }


        /**
         * The home's numbers come from restorePosition instead; CountActivity.onRelease also skips
         * this holder.
         */
        @Override
        public final void loadData(Object... args)
        {
        }

        @Override
        public final void savePosition()
        {
            // Handler message 1 lands here; the flag it sets lets the next restorePosition draw
            // real values.
            dataLoaded = true;
        }

        @Override
        public final void restorePosition()
        {
            // The registry is loaded only on the first show after creation; dataReady keeps later
            // shows from reloading it.
            if (!countActivity.dataReady)
            	countActivity.loadData();
            // Reapplies the bar state stored by setBusy, since init replaced the content view.
            int visibility = countActivity.hideBar ? View.GONE : View.VISIBLE;
            countActivity.setBarVisibility(visibility);
            // Passes the loaded flag on, so until message 1 arrives the page keeps its
            // placeholders.
            updateCategorySizes(Boolean.valueOf(dataLoaded));
        }

        @Override
        public final void setupView()
        {
        }
    }
}
