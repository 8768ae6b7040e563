// Written from its callers (BaseModificationCardBankFragment, ModificationCardBankInflater, ModificationCardBankEventHandler,
// ModificationCardEventHandler, ModificationCardBankMangoPayFragment): the card-bank screen's binding of
// fragment_profile_modification_card_bank, read under several field names (one view each; aliases in CardBankBindingNames.kt).
package app.binding3;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.draririo.ev.msp.views.CardInputView;

/**
 * One CardInputView and one submit button are each stored in two fields. Each pair refers to the
 * same object, so a change made through either name shows through both.
 */
public final class FragmentProfileModificationCardBankBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final CardInputView paymentMeanForm;
    public final CardInputView mangoPayView;
    public final AppCompatImageView fragmentProfileModificationCardBankPartnerIc;
    public final AppCompatButton fragmentProfileModificationCardBankSubmitBt;
    public final AppCompatButton submitButton;
    public final AppCompatCheckBox defaultPaymentSwitch;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so hiding it hides
     * its referenced views together rather than one by one.
     */
    public final Group fragmentSaveAsDefaultGroup;

    /**
     * The constructor takes six arguments for eight fields. cardInput fills paymentMeanForm and
     * the card field after it, and submitBt fills both submit fields. Nothing is checked for null.
     */
    public FragmentProfileModificationCardBankBinding(NestedScrollView rootView, CardInputView cardInput, AppCompatImageView partnerIc,
            AppCompatButton submitBt, AppCompatCheckBox checkBox, Group saveAsDefaultGroup) {
        this.rootView = rootView;
        this.paymentMeanForm = cardInput;
        this.mangoPayView = cardInput;
        this.fragmentProfileModificationCardBankPartnerIc = partnerIc;
        this.fragmentProfileModificationCardBankSubmitBt = submitBt;
        this.submitButton = submitBt;
        this.defaultPaymentSwitch = checkBox;
        this.fragmentSaveAsDefaultGroup = saveAsDefaultGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
