/*
 * Shows a label next to a button inside a ConstraintLayout: the constructor inflates the layout,
 * binds both children or throws NullPointerException naming the missing one, and routes button
 * clicks to a FragmentActionDispatcher given this view. The listener field is only stored here.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.draririo.ev.msp.slms.R;

import app.ui3.FragmentActionDispatcher;

import app.binding3.TagTextViewBinding;

import kotlin.jvm.functions.Function0;

import extensions.ViewExtensions;

import androidx.viewbinding.ViewBindings;

public final class InteractiveTextView
  extends ConstraintLayout
{
  public Function0 listener;
  public final TagTextViewBinding binding;

  public InteractiveTextView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet, 0);
    final  View view =  LayoutInflater.from(context).inflate(R.layout.view_interactive_text, this, false);
    this.addView(view);
    NullPointerException npe;

    final View root = view;
    int n2 = R.id.interactiveTextButton;
    final AppCompatButton interactiveTextButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.interactiveTextButton);
    if (interactiveTextButton != null) {
      n2 = R.id.interactiveTextLabel;
      final AppCompatTextView interactiveTextLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.interactiveTextLabel);
      if (interactiveTextLabel != null) {
        // setButtonTitle later reads icon as this button.
        this.binding = new TagTextViewBinding((ConstraintLayout)view, interactiveTextButton, interactiveTextLabel, (ConstraintLayout)root, 7);
        ViewExtensions.setOnClick((View)interactiveTextButton, new FragmentActionDispatcher(11, this));
        return;
      }
    }
    // n2 names the first child that could not be found.
    npe = new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(n2));
    throw npe;
  }

  public final void setButtonTitle(String title) {
    // A null title leaves the current button text unchanged.
    if (title != null) {
      ((AppCompatButton)this.binding.icon).setText((CharSequence)title);
    }
  }

  public final void setListener(Function0 listener) {
    this.listener = listener;
  }
}
