/*
 * Binds a list of PasswordTagState entries into tag rows, each showing the entry's label with
 * either an activated or an unactivated icon and colour theme. The choice depends on whether the
 * entry's regex check against the shared filterValue succeeds. Both items and filterValue are
 * public fields that the caller assigns before the list is shown. Rows are inflated through
 * TagTextViewBinding and kept in NetworkStatusViewHolder.
 */
package app.ui.adapters;

import static extensions.ViewExtensions.setIconResource;
import static extensions.ViewExtensions.setTextColorRes;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.TagTextViewBinding;
import app.charging.uimodel.PasswordTagState;
import app.charging.uimodel.StatusColor;
import com.draririo.ev.msp.slms.R;

import java.util.List;

/**
 * Activation Status Adapter
 */
public final class ActivationStatusAdapter extends RecyclerView.Adapter {

    /**
     * Read without a null check by getItemCount and onBindViewHolder, so it must be assigned
     * before the adapter is attached.
     */
    public List<PasswordTagState> items;

    /**
     * One value shared by every row; changing it only shows on screen once the rows are bound
     * again.
     */
    public String filterValue;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final TagTextViewBinding itemBinding = TagTextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NetworkStatusViewHolder(itemBinding);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NetworkStatusViewHolder viewHolder = (NetworkStatusViewHolder) holder;
        final PasswordTagState state = items.get(position);

        // Decides the row's whole appearance: a successful match picks the Green theme and
        // activated icon, otherwise GreyAvailable and the unactivated icon.
        final boolean show = state.regex.matches(filterValue);

        viewHolder.statusLabel.setText(state.label);

        final StatusColor colorTheme;
        if (show) {
            colorTheme = StatusColor.Green;
            setIconResource(viewHolder.statusIcon, R.drawable.ic_activated_circle);
        } else {
            colorTheme = StatusColor.GreyAvailable;
            setIconResource(viewHolder.statusIcon, R.drawable.ic_unactivated_circle);
        }

        // Both branches set colorTheme, so the text colour and background are always rewritten and
        // recycled rows keep nothing from earlier items.
        setTextColorRes(viewHolder.statusLabel, colorTheme.textColor);
        viewHolder.container.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), colorTheme.backgroundRes));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
