/*
 * Keeps the shared state of file operations in static fields: the folder listing in fileList, the
 * selected FileInfo beans, and flags that other code reads and sets. init must run before
 * loadFiles so the beans get the application context.
 */
package cn.prisara.explorer.actions;

import android.content.Context;

import cn.prisara.explorer.beans.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The files selected for a paste (the clip) and the state of file operations. */
public final class OperationUtil {
    public static List fileList = new ArrayList();
    public static Integer operationType = 0;
    public static Object pendingResult;
    public static boolean awaitingScan;
    private static final List selected = new ArrayList();
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void addSelected(FileInfo file) {
        // Removing first keeps one entry per path, so reselecting a file moves it to the end.
        removeSelected(file);
        selected.add(file);
    }

    public static void removeSelected(FileInfo file) {
        for (Iterator it = selected.iterator(); it.hasNext();) {
            if (((FileInfo) it.next()).getPath().equals(file.getPath())) {
                it.remove();
            }
        }
    }

    public static List getSelectedFiles() {
        return selected;
    }

    /** Lists the files of a folder into fileList. */
    public void loadFiles(File dir) {
        // Filled aside and swapped in whole; when listFiles returns null the new list stays empty.
        List files = new ArrayList();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                files.add(new FileInfo(child, context));
            }
        }
        fileList = files;
    }
}
