/*
 * Shows a station's favorite-menu actions as rows in a RecyclerView, one row per FavoriteMenuItem
 * in menuItems. onCreateViewHolder inflates the row layout, checks that every required child view
 * exists and saves the parent's context. onBindViewHolder then uses that context to set each row's
 * title and icon from the item's enum ordinal. Each bind also attaches a click handler that
 * carries the row's item.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding3.MultiLayoutBinding;
import app.charging.uimodel.FavoriteMenuItem;
import org.koin.core.context.GlobalContext;
import extensions.ViewExtensions;
import app.listeners.FavoriteMenuListener;
import android.view.ViewGroup;
import app.ui.MultiActionLambda;

import com.draririo.ev.msp.slms.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FavoriteMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KoinComponent {
    /**
     * Set from the parent in onCreateViewHolder. If a row is bound before any holder has been
     * created, the title is set to null.
     */
    public Context context;
    public final FavoriteMenuListener listener;
    /**
     * Callers replace this list as a whole. It starts empty, so getItemCount returns 0 until a
     * list is assigned.
     */
    public List<FavoriteMenuItem> menuItems;

    public FavoriteMenuAdapter(FavoriteMenuListener listener) {
        this.listener = listener;
        menuItems = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return menuItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteMenuViewHolder viewHolder = (FavoriteMenuViewHolder) holder;
        FavoriteMenuItem favoriteMenuItem = menuItems.get(position);
        // The switch keys on declaration order. For example, ordinal 2 gives the navigation text
        // and itinerary icon. Reordering the FavoriteMenuItem constants changes which text and
        // icon each row shows. Ordinals above 3 leave the holder's views as they were last bound.
        int ordinal = favoriteMenuItem.ordinal();
        AppCompatImageView iconView = viewHolder.iconView;
        TextView titleView = viewHolder.titleView;
        Context context = this.context;
        switch (ordinal) {
            case 0:
                titleView.setText(context != null ? context.getString(R.string.favorite_item_add_to_favorite) : null);
                iconView.setImageResource(R.drawable.ic_favorite_neutral);
                break;
            case 1:
                titleView.setText(context != null ? context.getString(R.string.favorite_item_view_station) : null);
                iconView.setImageResource(R.drawable.ic_visibility);
                break;
            case 2:
                titleView.setText(context != null ? context.getString(R.string.favorite_item_start_navigation) : null);
                iconView.setImageResource(R.drawable.ic_itinerary_neutral);
                break;
            case 3:
                titleView.setText(
                        context != null ? context.getString(R.string.favorite_item_remove_from_favorite) : null);
                iconView.setImageResource(R.drawable.ic_delete_favorite);
                // Only the remove-from-favorite row gets the error text appearance.
                TextViewCompat.setTextAppearance(titleView, R.style.textErrorRegular17SP);
                break;
            default:
                break;
        }
        View itemView = viewHolder.itemView;
        // Setting the listener on every bind replaces the one from the holder's previous item, so
        // a recycled row always acts on its current item.
        ViewExtensions.setOnClick(itemView, new MultiActionLambda(this, 15, favoriteMenuItem));
    }

    @Override
    public final Koin getKoin() {
        // Returns the process-wide Koin container, so Koin must already be started globally when
        // this is called.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here because onBindViewHolder reads it from the field, not from
        // the view.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_menu_row, parent, false);
        // id always names the child being looked up, so the exception below reports the first
        // missing view. For example, if the right guideline is found but the icon is not, the
        // message names favoriteMenuRowIcon.
        int id = R.id.favoriteMenuRightGuideline;
        Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(view, R.id.favoriteMenuRightGuideline);
        if (rightGuideline != null) {
            id = R.id.favoriteMenuRowIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    R.id.favoriteMenuRowIcon);
            if (icon != null) {
                id = R.id.favoriteMenuRowLabelLeftGuideline;
                Guideline labelLeftGuideline = (Guideline) ViewBindings.findChildViewById(view,
                        R.id.favoriteMenuRowLabelLeftGuideline);
                if (labelLeftGuideline != null) {
                    id = R.id.favoriteMenuRowLeftGuideline;
                    Guideline leftGuideline = (Guideline) ViewBindings.findChildViewById(view,
                            R.id.favoriteMenuRowLeftGuideline);
                    if (leftGuideline != null) {
                        id = R.id.favoriteMenuRowTitle;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.favoriteMenuRowTitle);
                        if (title != null) {
                            // The binding is built only when all five children are present, with
                            // the inflated root cast to ConstraintLayout.
                            MultiLayoutBinding binding = new MultiLayoutBinding((ConstraintLayout) view,
                                    rightGuideline, icon, labelLeftGuideline, leftGuideline, title);
                            return new FavoriteMenuViewHolder(binding);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for a readable error.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
