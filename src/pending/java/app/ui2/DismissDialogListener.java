package app.ui2;

import android.content.DialogInterface;

import com.draririo.ev.msp.fragments.ChargingLocationFilterFragment;
import com.draririo.ev.msp.fragments.PaymentMeanSubscriptionSelectionFragment;
import com.draririo.ev.msp.fragments.map.MapFragment;
import com.draririo.ev.msp.fragments.settings.HelpFragment;

/**
 * Click handler whose only effect, in every branch, is to dismiss the dialog; dialogAction picks a
 * branch that also reads one static default from a fragment class, and any value outside 0..4
 * takes the default branch.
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
                int i3 = ChargingLocationFilterFragment.DEFAULT_ARG;
                dialogInterface.dismiss();
                return;
            case 3:
                int i4 = PaymentMeanSubscriptionSelectionFragment.initialValue;
                dialogInterface.dismiss();
                return;
            case 4:
                int i5 = MapFragment.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            default:
                int i6 = HelpFragment.DEFAULT_INDEX;
                dialogInterface.dismiss();
                return;
        }
    }
}
