/*
 * Lists the user's payment means, one row per PaymentMean. Each row has a section header on the
 * first two rows, a label, description and icon chosen by type, a validity status with matching
 * colour, the alias, and an overflow popup menu. The popup's items depend on whether the mean is a
 * card and whether it is the default. A chosen item is sent to MenuCallback with this adapter and
 * the row's PaymentMean. All strings, colours and popups use the context given at construction,
 * not the parent's. onCreateViewHolder checks every required child view and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding3.PaymentMeanRowBinding;
import app.domain.PaymentMean;
import extensions.ViewExtensions;
import app.platform.MenuCallback;

import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.domain.models.ValidityStatus;
import com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment;
import com.draririo.ev.msp.slms.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class PaymentMeansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KoinComponent {
    public final Context context;
    public final ProfileAccountPaymentMeansFragment paymentMeansActionListener;
    /**
     * Replaced as a whole from outside, then announced through notifyRangeChanged. It starts
     * empty, so no rows show until a list is assigned.
     */
    public List<PaymentMean> paymentMeans;
    /**
     * Resolved lazily through KoinResolver, at most once and under a lock.
     */
    public final Lazy placeholder;

    public PaymentMeansAdapter(Context context, ProfileAccountPaymentMeansFragment paymentMeansActionListener) {
        this.context = context;
        this.paymentMeansActionListener = paymentMeansActionListener;
        paymentMeans = CollectionsKt.emptyList();
        placeholder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(this, null, 1));
    }

    @Override
    public final int getItemCount() {
        return paymentMeans.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentMeanViewHolder viewHolder = (PaymentMeanViewHolder) holder;
        PaymentMean paymentMeanRow = paymentMeans.get(position);
        Context context = this.context;
        AppCompatTextView defaultLabel = viewHolder.defaultLabel;
        TextView titleView = viewHolder.titleView;
        // Only positions 0 and 1 show the header; positions 2 and up hide both the header and the
        // default label. With three means, rows 0 and 1 get a header and row 2 does not. The
        // header text and the default label depend on defaultMean.
        if (position > 1) {
            ViewExtensions.setVisible(titleView, false);
            ViewExtensions.setVisible(defaultLabel, false);
        } else {
            ViewExtensions.setVisible(titleView, true);
            String title;
            if (paymentMeanRow.defaultMean) {
                ViewExtensions.setVisible(defaultLabel, true);
                title = context.getString(R.string.fragment_profile_account_default_means_payment_title_popup);
            } else {
                ViewExtensions.setVisible(defaultLabel, false);
                title = context.getString(R.string.fragment_profile_account_secondary_means_payment_title);
            }
            titleView.setText(title);
        }
        PaymentMeanType type = paymentMeanRow.type;
        AppCompatImageView iconView = viewHolder.iconView;
        TextView descriptionView = viewHolder.descriptionView;
        TextView labelView = viewHolder.labelView;
        // Types other than CARD, SEPA and GB only make the row visible. Their label, description
        // and icon keep whatever a recycled holder last showed.
        if (type == PaymentMeanType.CARD) {
            labelView.setText(context.getString(R.string.fragment_profile_account_card_number_title));
            descriptionView.setText(context.getString(R.string.payment_mean_type_bankcard));
            iconView.setImageResource(R.drawable.ic_card);
        } else if (type == PaymentMeanType.SEPA) {
            labelView.setText(context.getString(R.string.payment_mean_row_account_label));
            descriptionView.setText(context.getString(R.string.payment_mean_type_sepa));
            iconView.setImageResource(R.drawable.ic_sepa);
        } else if (type == PaymentMeanType.GB) {
            labelView.setText(context.getString(R.string.payment_mean_row_account_label));
            descriptionView.setText(context.getString(R.string.payment_mean_type_bacs));
            iconView.setImageResource(R.drawable.ic_bacs);
        } else {
            ViewExtensions.setVisible(viewHolder.itemView, true);
        }
        // Resolves the injected dependency before the status text is built
        placeholder.getValue();
        ValidityStatus validity = paymentMeanRow.validity;
        // Ordinal 0 maps to the valid text and ordinal 1 to the invalid text. Any other
        // ValidityStatus throws NoWhenBranchMatchedException, so a new constant needs a branch
        // here.
        int ordinal = validity.ordinal();
        int statusRes;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            statusRes = R.string.payment_mean_row_validity_status_invalid;
        } else {
            statusRes = R.string.payment_mean_row_validity_status_valid;
        }
        String stringStatus = context.getString(statusRes);
        TextView statusView = viewHolder.statusView;
        statusView.setText(stringStatus);
        // Invalid means use the error colour and all others use dark black. The same colour goes
        // on both the status value and its label.
        int color = ContextCompat.getColor(context,
                validity == ValidityStatus.INVALID ? R.color.stateError : R.color.darkBlack);
        statusView.setTextColor(color);
        viewHolder.statusLabelView.setTextColor(color);
        viewHolder.aliasView.setText(paymentMeanRow.alias);
        // These two flags decide the visibility of the second and third popup items further down.
        boolean isNotCB = paymentMeanRow.type != PaymentMeanType.CARD;
        boolean isNotDefault = !paymentMeanRow.defaultMean;
        AppCompatImageButton menuButton = viewHolder.menuButton;
        // A new PopupMenu is built on every bind, anchored to the row's menu button, so it always
        // reflects the current item.
        PopupMenu popupMenu = new PopupMenu(context, menuButton);
        // Forces the popup to show the menu item icons
        try {
            // Searches PopupMenu's declared fields for one named mPopup and calls
            // setForceShowIcon(true) on the object it holds. Any exception on the way, such as a
            // missing field or method, is printed, and the popup then shows without forced icons.
            Field[] declaredFields = PopupMenu.class.getDeclaredFields();
            for (Field field : declaredFields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object popup = field.get(popupMenu);
                    Class.forName(popup.getClass().getName()).getMethod("setForceShowIcon", boolean.class)
                            .invoke(popup, Boolean.TRUE);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.getMenuInflater().inflate(R.menu.payment_means_menu, popupMenu.getMenu());
        // This depends on the item order in payment_means_menu. Index 1 is shown only for non-card
        // means and index 2 only for non-default means. A menu with fewer than three items makes
        // getItem throw.
        popupMenu.getMenu().getItem(1).setVisible(isNotCB);
        popupMenu.getMenu().getItem(2).setVisible(isNotDefault);
        Menu menu = popupMenu.getMenu();
        int size = menu.size();
        // Every title is recoloured with a span across its full length. An item whose title equals
        // the title_delete string gets the error colour; all others get the secondary colour.
        // Because the match is on displayed text, renaming that string or the menu title changes
        // which item turns red.
        for (int index = 0; index < size; index++) {
            MenuItem item = menu.getItem(index);
            SpannableString title = new SpannableString(item.getTitle());
            if (Objects.equals(item.getTitle(), context.getString(R.string.title_delete))) {
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.stateError)), 0,
                        title.length(), 0);
            } else {
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary)), 0,
                        title.length(), 0);
            }
            item.setTitle(title);
        }
        // The callback receives this adapter and the row's PaymentMean, so a menu choice acts on
        // the item bound at this time.
        popupMenu.setOnMenuItemClickListener(new MenuCallback(this, 24, paymentMeanRow));
        // The lambda returns null because setOnClick takes a value-returning function. Tapping the
        // button only shows the popup built above.
        ViewExtensions.setOnClick(menuButton, () -> { popupMenu.show(); return null; });
    }

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_mean_row, parent, false);
        // id is updated before each lookup so the exception below names the first missing view.
        int id = R.id.paymentMeanRowAliasLabel;
        AppCompatTextView aliasLabel = (AppCompatTextView) ViewBindings.findChildViewById(view,
                R.id.paymentMeanRowAliasLabel);
        if (aliasLabel != null) {
            id = R.id.paymentMeanRowAliasValue;
            AppCompatTextView aliasValue = (AppCompatTextView) ViewBindings.findChildViewById(view,
                    R.id.paymentMeanRowAliasValue);
            if (aliasValue != null) {
                id = R.id.paymentMeanRowIcon;
                AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.paymentMeanRowIcon);
                if (icon != null) {
                    id = R.id.paymentMeanRowLeftGuideline;
                    // Both guidelines are only checked for presence; they are not passed to the
                    // binding.
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.paymentMeanRowLeftGuideline) != null) {
                        id = R.id.paymentMeanRowMenuButton;
                        AppCompatImageButton menuButton = (AppCompatImageButton) ViewBindings.findChildViewById(view,
                                R.id.paymentMeanRowMenuButton);
                        if (menuButton != null) {
                            id = R.id.paymentMeanRowPaymentDescription;
                            AppCompatTextView paymentDescription = (AppCompatTextView) ViewBindings
                                    .findChildViewById(view, R.id.paymentMeanRowPaymentDescription);
                            if (paymentDescription != null) {
                                id = R.id.paymentMeanRowPaymentTitle;
                                AppCompatTextView paymentTitle = (AppCompatTextView) ViewBindings
                                        .findChildViewById(view, R.id.paymentMeanRowPaymentTitle);
                                if (paymentTitle != null) {
                                    id = R.id.paymentMeanRowRightGuideline;
                                    if ((Guideline) ViewBindings.findChildViewById(view,
                                            R.id.paymentMeanRowRightGuideline) != null) {
                                        id = R.id.paymentMeanRowStatusLabel;
                                        AppCompatTextView statusLabel = (AppCompatTextView) ViewBindings
                                                .findChildViewById(view, R.id.paymentMeanRowStatusLabel);
                                        if (statusLabel != null) {
                                            id = R.id.paymentMeanRowStatusValue;
                                            AppCompatTextView statusValue = (AppCompatTextView) ViewBindings
                                                    .findChildViewById(view, R.id.paymentMeanRowStatusValue);
                                            if (statusValue != null) {
                                                id = R.id.paymentMeanRowTitle;
                                                AppCompatTextView rowTitle = (AppCompatTextView) ViewBindings
                                                        .findChildViewById(view, R.id.paymentMeanRowTitle);
                                                if (rowTitle != null) {
                                                    PaymentMeanRowBinding binding = new PaymentMeanRowBinding(
                                                            (ConstraintLayout) view, aliasLabel, aliasValue, icon,
                                                            menuButton, paymentDescription, paymentTitle, statusLabel,
                                                            statusValue, rowTitle);
                                                    return new PaymentMeanViewHolder(binding);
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
        }
        // Reached when any lookup returns null. getResourceName turns the id into a readable name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Written from its caller (PaymentMeansEventHandler, right after replacing paymentMeans): the rows are bound again, and an
    // emptied or filled list reaches the empty-state observer.
    public final void notifyRangeChanged(int previousSize) {
        // previousSize is never read, so callers may pass any value.
        notifyDataSetChanged();
    }
}
