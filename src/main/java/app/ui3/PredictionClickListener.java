/*
 * Item click listener for the address autocomplete list. It takes the clicked prediction from the
 * fragment's adapter, signals confirmation on the view model, and starts a coroutine that saves
 * the chosen address from the prediction's place id, text and components.
 */
package app.ui3;

import android.view.View;
import android.widget.AdapterView;

import com.draririo.ev.msp.domain.models.AddressComponents;
import com.draririo.ev.msp.domain.models.Predictions;

import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import app.ui.adapters.PlacesAutoCompleteAdapter;
import app.ui.event.ConfirmSignal;
import app.viewmodel.AddressSearchViewModel;
import app.viewmodel.SaveAddressAction;

import kotlin.jvm.internal.Intrinsics;

public final class PredictionClickListener implements AdapterView.OnItemClickListener {
    public final AddressAutoCompletionFragment f$0;

    public PredictionClickListener(AddressAutoCompletionFragment addressAutoCompletionFragment) {
        this.f$0 = addressAutoCompletionFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddressAutoCompletionFragment fragment = this.f$0;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PlacesAutoCompleteAdapter adapter = fragment.autocompleteHelper;
        Predictions predictions;
        // When there is no adapter or the list is empty, description, place id and components are
        // all null, and the save coroutine still starts with those nulls.
        if (adapter != null && !adapter.predictions.isEmpty()) {
            predictions = (Predictions) adapter.predictions.get(i);
        } else {
            predictions = null;
        }
        String description = predictions != null ? predictions.mainText : null;
        String placeId = predictions != null ? predictions.placeId : null;
        AddressComponents components = predictions != null ? predictions.contextFeatureList : null;
        AddressSearchViewModel viewModel = fragment.createViewModel();
        // The confirm signal is set synchronously before the save is launched, so observers see it
        // ahead of anything the coroutine posts.
        viewModel.uiEvents.setValue(ConfirmSignal.INSTANCE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SaveAddressAction(placeId, viewModel, components, description, null));
    }
}
