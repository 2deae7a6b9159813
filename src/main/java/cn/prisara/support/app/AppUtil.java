/*
 * Formats counts and byte sizes for display, reads memory and storage figures, and puts a view
 * holder's page on an activity. The memory readers go through ContextHolder.context, so
 * ContextHolder.init must have run first; the other helpers take what they need as arguments.
 */
package cn.prisara.support.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import cn.prisara.explorer.ui.BaseViewHolder;

import com.pelvivex.hold.ui.CommonActivity;
import com.pelvivex.hold.ui.FileCursorActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public final class AppUtil {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    public static String formatCount(String count) {
        // Whitespace around the count is trimmed before wrapping, so " 12 " becomes "(12)".
        return "(" + count.trim() + ")";
    }

    /**
     * Below 1024 the exact byte count is shown; otherwise the value is divided by 1024 until it
     * drops under 1024 or reaches TB, then printed with one decimal. Example: 1536 gives "1.5 KB";
     * 5,000,000 gives 4882.8 KB, then "4.8 MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        double value = size / 1024.0;
        int unit = 0;
        // The unit cap keeps the index inside UNITS, so sizes of 1024 TB and more stay in TB with
        // a larger number.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US fixes '.' as the decimal mark whatever the device locale is.
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }

    /**
     * Each call fills a fresh MemoryInfo from the system ActivityManager, so the two readers below
     * query the system separately.
     */
    private static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) ContextHolder.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static Long getTotalMemory() {
        return memoryInfo().totalMem;
    }

    public static Long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    /**
     * Usable bytes on the primary external storage volume.
     */
    public static Long getAvailableStorage() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    /** Total and available space of the volume holding path: texts under "totalBlocks" and "availaBlocks", bytes under "totalSize". */
    public static HashMap getStorageStats(String path) {
        File volume = new File(path);
        HashMap stats = new HashMap();
        stats.put("totalBlocks", formatSize(volume.getTotalSpace()));
        stats.put("availaBlocks", formatSize(volume.getUsableSpace()));
        // Unlike the two texts above, this is a byte count that callers can compute with.
        stats.put("totalSize", Long.valueOf(volume.getTotalSpace()));
        return stats;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /** Shows a holder's page in place of the current one and makes it the activity's current holder. */
    public static void showHolder(BaseViewHolder holder, View pageView, CommonActivity activity) {
        // init and loadData both run before getView is read below; when the holder has no view,
        // the passed pageView is shown instead.
        holder.init();
        holder.loadData();
        // Only a FileCursorActivity records a current holder; other activities just get the page
        // view.
        if (activity instanceof FileCursorActivity) {
            ((FileCursorActivity) activity).currentHolder = holder;
        }
        activity.setPageView(holder.getView() != null ? holder.getView() : pageView);
    }
}
