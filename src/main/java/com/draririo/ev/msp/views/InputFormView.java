/*
 * A labeled text input that inflates into this vertical LinearLayoutCompat and binds an error
 * text, the edit field, its TextInputLayout and a label. It throws a NullPointerException that
 * names the first of these missing. XML attributes set the label, hint, messages, a regex rule,
 * the next-focus target, input type, password toggle and enabled flag. getErrorMessage is the
 * single check: isValid reads it, and validate turns a message into red styling, label text and a
 * listener call. The typed text is kept across instance-state save and restore.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.binding3.RecentFavoritesRowBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draririo.ev.msp.slms.R;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlin.text.Regex;

import viewhelpers.FocusListener;
import viewhelpers.LazyMode;
import viewhelpers.SavedState;

import watchers.InputTextWatcher;

public final class InputFormView extends LinearLayoutCompat {
    public static final int UNSET = 0;

    public final RecentFavoritesRowBinding binding;
    /**
     * A Kotlin lazy delegate: the Editable.Factory is created on the first getEditable call, and
     * the same instance is returned after that.
     */
    public final Lazy editableFactory$delegate = LazyKt.lazy(LazyMode.INSTANCE);

    /**
     * Returned as the error for an empty field. Because "" is non-null, an empty field never
     * counts as valid, though validate shows no message text for it.
     */
    public String emptyMessage = "";

    /**
     * The default pattern matches only the empty string, but it is tested only against non-empty
     * text, so without a validator attribute every non-empty value fails it.
     */
    public Regex validator = new Regex("");

    public final String errorText;
    /**
     * -1 marks these as unset, and the constructor steps that use them are skipped for -1.
     */
    public int nextFocusId = -1;
    public int inputType = -1;

    public final boolean endIconEnabled;
    public boolean enabled;
    public final boolean readOnly;

    public Function1 listener;

    public boolean required;

    public Editable inputValue;

    public InputFormView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.view_input_form, this);

        // Id of the view currently looked up, reported when it is missing
        int missingId = R.id.inputFormErrorMessage;
        AppCompatTextView errorMessageView = (AppCompatTextView) ViewBindings.findChildViewById(this,
                R.id.inputFormErrorMessage);
        if (errorMessageView != null) {
            missingId = R.id.inputFormViewEditText;
            TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(this,
                    R.id.inputFormViewEditText);
            if (editText != null) {
                missingId = R.id.inputFormViewEditTextLayout;
                TextInputLayout editTextLayout = (TextInputLayout) ViewBindings.findChildViewById(this,
                        R.id.inputFormViewEditTextLayout);
                if (editTextLayout != null) {
                    missingId = R.id.inputFormViewLabel;
                    AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(this,
                            R.id.inputFormViewLabel);
                    if (labelView != null) {
                        binding = new RecentFavoritesRowBinding(this, errorMessageView, editText, editTextLayout,
                                labelView);

                        setOrientation(VERTICAL);

                        if (attrs != null) {
                            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.InputFormView, 0, 0);
                            required = typedArray.getBoolean(8, false);

                            String label = typedArray.getString(5);
                            labelView.setText(label);

                            String hint = typedArray.getString(4);
                            editText.setHint(hint);

                            String empty = typedArray.getString(2);
                            emptyMessage = empty == null ? "" : empty;

                            String validatorText = typedArray.getString(9);
                            // Kotlin Regex.matches needs the whole text to match: with a rule of
                            // \d+, "12" passes while "12a" fails.
                            validator = validatorText != null ? new Regex(validatorText) : new Regex("");
                            // errorText may stay null; failing text then yields a null message and
                            // so counts as valid.
                            errorText = typedArray.getString(3);
                            nextFocusId = typedArray.getInt(6, -1);
                            inputType = typedArray.getInt(0, -1);
                            endIconEnabled = typedArray.getBoolean(7, false);
                            readOnly = typedArray.getBoolean(10, false);
                            enabled = typedArray.getBoolean(1, true);
                        } else {
                            // Without attributes, enabled keeps its Java default of false, so the
                            // edit field starts disabled below, and required stays false.
                            errorText = null;
                            endIconEnabled = false;
                            readOnly = false;

                        }

                        editText.setOnFocusChangeListener(new FocusListener(this, 0));
                        editText.setEnabled(enabled);

                        editText.addTextChangedListener(new InputTextWatcher(6, this));

                        // With the default -1 the lookup returns null and no next focus is set.
                        // Otherwise the found form's inner edit-text id becomes the
                        // next-focus-down target, because that inner field is what takes focus.
                        InputFormView nextView = (InputFormView) findViewById(nextFocusId);
                        int focusType = nextView != null ? nextView.getInputId() : -1;
                        if (focusType != -1) {
                            editText.setNextFocusDownId(focusType);
                        }

                        if (endIconEnabled) {
                            editTextLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                        }

                        if (inputType != -1) {
                            editText.setInputType(inputType);
                        }

                        CharSequence label = labelView.getText();
                        if (label == null || label.length() == 0) {
                            labelView.setVisibility(GONE);
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private String getErrorMessage() {
        Editable text = ((TextInputEditText) binding.icon).getText();
        String value;
        boolean valid;
        // Null text counts as invalid here, but it is then handled by the empty branch below.
        if (text != null && (value = text.toString()) != null) {
            valid = validator.matches(value);
        } else {
            valid = false;
        }

        // Worked cases with rule [a-z]+: empty text returns emptyMessage, "abc" returns null, and
        // "ab1" returns errorText.
        return ((TextInputEditText) binding.icon).getText() != null && ((TextInputEditText) binding.icon).getText().length() != 0 ? !valid ? errorText : null : emptyMessage;
    }

    private int getInputId() {
        return ((TextInputEditText) binding.icon).getId();
    }

    private Editable.Factory getEditable() {
        Object value = editableFactory$delegate.getValue();
        return (Editable.Factory) value;
    }

    // Gives code outside this class access to the editable factory
    public static final Editable.Factory editableFactoryOf(InputFormView view) {
        return view.getEditable();
    }

    public final void showError() {
        // Passing no focus and lost focus forces the error branch whenever a message exists, so
        // errors show even on fields the user never touched.
        validate(false, true);
    }

    public final boolean isValid() {
        return getErrorMessage() == null;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, String.valueOf(((TextInputEditText) binding.icon).getText()));
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a SavedState written by onSaveInstanceState is unwrapped: its text is put back and
        // its inner superclass state restored. Any other Parcelable goes to the superclass as is.
        SavedState savedState = state instanceof SavedState ? (SavedState) state : null;
        if (savedState != null) {
            ((TextInputEditText) binding.icon).setText(savedState.text);
            super.onRestoreInstanceState(savedState.superState);
        }
        else super.onRestoreInstanceState(state);
    }

    public final boolean validate(boolean hasFocus, boolean lostedFocus) {
        String message = getErrorMessage();

        // The error look needs no focus, a non-null message and lostedFocus all at once. A blank
        // message, such as the default emptyMessage, still turns the field red and returns false
        // but leaves the label hidden.
        if (!hasFocus && message != null && lostedFocus) {
            ((TextInputEditText) binding.icon).setTextColor(ContextCompat.getColor(getContext(), R.color.stateError));
            ((TextInputEditText) binding.icon).setBackgroundResource(R.drawable.input_warning_red);

            if (!StringsKt.isBlank(message)) {
                binding.label.setText(message);
                binding.label.setVisibility(VISIBLE);
            }

            // On failure the listener receives null, and inputValue is cleared, so getInputValue
            // returns null until a value is stored again.
            if (listener != null) {
                listener.invoke(null);
            }

            inputValue = null;


            return false;
        } else {
            ((TextInputEditText) binding.icon).setBackgroundResource(R.drawable.input_form_selector);
            ((TextInputEditText) binding.icon).setTextColor(ContextCompat.getColor(getContext(), R.color.darkBlack));
            binding.label.setVisibility(GONE);
            // True here means no error is shown, not that the value passes: while the field holds
            // focus an invalid value still returns true, and isValid answers validity.
            return true;
        }
    }

    /**
     * Writes the edit field's text; it does not touch the inputValue field that getInputValue
     * returns.
     */
    public final void setInputValue(String inputValue) {
        ((TextInputEditText) binding.icon).setText(inputValue);
    }

    public final void setListener(Function1 listener) {
        this.listener = listener;
    }


    public final void setNewRule(String newRule) {
        validator = new Regex(newRule);
        // The new rule is applied at once only to unfocused, non-empty fields, with required
        // passed as lostedFocus. A failing value is therefore marked red only when the form is
        // required; with required false the normal look is simply reset.
        boolean hasFocus = ((TextInputEditText) binding.icon).hasFocus();
        if (!hasFocus && (((TextInputEditText) binding.icon).getText() != null && ((TextInputEditText) binding.icon).getText().length() != 0)) {
            validate(hasFocus, required);
        }
    }

    public final Editable getInputValue() {
        return inputValue;
    }

    /**
     * Within this class, required only decides whether setNewRule shows errors during its
     * immediate re-check.
     */
    public final void setRequired(boolean required) {
        this.required = required;
    }
}
