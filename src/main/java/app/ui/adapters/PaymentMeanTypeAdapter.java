/*
 * Lists payment mean types as tappable rows. Each row's label and icon are chosen from the
 * PaymentMeanType ordinal. onCreateViewHolder inflates a menu-item layout and wires the holder's
 * title and icon fields. onBindViewHolder fills them and attaches a ContractActionRunnable that
 * carries this adapter, the row's type and its bound position. paymentMeanTypes starts empty and
 * is replaced from outside.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.DialogActionBinding;
import extensions.ViewExtensions;
import listeners.PaymentMeanSelectionListener;

import com.draririo.ev.msp.domain.models.PaymentMeanType;
import com.draririo.ev.msp.fragments.ProfilePaymentMeanAddFragment;
import com.draririo.ev.msp.slms.R;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

public final class PaymentMeanTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements KoinComponent {
    public final PaymentMeanSelectionListener paymentMeanSelectionListener;
    /**
     * Computed at most once, under a lock, on the first bind. The lazy lambda yields the Koin
     * container returned by getKoin.
     */
    public final Lazy viewModel;
    public List<PaymentMeanType> paymentMeanTypes;

    /**
     * The fragment passed in is kept as the selection listener.
     */
    public PaymentMeanTypeAdapter(ProfilePaymentMeanAddFragment paymentMeanSelectionListener) {
        this.paymentMeanSelectionListener = paymentMeanSelectionListener;
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> getKoin());
        paymentMeanTypes = CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return paymentMeanTypes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaymentMeanTypeViewHolder viewHolder = (PaymentMeanTypeViewHolder) holder;
        PaymentMeanType paymentMeanType = paymentMeanTypes.get(position);
        // Resolves the injected dependency before the label is built
        viewModel.getValue();
        // The mapping is ordinal 0 → bankcard, 1 → SEPA, 2 → BACS. Any other ordinal gets the
        // sentinel -1, meaning there is no label.
        int ordinal = paymentMeanType.ordinal();
        int buttonTextResId;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    buttonTextResId = -1;
                } else {
                    buttonTextResId = R.string.payment_mean_type_bacs;
                }
            } else {
                buttonTextResId = R.string.payment_mean_type_sepa;
            }
        } else {
            buttonTextResId = R.string.payment_mean_type_bankcard;
        }
        TextView titleView = viewHolder.titleView;
        View itemView = viewHolder.itemView;
        // For the sentinel, the title is cleared rather than left alone, so a recycled row does
        // not keep the previous type's label.
        if (buttonTextResId == -1) {
            titleView.setText("");
        } else {
            titleView.setText(itemView.getContext().getString(buttonTextResId));
        }
        int iconOrdinal = paymentMeanType.ordinal();
        // Uses the same ordinal order as the label: 0 card, 1 SEPA, 2 BACS, anything else null.
        // The null is passed on to setIcon.
        Integer icon = iconOrdinal != 0
                ? iconOrdinal != 1 ? iconOrdinal != 2 ? null : Integer.valueOf(R.drawable.ic_bacs)
                : Integer.valueOf(R.drawable.ic_sepa) : Integer.valueOf(R.drawable.ic_card);
        ViewExtensions.setIcon(viewHolder.iconView, icon);
        // The position is captured at bind time, so it can be stale if items move without a
        // rebind.
        ViewExtensions.setOnClick(itemView, new ContractActionRunnable(this, paymentMeanType, position, 1));
    }

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so this adapter must be attached to one or the cast
        // throws.
        DialogActionBinding binding = DialogActionBinding.inflateMenuItem(LayoutInflater.from(parent.getContext()), (RecyclerView) parent);
        PaymentMeanTypeViewHolder viewHolder = new PaymentMeanTypeViewHolder(binding.getRoot());
        // The holder's fields are null until these two assignments, so they must happen before the
        // holder is returned.
        viewHolder.titleView = binding.dialogActionLayoutText;
        viewHolder.iconView = binding.dialogActionLayoutCloseIcon;
        return viewHolder;
    }
}
