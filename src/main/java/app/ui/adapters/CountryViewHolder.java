/*
 * Holds one country row and its name TextView, which the adapter assigns after construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public TextView countryName;

    public CountryViewHolder(View view) {
        super(view);
    }
}
