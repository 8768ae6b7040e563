/*
 * Holds an already inflated ConstraintLayout root with an empty-section view and a RecyclerView;
 * it does no inflation or lookup of its own, and getRoot() returns the root.
 */
package app.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.draririo.ev.msp.views.EmptySectionView;

import androidx.viewbinding.ViewBinding;

public final class EmptySectionBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EmptySectionView emptySection;
    public final RecyclerView recyclerView;

    /**
     * Arguments arrive as root, RecyclerView, then empty-section view, which differs from the
     * field order.
     */
    public EmptySectionBinding2(ConstraintLayout constraintLayout, RecyclerView recyclerView, EmptySectionView emptySectionView) {
        this.rootView = constraintLayout;
        this.emptySection = emptySectionView;
        this.recyclerView = recyclerView;
    }

    @Override // binding.LayoutBinding
    public final View getRoot() {
        return this.rootView;
    }
}
