/*
 * Holds the texts and click listeners of a two-button dialog; the negative button defaults to a
 * listener that closes the dialog.
 */
package cn.prisara.explorer.util;

public final class DialogAbstract {
    public android.content.Context context;
    public android.content.DialogInterface.OnClickListener negativeListener;
    public java.lang.String negativeText;
    public java.lang.String title;
    public java.lang.String message;
    public java.lang.String positiveText;
    public android.content.DialogInterface.OnClickListener positiveListener;

    public DialogAbstract() {
        super();
        this.negativeListener = new DialogCancelListener();
        return;
    }

}//end DialogAbstract
