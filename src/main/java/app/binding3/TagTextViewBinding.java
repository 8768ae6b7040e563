/*
 * Binding shared by several layouts built around a ConstraintLayout root with icon, label and
 * extraView fields, tagged by a variant number. inflate builds the tag_text_view layout, binds its
 * status icon and label, and creates variant 4 with the root also stored as extraView. The other
 * constructors take the variant from the caller and place their views in different field orders.
 * getRoot returns the root for every variant.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draririo.ev.msp.slms.R;

public final class TagTextViewBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final View icon;
    public final View extraView;
    public final View label;
    public final int variant;

    public TagTextViewBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.icon = view;
        this.extraView = view2;
        this.label = view3;
    }

    /**
     * Here icon holds a Button and extraView whatever view the caller passes; the arguments land
     * in a different order than in the first constructor.
     */
    public TagTextViewBinding(ConstraintLayout constraintLayout, Button button, AppCompatTextView appCompatTextView, View view, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.icon = button;
        this.label = appCompatTextView;
        this.extraView = view;
    }

    /**
     * In this overload the text view comes first and goes to label, while the next two arguments
     * go to icon and extraView.
     */
    public TagTextViewBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, View view, View view2, int variant) {
        this.variant = variant;
        this.root = constraintLayout;
        this.label = appCompatTextView;
        this.icon = view;
        this.extraView = view2;
    }

    public TagTextViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.variant = 4;
        this.root = constraintLayout;
        this.extraView = constraintLayout2;
        this.icon = appCompatImageView;
        this.label = appCompatTextView;
    }

    public static TagTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only provides layout params. addView
        // then attaches the view when asked, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.tag_text_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        int id = R.id.statusIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
        if (appCompatImageView != null) {
            id = R.id.statusLabel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
            if (appCompatTextView != null) {
                // The root is passed twice, so extraView and root are the same object in bindings
                // made here.
                return new TagTextViewBinding(constraintLayout, constraintLayout, appCompatImageView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        // Every branch returns the same cast root, so the variant does not change the result.
        switch (this.variant){
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (ConstraintLayout) this.root;
            case 4:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
