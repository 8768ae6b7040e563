/*
 * Watches an adapter's data notifications and switches between an empty-state view and the
 * content: the placeholder view when one was given, otherwise the list itself. Full refreshes and
 * range removals both call updateEmptyState, which reads the adapter's current item count.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draririo.ev.msp.views.EmptySectionView;

/**
 * Automatically show and hide empty view and adapter view based on data updates
 */
public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View placeholderView;

    /**
     * placeholderView may be null; the other two are dereferenced on every update.
     */
    public EmptyStateObserver(final RecyclerView recyclerView, final EmptySectionView emptyView, final View placeholderView) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.placeholderView = placeholderView;
    }

    @Override
    public final void onChanged() {
        updateEmptyState();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // A list without an adapter counts as not empty, so the content stays visible and the
        // empty view hides.
        final boolean isEmpty = recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0;
        // When a placeholder is given, it replaces the RecyclerView as the view toggled opposite
        // to the empty view, and the list's own visibility is left alone.
        final View secondaryView = placeholderView != null ? placeholderView : recyclerView;
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        secondaryView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
