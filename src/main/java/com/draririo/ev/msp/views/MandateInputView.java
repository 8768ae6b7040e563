/*
 * Builds a two-field bank-detail input with labels, hints, error texts and a logo, and sets its
 * validation patterns according to the payment type. The constructor inflates the layout straight
 * into this view, binds nine children or throws NullPointerException naming the first one missing,
 * and attaches a MandateTextWatcher to each edit text. setPaymentMeanType chooses between two sets
 * of content: SEPA fills the fields for IBAN and BIC, and any other value, null included, fills
 * them for sort code and account number. Until setPaymentMeanType runs, both validators keep the
 * patterns assigned at construction. The validators, mandate and listener are public fields that
 * other code can read.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding3.DialogActionBinding;
import app.domain.Mandate;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.slms.R;

import forms.MandateTextWatcher;

import listeners.MandateInputListener;

import kotlin.text.Regex;

import androidx.viewbinding.ViewBindings;

public final class MandateInputView
  extends ConstraintLayout
{
  public Mandate mandate = new Mandate(null, null);
  /**
   * Replaced with a compiled resource pattern on each call to setPaymentMeanType; the first
   * validator pairs with the first edit text and the second with the second.
   */
  public Regex firstValidator = new  Regex("");
  public Regex secondValidator = new Regex("");
  public MandateInputListener listener;
  public final DialogActionBinding dialogBinding;

  public MandateInputView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
     // Inflating with this as root attaches the children directly, so the lookups below search
     // this view itself.
     LayoutInflater.from(context).inflate(R.layout.view_sepa_input, this);
    NullPointerException npe;

    final MandateInputView root = this;
    // n2 is advanced before each lookup so that it always names the child currently being sought.
    int n2 = R.id.ViewSepaInputLabelFirstArgument;
    final AppCompatTextView viewSepaInputLabelFirstArgument = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.ViewSepaInputLabelFirstArgument);
    if (viewSepaInputLabelFirstArgument != null) {
      n2 = R.id.ViewSepaInputLabelSecondArgument;
      final AppCompatTextView viewSepaInputLabelSecondArgument = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.ViewSepaInputLabelSecondArgument);
      if (viewSepaInputLabelSecondArgument != null) {
        n2 = R.id.viewMandateInputViewLogo;
        final AppCompatImageView viewMandateInputViewLogo = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.viewMandateInputViewLogo);
        if (viewMandateInputViewLogo != null) {
          n2 = R.id.viewSepaInputEditTextFirstArgument;
          final TextInputEditText viewSepaInputEditTextFirstArgument = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.viewSepaInputEditTextFirstArgument);
          if (viewSepaInputEditTextFirstArgument != null) {
            n2 = R.id.viewSepaInputEditTextLayoutFirstArgument;
            final TextInputLayout viewSepaInputEditTextLayoutFirstArgument = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.viewSepaInputEditTextLayoutFirstArgument);
            if (viewSepaInputEditTextLayoutFirstArgument != null) {
              n2 = R.id.viewSepaInputEditTextLayoutSecondArgument;
              final TextInputLayout viewSepaInputEditTextLayoutSecondArgument = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.viewSepaInputEditTextLayoutSecondArgument);
              if (viewSepaInputEditTextLayoutSecondArgument != null) {
                n2 = R.id.viewSepaInputEditTextSecondArgument;
                final TextInputEditText viewSepaInputEditTextSecondArgument = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.viewSepaInputEditTextSecondArgument);
                if (viewSepaInputEditTextSecondArgument != null) {
                  n2 = R.id.viewSepaInputErrorFirstArgument;
                  final AppCompatTextView viewSepaInputErrorFirstArgument = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.viewSepaInputErrorFirstArgument);
                  if (viewSepaInputErrorFirstArgument != null) {
                    n2 = R.id.viewSepaInputErrorSecondArgument;
                    final AppCompatTextView viewSepaInputErrorSecondArgument = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.viewSepaInputErrorSecondArgument);
                    if (viewSepaInputErrorSecondArgument != null) {
                      // Later code uses these fields by role: one edit text and error text per
                      // field, a label for each, and the logo image.
                      this.dialogBinding = new DialogActionBinding(root, viewSepaInputLabelFirstArgument, viewSepaInputLabelSecondArgument, viewMandateInputViewLogo, viewSepaInputEditTextFirstArgument, viewSepaInputEditTextLayoutFirstArgument, viewSepaInputEditTextLayoutSecondArgument, viewSepaInputEditTextSecondArgument, viewSepaInputErrorFirstArgument, viewSepaInputErrorSecondArgument);
                      // Each watcher receives this view, with argument 0 for the first field and 1
                      // for the second.
                      viewSepaInputEditTextFirstArgument.addTextChangedListener(new MandateTextWatcher(this, 0));
                      viewSepaInputEditTextSecondArgument.addTextChangedListener(new MandateTextWatcher(this, 1));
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
    // Reached only when a lookup returns null; n2 still holds that child's id, which is resolved
    // to its resource name for the message.
    npe = new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(n2));
    throw npe;
  }


  public final void setPaymentMeanType(PaymentMeanType t) {
    // Only SEPA takes this branch; every other value, null included, falls through to the
    // sort-code and account-number setup below.
    if (t == PaymentMeanType.SEPA) {
      // Validation rules come from string resources, so each call compiles a new Regex from the
      // current resources.
      final String string = this.getContext().getString(R.string.rule_IBAN);
      this.firstValidator = new Regex(string);
      ((AppCompatTextView)this.dialogBinding.dialogActionLayoutLeftGuideline).setText((CharSequence)this.getContext().getString(R.string.sepa_input_view_IBAN_error));
      ((TextInputEditText)this.dialogBinding.dialogActionLayoutButton).setHint((CharSequence)this.getContext().getString(R.string.sepa_input_view_IBAN_hint));
      final String textViewPrimaryText = this.getContext().getString(R.string.sepa_input_view_IBAN);
       this.dialogBinding.dialogActionLayoutText.setText((CharSequence)textViewPrimaryText);
      final String rule = this.getContext().getString(R.string.rule_BIC);
      this.secondValidator = new Regex(rule);
      ((AppCompatTextView)this.dialogBinding.dialogActionLayoutRightGuideline).setText((CharSequence)this.getContext().getString(R.string.sepa_input_view_BIC_error));
      ((TextInputEditText)this.dialogBinding.dialogActionLayoutIcon).setHint((CharSequence)this.getContext().getString(R.string.sepa_input_view_BIC_hint));
      ((AppCompatTextView)this.dialogBinding.dialogActionLayoutTitle).setText((CharSequence)this.getContext().getString(R.string.sepa_input_view_BIC));
      this.dialogBinding.dialogActionLayoutCloseIcon.setImageResource(R.drawable.ic_sepa_logo);
    }
    else {
      // The first field becomes the sort code and the second the account number, each with its own
      // pattern, error text, hint and label.
      final String rule2 = this.getContext().getString(R.string.rule_sort_code);
      this.firstValidator = new Regex(rule2);
      ((AppCompatTextView)this.dialogBinding.dialogActionLayoutLeftGuideline).setText((CharSequence)this.getContext().getString(R.string.gb_input_view_sort_code_error));
      ((TextInputEditText)this.dialogBinding.dialogActionLayoutButton).setHint((CharSequence)this.getContext().getString(R.string.gb_input_view_sort_code_hint));
       final String textViewPrimaryText2 = this.getContext().getString(R.string.gb_input_view_sort_code);
      this.dialogBinding.dialogActionLayoutText.setText((CharSequence)textViewPrimaryText2);
      final String rule3 = this.getContext().getString(R.string.rule_account_number);
      this.secondValidator = new Regex(rule3);
      ((AppCompatTextView)this.dialogBinding.dialogActionLayoutRightGuideline).setText((CharSequence)this.getContext().getString(R.string.gb_input_view_account_number_error));
      ((TextInputEditText)this.dialogBinding.dialogActionLayoutIcon).setHint((CharSequence)this.getContext().getString(R.string.gb_input_view_account_number_hint));
       ((AppCompatTextView)this.dialogBinding.dialogActionLayoutTitle).setText((CharSequence)this.getContext().getString(R.string.gb_input_view_account_number));
       // The logo is swapped along with the texts, so the icon always matches the branch that ran.
       this.dialogBinding.dialogActionLayoutCloseIcon.setImageResource(R.drawable.ic_bacs_logo);
    }
  }

  public final void setListener(MandateInputListener listener) {
    this.listener = listener;
  }
}
