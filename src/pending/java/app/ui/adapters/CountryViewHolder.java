package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import p4.e1_2;

/**
 * Row holder for one country entry.
 */
public final class CountryViewHolder extends e1_2 {
    /**
     * Assigned by the adapter right after construction, not here.
     */
    public TextView countryName;

    public CountryViewHolder(View view) {
        super(view);
    }
}
