/*
 * Switch listener shared by several fragments. The kind number chosen at construction decides
 * which fragment type the stored reference is cast to and which view model flag receives the new
 * checked state. Kind 0 sets remember-me on the login view model, kind 1 sets the default-card
 * flag on the card modification view model, and the default branch handles the subscription
 * payment terms switch.
 */
package app.ui3;

import android.widget.CompoundButton;

import com.draririo.ev.msp.fragments.LoginFragment;

import app.ui.event.TermsCheckedEvent;
import app.ui2.BaseFragment;
import app.viewmodel.SubscriptionPaymentViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int $r8$classId;
    public final BaseFragment f$0;

    public ToggleCheckListener(BaseFragment baseFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.$r8$classId) {
            case 0: {
                LoginFragment fragment = (LoginFragment) this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.createViewModel().rememberMe = z;
                return;
            }
            case 1: {
                BaseModificationCardBankFragment fragment = (BaseModificationCardBankFragment) this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.createViewModel().defaultCardChecked = z;
                return;
            }
            case 2: {
                throw new UnsupportedOperationException("ToggleCheckListener kind 2: its fragment is not in the build yet");
                /*
                ProfileModificationBaseFragment fragment = (ProfileModificationBaseFragment) this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.createViewModel().newsletterOptIn = z;
                return;
                */
            }
            default: {
                PaymentMeanSubscriptionSelectionFragment2 fragment = (PaymentMeanSubscriptionSelectionFragment2) this.f$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SubscriptionPaymentViewModel viewModel = fragment.createViewModel();
                // The terms flag is stored first, so updateContinueEnabled reads the new value.
                // TermsCheckedEvent fires only when the box is ticked; unticking just recomputes
                // whether continue is enabled.
                viewModel.termsAccepted = z;
                if (z) {
                    viewModel.stateLiveData.setValue(TermsCheckedEvent.INSTANCE);
                }
                viewModel.updateContinueEnabled();
                return;
            }
        }
    }
}
