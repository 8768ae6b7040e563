/*
 * Row holder for one value label; its adapter assigns valueView after construction.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

public final class ValueViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView valueView;

    public ValueViewHolder(View itemView) {
        super(itemView);
    }
}
