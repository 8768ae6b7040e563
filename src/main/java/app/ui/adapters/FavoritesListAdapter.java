/*
 * Binds a list of favourite charging locations to rows, each showing a name, an availability tag,
 * a power tag, an address and a button. onCreateViewHolder inflates the row layout, looks up every
 * required child view and wraps them in a binding and a FavoriteStationViewHolder. If any view is
 * absent, it fails with that view's resource name. onBindViewHolder reads the
 * LocationFavoriteUiModel at the position, styles the row by the activity's online flag and dims
 * non-favourites. It then attaches two click listeners that report the model to the shared
 * FavoriteClickListener, with a flag that tells a row click from a button click.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.MultiStateTextBinding;
import kotlin.jvm.internal.Intrinsics;
import app.charging.uimodel.LocationFavoriteUiModel;
import app.charging.uimodel.StatusColor;
import app.charging.uimodel.TagTextState;
import app.ui2.NetworkAwareActivity;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.views.TagTextView;
import kotlin.collections.CollectionsKt;
import listeners.FavoriteClickListener;
import androidx.core.widget.TextViewCompat;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;

import java.util.Arrays;
import java.util.List;

public final class FavoritesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every row click and button click; one instance is shared by all rows.
     */
    public final FavoriteClickListener cellClickListener;
    /**
     * Starts as an empty list, so getItemCount is 0 until a list is assigned; each element is cast
     * to LocationFavoriteUiModel when bound.
     */
    public List favorites;

    public FavoritesListAdapter(FavoriteClickListener cellClickListener) {
        Intrinsics.checkNotNullParameter(cellClickListener, "cellClickListener");
        this.cellClickListener = cellClickListener;
        this.favorites = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.favorites.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and always returns a
        // FavoriteStationViewHolder.
        FavoriteStationViewHolder favoriteStationViewHolder = (FavoriteStationViewHolder) holder;
        View view = favoriteStationViewHolder.itemView;
        Context context = view.getContext();
        Intrinsics.checkNotNull(context);
        TagTextView tagTextView = favoriteStationViewHolder.availableView;
        TextView textView = favoriteStationViewHolder.nameView;
        // Online styling is applied only when the row's context is a NetworkAwareActivity; for any
        // other context, the name style and the visibility of the tag and icon stay as the
        // recycled view had them.
        if (context instanceof NetworkAwareActivity) {
            NetworkAwareActivity networkAwareActivity = (NetworkAwareActivity) context;
            if (networkAwareActivity.isOnline) {
                TextViewCompat.setTextAppearance(textView, R.style.textGrayDarkBold);
                tagTextView.setVisibility(View.VISIBLE);
                favoriteStationViewHolder.iconView.setVisibility(View.VISIBLE);
            } else {
                TextViewCompat.setTextAppearance(textView, R.style.mediumItalicText);
                tagTextView.setVisibility(View.GONE);
                favoriteStationViewHolder.iconView.setVisibility(View.GONE);
            }
        }
        final LocationFavoriteUiModel locationFavoriteUiModel = (LocationFavoriteUiModel) this.favorites.get(position);
        // A favourite row is drawn fully opaque; a row whose favorite flag is false has every
        // grouped view set to alpha 0.25.
        float alpha = locationFavoriteUiModel.favorite ? 1.0f : 0.25f;
        Group group = favoriteStationViewHolder.itemGroup;
        Intrinsics.checkNotNullParameter(group, "<this>");
        int[] referencedIds = group.getReferencedIds();
        Intrinsics.checkNotNullExpressionValue(referencedIds, "getReferencedIds(...)");
        // A Group only lists view ids, so each referenced view is looked up from the group's root
        // view and given the alpha one at a time.
        for (int id : referencedIds) {
            group.getRootView().findViewById(id).setAlpha(alpha);
        }
        // Fallback text for the power tag, kept when evseCount is -1.
        String str = "?";
        textView.setText(locationFavoriteUiModel.name);
        String str2 = locationFavoriteUiModel.operatorName;
        // "?" in operatorName marks an unknown availability count and is shown as-is in the grey
        // tag.
        if (Intrinsics.areEqual(str2, "?")) {
            StatusColor greyAvailable = StatusColor.GreyAvailable;
            tagTextView.setTagTextType(new TagTextState(null, greyAvailable, "?", 5));
        } else {
            // Any other operatorName must be a decimal integer; parseInt throws
            // NumberFormatException otherwise, and the bind stops there.
            int availableCount = Integer.parseInt(str2);
            String string = context.getString(R.string.fragment_favorite_available_terminal_number);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The format string receives two arguments in order: the available count, then
            // accessType; for example, operatorName "3" and accessType 2 pass 3 and 2.
            String strFormat = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(availableCount), Integer.valueOf(locationFavoriteUiModel.accessType)}, 2));
            Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
            StatusColor greyAvailable2 = StatusColor.GreyAvailable;
            tagTextView.setTagTextType(new TagTextState(null, greyAvailable2, strFormat, 5));
        }
        int evseCount = locationFavoriteUiModel.evseCount;
        // -1 means the EVSE count is unknown; any other value, zero included, is formatted into
        // the slider label string.
        if (evseCount != -1) {
            String string2 = context.getString(R.string.fragment_charging_location_slider_label);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String strFormat2 = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(evseCount)}, 1));
            Intrinsics.checkNotNullExpressionValue(strFormat2, "format(...)");
            str = strFormat2;
        }
        StatusColor greyAvailable3 = StatusColor.GreyAvailable;
        TagTextState tagTextState = new TagTextState(null, greyAvailable3, str, 5);
        favoriteStationViewHolder.powerView.setTagTextType(tagTextState);
        favoriteStationViewHolder.addressView.setText(locationFavoriteUiModel.address);
        // Both listeners capture this position's model, and rebinding a recycled row replaces
        // them, so a click always reports the model last bound to that row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clicked) {
                // false tells the listener that the whole row was clicked.
                cellClickListener.onFavoriteItemClicked(locationFavoriteUiModel, false);
            }
        });
        favoriteStationViewHolder.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clicked) {
                // true marks a click on the row's button rather than on the row.
                cellClickListener.onFavoriteItemClicked(locationFavoriteUiModel, true);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        recyclerView.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.favorites_list_row, recyclerView, false);
        // id of the view being looked up, reported when it is missing
        int id = R.id.fragmentFavoritesAddressStation;
        // The lookups are nested, so each runs only after the previous view is found; the first
        // missing view stops the chain while id still names it.
        AppCompatTextView addressStation = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesAddressStation);
        if (addressStation != null) {
            id = R.id.fragmentFavoritesAvailableStation;
            TagTextView availableStation = (TagTextView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesAvailableStation);
            if (availableStation != null) {
                id = R.id.fragmentFavoritesBtn;
                AppCompatImageView button = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesBtn);
                if (button != null) {
                    id = R.id.fragmentFavoritesIconPower;
                    AppCompatImageView iconPower = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesIconPower);
                    if (iconPower != null) {
                        id = R.id.fragmentFavoritesIconStation;
                        AppCompatImageView iconStation = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesIconStation);
                        if (iconStation != null) {
                            id = R.id.fragmentFavoritesIconStationLabel;
                            AppCompatTextView iconStationLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesIconStationLabel);
                            if (iconStationLabel != null) {
                                id = R.id.fragmentFavoritesNameStation;
                                AppCompatTextView nameStation = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesNameStation);
                                if (nameStation != null) {
                                    id = R.id.fragmentFavoritesPower;
                                    TagTextView power = (TagTextView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesPower);
                                    if (power != null) {
                                        id = R.id.fragmentFavoritesPowerLabel;
                                        AppCompatTextView powerLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fragmentFavoritesPowerLabel);
                                        if (powerLabel != null) {
                                            id = R.id.itemViewGroup;
                                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.itemViewGroup);
                                            if (group != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // the row layout's root must be one.
                                                MultiStateTextBinding binding = new MultiStateTextBinding((ConstraintLayout) view, addressStation, availableStation, button,
                                                        iconPower, iconStation, iconStationLabel, nameStation, power, powerLabel, group);
                                                return new FavoriteStationViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
