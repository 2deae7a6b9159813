/*
 * Keeps the media content provider in step with a file or folder that has moved; it does not touch
 * the files themselves. transfer walks a folder's children through transferRecursive, which
 * recurses depth-first and ends each path in updateMediaStore. updateMediaStore rewrites, deletes
 * or inserts rows keyed by the _data column. When the activity's progress dialog is not yet
 * showing, transfer shows it and hands the walk to a RecursiveCopier thread. An unlistable folder
 * gets only a delayed message 5 through DelayedNotifier.
 */
package cn.prisara.explorer.ds.database.transfer;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Message;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.media.MediaValues;
import cn.prisara.explorer.ds.database.MimeRegistry;
import cn.prisara.support.app.Logger;
import cn.prisara.support.app.MediaStoreHelper;
import cn.prisara.support.images.MediaType;

import com.pelvivex.hold.ui.CommonActivity;

import java.io.File;

public class FileTransfer {

    /**
     * 转移文件（可以为一个文件，或文件夹)
     * 
     * @param move  移动处理的文件
     * @param to    目标文件
     * 
     */
    public static void transfer(FileInfo move, FileInfo to, CommonActivity commonactivity) {
        if( move.isDirectory() ) {
            File [] lists = move.getFile().listFiles();

            // listFiles returns null when the path cannot be listed, so no rows are touched and
            // only the delayed refresh message goes out.
            if( lists == null ) {
                scheduleRefresh(move, commonactivity);
            }
            else {
                // With the dialog already visible the walk runs on the calling thread; otherwise
                // the dialog is shown first and RecursiveCopier does the same walk in the
                // background, then sends message 18.
                if (commonactivity.progressDialog.isShowing()) {
                    for (File file : lists) {
                        FileInfo fileinfo = new FileInfo(file, commonactivity);
                        // Each child's destination is the target path plus "/" plus the child's
                        // name, so moving folder a containing x into b maps a/x to b/x.
                        transferRecursive(fileinfo, new FileInfo(to.getPath()+"/"+file.getName()), commonactivity, true);
                    }
                    // The folder's own row is updated only after all its children, using the
                    // folder branch of updateMediaStore.
                    updateMediaStore(move, to, commonactivity, true);
                } else {
                    commonactivity.progressDialog.show();
                    new RecursiveCopier(lists, commonactivity, to, move).start();
                }
            }
        }
        else {
        	updateMediaStore(move, to, commonactivity, false);
        }
    }

    /**
     * 迭代移除文件夹到目标文件夹
     */
    public static void transferRecursive(FileInfo move, FileInfo to, CommonActivity commonactivity, boolean flag) {
        // A plain file ends the recursion with a single-file update. A folder recurses into each
        // child first and then updates its own row, so children are always handled before their
        // parent.
        if (!move.isDirectory()) {
            updateMediaStore(move, to, commonactivity, false);
            return;
        }

        File afile[] = move.getFile().listFiles();
        if (afile == null) {
            // The refresh message is sent only when flag is false. Top-level callers pass true,
            // and nested calls pass whether the child is a directory.
            if (!flag) {
            	scheduleRefresh(move, commonactivity);
            }
            return;
        }
        for (File file : afile) {
        	FileInfo fileinfo = new FileInfo(file, commonactivity);
        	transferRecursive(fileinfo, new FileInfo(to.getPath()+"/"+file.getName()), commonactivity, file.isDirectory());
        }

        updateMediaStore(move, to, commonactivity, true);
    }

    // Posts a refresh message for the file from a background thread
    private static void scheduleRefresh(FileInfo move, CommonActivity commonactivity) {
        new Thread(new DelayedNotifier(commonactivity, move)).start();
    }

    /**
     * FileTransfer 通知媒体数据库更新，有关文件的数据
     */
    public static void updateMediaStore(FileInfo fileinfo, FileInfo fileinfo1, CommonActivity activity, boolean isMulti) {
        // The source type is taken before either file is refreshed. In the folder branch, values
        // built from the source are written to rows whose _data equals the destination path under
        // folderUri, with no refresh and no message.
        MediaType srcType = MediaType.forFile(fileinfo);
        if (isMulti) {
        	activity.getContentResolver().update(FileStatsQuery.folderUri, MediaValues.build(fileinfo, srcType), "_data = ?", new String[] { fileinfo1.getPath() });
        } else {
        	// Both files are refreshed before the destination type is computed, so the comparison
        	// below uses their current state.
        	fileinfo.refresh();
        	fileinfo1.refresh();
        	MediaType dstType = MediaType.forFile(fileinfo1);
        	// If the MIME types match, the existing row is updated in place. The update is skipped
        	// when the type has no content URI. A bare message 5 with no object is sent in either
        	// case.
        	if (dstType.mimeType.equalsIgnoreCase(srcType.mimeType)) {
        		Uri uri = srcType.contentUri;
        		if (srcType.contentUri != null) {
        			ContentValues contentvalues = MediaValues.build(fileinfo, srcType);
        			activity.getContentResolver().update(uri, contentvalues, "_data = ?", new String[] { fileinfo1.getPath() });
        		}
        		
        		Message msg = new Message();
    			msg.what = 5;
    			activity.handler.sendMessage(msg);
        	} else {
        		// If the types differ, the destination's row is deleted when its prefix is
        		// registered, and a new row is inserted from the source when the source's prefix
        		// is registered. Each step runs independently, and no message is sent.
        		if (MimeRegistry.prefixes.containsKey(dstType.mimePrefix)) {
        			Logger.log("", (new StringBuilder()).append("mimePrefix -------------> remove ").append(dstType.name).append(" ").append(dstType.mimePrefix).toString());
        			MediaStoreHelper.delete(fileinfo1, activity);
        		}
        		if (MimeRegistry.prefixes.containsKey(srcType.mimePrefix)) {
        			Logger.log("", (new StringBuilder()).append("mimePrefix -------------> add ").append(srcType.name).append(" ").append(srcType.contentUri).append(" ").append(srcType.mimePrefix).toString());
        			ContentValues contentvalues1 = MediaValues.build(fileinfo, srcType);
        			activity.getContentResolver().insert(srcType.contentUri, contentvalues1);
        		}
        	}
        }
    }

}
