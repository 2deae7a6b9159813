package cn.prisara.explorer.util;

public final class DialogUtil$DialogAbstract {
    public android.content.Context context;
    public android.content.DialogInterface.OnClickListener negativeListener;
    public java.lang.String negativeText;
    public java.lang.String title;
    public java.lang.String message;
    public java.lang.String positiveText;
    public android.content.DialogInterface.OnClickListener positiveListener;

    public DialogUtil$DialogAbstract() {
        super();
        this.negativeListener = new DialogUtil$1();
        return;
    }

}//end DialogUtil$DialogAbstract
