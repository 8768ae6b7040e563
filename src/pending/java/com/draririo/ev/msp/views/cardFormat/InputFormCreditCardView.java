package com.draririo.ev.msp.views.cardFormat;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.charging.uimodel.PaymentPage;
import checks.NullChecks;
import app.main.CardBrand;
import app.maintenance.ThemeAttributes;
import app.ui.form.FocusListener;

import lazyvalues.Lazy2;

import com.google.android.material.textfield.TextInputLayout;
import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.slms.R;

import lazyinit.LazyBuilder;

import colors.ColorResolver;

import watchers.TextChangeRelay;

import callbacks.InputCallback;

import helpers.ComposeLambdaCache;

import inputs.EditableFactoryProvider;

import text.CardValidator;
import text.StringUtils;

import lookup.ViewLookup;

import app.binding3.MultiLayoutBinding;

/**
 * Labelled card-number field wrapping CardEditTextView. Labels, messages and the validator pattern
 * come from XML attributes. The error message depends on brand, payment page and validator.
 */
public final class InputFormCreditCardView extends LinearLayoutCompat {
    public static final int DEFAULT_OFFSET = 0;
    public int inputType;
    public InputCallback listener;
    public String unsupportedMessage;
    public CardValidator validator;
    public final MultiLayoutBinding viewHolder;
    public final Lazy2 editableFactory;
    public Editable inputValue;
    public String emptyMessage;
    public int labelId;
    public String hintMessage;
    public PaymentPage paymentPage;

    public InputFormCreditCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        NullChecks.checkParameterNotNull(context, "context");
        // Defaults used when no attributes are given: empty messages, a validator built on "", and
        // -1 meaning no label id or input type.
        this.emptyMessage = "";
        this.validator = new CardValidator("");
        this.labelId = -1;
        this.inputType = -1;
        this.paymentPage = PaymentPage.PAY_AS_YOU_GO_PAGE;
        LayoutInflater.from(context).inflate(R.layout.view_input_credit_card_form, this);
        // resId always names the view being looked up, so the exception reports the first absent
        // one.
        int resId = R.id.inputFormCreditCardViewEditText;
        CardEditTextView cardEditTextView = (CardEditTextView) ViewLookup.findChild(this, R.id.inputFormCreditCardViewEditText);
        if (cardEditTextView != null) {
            resId = R.id.inputFormCreditCardViewEditTextLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewLookup.findChild(this, R.id.inputFormCreditCardViewEditTextLayout);
            if (textInputLayout != null) {
                resId = R.id.inputFormCreditCardViewInformation;
                AppCompatTextView informationView = (AppCompatTextView) ViewLookup.findChild(this, R.id.inputFormCreditCardViewInformation);
                if (informationView != null) {
                    resId = R.id.inputFormCreditCardViewLabel;
                    AppCompatTextView labelView = (AppCompatTextView) ViewLookup.findChild(this, R.id.inputFormCreditCardViewLabel);
                    if (labelView != null) {
                        resId = R.id.inputFormErrorMessage;
                        AppCompatTextView errorView = (AppCompatTextView) ViewLookup.findChild(this, R.id.inputFormErrorMessage);
                        if (errorView != null) {

                            this.viewHolder = new MultiLayoutBinding(this, cardEditTextView, textInputLayout, informationView, labelView, errorView, 3);
                            this.editableFactory = LazyBuilder.build(EditableFactoryProvider.INSTANCE);
                            setOrientation(1);
                            // The indexes below refer to positions in
                            // ThemeAttributes.INPUT_FORM_ATTRS. Reordering that array changes
                            // which value lands in which field.
                            if (attributeSet != null) {
                                Context context2 = getContext();
                                NullChecks.checkExpressionNotNull(context2, "getContext(...)");
                                TypedArray objectAttributes = context2.getTheme().obtainStyledAttributes(attributeSet, ThemeAttributes.INPUT_FORM_ATTRS, 0, 0);
                                NullChecks.checkExpressionNotNull(objectAttributes, "obtainStyledAttributes(...)");
                                objectAttributes.getBoolean(8, false);
                                labelView.setText(objectAttributes.getString(5));
                                cardEditTextView.setHint(objectAttributes.getString(4));
                                String rawEmptyMessage = objectAttributes.getString(2);
                                if (rawEmptyMessage == null) {
                                    rawEmptyMessage = "";
                                }
                                this.emptyMessage = rawEmptyMessage;
                                // A missing pattern becomes "" before building the validator.
                                String pattern = objectAttributes.getString(9);
                                if (pattern == null) {
                                    pattern = "";
                                }
                                this.validator = new CardValidator(pattern);
                                this.unsupportedMessage = objectAttributes.getString(3);
                                this.labelId = objectAttributes.getInt(6, -1);
                                this.inputType = objectAttributes.getInt(0, -1);
                                String hint = objectAttributes.getString(0);
                                if (hint == null) {
                                    hint = "";
                                }
                                this.hintMessage = hint;
                            }
                            cardEditTextView.setOnFocusChangeListener(new FocusListener(this, 2));
                            cardEditTextView.addTextChangedListener(new TextChangeRelay(9, this));
                            // With labelId -1 (View.NO_ID), findViewById returns null and no focus
                            // link is set. A view found with that id must be an
                            // InputFormCreditCardView, or the cast throws.
                            InputFormCreditCardView viewExpand = (InputFormCreditCardView) this.findViewById(this.labelId);
                            if (viewExpand != null) {
                                int inputId = viewExpand.getInputId();
                                if (inputId != -1) {
                                    cardEditTextView.setNextFocusDownId(inputId);
                                }
                            }
                            // -1 keeps the input type that CardEditTextView set itself.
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
        NullChecks.checkExpressionNotNull(value, "getValue(...)");
        return (Editable.Factory) value;
    }

    /**
     * Check order matters. Maestro outside pay-as-you-go returns hintMessage before any
     * Amex/Diners check. Amex/Diners then gets a page-specific message. Otherwise: empty text
     * gives emptyMessage, a validator miss gives unsupportedMessage, and null means no error.
     */
    private final String getErrorMessage() {
        String s;
        MultiLayoutBinding multiLayoutBinding = this.viewHolder;
        Editable text = ((CardEditTextView) multiLayoutBinding.control).getText();
        // Null text counts as invalid.
        boolean valid = (text == null || (s = text.toString()) == null) ? false : this.validator.matches(s);

        // Brands are compared through the name of their CardType.
        if (NullChecks.areEqual(((CardEditTextView) multiLayoutBinding.control).getCardTypeUiModel().cardType.name(), CardBrand.MAESTRO.cardType.name()) && this.paymentPage != PaymentPage.PAY_AS_YOU_GO_PAGE) {
            return this.hintMessage;
        }
        if (isAmexOrDiners() && this.paymentPage == PaymentPage.PAY_AS_YOU_GO_PAGE) {
            String message = getResources().getString(R.string.fragment_modification_card_not_supported_for_payment);
            NullChecks.checkExpressionNotNull(message, "getString(...)");
            return message;
        }
        if (isAmexOrDiners() && this.paymentPage == PaymentPage.SUBSCRIPTION_PAGE) {
            String subscriptionMessage = getResources().getString(R.string.fragment_modification_card_not_supported_for_subscription);
            NullChecks.checkExpressionNotNull(subscriptionMessage, "getString(...)");
            return subscriptionMessage;
        }
        // Amex/Diners reaching this point is on neither pay-as-you-go nor subscription. Only
        // MODIFICATION_PAGE gets the registration message. Other pages use the generic path.
        if (!isAmexOrDiners() || this.paymentPage != PaymentPage.MODIFICATION_PAGE) {
            Editable currentText = ((CardEditTextView) multiLayoutBinding.control).getText();
            return currentText == null || currentText.length() == 0 ? this.emptyMessage : !valid ? this.unsupportedMessage : null;
        }
        String registrationMessage = getResources().getString(R.string.fragment_modification_card_not_supported_for_registration);
        NullChecks.checkExpressionNotNull(registrationMessage, "getString(...)");
        return registrationMessage;
    }

    private final int getInputId() {
        return ((CardEditTextView) this.viewHolder.control).getId();
    }

    public final CardType getCreditCardType() {
        return ((CardEditTextView) this.viewHolder.control).getCardTypeUiModel().cardType;
    }

    /**
     * When editText is true (still typing), only hintMessage or Amex/Diners errors are shown. When
     * false, any error is shown, the listener gets null, and inputValue is cleared.
     */
    public final void updateErrorState(boolean editText) {
        String errorMessage = getErrorMessage();
        if (!editText && errorMessage != null) {
            showError(errorMessage);
            InputCallback callback = this.listener;
            if (callback != null) {
                callback.invoke(null);
            }
            this.inputValue = null;
        } else if ((NullChecks.areEqual(errorMessage, this.hintMessage) && this.hintMessage != null) || isAmexOrDiners()) {
            showError(errorMessage);
        } else {
            // No error: normal colours, message view GONE (8), label back to textSmall.
            MultiLayoutBinding multiLayoutBinding = this.viewHolder;
            ((CardEditTextView) multiLayoutBinding.control).setTextColor(ColorResolver.getColor(getContext(), R.color.darkBlack));
            ((CardEditTextView) multiLayoutBinding.control).setBackgroundResource(R.drawable.input_white);
            ((AppCompatTextView) multiLayoutBinding.message).setVisibility(8);
            ComposeLambdaCache.setTextStyle(multiLayoutBinding.label, R.style.textSmall);
        }
    }

    public final void showError(String errorMessage) {
        MultiLayoutBinding multiLayoutBinding = this.viewHolder;
        ((CardEditTextView) multiLayoutBinding.control).setTextColor(ColorResolver.getColor(this.getContext(), R.color.stateError));
        ((CardEditTextView) multiLayoutBinding.control).setBackgroundResource(R.drawable.input_warning_red);
        // A null or blank message still turns the field and label red but leaves the message view
        // as it was.
        if (errorMessage != null && !StringUtils.isBlank(errorMessage)) {
            ((AppCompatTextView) multiLayoutBinding.message).setText(errorMessage);
            ((AppCompatTextView) multiLayoutBinding.message).setVisibility(0);
        }
        ComposeLambdaCache.setTextStyle(multiLayoutBinding.label, R.style.smallTextDarkRed);
    }

    public final boolean isAmexOrDiners() {
        MultiLayoutBinding multiLayoutBinding = this.viewHolder;
        return NullChecks.areEqual(((CardEditTextView) multiLayoutBinding.control).getCardTypeUiModel().cardType.name(), CardBrand.AMEX.cardType.name())
                || NullChecks.areEqual(((CardEditTextView) multiLayoutBinding.control).getCardTypeUiModel().cardType.name(), CardBrand.DINERS_CLUB.cardType.name());
    }

    public final void setListener(InputCallback callback) {
        NullChecks.checkParameterNotNull(callback, "listener");
        this.listener = callback;
    }

    public final Editable getInputValue() {
        return this.inputValue;
    }
}
