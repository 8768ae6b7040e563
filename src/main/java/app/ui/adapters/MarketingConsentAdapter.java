/*
 * Lists marketing codes as labelled switches. Each switch is on when its code is in selectedCodes,
 * and toggling it goes to a MarketingCodeCheckListener made for that row's code.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SwitchClickListener;
import com.draririo.ev.msp.domain.models.MarketingCode;
import com.draririo.ev.msp.slms.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class MarketingConsentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public final SwitchClickListener switchClickListener;

    @NotNull
    public List items;

    /**
     * Codes whose switches show as on, matched against each item's code with equals.
     */
    @NotNull
    public List selectedCodes;

    public MarketingConsentAdapter(@NotNull SwitchClickListener listener) {
        // items and selectedCodes start as the same empty list, so there are no rows and no switch
        // is on until they are replaced.
        List list = kotlin.collections.CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(listener, "switchClickListener");
        this.switchClickListener = listener;
        this.items = list;
        this.selectedCodes = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MarketingConsentViewHolder marketingConsentViewHolder = (MarketingConsentViewHolder) holder;
        MarketingCode marketingCode = (MarketingCode) this.items.get(position);
        // The old listener is removed before setChecked. A recycled row still holds the listener
        // of its previous code, and setting the state would otherwise report a toggle for that
        // code and start an update.
        marketingConsentViewHolder.consentSwitch.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        marketingConsentViewHolder.consentSwitch.setChecked(this.selectedCodes.contains((Object) marketingCode.code));
        marketingConsentViewHolder.labelText.setText(marketingCode.description);
        // The new listener is installed last, so only later user toggles reach it.
        marketingConsentViewHolder.consentSwitch.setOnCheckedChangeListener(new MarketingCodeCheckListener(this, marketingCode));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        View inflate = from.inflate(R.layout.item_view_marketing_consent, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new MarketingConsentViewHolder(inflate);
    }
}
