/*
 * Builds a labelled text-input row with an error message, a delete button and a progress container
 * holding a progress bar and a title, and switches it between normal, error, valid and loading
 * looks. The constructor inflates the layout and binds every child, or throws NullPointerException
 * naming the first id it cannot find. It then reads the label, hint and next-focus id from XML
 * attributes and attaches focus, text and click handlers. Every later method reaches the children
 * only through viewBinding, so each one needs the constructor to have completed. The typed text is
 * kept across recreation by onSaveInstanceState and onRestoreInstanceState.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.slms.R;

import app.binding3.MultiLayoutBinding;
import app.binding3.TagTextViewBinding;

import kotlin.Unit;

import viewhelpers.SavedState;
import forms.ClickHandler;
import viewhelpers.FocusListener;

import listeners.InputFormListener;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import extensions.ViewExtensions;

import androidx.viewbinding.ViewBindings;

import watchers.InputTextWatcher;

public final class InputFormViewApplier
  extends LinearLayoutCompat
{
  // Id of the view whose input should receive focus after this one
  public int nextFocusId;
  public InputFormListener listener;
  /**
   * Cleared by resetValidation when the input is empty and resetText is false; no method here sets
   * it to anything else.
   */
  public Editable savedText;
  /**
   * Later methods cast its fields by role: extraView is the edit text, textView the error message,
   * tertiaryView the delete button, and mainElement the progress-container binding.
   */
  public final MultiLayoutBinding viewBinding;
  /**
   * Passed as both defStyleAttr and defStyleRes; 0 means no default style is applied.
   */
  public static final int DEFAULT_VALUE = 0;

  public InputFormViewApplier(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet, DEFAULT_VALUE);
    // Stays -1, meaning no next field, unless the XML attribute supplies an id.
    nextFocusId = -1;
    // Inflated with this as parent so layout params resolve, but not attached, and then added
    // explicitly as the single child.
    final View view = LayoutInflater.from(context).inflate(R.layout.view_input_form_applier, this, false);
    this.addView(view);
    NullPointerException npe;
    final View root = view;
    // n2 always holds the id being looked up, so a failed lookup leaves the missing child's id in
    // it for the error message.
    int n2 = R.id.inputFormErrorMessage;
    final AppCompatTextView inputFormErrorMessage = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.inputFormErrorMessage);
    // A missing child leaves this block with its id in n2 and is reported below
    missingView:
    {
        if (inputFormErrorMessage != null) {
            n2 = R.id.inputFormViewApplierButtonPB;
            final View inputFormViewApplierButtonPB = ViewBindings.findChildViewById(root, R.id.inputFormViewApplierButtonPB);
            if (inputFormViewApplierButtonPB != null) {
                // n3 plays the same role as n2, but for children inside the progress container.
                int n3 = R.id.viewButtonProgressBar;
                final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inputFormViewApplierButtonPB, R.id.viewButtonProgressBar);
                if (progressBar != null) {
                    final ConstraintLayout inputFormViewApplierButtonPB2 = (ConstraintLayout)inputFormViewApplierButtonPB;
                    final AppCompatTextView inputFormViewApplierButtonPB3 = (AppCompatTextView) ViewBindings.findChildViewById(inputFormViewApplierButtonPB, R.id.viewButtonProgressBarTitle);
                    if (inputFormViewApplierButtonPB3 != null) {
                        // Later code reads icon as the ProgressBar, label as the title, and
                        // extraView as the container itself.
                        final TagTextViewBinding inputFormViewApplierButtonPB4 = new TagTextViewBinding(inputFormViewApplierButtonPB2, progressBar, inputFormViewApplierButtonPB2, inputFormViewApplierButtonPB3, 5);
                        final AppCompatButton inputFormViewApplierDeleteBt = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.inputFormViewApplierDeleteBt);
                        if (inputFormViewApplierDeleteBt != null) {
                            final AppCompatEditText inputFormViewApplierEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.inputFormViewApplierEditText);
                            if (inputFormViewApplierEditText != null) {
                                final AppCompatTextView inputFormViewApplierLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.inputFormViewApplierLabel);
                                if (inputFormViewApplierLabel != null) {
                                    this.viewBinding = new MultiLayoutBinding((ConstraintLayout)root, inputFormErrorMessage, inputFormViewApplierButtonPB4, inputFormViewApplierDeleteBt, inputFormViewApplierEditText, inputFormViewApplierLabel);
                                    if (attributeSet != null) {
                                        // Indices 4, 5 and 6 index into
                                        // R.styleable.InputFormView, so they must follow
                                        // that array's order.
                                        final TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.InputFormView, InputFormViewApplier.DEFAULT_VALUE, InputFormViewApplier.DEFAULT_VALUE);
                                        inputFormViewApplierLabel.setText((CharSequence)typedArray.getString(5));
                                        inputFormViewApplierEditText.setHint((CharSequence)typedArray.getString(4));
                                        // getInt falls back to -1 when the attribute is absent,
                                        // which keeps the no-next-field value.
                                        this.nextFocusId = typedArray.getInt(6, -1);
                                    }
                                    inputFormViewApplierEditText.setOnFocusChangeListener(new FocusListener(this, 1));
                                    inputFormViewApplierEditText.addTextChangedListener(new InputTextWatcher(7, this));
                                    // The progress container gets a ClickHandler with argument 0
                                    // and the delete button one with argument 1; both receive this
                                    // view.
                                    ViewExtensions.setOnClick((View)inputFormViewApplierButtonPB2, new ClickHandler(this, 0));
                                    ViewExtensions.setOnClick((View)inputFormViewApplierDeleteBt, new ClickHandler(this, 1));
                                    // findViewById returns null for -1, which skips focus
                                    // chaining; a view that is found must be an
                                    // InputFormViewApplier, or the cast throws.
                                    final InputFormViewApplier nextFocusView = (InputFormViewApplier) this.findViewById(this.nextFocusId);
                                    if (nextFocusView != null) {
                                        // getInputId is private, but Java allows calling it on
                                        // another instance of the same class; it yields that
                                        // view's edit text id.
                                        final int nextFocusDownId = nextFocusView.getInputId();
                                        if (nextFocusDownId != -1) {
                                            inputFormViewApplierEditText.setNextFocusDownId(nextFocusDownId);
                                        }
                                    }
                                    // The progress container starts hidden; showError and
                                    // resetValidation show it again later.
                                    ViewExtensions.setVisibleState((View)inputFormViewApplierButtonPB2, false);
                                    final CharSequence text = inputFormViewApplierLabel.getText();
                                    // A label with no text from the attributes is removed from
                                    // layout instead of leaving an empty row.
                                    if (text == null || text.length() == 0) {
                                        inputFormViewApplierLabel.setVisibility(View.GONE);
                                    }
                                    // Returning here skips the throw at the end of the
                                    // constructor; the exit below is reached only through a failed
                                    // lookup.
                                    return;
                                }
                                n2 = R.id.inputFormViewApplierLabel;
                                break missingView;
                            }
                            n2 = R.id.inputFormViewApplierEditText;
                            break missingView;
                        }
                        n2 = R.id.inputFormViewApplierDeleteBt;
                        break missingView;
                    }
                    // A missing title reaches the throw with n3 pointing at the title, while a
                    // missing progress bar arrives with n3 still pointing at the bar.
                    n3 = R.id.viewButtonProgressBarTitle;
                }
                npe = new NullPointerException("Missing required view with ID: " + inputFormViewApplierButtonPB.getResources().getResourceName(n3));
                throw npe;
            }
        }
    }
    // Reached through break missingView or a failed top-level check, with n2 naming the first
    // missing direct child.
    npe = new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(n2));
    throw npe;
  }

  private final int getInputId() {
    return ((AppCompatEditText)this.viewBinding.extraView).getId();
  }

  /**
   * Example: with empty text and resetText false, the container is hidden, savedText is nulled,
   * and any error colours stay; with text present, the container shows and normal styling returns.
   */
  public final void resetValidation(boolean resetText) {
    final var binding = this.viewBinding;
    final var text = ((AppCompatEditText)binding.extraView).getText();
    final boolean isEmpty = (text == null || text.length() == 0);
    this.setProgressContainerVisible(!isEmpty);
    if (resetText || !isEmpty) {
      ((AppCompatEditText)binding.extraView).setTextColor(ContextCompat.getColor(this.getContext(), R.color.darkBlack));
      ((AppCompatEditText)binding.extraView).setBackgroundResource(R.drawable.input_white);
      binding.textView.setVisibility(View.GONE);
    }
    else {
      this.savedText = null;
    }
  }

  /**
   * Takes a string resource id. The message is shown only when it is not blank, but the red text
   * and background are applied either way.
   */
  public final void showError(int errorMessage) {
    final String message = this.getContext().getString(errorMessage);
    final MultiLayoutBinding binding = this.viewBinding;
    ((AppCompatEditText)binding.extraView).setTextColor(ContextCompat.getColor(this.getContext(), R.color.stateError));
    ((AppCompatEditText)binding.extraView).setBackgroundResource(R.drawable.input_warning_red);
    if (message != null && !StringsKt.isBlank(message)) {
      binding.textView.setText((CharSequence)message);
      binding.textView.setVisibility(View.VISIBLE);
    }
    // setLoadingState(true) shows the title, hides the spinner and enables editing, then the
    // container is made visible.
    this.setLoadingState(true);
    this.setProgressContainerVisible(true);
  }

  /**
   * Sets a validation icon at the right end of the edit text, hides the progress container and
   * shows the delete button in its place.
   */
  public final void showValidIcon() {
    final var binding = this.viewBinding;
    final AppCompatEditText inputFormViewApplierEditText = (AppCompatEditText)binding.extraView;
    inputFormViewApplierEditText.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_form_validate, 0);
    final var inputFormViewApplierButtonPBT = (ConstraintLayout)((TagTextViewBinding)binding.mainElement).extraView;
    ViewExtensions.setVisibleOrGone((View)inputFormViewApplierButtonPBT, false);
    final AppCompatButton inputFormViewApplierDeleteBt = (AppCompatButton)binding.tertiaryView;
    ViewExtensions.setVisibleOrGone((View)inputFormViewApplierDeleteBt, true);
  }

  public final void setProgressContainerVisible(boolean visible) {
    final var inputFormViewApplierButtonPB = (ConstraintLayout)((TagTextViewBinding)this.viewBinding.mainElement).extraView;
    ViewExtensions.setVisibleState((View)inputFormViewApplierButtonPB, visible);
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    final SavedState customState = state instanceof SavedState ? (SavedState)state : null;
    Unit unit;
    // unit serves only as a flag that the custom state was handled, so the plain super call below
    // runs only for other state types.
    if (customState != null) {
      ((AppCompatEditText)this.viewBinding.extraView).setText((CharSequence)customState.text);
      // super is given the state it produced itself in onSaveInstanceState, not the wrapper.
      super.onRestoreInstanceState(customState.superState);
      unit = Unit.INSTANCE;
    }
    else {
      unit = null;
    }
    if (unit == null) {
      super.onRestoreInstanceState(state);
    }
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    final Parcelable superState = super.onSaveInstanceState();
    // Wraps the parent's state together with the current text as a String; savedText is not
    // involved.
    return (Parcelable)new SavedState(superState, String.valueOf(((AppCompatEditText)this.viewBinding.extraView).getText()));
  }

  /**
   * true shows the title, hides the progress bar and enables the edit text; false does the reverse
   * and disables typing.
   */
  public final void setLoadingState(boolean isVisible) {
    final var binding = this.viewBinding;
    final var inputFormViewApplierButtonPBT = (AppCompatTextView)((TagTextViewBinding)binding.mainElement).label;
    ViewExtensions.setVisibleOrGone((View)inputFormViewApplierButtonPBT, isVisible);
    final var inputFormViewApplierButtonPB = (ProgressBar)((TagTextViewBinding)binding.mainElement).icon;
    ViewExtensions.setVisibleOrGone((View)inputFormViewApplierButtonPB, !isVisible);
    ((AppCompatEditText)binding.extraView).setEnabled(isVisible);
  }

  public final void setListener(InputFormListener listener) {
    this.listener = listener;
  }
}
