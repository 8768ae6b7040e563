// Written from its callers: app/ui3/PaymentMandatePageBindingInflater.kt builds it, PaymentMeanSubscriptionSelectionFragment2 and PaymentMandateEventHandler read it.
package app.binding3;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.InputFormViewApplier;
import com.draririo.ev.msp.views.MandateInputView;

/** Binding of fragment_payment_mandate_page (one class; FragmentPaymentMandatePageBinding is its other name). */
public final class PaymentMandateBinding implements ViewBinding {
    /**
     * The root is typed as a plain ScrollView, and getRoot narrows its return type to that class.
     */
    public final ScrollView root;
    public final MandateInputView fragmentPaymentMandatePageInput;
    public final Group fragmentPaymentMandatePageInvalidGroup;
    public final View fragmentPaymentMandatePageInvalidSeparator;
    public final AppCompatTextView fragmentPaymentMandatePageMoreInformation;
    public final AppCompatTextView fragmentPaymentMandatePageOfferPriceValue;
    /**
     * This field is a whole nested binding rather than a View, so its views are reached through
     * that binding's own fields.
     */
    public final RecentFavoritesRowBinding fragmentPaymentMandatePageRegistredSepaView;
    public final AppCompatCheckBox fragmentPaymentMandatePageSaveCardConsentCheckBox;
    public final AppCompatTextView fragmentPaymentMandatePageSaveCardConsentErrorMessage;
    public final Group fragmentPaymentMandatePageSaveCardConsentGroup;
    public final AppCompatButton fragmentPaymentMandatePageSubmitBt;
    public final RecyclerView fragmentPaymentMandatePageTermsRV;
    public final InputFormViewApplier fragmentPaymentMandatePageVoucherApplier;
    // The names the fragment and the event handler use for the same views.
    public final AppCompatTextView priceText;
    /**
     * checkbox and switchSavedCard are two more names for the consent checkbox, so checked state
     * or listeners set through any of its three names act on that single view.
     */
    public final AppCompatCheckBox checkbox;
    public final AppCompatCheckBox switchSavedCard;
    /**
     * isChecked is the same AppCompatTextView as the consent error message, bound from
     * consentErrorMessage.
     */
    public final AppCompatTextView isChecked;
    /**
     * rightImage is the consent Group, so changing its visibility shows or hides every view that
     * group references.
     */
    public final Group rightImage;
    public final AppCompatButton submitButton;
    public final RecyclerView termsRecycler;
    /**
     * paymentMeanSelector is the mandate input and termsView is the voucher applier, bound from
     * input and voucherApplier respectively.
     */
    public final MandateInputView paymentMeanSelector;
    public final InputFormViewApplier termsView;

    /**
     * Chained assignments evaluate right to left and store one reference in every field that names
     * it, so an alias can never differ from its id-based field. For example, submitBt ends up in
     * both submitButton and fragmentPaymentMandatePageSubmitBt.
     */
    public PaymentMandateBinding(ScrollView root, MandateInputView input, Group invalidGroup, View invalidSeparator,
            AppCompatTextView moreInformation, AppCompatTextView offerPriceValue, RecentFavoritesRowBinding registeredSepaView,
            AppCompatCheckBox consentCheckBox, AppCompatTextView consentErrorMessage, Group consentGroup,
            AppCompatButton submitBt, RecyclerView termsRV, InputFormViewApplier voucherApplier) {
        this.root = root;
        this.fragmentPaymentMandatePageInput = this.paymentMeanSelector = input;
        this.fragmentPaymentMandatePageInvalidGroup = invalidGroup;
        this.fragmentPaymentMandatePageInvalidSeparator = invalidSeparator;
        this.fragmentPaymentMandatePageMoreInformation = moreInformation;
        this.fragmentPaymentMandatePageOfferPriceValue = this.priceText = offerPriceValue;
        this.fragmentPaymentMandatePageRegistredSepaView = registeredSepaView;
        // The consent checkbox is the only argument stored under three names: the id-based field,
        // checkbox and switchSavedCard.
        this.fragmentPaymentMandatePageSaveCardConsentCheckBox = this.checkbox = this.switchSavedCard = consentCheckBox;
        this.fragmentPaymentMandatePageSaveCardConsentErrorMessage = this.isChecked = consentErrorMessage;
        this.fragmentPaymentMandatePageSaveCardConsentGroup = this.rightImage = consentGroup;
        this.fragmentPaymentMandatePageSubmitBt = this.submitButton = submitBt;
        this.fragmentPaymentMandatePageTermsRV = this.termsRecycler = termsRV;
        this.fragmentPaymentMandatePageVoucherApplier = this.termsView = voucherApplier;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
