/*
 * One binding type for several row layouts, distinguished by variant. bind wraps an existing row
 * view as variant 1 and inflate builds a recent-favorites row as variant 2. The other constructors
 * set 3 or 5, or take the variant from the caller. Both factory methods look up their required
 * children by id in order and throw a NullPointerException naming the first one not found. The
 * four generic view fields hold different widgets per variant, and getRoot picks its cast from the
 * variant.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.InputFormView;

public final class RecentFavoritesRowBinding implements ViewBinding {

    public final int variant;
    public final View root;
    public final AppCompatTextView label;
    public final View icon;
    public final View title;
    public final View separator;

    /**
     * The only constructor taking its variant from the caller. bind uses it with variant 1 and
     * passes the row itself as both root and icon.
     */
    public RecentFavoritesRowBinding(ViewGroup viewGroup, View view, View view2, AppCompatTextView appCompatTextView, View view3, int variant) {
        this.variant = variant;
        this.root = viewGroup;
        this.icon = view;
        this.title = view2;
        this.label = appCompatTextView;
        this.separator = view3;
    }

    /**
     * Variant 2, used by inflate. Here title holds the image, label the text found as the station
     * address, and icon the text found as the station name.
     */
    public RecentFavoritesRowBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, Guideline guideline) {
        this.variant = 2;
        this.root = constraintLayout;
        this.title = appCompatImageView;
        this.label = appCompatTextView;
        this.icon = appCompatTextView2;
        this.separator = guideline;
    }

    /**
     * Variant 5 stores an InputFormView in icon and two text views in label and separator; getRoot
     * reaches it through the default branch.
     */
    public RecentFavoritesRowBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, InputFormView inputFormView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.variant = 5;
        this.root = constraintLayout;
        this.title = appCompatImageView;
        this.icon = inputFormView;
        this.label = appCompatTextView;
        this.separator = appCompatTextView2;
    }

    /**
     * Variant 3 keeps a plain View root, which getRoot returns without a cast, so this is the one
     * variant whose root need not be any particular layout class.
     */
    public RecentFavoritesRowBinding(View view, AppCompatTextView appCompatTextView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView2) {
        this.variant = 3;
        this.root = view;
        this.label = appCompatTextView;
        this.icon = textInputEditText;
        this.title = textInputLayout;
        this.separator = appCompatTextView2;
    }

    public final ConstraintLayout getConstraintLayout() {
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

    public static RecentFavoritesRowBinding bind(View view) {
        // The cast comes before any lookup, so a view that isn't a ConstraintLayout fails with
        // ClassCastException rather than the NullPointerException below.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.itemBtn;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

        if (appCompatImageView != null) {
            id = R.id.labelTv;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

            if (appCompatTextView != null) {
                id = R.id.mapFragmentSeparatorRecentSearchList;
                // The separator is fetched as a plain View, so any widget type with this id
                // passes.
                View view2 = ViewBindings.findChildViewById(view, id);

                if (view2 != null) {
                    return new RecentFavoritesRowBinding(constraintLayout, constraintLayout, appCompatImageView, appCompatTextView, view2, 1);
                }
            }
        }

        // id still holds the id of the lookup that returned null, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RecentFavoritesRowBinding inflate(LayoutInflater inflater, RecyclerView recyclerView) {
        // Inflated against the RecyclerView to get its layout params but never attached here,
        // since a RecyclerView adds row views itself through its adapter.
        View view = inflater.inflate(R.layout.recent_favorites_list_row, recyclerView, false);

        int id = R.id.favoritesListRowIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

        if (appCompatImageView != null) {
            id = R.id.favoritesListRowStationAddress;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

            if (appCompatTextView != null) {
                id = R.id.favoritesListRowStationName;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);

                if (appCompatTextView2 != null) {
                    id = R.id.mapFragmentSeparatorGuideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);

                    if (guideline != null) {
                        return new RecentFavoritesRowBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2, guideline);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final View getRoot() {
        // Variants 0, 1, 2 and 5, and any unknown value, go through getConstraintLayout. Variant 3
        // returns the root uncast, and variant 4 requires a LinearLayout root.
        switch (this.variant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getConstraintLayout();
            case 2:
                return getConstraintLayout();
            case 3:
                return this.root;
            case 4:
                return (LinearLayout) this.root;
            default:
                return getConstraintLayout();
        }
    }
}
