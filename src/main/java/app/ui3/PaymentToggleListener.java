/*
 * Switch listener for the payment information screen, whose behaviour is picked by the kind number
 * given at construction. Kind 0 copies the user's delivery address into the billing address, kind
 * 1 toggles hiding a number, and any other kind records the agreement tick. Each branch writes to
 * the fragment's profile view model, and the first two also send a one-shot event through it.
 */
package app.ui3;

import android.widget.CompoundButton;

import com.draririo.ev.msp.domain.models.account.Address;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.fragments.PaymentInformationFragment;

import app.main.SingleLiveEvent;
import app.ui.event.CertifiedEvent;
import app.ui.event.HideNumberEvent;
import app.ui.event.NotCertifiedEvent;
import app.viewmodel.UserProfileViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int $r8$classId;
    public final PaymentInformationFragment f$0;

    public PaymentToggleListener(PaymentInformationFragment paymentInformationFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = paymentInformationFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.$r8$classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.f$0, "this$0");
                UserProfileViewModel viewModel = this.f$0.createViewModel();
                // only react to changes made by the user
                if (compoundButton.isPressed()) {
                    SingleLiveEvent events = viewModel.events;
                    // Switching on when there is no user or no delivery address does nothing: the
                    // billing address keeps its old value and no event fires. Switching off always
                    // sends NotCertifiedEvent.
                    if (z) {
                        User user = viewModel.user;
                        if (user != null) {
                            Address address = user.deliveryAddress;
                            if (address != null) {
                                viewModel.billingAddress = address;
                                events.setValue(new CertifiedEvent(address));
                            }
                        }
                    } else {
                        events.setValue(NotCertifiedEvent.INSTANCE);
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.f$0, "this$0");
                UserProfileViewModel viewModel = this.f$0.createViewModel();
                // Unlike kind 0, this branch has no isPressed check, so it also reacts to changes
                // made from code.
                viewModel.hideNumber = z;
                viewModel.events.setValue(HideNumberEvent.INSTANCE);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(this.f$0, "this$0");
                this.f$0.createViewModel().agreementChecked = z;
                return;
        }
    }
}
