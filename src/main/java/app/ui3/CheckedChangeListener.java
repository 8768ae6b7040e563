/*
 * One checked-change listener serves two payment toggles, told apart by kind. Kind 0 drives the
 * save-card choice, and any other kind drives whether card details are shown. Each branch writes
 * into the PaymentViewModel3 returned by the fragment's createViewModel, then calls
 * updateValidationState so validation reflects the new flag.
 */
package app.ui3;

import android.widget.CompoundButton;

import app.ui.event.DismissCardDetails;
import app.ui.event.ShowCardDetails;
import app.viewmodel.PaymentViewModel3;
import app.main.CardBrand;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the save-card branch; every other value falls to the default branch.
     */
    public final int kind;
    public final PaymentBaseFragment fragment;

    public CheckedChangeListener(PaymentBaseFragment paymentBaseFragment, int i) {
        this.kind = i;
        this.fragment = paymentBaseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        PaymentBaseFragment paymentBaseFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = PaymentBaseFragment.DEFAULT_CODE;
                final PaymentViewModel3 createViewModel = paymentBaseFragment.createViewModel();
                // For a Maestro card the toggle is not stored: DismissCardDetails is posted
                // instead and saveCard keeps its earlier value. Validation is updated in both
                // cases.
                if (createViewModel.cardForm.cardType == CardBrand.MAESTRO.cardType) {
                    createViewModel.stateLiveData.setValue(DismissCardDetails.INSTANCE);
                } else {
                    createViewModel.saveCard = z;
                }
                createViewModel.updateValidationState();
                return;
            default:
                int i3 = PaymentBaseFragment.DEFAULT_CODE;
                final PaymentViewModel3 createViewModel2 = paymentBaseFragment.createViewModel();
                createViewModel2.cardDetailsVisible = z;
                // Only checking the toggle emits ShowCardDetails; unchecking just clears
                // cardDetailsVisible before validation runs.
                if (z) {
                    createViewModel2.stateLiveData.setValue(ShowCardDetails.INSTANCE);
                }
                createViewModel2.updateValidationState();
                return;
        }
    }
}
