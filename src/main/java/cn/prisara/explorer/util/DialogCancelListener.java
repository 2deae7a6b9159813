/*
 * Closes the dialog whose button was clicked: cancel first, then dismiss.
 */
package cn.prisara.explorer.util;

final class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(android.content.DialogInterface dlg, int which) {
        dlg.cancel();
        dlg.dismiss();
    }
}//end DialogCancelListener
