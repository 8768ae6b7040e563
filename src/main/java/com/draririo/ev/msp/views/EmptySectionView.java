/*
 * Inflates the empty-state layout directly into this ConstraintLayout and looks up its eight
 * required children in a fixed order, throwing a NullPointerException that names the first one
 * missing. It then fills the title, explanations, icon, both button labels and the secondary-icon
 * visibility from XML attributes. The two buttons get click listeners that differ only by the
 * integer 0 or 1. The static bind method can later overwrite the same views from resource ids,
 * using a bit mask to drop any argument.
 */
package com.draririo.ev.msp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import app.binding3.CardBinding;

import com.draririo.ev.msp.slms.R;

import extensions.ViewExtensions;

import viewhelpers.ClickListener;

public final class EmptySectionView extends ConstraintLayout {

    public static final int UNSET = 0;

    public final CardBinding binding;
    /**
     * Outside code reads this through getUiEmptySectionViewEvent, which returns the same object
     * typed as LiveData so callers can observe it but not post to it.
     */
    public final MutableLiveData uiEmptySectionViewEvent = new MutableLiveData();

    public EmptySectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Passing this as the root attaches the inflated children straight to this view, so the
        // lookups below search this view itself.
        LayoutInflater.from(context).inflate(R.layout.empty_section_view, this);
        // Id of the view currently looked up, reported when it is missing
        int missingId = R.id.emptySectionViewContinueBt;
        // Each lookup runs only after the previous one succeeded, and missingId is advanced just
        // before it. When the chain falls through, missingId names exactly the first absent child;
        // for example, a missing icon leaves it at emptySectionViewIcon.
        AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(this,
                R.id.emptySectionViewContinueBt);
        if (continueButton != null) {
            missingId = R.id.emptySectionViewExplanations;
            AppCompatTextView explanationsView = (AppCompatTextView) ViewBindings.findChildViewById(this,
                    R.id.emptySectionViewExplanations);
            if (explanationsView != null) {
                missingId = R.id.emptySectionViewIcon;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(this,
                        R.id.emptySectionViewIcon);
                if (iconView != null) {
                    missingId = R.id.emptySectionViewIconSecondary;
                    AppCompatImageView secondaryIconView = (AppCompatImageView) ViewBindings.findChildViewById(this,
                            R.id.emptySectionViewIconSecondary);
                    if (secondaryIconView != null) {
                        missingId = R.id.emptySectionViewLeftGuideline;
                        // The left guideline is only checked for presence; it is not kept or
                        // passed to the binding.
                        if ((Guideline) ViewBindings.findChildViewById(this, R.id.emptySectionViewLeftGuideline) != null) {
                            missingId = R.id.emptySectionViewRightGuideline;
                            Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(this,
                                    R.id.emptySectionViewRightGuideline);
                            if (rightGuideline != null) {
                                missingId = R.id.emptySectionViewSecondBt;
                                AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(this,
                                        R.id.emptySectionViewSecondBt);
                                if (secondButton != null) {
                                    missingId = R.id.emptySectionViewTitle;
                                    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(this,
                                            R.id.emptySectionViewTitle);
                                    if (titleView != null) {
                                        // The binding exists only once all eight children are
                                        // found, so the final field is assigned on this path
                                        // alone; every other path ends in the throw below.
                                        binding = new CardBinding(this, continueButton, explanationsView, iconView,
                                                secondaryIconView, rightGuideline, secondButton, titleView);
                                        // Without XML attributes the views keep what the layout
                                        // file sets, and only the click listeners are attached.
                                        if (attrs != null) {
                                            TypedArray typedArray = getContext().getTheme()
                                                    .obtainStyledAttributes(attrs, R.styleable.EmptySectionView, 0, 0);
                                            // Values are read by index into the generated
                                            // R.styleable.EmptySectionView array, so changing the
                                            // attributes in that styleable can shift which index
                                            // holds which value.
                                            String title = typedArray.getString(4);
                                            titleView.setText(title);
                                            String explanations = typedArray.getString(0);
                                            explanationsView.setText(explanations);
                                            iconView.setImageDrawable(typedArray.getDrawable(2));
                                            String continueText = typedArray.getString(3);
                                            // A button is shown only when its label attribute is
                                            // present; a missing attribute yields null and hides
                                            // the button with GONE, so it takes no layout space.
                                            if (continueText != null) {
                                                continueButton.setVisibility(VISIBLE);
                                                continueButton.setText(continueText);
                                            } else {
                                                continueButton.setVisibility(GONE);
                                            }
                                            String secondText = typedArray.getString(5);
                                            if (secondText != null) {
                                                secondButton.setVisibility(VISIBLE);
                                                secondButton.setText(secondText);
                                            } else {
                                                secondButton.setVisibility(GONE);
                                            }
                                            boolean drawableSecond = typedArray.getBoolean(1, false);
                                            ViewExtensions.setVisible(secondaryIconView, drawableSecond);
                                        }
                                        // Both listeners are built from this view; the continue
                                        // button passes 0 and the second button passes 1.
                                        ViewExtensions.setOnClick(continueButton, new ClickListener(this, 0));
                                        ViewExtensions.setOnClick(secondButton, new ClickListener(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric id into its full
        // resource name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Each set bit of defaultsMask resets the matching argument to null
    public static void bind(EmptySectionView view,
                            Integer icon,
                            Integer title,
                            Integer explanations,
                            Integer continueText,
                            Integer secondText,
                            int defaultsMask) {
        // Bits map in order: 1 icon, 2 title, 4 explanations, 8 continueText, 0x10 secondText. For
        // example, a mask of 0x0A (8 + 2) drops title and continueText and applies the other three
        // as given.
        if ((defaultsMask & 1) != 0) {
            icon = null;
        }
        if ((defaultsMask & 2) != 0) {
            title = null;
        }
        if ((defaultsMask & 4) != 0) {
            explanations = null;
        }
        if ((defaultsMask & 8) != 0) {
            continueText = null;
        }
        if ((defaultsMask & 0x10) != 0) {
            secondText = null;
        }
        CardBinding binding = view.binding;
        // A null icon leaves the current image untouched, while each text argument, null or not,
        // is passed on to ViewExtensions.
        if (icon != null) {
            ((AppCompatImageView) binding.iconView).setImageResource(icon.intValue());
        }
        ViewExtensions.setTextRes(binding.titleView, title, view.getContext());
        ViewExtensions.setTextRes(binding.textView, explanations, view.getContext());
        // continueText goes to binding.primaryButton and secondText to binding.subtitleText, both
        // cast to buttons.
        ViewExtensions.setButtonTextRes((AppCompatButton) binding.primaryButton, continueText, view.getContext());
        ViewExtensions.setButtonTextRes((AppCompatButton) binding.subtitleText, secondText, view.getContext());
    }


    public final LiveData getUiEmptySectionViewEvent() {
        return uiEmptySectionViewEvent;
    }
}
