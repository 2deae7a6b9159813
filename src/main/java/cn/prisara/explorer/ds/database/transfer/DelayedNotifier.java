/*
 * Runnable that waits about 50 ms on its own thread, then posts message code 5 carrying the file
 * to the activity's handler, so the handler reacts after the caller has already returned.
 */
package cn.prisara.explorer.ds.database.transfer;

import android.os.Message;

import cn.prisara.explorer.beans.FileInfo;

import com.pelvivex.hold.ui.CommonActivity;

import java.util.logging.Level;
import java.util.logging.Logger;

final class DelayedNotifier implements Runnable {
    private CommonActivity ca;
    private FileInfo file;

    DelayedNotifier(CommonActivity commonactivity, FileInfo fileinfo) {
        ca = commonactivity;
        file = fileinfo;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(50L);
        } catch (InterruptedException interruptedexception) {
            // An interrupt only cuts the wait short and is logged; the message below is still
            // sent.
            Logger.getLogger(FileTransfer.class.getName()).log(Level.SEVERE, null, interruptedexception);
        }
        Message mesg = ca.handler.obtainMessage(5);
        mesg.obj = file;
        ca.handler.sendMessage(mesg);
    }
}
