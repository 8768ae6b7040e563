/*
 * Groups a ConstraintLayout root with a header binding and an EmptySectionView. The constructor
 * just stores the three, and getRoot returns the root.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draririo.ev.msp.views.EmptySectionView;

import databinding.FavoriteMenuBinding;

public final class EmptySectionBinding implements ViewBinding {

    public final ConstraintLayout root;
    /**
     * The header is another binding object, not a view, so its own views are reached through it.
     */
    public final FavoriteMenuBinding header;
    public final EmptySectionView emptySection;

    public EmptySectionBinding(ConstraintLayout constraintLayout, FavoriteMenuBinding favoriteMenuBinding, EmptySectionView emptySectionView) {
        this.root = constraintLayout;
        this.header = favoriteMenuBinding;
        this.emptySection = emptySectionView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
