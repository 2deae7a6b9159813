/*
 * Background thread that runs the same child-by-child walk as FileTransfer.transfer, updates the
 * moved folder's own row, and then sends message 18 carrying that folder to the activity's
 * handler.
 */
package cn.prisara.explorer.ds.database.transfer;

import android.os.Message;

import cn.prisara.explorer.beans.FileInfo;

import com.pelvivex.hold.ui.CommonActivity;

import java.io.File;

final class RecursiveCopier extends Thread {
	private File fileObj[];
    private CommonActivity ca;
    private FileInfo to;
    private FileInfo move;

    /**
     * The arguments come in the order children, activity, destination, source, so the destination
     * comes before the folder being moved.
     */
    RecursiveCopier(File afile[], CommonActivity commonactivity, FileInfo fileinfo, FileInfo fileinfo1) {
        fileObj = afile;
        ca = commonactivity;
        to = fileinfo;
        move = fileinfo1;
    }

    @Override
    public final void run() {
        // This thread was built without a Runnable, so Thread.run does nothing here.
        super.run();
        File afile[] = fileObj;
        for (File file : afile) {
        	FileInfo fileinfo = new FileInfo(file, ca);
        	FileTransfer.transferRecursive(fileinfo, new FileInfo(to.getPath()+"/"+file.getName()), ca, true);
        }

        FileTransfer.updateMediaStore(move, to, ca, true);
        Message mesg = new Message();
        mesg.obj = move;
        mesg.what = 18;
        ca.handler.sendMessage(mesg);
    }
}
