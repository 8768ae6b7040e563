/*
 * A password field with a row of rule tags under it. The constructor inflates a layout, binds its
 * five child views and builds five rule tags, each pairing a regex with a label, for an adapter
 * shown in a flexbox RecyclerView. Edits are reported to an InputTextWatcher that holds this form,
 * and isValid checks each tag's regex against the adapter's filterValue. The entered text survives
 * state saving through SavedState. Every other method reads binding or adapter, both set in the
 * constructor.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.ActivationStatusAdapter;

import kotlin.Unit;

import app.binding3.MultiLayoutBinding;

import watchers.InputTextWatcher;

import kotlin.collections.CollectionsKt;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draririo.ev.msp.slms.R;

import kotlin.collections.ArraysKt;

import java.util.Iterator;
import java.util.List;

import app.main.SpacingItemDecoration;

import kotlin.jvm.functions.Function1;

import app.charging.uimodel.PasswordTagState;

import kotlin.text.Regex;

import androidx.viewbinding.ViewBindings;

import viewhelpers.SavedState;

public final class PasswordInputFormView extends LinearLayoutCompat {
    /**
     * Holds the rule tags and the filterValue that isValid compares against; it is created empty
     * and filled at the end of the constructor.
     */
    public final ActivationStatusAdapter adapter;
    public Function1 listener;
    /**
     * Built from the inflated root, the edit text, its TextInputLayout, the information and label
     * texts and the tag list; mainElement is the password TextInputEditText.
     */
    public final MultiLayoutBinding binding;

    @Override // android.view.View
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Non-null only when the SavedState branch ran, so the check below knows the parent has
        // already been restored.
        Unit unit;
        MultiLayoutBinding multiLayoutBinding = this.binding;
        // A SavedState carries the field text and the parent's own state. The text goes back into
        // the field, and the parent gets only the inner superState it produced when saving.
        if (parcelable instanceof SavedState) {
            SavedState savedState = (SavedState) parcelable;
            ((TextInputEditText) multiLayoutBinding.mainElement).setText(savedState.text);
            super.onRestoreInstanceState(savedState.superState);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // fall back to the default restore when the state is not a SavedState
        if (unit == null) {
            super.onRestoreInstanceState(parcelable);
        }
    }

    @Override // android.view.View
    public final Parcelable onSaveInstanceState() {
        // Wraps the parent's state together with the current field text, which is the shape
        // onRestoreInstanceState unpacks.
        return new SavedState(super.onSaveInstanceState(), String.valueOf(((TextInputEditText) this.binding.mainElement).getText()));
    }

    public final void setListener(Function1 listener) {
        this.listener = listener;
    }

    /**
     * Replaces the field text; setText also notifies the text watcher added in the constructor, as
     * typing would.
     */
    public final void setInputValue(String value) {
        ((TextInputEditText) this.binding.mainElement).setText(value);
    }

    /**
     * Called on a form found by id, so this form's field can pass focus down to that form's field.
     */
    private final int getInputId() {
        return ((TextInputEditText) this.binding.mainElement).getId();
    }

    /**
     * True only if every tag's regex matches the whole adapter filterValue, and true when there
     * are no items. The loop does not stop at the first miss: if only the third of five rules
     * fails, valid turns false there and rules four and five are still tested.
     */
    public final boolean isValid() {
        ActivationStatusAdapter activationStatusAdapter = this.adapter;
        Iterator iterator = ((List<PasswordTagState>) activationStatusAdapter.items).iterator();
        boolean valid = true;
        while (iterator.hasNext()) {
            // Kotlin Regex.matches succeeds only when the pattern covers the entire input, not
            // just a part of it.
            if (!((PasswordTagState) iterator.next()).regex.matches(activationStatusAdapter.filterValue)) {
                valid = false;
            }
        }
        return valid;
    }

    public PasswordInputFormView(Context context, AttributeSet attributeSet) {
        // A default style attribute of 0 means only the theme and the XML attributes style this
        // view.
        super(context, attributeSet, 0);
        // Inflated without attaching, so the root can be added explicitly next and still be
        // searched by the lookups below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.password_view_input_form, this, false);
        addView(inflate);
        // i9 always holds the id being looked up, so when a lookup returns null the exception at
        // the end names that exact missing view.
        int i9 = R.id.passwordInputFormEditText;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.passwordInputFormEditText);
        if (textInputEditText != null) {
            i9 = R.id.passwordInputFormEditTextLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.passwordInputFormEditTextLayout);
            if (textInputLayout != null) {
                i9 = R.id.passwordInputFormInformation;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.passwordInputFormInformation);
                if (appCompatTextView != null) {
                    i9 = R.id.passwordInputFormLabel;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.passwordInputFormLabel);
                    if (appCompatTextView2 != null) {
                        i9 = R.id.passwordInputFormRV;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.passwordInputFormRV);
                        if (recyclerView != null) {
                            // The binding is built only once all five child views are found; any
                            // null lookup falls through to the throw.
                            MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((ConstraintLayout) inflate, textInputEditText, textInputLayout, appCompatTextView, appCompatTextView2, recyclerView, 2);
                            this.binding = multiLayoutBinding;
                            // Five rules, each a regex read from a string resource plus the label
                            // shown on its tag; the array order is the order the tags appear in.
                            PasswordTagState[] passwordTagStateArr = new PasswordTagState[5];
                            String string = context.getString(R.string.rule_password_8_characters);
                            Regex cardValidator = new Regex(string);
                            String string2 = context.getString(R.string.fragment_sign_up_information_8_characters);
                            passwordTagStateArr[0] = new PasswordTagState(cardValidator, string2);
                            String string3 = context.getString(R.string.rule_password_one_lowercase);
                            Regex cardValidator2 = new Regex(string3);
                            String string4 = context.getString(R.string.fragment_sign_up_information_lowercase);
                            passwordTagStateArr[1] = new PasswordTagState(cardValidator2, string4);
                            String string5 = context.getString(R.string.rule_password_one_uppercase);
                            Regex cardValidator3 = new Regex(string5);
                            String string6 = context.getString(R.string.fragment_sign_up_information_uppercase);
                            passwordTagStateArr[2] = new PasswordTagState(cardValidator3, string6);
                            String string7 = context.getString(R.string.rule_password_one_figure);
                            Regex cardValidator4 = new Regex(string7);
                            String string8 = context.getString(R.string.fragment_sign_up_information_number);
                            passwordTagStateArr[3] = new PasswordTagState(cardValidator4, string8);
                            String string9 = context.getString(R.string.rule_password_one_special_character);
                            Regex cardValidator5 = new Regex(string9);
                            String string10 = context.getString(R.string.fragment_sign_up_information_special_character);
                            passwordTagStateArr[4] = new PasswordTagState(cardValidator5, string10);
                            // A fixed-size list view of the array, given to the adapter only after
                            // the RecyclerView is configured.
                            List asList = ArraysKt.asList(passwordTagStateArr);
                            // Starts with no items and an empty filterValue, so the adapter is
                            // usable before the rules are assigned.
                            final ActivationStatusAdapter activationStatusAdapter = new ActivationStatusAdapter();
                            activationStatusAdapter.items = CollectionsKt.emptyList();
                            activationStatusAdapter.filterValue = "";
                            this.adapter = activationStatusAdapter;
                            // 1 is LinearLayout's vertical orientation.
                            setOrientation(1);
                            // Attributes exist only when inflated from XML. The label text comes
                            // from index 5 of the InputFormView styleable and becomes empty when
                            // that attribute is absent.
                            if (attributeSet != null) {
                                TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.InputFormView, 0, 0);
                                appCompatTextView2.setText(obtainStyledAttributes.getString(5));
                            }
                            // Every edit in the field is reported to an InputTextWatcher that
                            // holds a reference to this form.
                            textInputEditText.addTextChangedListener(new InputTextWatcher(8, this));
                            // Looks up a descendant with id -1. When one exists and its field has
                            // a real id, keyboard navigation moves down from this field to it.
                            PasswordInputFormView passwordInputFormView = (PasswordInputFormView) findViewById(-1);
                            if (passwordInputFormView != null) {
                                int inputId = passwordInputFormView.getInputId();
                                if (inputId != -1) {
                                    textInputEditText.setNextFocusDownId(inputId);
                                }
                            }
                            // Mode 1 is TextInputLayout's password toggle, an end icon that shows
                            // or hides the typed characters.
                            textInputLayout.setEndIconMode(1);
                            textInputEditText.setHint(getContext().getString(R.string.fragment_sign_up_hint_input_confirm_password));
                            // Spaces the tags by half the default padding on both axes.
                            recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.default_padding_half), getResources().getDimensionPixelSize(R.dimen.default_padding_half)));
                            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                            if (itemAnimator != null) {
                                // A zero change duration redraws a tag at once when its state
                                // changes, with no cross-fade.
                                itemAnimator.setChangeDuration(0L);
                            }
                            // Row direction (0) lets tags wrap onto further lines as the width
                            // runs out, and justify 0 packs them at the start of each line.
                            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
                            flexboxLayoutManager.setFlexDirection(0);
                            // only touch the manager's setting when it differs, then ask for a new pass
                            if (flexboxLayoutManager.getJustifyContent() != 0) {
                                flexboxLayoutManager.setJustifyContent(0);
                            }
                            recyclerView.setLayoutManager(flexboxLayoutManager);
                            recyclerView.setAdapter(activationStatusAdapter);
                            // Items are set after the adapter is attached, and
                            // notifyDataSetChanged then makes the list draw all five tags.
                            activationStatusAdapter.items = asList;
                            activationStatusAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns i9 into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i9)));
    }
}
