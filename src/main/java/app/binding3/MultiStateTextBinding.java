/*
 * One binding type shared by three layouts, each with its own constructor that fixes the variant
 * at 0, 1 or 2 and stores eleven views, root included, into the same fields. What a field holds
 * depends on the variant: iconOne to iconThree are image views in variant 0, two guidelines and a
 * text view in variant 1, and text views in variant 2. getRoot returns the root ConstraintLayout
 * whatever the variant.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.TagTextView;

public final class MultiStateTextBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final View tagView;
    public final View secondTagView;
    public final AppCompatTextView label;
    public final View iconOne;
    public final AppCompatTextView valueText;
    public final AppCompatTextView subText;
    public final AppCompatTextView detailText;
    public final View iconTwo;
    public final View iconThree;
    public final View summaryGroup;
    /**
     * Set only by the constructors, to 0, 1 or 2. Nothing in this class reads it; it is the only
     * record of which layout filled the generic fields.
     */
    public final int variant;

    /**
     * Variant 0: both tag fields hold TagTextViews, the three icon fields hold image views and
     * summaryGroup is a ConstraintLayout Group.
     */
    public MultiStateTextBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, TagTextView tagTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, TagTextView tagTextView2, AppCompatTextView appCompatTextView4, Group group) {
        this.variant = 0;
        this.root = constraintLayout;
        this.label = appCompatTextView;
        this.tagView = tagTextView;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.valueText = appCompatTextView2;
        this.subText = appCompatTextView3;
        this.secondTagView = tagTextView2;
        this.detailText = appCompatTextView4;
        this.summaryGroup = group;
    }

    /**
     * Variant 1: tagView holds a button and secondTagView a nested ConstraintLayout. iconOne and
     * iconTwo are guidelines, while iconThree and summaryGroup are text views.
     */
    public MultiStateTextBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, Guideline guideline, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, Guideline guideline2, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        this.variant = 1;
        this.root = constraintLayout;
        this.tagView = appCompatButton;
        this.secondTagView = constraintLayout2;
        this.label = appCompatTextView;
        this.iconOne = guideline;
        this.valueText = appCompatTextView2;
        this.subText = appCompatTextView3;
        this.detailText = appCompatTextView4;
        this.iconTwo = guideline2;
        this.iconThree = appCompatTextView5;
        this.summaryGroup = appCompatTextView6;
    }

    /**
     * Variant 2: both tag fields are guidelines and the other eight view fields all hold text
     * views.
     */
    public MultiStateTextBinding(ConstraintLayout constraintLayout, Guideline guideline, Guideline guideline2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8) {
        this.variant = 2;
        this.root = constraintLayout;
        this.tagView = guideline;
        this.secondTagView = guideline2;
        this.label = appCompatTextView;
        this.valueText = appCompatTextView2;
        this.subText = appCompatTextView3;
        this.detailText = appCompatTextView4;
        this.iconOne = appCompatTextView5;
        this.iconTwo = appCompatTextView6;
        this.iconThree = appCompatTextView7;
        this.summaryGroup = appCompatTextView8;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
