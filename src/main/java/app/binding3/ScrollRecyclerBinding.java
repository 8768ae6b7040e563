/*
 * Holds a NestedScrollView root and a RecyclerView in final fields set as given. getRoot returns
 * the scroll view, so the scroll container, not the list, is the binding's top-level view.
 */
package app.binding3;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ScrollRecyclerBinding implements ViewBinding {
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    public ScrollRecyclerBinding(NestedScrollView scrollView, RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
