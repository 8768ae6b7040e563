/*
 * Lists payment mean types as selectable rows and, when a saved payment mean of a row's type
 * exists, adds its alias, validity status and default badge. The row count comes from types; on
 * each bind the first element of paymentMeans with the same type supplies the details, and rows
 * without one hide those views. Type names, validity texts and icons are chosen by enum ordinal,
 * and the two formatters are resolved lazily through Koin's global container. Taps on the row and
 * on its root layout each get an OrderMapper carrying the type and position, and
 * updatePaymentMeans replaces both lists and rebinds every row.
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
import androidx.recyclerview.widget.RecyclerView;

import app.domain.PaymentMean;
import listeners.PaymentMeanSelectionListener;
import app.main.PaymentTypeFormatter;
import app.main.Placeholder;
import androidx.core.widget.TextViewCompat;
import extensions.ViewExtensions;
import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.domain.models.ValidityStatus;
import com.draririo.ev.msp.slms.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.Iterator;
import java.util.List;

/**
 * Implements KoinComponent so the KoinResolver instances built in the constructor can reach the
 * container that getKoin returns.
 */
public final class PaymentMeanSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KoinComponent {

    /**
     * One row per element, shown in list order.
     */
    public List<PaymentMeanType> types;

    /**
     * Searched by type on each bind, so a mean whose type is not in types is never shown, and when
     * two means share a type only the first is used.
     */
    public List<PaymentMean> paymentMeans;

    public final PaymentMeanSelectionListener listener;
    /**
     * SYNCHRONIZED mode resolves each formatter once, on the first bind that reads it, even if
     * several threads read it at the same time.
     */
    public final Lazy typeFormatter;
    public final Lazy validityFormatter;

    public PaymentMeanSelectionAdapter(PaymentMeanSelectionListener listener) {
        this.listener = listener;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // KoinResolver receives this component, null and a selector, and the two lazy values
        // differ only in that selector.
        this.typeFormatter = LazyKt.lazy(mode, new KoinResolver(this, null, 3));
        this.validityFormatter = LazyKt.lazy(mode, new KoinResolver(this, null, 4));
        // Both lists start as the same empty list, so there are no rows until updatePaymentMeans
        // runs.
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        this.paymentMeans = emptyList;
        this.types = emptyList;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * The five detail views get their visibility set in both the found and the not-found branch,
     * so a recycled row shows only the mean that matches its current type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        PaymentMeanSelectionViewHolder viewHolder = (PaymentMeanSelectionViewHolder) holder;
        final PaymentMeanType type = types.get(position);
        // Linear search for the first saved mean with this type; comparing references is enough
        // for enum constants, and the result is null when nothing matches.
        Iterator<PaymentMean> iterator = paymentMeans.iterator();
        Object nullable = null;
        while (true) {
            if (!iterator.hasNext()) {
                nullable = null;
                break;
            }
            Object paymentMean = iterator.next();
            if (((PaymentMean) paymentMean).type == type) {
                nullable = paymentMean;
                break;
            }
        }
        PaymentMean paymentMean2 = (PaymentMean) nullable;
        PaymentTypeFormatter paymentTypeFormatter = (PaymentTypeFormatter) this.typeFormatter.getValue();
        paymentTypeFormatter.getClass();

        // The name follows the enum's declaration order: ordinal 0 is bank card, 1 is SEPA and 2
        // is BACS, so reordering PaymentMeanType changes these rows. Any later ordinal gets -1 and
        // an empty name.
        int paymentTypeFormatterInstance = R.string.payment_mean_type_bankcard;
        PaymentMeanType type2 = type;
        Intrinsics.checkNotNullParameter(type2, "type");
        switch (type2.ordinal()) {
            case 0:
                paymentTypeFormatterInstance = R.string.payment_mean_type_bankcard;
                break;
            case 1:
                paymentTypeFormatterInstance = R.string.payment_mean_type_sepa;
                break;
            case 2:
                paymentTypeFormatterInstance = R.string.payment_mean_type_bacs;
                break;
            default:
                paymentTypeFormatterInstance = -1;
                break;
        }
        if (paymentTypeFormatterInstance == -1) {
            viewHolder.nameView.setText("");
        } else {
            TextView textView = viewHolder.nameView;
            View itemView = viewHolder.itemView;
            Context context = itemView.getContext();
            String string = context.getString(paymentTypeFormatterInstance);
            textView.setText(string);
        }

        AppCompatImageView iconView = viewHolder.imageView;
        // Icons use the same ordinals, and a type past the third hides the icon instead.
        switch (type.ordinal()) {
            case 0:
                iconView.setImageResource(R.drawable.ic_card);
                break;
            case 1:
                iconView.setImageResource(R.drawable.ic_sepa);
                break;
            case 2:
                iconView.setImageResource(R.drawable.ic_bacs);
                break;
            default:
                ViewExtensions.setVisible(iconView, false);
                break;
        }

        // Set to Unit only when a mean was found, and checked below to pick the branch that hides
        // the details.
        Object paymentMean3 = null;
        TextView textView2 = viewHolder.defaultView;
        TextView textView3 = viewHolder.statusLabelView;
        TextView textView4 = viewHolder.statusView;
        TextView textView5 = viewHolder.aliasView;
        TextView textView6 = viewHolder.aliasLabelView;
        // A found mean shows its four alias and status views before they are filled.
        if (paymentMean2 != null) {
            textView6.setVisibility(View.VISIBLE);
            textView5.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            Context context2 = viewHolder.itemView.getContext();
            Placeholder placeholder = (Placeholder) this.validityFormatter.getValue();
            placeholder.getClass();
            ValidityStatus validity = paymentMean2.validity;

            // Ordinal 0 gives the valid text and 1 the select-to-update prompt; any other
            // ValidityStatus throws NoWhenBranchMatchedException, so a new constant needs a case
            // here.
            int placeholderInstance = R.string.payment_mean_row_validity_status_valid;
            Intrinsics.checkNotNullParameter(validity, "type");
            switch (validity.ordinal()) {
                case 0:
                    placeholderInstance = R.string.payment_mean_row_validity_status_valid;
                    break;
                case 1:
                    placeholderInstance = R.string.fragment_payment_mean_selection_select_to_update;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String string2 = context2.getString(placeholderInstance);
            textView4.setText(string2);
            // INVALID gives both the status and its label the error style, and any other status
            // uses the plain medium style.
            int validity2 = validity == ValidityStatus.INVALID ? R.style.textMediumError : R.style.textMedium;
            TextViewCompat.setTextAppearance(textView4, validity2);
            TextViewCompat.setTextAppearance(textView3, validity2);

            textView5.setText(paymentMean2.alias);
            // CARD means label the alias as a card number, and other types use the account label.
            String string3 = paymentMean2.type == PaymentMeanType.CARD ? viewHolder.itemView.getContext().getString(R.string.fragment_profile_account_card_number_title) : viewHolder.itemView.getContext().getString(R.string.payment_mean_row_account_label);
            textView6.setText(string3);

            // A non-default mean hides the default badge; a default one re-shows it and sets text
            // and style.
            if (paymentMean2.defaultMean) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(viewHolder.itemView.getContext().getString(R.string.fragment_profile_account_default_means_payment_title_popup));
                TextViewCompat.setTextAppearance(textView2, R.style.textGrayMediumBold);
            } else {
                ViewExtensions.setVisible(textView2, false);
            }
            paymentMean3 = Unit.INSTANCE;
        }
        // No matching mean: all five detail views are hidden, including the default badge.
        if (paymentMean3 == null) {
            ViewExtensions.setVisible(textView6, false);
            ViewExtensions.setVisible(textView5, false);
            ViewExtensions.setVisible(textView4, false);
            ViewExtensions.setVisible(textView3, false);
            ViewExtensions.setVisible(textView2, false);
        }

        View itemView2 = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        // Both handlers capture the type and the position at bind time; updatePaymentMeans rebinds
        // every row, so these positions stay current after the lists change.
        ViewExtensions.setOnClick(itemView2, new OrderMapper(this, type, position, 0));

        ConstraintLayout rootLayout = viewHolder.rootLayout;
        ViewExtensions.setOnClick(rootLayout, new OrderMapper(this, type, position, 1));
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.item_view_payment_mean_selection, parent, false);
        int missingId = R.id.fragmentPaymentSelectionItemLeftGuideline;
        if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentPaymentSelectionItemLeftGuideline)) != null) {
            missingId = R.id.fragmentPaymentSelectionItemRightGuideline;
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.fragmentPaymentSelectionItemRightGuideline)) != null) {
                // Fails with ClassCastException if the layout root is not a ConstraintLayout; the
                // same root is later stored as rootLayout.
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = R.id.itemViewSelectionPaymentMeanAlias;
                AppCompatTextView aliasView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanAlias);
                if (aliasView != null) {
                    missingId = R.id.itemViewSelectionPaymentMeanAliasLabel;
                    AppCompatTextView aliasLabelView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanAliasLabel);
                    if (aliasLabelView != null) {
                        missingId = R.id.itemViewSelectionPaymentMeanDefault;
                        AppCompatTextView defaultView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanDefault);
                        if (defaultView != null) {
                            missingId = R.id.itemViewSelectionPaymentMeanDetailsButton;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanDetailsButton)) != null) {
                                missingId = R.id.itemViewSelectionPaymentMeanImageView;
                                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanImageView);
                                if (imageView != null) {
                                    missingId = R.id.itemViewSelectionPaymentMeanName;
                                    AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanName);
                                    if (nameView != null) {
                                        missingId = R.id.itemViewSelectionPaymentMeanSeparator;
                                        if (ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanSeparator) != null) {
                                            missingId = R.id.itemViewSelectionPaymentMeanStatus;
                                            AppCompatTextView statusView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanStatus);
                                            if (statusView != null) {
                                                missingId = R.id.itemViewSelectionPaymentMeanStatusLabel;
                                                AppCompatTextView statusLabelView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.itemViewSelectionPaymentMeanStatusLabel);
                                                if (statusLabelView != null) {
                                                    PaymentMeanSelectionViewHolder viewHolder = new PaymentMeanSelectionViewHolder(root);
                                                    viewHolder.nameView = nameView;
                                                    viewHolder.aliasLabelView = aliasLabelView;
                                                    viewHolder.aliasView = aliasView;
                                                    viewHolder.statusView = statusView;
                                                    viewHolder.statusLabelView = statusLabelView;
                                                    viewHolder.defaultView = defaultView;
                                                    viewHolder.imageView = imageView;
                                                    viewHolder.rootLayout = root;
                                                    return viewHolder;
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Added from FragmentEventHandler kind 6 (its caller): the types give the rows, the saved means their details.
    public final void updatePaymentMeans(List<PaymentMeanType> paymentMeanTypes, List<PaymentMean> paymentMeans) {
        this.types = paymentMeanTypes;
        this.paymentMeans = paymentMeans;
        notifyDataSetChanged();
    }
}
