/*
 * Wraps a CardEditTextView with a label, an information view and an error message, and decides
 * which error, if any, the current card number should show. The constructor reads the label, hint,
 * messages, validation pattern, input type and a focus target from XML attributes, and attaches
 * focus and text listeners. getErrorMessage ranks its rules by detected brand and paymentPage.
 * updateErrorState applies the result: it either shows the error, calls the listener with null and
 * clears inputValue, or restores the normal styling.
 */
package com.draririo.ev.msp.views.cardFormat;

import android.view.View;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.charging.uimodel.PaymentPage;
import kotlin.jvm.internal.Intrinsics;
import app.main.CardBrand;
import viewhelpers.FocusListener;

import kotlin.Lazy;

import com.google.android.material.textfield.TextInputLayout;
import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.slms.R;

import kotlin.LazyKt;

import androidx.core.content.ContextCompat;

import watchers.InputTextWatcher;

import kotlin.jvm.functions.Function1;

import androidx.core.widget.TextViewCompat;

import viewhelpers.LazyMode;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import app.binding3.MultiLayoutBinding;

public final class InputFormCreditCardView extends LinearLayoutCompat {
    public static final int DEFAULT_OFFSET = 0;
    /**
     * -1 means the edit text keeps its own input type.
     */
    public int inputType;
    public Function1 listener;
    public String unsupportedMessage;
    /**
     * Must match the whole text. The default empty pattern matches only empty text, so without a
     * pattern attribute every typed number counts as invalid.
     */
    public Regex validator;
    public final MultiLayoutBinding viewHolder;
    public final Lazy editableFactory;
    /**
     * Set to null whenever updateErrorState shows an error outside editing.
     */
    public Editable inputValue;
    public String emptyMessage;
    /**
     * Id looked up with findViewById from this view to find the form whose edit text gets focus
     * next; -1 by default.
     */
    public int labelId;
    /**
     * Read from the same attribute as the edit text's hint and stays null without attributes. It
     * is also the error text for Maestro cards off the pay-as-you-go page.
     */
    public String hintMessage;
    /**
     * Chooses which card-not-supported message applies; defaults to pay-as-you-go.
     */
    public PaymentPage paymentPage;

    public InputFormCreditCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.emptyMessage = "";
        this.validator = new Regex("");
        this.labelId = -1;
        this.inputType = -1;
        this.paymentPage = PaymentPage.PAY_AS_YOU_GO_PAGE;
        LayoutInflater.from(context).inflate(R.layout.view_input_credit_card_form, this);
        // resId always names the child being looked up, so the exception at the end reports the
        // first missing one.
        int resId = R.id.inputFormCreditCardViewEditText;
        CardEditTextView cardEditTextView = (CardEditTextView) ViewBindings.findChildViewById(this, R.id.inputFormCreditCardViewEditText);
        if (cardEditTextView != null) {
            resId = R.id.inputFormCreditCardViewEditTextLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(this, R.id.inputFormCreditCardViewEditTextLayout);
            if (textInputLayout != null) {
                resId = R.id.inputFormCreditCardViewInformation;
                AppCompatTextView informationView = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.inputFormCreditCardViewInformation);
                if (informationView != null) {
                    resId = R.id.inputFormCreditCardViewLabel;
                    AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.inputFormCreditCardViewLabel);
                    if (labelView != null) {
                        resId = R.id.inputFormErrorMessage;
                        AppCompatTextView errorView = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.inputFormErrorMessage);
                        if (errorView != null) {

                            this.viewHolder = new MultiLayoutBinding(this, cardEditTextView, textInputLayout, informationView, labelView, errorView, 3);
                            this.editableFactory = LazyKt.lazy(LazyMode.INSTANCE);
                            // Orientation 1 is vertical, stacking the children.
                            setOrientation(1);
                            // The indexes below refer to positions in
                            // R.styleable.InputFormView. Reordering that array changes
                            // which value lands in which field.
                            if (attributeSet != null) {
                                Context context2 = getContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                                TypedArray objectAttributes = context2.getTheme().obtainStyledAttributes(attributeSet, R.styleable.InputFormView, 0, 0);
                                Intrinsics.checkNotNullExpressionValue(objectAttributes, "obtainStyledAttributes(...)");
                                objectAttributes.getBoolean(8, false);
                                labelView.setText(objectAttributes.getString(5));
                                cardEditTextView.setHint(objectAttributes.getString(4));
                                String rawEmptyMessage = objectAttributes.getString(2);
                                if (rawEmptyMessage == null) {
                                    rawEmptyMessage = "";
                                }
                                this.emptyMessage = rawEmptyMessage;
                                String pattern = objectAttributes.getString(9);
                                if (pattern == null) {
                                    pattern = "";
                                }
                                this.validator = new Regex(pattern);
                                // May stay null. An invalid number then makes getErrorMessage
                                // return null, which counts as no error.
                                this.unsupportedMessage = objectAttributes.getString(3);
                                this.labelId = objectAttributes.getInt(6, -1);
                                this.inputType = objectAttributes.getInt(0, -1);
                                String hint = objectAttributes.getString(4);
                                if (hint == null) {
                                    hint = "";
                                }
                                this.hintMessage = hint;
                            }
                            cardEditTextView.setOnFocusChangeListener(new FocusListener(this, 2));
                            cardEditTextView.addTextChangedListener(new InputTextWatcher(9, this));
                            // The result is cast, so a view found with this id must be an
                            // InputFormCreditCardView; its edit text then becomes the focus-down
                            // target.
                            InputFormCreditCardView viewExpand = (InputFormCreditCardView) this.findViewById(this.labelId);
                            if (viewExpand != null) {
                                int inputId = viewExpand.getInputId();
                                if (inputId != -1) {
                                    cardEditTextView.setNextFocusDownId(inputId);
                                }
                            }
                            // An input type given as an attribute replaces the numeric type set by
                            // CardEditTextView.
                            if (this.inputType != -1) {
                                cardEditTextView.setInputType(this.inputType);
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = this.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    private final Editable.Factory getEditable() {
        Object value = this.editableFactory.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Editable.Factory) value;
    }

    /**
     * Returns null when there is nothing to show. Checks run in order. Maestro off pay-as-you-go
     * gives hintMessage. Amex or Diners on the pay-as-you-go, subscription or modification page
     * gives that page's not-supported message. Otherwise empty text gives emptyMessage, a
     * validator miss gives unsupportedMessage, and a match gives null.
     */
    private final String getErrorMessage() {
        String s;
        MultiLayoutBinding multiLayoutBinding = this.viewHolder;
        Editable text = ((CardEditTextView) multiLayoutBinding.mainElement).getText();
        // valid is false when the edit text has no text; otherwise the whole text must match
        // validator.
        boolean valid = (text == null || (s = text.toString()) == null) ? false : this.validator.matches(s);

        // Brands are compared by the name of their CardType, so any brand sharing Maestro's card
        // type takes this branch.
        if (Intrinsics.areEqual(((CardEditTextView) multiLayoutBinding.mainElement).getCardTypeUiModel().cardType.name(), CardBrand.MAESTRO.cardType.name()) && this.paymentPage != PaymentPage.PAY_AS_YOU_GO_PAGE) {
            return this.hintMessage;
        }
        if (isAmexOrDiners() && this.paymentPage == PaymentPage.PAY_AS_YOU_GO_PAGE) {
            String message = getResources().getString(R.string.fragment_modification_card_not_supported_for_payment);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            return message;
        }
        if (isAmexOrDiners() && this.paymentPage == PaymentPage.SUBSCRIPTION_PAGE) {
            String subscriptionMessage = getResources().getString(R.string.fragment_modification_card_not_supported_for_subscription);
            Intrinsics.checkNotNullExpressionValue(subscriptionMessage, "getString(...)");
            return subscriptionMessage;
        }
        if (!isAmexOrDiners() || this.paymentPage != PaymentPage.MODIFICATION_PAGE) {
            Editable currentText = ((CardEditTextView) multiLayoutBinding.mainElement).getText();
            return currentText == null || currentText.length() == 0 ? this.emptyMessage : !valid ? this.unsupportedMessage : null;
        }
        String registrationMessage = getResources().getString(R.string.fragment_modification_card_not_supported_for_registration);
        Intrinsics.checkNotNullExpressionValue(registrationMessage, "getString(...)");
        return registrationMessage;
    }

    private final int getInputId() {
        return ((CardEditTextView) this.viewHolder.mainElement).getId();
    }

    /**
     * Card type of the brand currently detected from the typed text.
     */
    public final CardType getCreditCardType() {
        return ((CardEditTextView) this.viewHolder.mainElement).getCardTypeUiModel().cardType;
    }

    /**
     * editText true means editing is still under way. Then only the hint message or an Amex/Diners
     * message is shown, and other errors wait until editing ends. With editText false and an
     * error, the error is shown, the listener gets null and inputValue is cleared.
     */
    public final void updateErrorState(boolean editText) {
        String errorMessage = getErrorMessage();
        if (!editText && errorMessage != null) {
            showError(errorMessage);
            Function1 callback = this.listener;
            if (callback != null) {
                callback.invoke(null);
            }
            this.inputValue = null;
        } else if ((Intrinsics.areEqual(errorMessage, this.hintMessage) && this.hintMessage != null) || isAmexOrDiners()) {
            showError(errorMessage);
        } else {
            // Reached when there is no error, or when editing is under way with an ordinary error:
            // restores the normal text color, background and label style, and hides the message
            // view.
            MultiLayoutBinding multiLayoutBinding = this.viewHolder;
            ((CardEditTextView) multiLayoutBinding.mainElement).setTextColor(ContextCompat.getColor(getContext(), R.color.darkBlack));
            ((CardEditTextView) multiLayoutBinding.mainElement).setBackgroundResource(R.drawable.input_white);
            ((AppCompatTextView) multiLayoutBinding.extraView).setVisibility(View.GONE);
            TextViewCompat.setTextAppearance(multiLayoutBinding.textView, R.style.textSmall);
        }
    }

    /**
     * Turns the field and label red. A null or blank message leaves the message view's text and
     * visibility as they were.
     */
    public final void showError(String errorMessage) {
        MultiLayoutBinding multiLayoutBinding = this.viewHolder;
        ((CardEditTextView) multiLayoutBinding.mainElement).setTextColor(ContextCompat.getColor(this.getContext(), R.color.stateError));
        ((CardEditTextView) multiLayoutBinding.mainElement).setBackgroundResource(R.drawable.input_warning_red);
        if (errorMessage != null && !StringsKt.isBlank(errorMessage)) {
            ((AppCompatTextView) multiLayoutBinding.extraView).setText(errorMessage);
            ((AppCompatTextView) multiLayoutBinding.extraView).setVisibility(View.VISIBLE);
        }
        TextViewCompat.setTextAppearance(multiLayoutBinding.textView, R.style.smallTextDarkRed);
    }

    /**
     * Compares CardType names, so the detected brand counts when its card type matches that of
     * AMEX or DINERS_CLUB.
     */
    public final boolean isAmexOrDiners() {
        MultiLayoutBinding multiLayoutBinding = this.viewHolder;
        return Intrinsics.areEqual(((CardEditTextView) multiLayoutBinding.mainElement).getCardTypeUiModel().cardType.name(), CardBrand.AMEX.cardType.name())
                || Intrinsics.areEqual(((CardEditTextView) multiLayoutBinding.mainElement).getCardTypeUiModel().cardType.name(), CardBrand.DINERS_CLUB.cardType.name());
    }

    public final void setListener(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "listener");
        this.listener = callback;
    }

    public final Editable getInputValue() {
        return this.inputValue;
    }
}
