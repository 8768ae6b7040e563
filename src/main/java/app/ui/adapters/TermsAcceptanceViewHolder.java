// Written from its caller (TermsAcceptanceAdapter builds it on a legal-document row and sets the row's title and click on it).
package app.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RecentFavoritesRowBinding;

public final class TermsAcceptanceViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView titleView;
    public final View clickableView;

    /**
     * Reuses the RecentFavoritesRowBinding layout, whose label shows the legal document's title.
     */
    public TermsAcceptanceViewHolder(RecentFavoritesRowBinding binding) {
        super(binding.getRoot());
        this.titleView = binding.label;
        // The whole row is the click target: clickableView is the same view as itemView.
        this.clickableView = binding.getRoot();
    }
}
