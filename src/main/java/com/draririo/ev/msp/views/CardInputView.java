/*
 * Card entry form that wires holder, number, expiration and security-code inputs plus brand images
 * into one binding. It then attaches field and focus listeners that are given this view. Optional
 * XML attributes supply a hint for the number field and control whether the Maestro image shows.
 * Afterwards, callers use clearInputs to reset fields and updateHint to switch the number field's
 * hint. The validate methods show or hide the binding's title text view depending on whether a
 * field is empty.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.domain.models.CardType;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.cardFormat.InputFormCreditCardView;

import app.domain.BankCard;

import app.charging.uimodel.PaymentPage;

import kotlin.jvm.internal.Intrinsics;

import watchers.InputTextWatcher;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function1;

import app.ui.form.CardInputFocusListener;
import listeners.CardInputFieldListener;

import androidx.viewbinding.ViewBindings;

import app.binding3.DialogActionBinding;


public final class CardInputView extends ConstraintLayout {
    public static final int DEFAULT_STYLE = 0;

    public Function1 listener;
    public final DialogActionBinding binding;
    /**
     * Hint for the card number field. It is null when the view has no XML attributes; otherwise it
     * holds the hint attribute or an empty string.
     */
    public String hint;
    public CardType cardType;
    /**
     * A fresh BankCard is created in the constructor, before the listeners that receive this view
     * are attached.
     */
    public BankCard formState;


    public CardInputView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.formState = new BankCard();

        Intrinsics.checkNotNullParameter(context, "context");

        View root = LayoutInflater.from(context).inflate(R.layout.view_card_input, this, false);
        this.addView(root);

        String string;

        // viewId tracks the ID of the latest lookup, so the final throw names the first missing
        // child.
        int viewId = R.id.viewCardInputCardHolderInput;

        InputFormView inputFormView = (InputFormView) ViewBindings.findChildViewById(root, R.id.viewCardInputCardHolderInput);
        if (inputFormView != null) {

            viewId = R.id.viewCardInputCardNumberInput;

            InputFormCreditCardView inputFormCreditCardView = (InputFormCreditCardView) ViewBindings.findChildViewById(root, R.id.viewCardInputCardNumberInput);
            if (inputFormCreditCardView != null) {

                viewId = R.id.viewCardInputCbIc;

                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.viewCardInputCbIc);
                if (appCompatImageView != null) {

                    viewId = R.id.viewCardInputExpirationDateInput;

                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.viewCardInputExpirationDateInput);
                    if (appCompatEditText != null) {

                        viewId = R.id.viewCardInputExpirationDateLabel;

                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.viewCardInputExpirationDateLabel);
                        if (appCompatTextView != null) {

                            viewId = R.id.viewCardInputExpirationErrorMessage;

                            AppCompatTextView appCompatTextView1 = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.viewCardInputExpirationErrorMessage);
                            if (appCompatTextView1 != null) {

                                viewId = R.id.viewCardInputMaestroCb;

                                AppCompatImageView appCompatImageView1 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.viewCardInputMaestroCb);
                                if (appCompatImageView1 != null) {

                                    viewId = R.id.viewCardInputSecretCodeInput;

                                    InputFormView inputFormView1 = (InputFormView) ViewBindings.findChildViewById(root, R.id.viewCardInputSecretCodeInput);
                                    if (inputFormView1 != null) {

                                        viewId = R.id.viewCardInputVisaCb;

                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.viewCardInputVisaCb);
                                        if (appCompatImageView2 != null) {

                                            // Binding argument order: root, security-code input,
                                            // number input, CbIc image, expiration input,
                                            // expiration label, expiration error message, Maestro
                                            // image, holder input, Visa image.
                                            binding = new DialogActionBinding((ConstraintLayout) root, inputFormView1, inputFormCreditCardView, appCompatImageView, appCompatEditText, appCompatTextView, appCompatTextView1, appCompatImageView1, inputFormView, appCompatImageView2);

                                            if (attrs != null) {
                                                final TypedArray attrsArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CardInputView, 0, 0);

                                                // Index 1 is the hint string. An absent value
                                                // becomes an empty string, so hint is never null
                                                // once attributes exist.
                                                string = attrsArray.getString(1);

                                                if (string == null) {
                                                    string = "";
                                                }

                                                this.hint = string;
                                                // Index 0 toggles the Maestro image, defaulting to
                                                // visible when the attribute is not set.
                                                ViewExtensions.applyVisibility(appCompatImageView1, attrsArray.getBoolean(0, true));
                                            }

                                            // Field listeners use discriminator 0 for the number
                                            // input, 1 for the holder input and 2 for the
                                            // security-code input.
                                            inputFormCreditCardView.setListener(new CardInputFieldListener(this, 0));

                                            // The expiration input is a plain edit text, so it
                                            // gets a text watcher instead of a field listener.
                                            appCompatEditText.addTextChangedListener(new InputTextWatcher(5, this));

                                            inputFormView.setListener(new CardInputFieldListener(this, 1));

                                            inputFormView1.setListener(new CardInputFieldListener(this, 2));

                                            // Focus listeners use 0 for the number input, 1 for
                                            // the expiration input and 2 for the security-code
                                            // input; the holder input gets none.
                                            inputFormCreditCardView.setOnFocusChangeListener(new CardInputFocusListener(this, 0));

                                            appCompatEditText.setOnFocusChangeListener(new CardInputFocusListener(this, 1));

                                            inputFormView1.setOnFocusChangeListener(new CardInputFocusListener(this, 2));

                                            string = this.hint;
                                            // With no XML attributes, hint is still null and the
                                            // number field keeps its own hint settings. Otherwise
                                            // the field starts with the saved hint on the
                                            // pay-as-you-go page.
                                            if (string != null) {
                                                PaymentPage paymentPage = PaymentPage.PAY_AS_YOU_GO_PAGE;

                                                inputFormCreditCardView.hintMessage = string;

                                                inputFormCreditCardView.paymentPage = paymentPage;
                                            }

                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child was not found; the resources turn viewId into a
        // readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * Empties the expiration text and the number input in place, skipping either one whose
     * Editable is null. It then sets the InputFormView held as dialogActionLayoutLeftGuideline to
     * null.
     */
    public final void clearInputs() {
        AppCompatEditText appCompatEditText = (AppCompatEditText) ((DialogActionBinding)this.binding).dialogActionLayoutIgnore;

        Editable editableText = ((AppCompatEditText)appCompatEditText).getText();

        final Editable inputValue = ((InputFormCreditCardView)((DialogActionBinding)this.binding).dialogActionLayoutButton2).getInputValue();

        if (inputValue != null) {
            inputValue.clear();
        }

        if (editableText != null) {
            editableText.clear();
        }

        ((InputFormView)((DialogActionBinding)this.binding).dialogActionLayoutLeftGuideline).setInputValue(null);
    }

    /**
     * Both branches store the given payment page; only the hint differs. Enabling applies the hint
     * saved by the constructor, and disabling sets it to null, which removes the hint text.
     */
    public final void updateHint(final boolean enabled, final PaymentPage paymentPage) {
        if (enabled) {
            ((InputFormCreditCardView)((DialogActionBinding)this.binding).dialogActionLayoutButton2).hintMessage = this.hint;
            ((InputFormCreditCardView)((DialogActionBinding)this.binding).dialogActionLayoutButton2).paymentPage = paymentPage;
        } else {
            ((InputFormCreditCardView)((DialogActionBinding)this.binding).dialogActionLayoutButton2).hintMessage = null;
            ((InputFormCreditCardView)((DialogActionBinding)this.binding).dialogActionLayoutButton2).paymentPage = paymentPage;
        }
    }

    /**
     * Non-empty expiration text gets the white input background and hides the binding's title
     * view. Null or empty text gets the red warning background and shows it.
     */
    public final void validateExpirationDate() {
        final AppCompatEditText appCompatEditText = (AppCompatEditText) ((DialogActionBinding)this.binding).dialogActionLayoutIgnore;

        final Editable text = ((AppCompatEditText)appCompatEditText).getText();
        AppCompatTextView appCompatTextView;
        if (text != null && text.length() != 0) {
            ((AppCompatEditText)((DialogActionBinding)this.binding).dialogActionLayoutIgnore).setBackgroundResource(R.drawable.input_white);

            appCompatTextView = (AppCompatTextView) ((DialogActionBinding)this.binding).dialogActionLayoutTitle;

            appCompatTextView.setVisibility(View.GONE);
        }
        else {
            ((AppCompatEditText)((DialogActionBinding)this.binding).dialogActionLayoutIgnore).setBackgroundResource(R.drawable.input_warning_red);

            appCompatTextView = (AppCompatTextView) ((DialogActionBinding)this.binding).dialogActionLayoutTitle;

            appCompatTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks only whether the form view in dialogActionLayoutLeftGuideline is empty. It toggles
     * the same title view as the other validators, with no background change.
     */
    public final void validateCardHolder() {
        final InputFormView inputFormView = (InputFormView) ((DialogActionBinding)this.binding).dialogActionLayoutLeftGuideline;

        final CharSequence inputValue = ((InputFormView)inputFormView).getInputValue();
        AppCompatTextView appCompatTextView;
        if (inputValue != null && inputValue.length() != 0) {
            appCompatTextView = (AppCompatTextView) ((DialogActionBinding)this.binding).dialogActionLayoutTitle;

            appCompatTextView.setVisibility(View.GONE);
        }
        else {
            appCompatTextView = (AppCompatTextView) ((DialogActionBinding)this.binding).dialogActionLayoutTitle;

            appCompatTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same emptiness rule for the number input. All three validators share one title view, so the
     * last one called decides whether it is visible.
     */
    public final void validateCardNumber() {
        final InputFormCreditCardView inputFormCreditCardView = (InputFormCreditCardView) ((DialogActionBinding)this.binding).dialogActionLayoutButton2;

        final Editable inputValue = ((InputFormCreditCardView)inputFormCreditCardView).getInputValue();
        AppCompatTextView appCompatTextView;
        if (inputValue != null && inputValue.length() != 0) {
            appCompatTextView = (AppCompatTextView) ((DialogActionBinding)this.binding).dialogActionLayoutTitle;

            appCompatTextView.setVisibility(View.GONE);
        }
        else {
            appCompatTextView = (AppCompatTextView) ((DialogActionBinding)this.binding).dialogActionLayoutTitle;

            appCompatTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rejects a null listener before storing it.
     */
    public final void setListener(final Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "listener");
        this.listener = function1;
    }
}
