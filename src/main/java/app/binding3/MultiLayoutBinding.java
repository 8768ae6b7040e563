/*
 * One binding class for several unrelated layouts, told apart by an int variant. Each constructor
 * stores its views in the same generic fields in its own order and sets the variant, except the
 * first, which takes the variant from its caller. What a field means therefore depends on the
 * variant. mainElement is typed Object because one layout puts a nested TagTextViewBinding there.
 * getRoot goes through getLayout for variants 0, 1, 2 and 4 and returns the stored root unchanged
 * otherwise.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draririo.ev.msp.views.TagTextView;

public final class MultiLayoutBinding implements ViewBinding {

    public final View root;
    public final int variant;
    public final AppCompatTextView textView;
    public final View extraView;
    public final Object mainElement;
    public final View secondaryView;
    public final View tertiaryView;
    /** The slider variant's warning label and seek bar, under the names ValuePowerSlider reads. */
    public AppCompatTextView label;
    /**
     * Only the slider constructor sets label and control; with any other variant both stay null.
     */
    public Object control;

    /**
     * The only constructor whose variant comes from the caller. Its root is a plain View, so with
     * variant 0, 1, 2 or 4 getRoot casts it and it must then be a ConstraintLayout.
     */
    public MultiLayoutBinding(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view2, int variant) {
        this.variant = variant;
        this.root = view;
        this.mainElement = textInputEditText;
        this.tertiaryView = textInputLayout;
        this.textView = appCompatTextView;
        this.secondaryView = appCompatTextView2;
        this.extraView = view2;
    }

    /**
     * Slider layout, fixed at variant 5, which getRoot returns without a cast. The text view and
     * seek bar are stored twice, in the generic fields and in label and control.
     */
    public MultiLayoutBinding(View view, AppCompatTextView appCompatTextView, RecyclerView recyclerView, AppCompatSeekBar appCompatSeekBar, Guideline guideline, Guideline guideline2) {
        this.variant = 5;
        this.root = view;
        this.textView = appCompatTextView;
        this.extraView = recyclerView;
        this.mainElement = appCompatSeekBar;
        this.secondaryView = guideline;
        this.tertiaryView = guideline2;
        this.label = appCompatTextView;
        this.control = appCompatSeekBar;
    }

    public MultiLayoutBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, TagTextView tagTextView, AppCompatTextView appCompatTextView2, RecyclerView recyclerView) {
        this.variant = 0;
        this.root = constraintLayout;
        this.mainElement = appCompatImageView;
        this.textView = appCompatTextView;
        this.tertiaryView = tagTextView;
        this.secondaryView = appCompatTextView2;
        this.extraView = recyclerView;
    }

    /**
     * mainElement holds a nested binding here, not a view, so for variant 4 it has to be cast back
     * to TagTextViewBinding before use.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, TagTextViewBinding tagTextViewBinding, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView2) {
        this.variant = 4;
        this.root = constraintLayout;
        this.textView = appCompatTextView;
        this.mainElement = tagTextViewBinding;
        this.tertiaryView = appCompatButton;
        this.extraView = appCompatEditText;
        this.secondaryView = appCompatTextView2;
    }

    public MultiLayoutBinding(ConstraintLayout constraintLayout, Guideline guideline, AppCompatImageView appCompatImageView, Guideline guideline2, Guideline guideline3, AppCompatTextView appCompatTextView) {
        this.variant = 1;
        this.root = constraintLayout;
        this.secondaryView = guideline;
        this.mainElement = appCompatImageView;
        this.tertiaryView = guideline2;
        this.extraView = guideline3;
        this.textView = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        switch (this.variant){
            case 0:
                return getLayout();
            case 1:
                return getLayout();
            case 2:
                return getLayout();
            case 4:
                return getLayout();
            default:
                return this.root;
        }
    }

    /**
     * Every branch performs the same cast, so the result does not depend on variant; a root that
     * is not a ConstraintLayout throws ClassCastException. For variant 5 getRoot does not call
     * this.
     */
    public final ConstraintLayout getLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
