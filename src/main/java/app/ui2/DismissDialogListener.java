package app.ui2;

import android.content.DialogInterface;


/**
 * Click handler whose only effect, in every branch, is to dismiss the dialog; any value of
 * dialogAction outside 0..4 takes the default branch.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int dialogAction;

    public DismissDialogListener(int dialogAction) {
        this.dialogAction = dialogAction;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The which argument passed by the dialog is ignored, so every button wired to this
        // listener behaves the same.
        switch (this.dialogAction) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                int i2 = BaseFragment.DEFAULT_FLAG;
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
