/*
 * Reacts to a marketing consent switch being toggled by updating the selected codes held in the
 * view model's handler, then launching a coroutine that sends the new preferences. The handler's
 * list is never edited in place; on each change it is swapped for a newly built list.
 */
package app.ui.adapters;

import android.widget.CompoundButton;

import app.viewmodel.MarketingConsentViewModel;
import app.viewmodel.UpdatePreferencesContinuation;
import app.main.ListHolder;
import com.draririo.ev.msp.domain.models.MarketingCode;
import com.draririo.ev.msp.fragments.profile.MarketingConsentFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MarketingCodeCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MarketingConsentAdapter adapter;

    public final MarketingCode item;

    public MarketingCodeCheckListener(MarketingConsentAdapter marketingConsentAdapter, MarketingCode marketingCode) {
        this.adapter = marketingConsentAdapter;
        this.item = marketingCode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MarketingConsentAdapter marketingConsentAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(marketingConsentAdapter, "this$0");
        MarketingCode marketingCode = this.item;
        Intrinsics.checkNotNullParameter(marketingCode, "$item");
        MarketingConsentFragment fragment = (MarketingConsentFragment) marketingConsentAdapter.switchClickListener;
        String code = marketingCode.code;
        MarketingConsentViewModel viewModel = (MarketingConsentViewModel) fragment.getViewModel();
        ListHolder holder = viewModel.marketingConsentHandler;
        ArrayList list;
        // Checking a code that is already selected changes nothing and launches no update.
        if (isChecked && holder.items.contains(code)) {
            return;
        }
        // Add the code when checked, otherwise remove it
        if (isChecked && !holder.items.contains(code)) {
            list = new ArrayList<>(kotlin.collections.CollectionsKt.plus((java.util.Collection) holder.items, code));
        } else {
            list = new ArrayList<>();
            for (Object selected : holder.items) {
                if (!Intrinsics.areEqual(selected, code)) {
                    list.add(selected);
                }
            }
        }
        holder.items = list;
        // The update runs in the view model's scope with default start, so it is scheduled at once
        // and is cancelled if the view model is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, k) -> new UpdatePreferencesContinuation(viewModel).run(k));
    }
}
