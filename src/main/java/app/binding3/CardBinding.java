/*
 * Bundles the child views of a card layout into public final fields, so callers reach them without
 * repeated lookups. Each of the four constructors accepts a different set of widget types, records
 * a fixed variant number and stores the views in the shared fields. getRoot, the method
 * view-binding consumers call, either returns rootView as stored or passes it through
 * getRootLayout, which casts it to ConstraintLayout.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.draririo.ev.msp.views.TagTextView;

import androidx.viewbinding.ViewBinding;

// Holds the views of several layouts; variant tells which constructor filled the fields.
public final class CardBinding implements ViewBinding {
    /**
     * Set to 1, 2, 3 or 4 by the constructor and never changed. getRoot and getRootLayout branch
     * on it, so a new constructor whose root is not a ConstraintLayout must land on the uncast
     * branch that case 1 uses.
     */
    public final int variant;
    /**
     * Declared as View so one slot can hold a different widget in each variant: guideline is a
     * Guideline in variants 1 to 3 but an AppCompatTextView in variant 4.
     */
    public final View guideline;
    public final View iconView;
    /**
     * Typed Button rather than AppCompatButton so it also takes the AppCompatCheckBox of variant
     * 4, since CheckBox extends Button.
     */
    public final Button primaryButton;
    public final View subtitleText;
    public final View rootView;
    public final View tagText;
    public final AppCompatTextView textView;
    public final AppCompatTextView titleView;

    /**
     * Variant 1 is the only constructor that takes a plain View as root, which is why getRoot
     * returns rootView for it without the ConstraintLayout cast.
     */
    public CardBinding(View rootView, AppCompatButton primaryButton, AppCompatTextView textView,
            AppCompatImageView iconView, AppCompatImageView tagText, Guideline guideline,
            AppCompatButton subtitleText, AppCompatTextView titleView) {
        this.variant = 1;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.textView = textView;
        this.iconView = iconView;
        this.tagText = tagText;
        this.guideline = guideline;
        this.subtitleText = subtitleText;
        this.titleView = titleView;
    }

    /**
     * Every branch does the same cast, so the result depends only on the stored root. Calling it
     * on a variant-1 binding whose root is not a ConstraintLayout throws ClassCastException.
     */
    public final ConstraintLayout getRootLayout() {
        int variant = this.variant;
        View rootView = this.rootView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        // Variants 2, 3 and 4 (4 reaches default) go through the cast, which succeeds because
        // their constructors type the root as ConstraintLayout.
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return rootView;
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Variant 4: iconView receives a ConstraintLayout and guideline receives a text view, so the
     * field names do not tell the widget type here.
     */
    public CardBinding(ConstraintLayout rootView, ConstraintLayout iconView, AppCompatTextView textView,
            AppCompatTextView titleView, AppCompatCheckBox primaryButton, AppCompatTextView subtitleText,
            AppCompatTextView tagText, AppCompatTextView guideline) {
        this.variant = 4;
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.guideline = guideline;
    }

    public CardBinding(ConstraintLayout rootView, AppCompatButton primaryButton, AppCompatTextView textView,
            AppCompatTextView titleView, AppCompatTextView iconView, AppCompatTextView subtitleText,
            TagTextView tagText, Guideline guideline) {
        this.variant = 3;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.textView = textView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.guideline = guideline;
    }

    public CardBinding(ConstraintLayout rootView, ConstraintLayout subtitleText, AppCompatTextView textView,
            AppCompatButton primaryButton, Guideline guideline, AppCompatImageView iconView,
            AppCompatTextView titleView, View tagText) {
        this.variant = 2;
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.textView = textView;
        this.primaryButton = primaryButton;
        this.guideline = guideline;
        this.iconView = iconView;
        this.titleView = titleView;
        this.tagText = tagText;
    }
}
