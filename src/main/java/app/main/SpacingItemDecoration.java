/*
 * Gives every RecyclerView item the same left and bottom offsets, with top and right left at the
 * value the base class sets.
 */
package app.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;
    public final int bottom;

    public SpacingItemDecoration(int left, int bottom) {
        super();
        this.left = left;
        this.bottom = bottom;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call resets the rectangle to zero first, so top and right stay 0 and only the
        // two configured sides get space.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = left;
        outRect.bottom = bottom;
    }
}
