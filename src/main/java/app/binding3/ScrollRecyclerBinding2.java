/*
 * Holds a NestedScrollView root and a RecyclerView passed in by the caller, with no inflate of its
 * own; getRoot returns the scroll view rather than the list.
 */
package app.binding3;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollRecyclerBinding2 implements ViewBinding {

    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    public ScrollRecyclerBinding2(NestedScrollView nestedScrollView, RecyclerView recyclerView2) {
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }

}
