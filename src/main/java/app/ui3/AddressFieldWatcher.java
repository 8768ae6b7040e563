/*
 * Copies the text of one address form field into the view model's Address on each change, and
 * posts a SendUpdateAddressEvent to addressState only when the value really differs. The field is
 * chosen by the index given at construction. For the address line, each edit also cancels any
 * running search and starts a new coordinates search once the line is long enough. Only
 * afterTextChanged does work.
 */
package app.ui3;

import android.text.Editable;
import android.text.TextWatcher;

import com.draririo.ev.msp.domain.models.account.Address;

import androidx.lifecycle.ViewModelKt;
import app.ui.event.SendUpdateAddressEvent;
import kotlin.jvm.internal.Intrinsics;
import extensions.ViewExtensions;
import app.viewmodel.AddressSearchViewModel;
import app.viewmodel.DefaultCoordinatesCoroutine;

public final class AddressFieldWatcher implements TextWatcher {
    /**
     * Fixed per watcher; AddressAutoCompletionFragment creates four watchers with indices 0 to 3.
     */
    public final int fieldIndex;
    public final AddressAutoCompletionFragment fragment;

    public AddressFieldWatcher(AddressAutoCompletionFragment fragment, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.fragment = fragment;
    }

    // Index 0: address line, 1: additional information, 2: postal code, any other: city.
    @Override
    public final void afterTextChanged(Editable s) {
        String emptyValue = null;
        switch (this.fieldIndex) {
            // A null Editable becomes an empty string here, whereas the other fields store null in
            // that case.
            case 0: {
                AddressSearchViewModel viewModel = fragment.createViewModel();
                String str;
                if (s == null || (str = s.toString()) == null) {
                    str = "";
                }
                viewModel.getClass();
                // Cancel the search still running before a new one may start.
                kotlinx.coroutines.Job searchJob = viewModel.searchJob;
                if (searchJob != null && searchJob.isActive()) {
                    kotlinx.coroutines.Job activeSearchJob = viewModel.searchJob;
                    if (activeSearchJob != null) {
                        activeSearchJob.cancel(null);
                    }
                }
                // Unchanged text stops here after the cancel above, so setting the same line again
                // still ends a running search without starting a new one.
                if (!Intrinsics.areEqual(viewModel.address.addressLine1, str)) {
                    viewModel.address = viewModel.address.copy(str, viewModel.address.addressLine2, viewModel.address.addressLine3, viewModel.address.postalCode, viewModel.address.city, viewModel.address.country);
                    // The search starts only from three characters. "ab" updates the address and
                    // posts the event but launches nothing, while "abc" also starts
                    // DefaultCoordinatesCoroutine. The job is kept so the next edit can cancel it.
                    if (str.length() > 2) {
                        viewModel.searchJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DefaultCoordinatesCoroutine(viewModel, str, null));
                    }
                    viewModel.addressState.setValue(new SendUpdateAddressEvent(viewModel.address));
                }
                return;
            }
            case 1: {
                AddressSearchViewModel viewModel = fragment.createViewModel();
                String str = s != null ? s.toString() : emptyValue;
                // The comparison is null-safe through Intrinsics.areEqual. A cleared field holds
                // "" rather than null, unless the Editable itself is null.
                if (!Intrinsics.areEqual(str, viewModel.address.addressLine2)) {
                    // Only this field is replaced in the copied Address. The copy is stored in the
                    // view model before the event carries it, so the next edit compares against
                    // it.
                    Address address = viewModel.address = viewModel.address.copy(viewModel.address.addressLine1, str, viewModel.address.addressLine3, viewModel.address.postalCode, viewModel.address.city, viewModel.address.country);
                    viewModel.addressState.setValue(new SendUpdateAddressEvent(address));
                }
                return;
            }
            case 2: {
                AddressSearchViewModel viewModel = fragment.createViewModel();
                String str = s != null ? s.toString() : emptyValue;
                if (!Intrinsics.areEqual(str, viewModel.address.postalCode)) {
                    Address address = viewModel.address = viewModel.address.copy(viewModel.address.addressLine1, viewModel.address.addressLine2, viewModel.address.addressLine3, str, viewModel.address.city, viewModel.address.country);
                    viewModel.addressState.setValue(new SendUpdateAddressEvent(address));
                }
                return;
            }
            default: {
                AddressSearchViewModel viewModel = fragment.createViewModel();
                String str = s != null ? s.toString() : emptyValue;
                if (!Intrinsics.areEqual(str, viewModel.address.city)) {
                    Address address = viewModel.address = viewModel.address.copy(viewModel.address.addressLine1, viewModel.address.addressLine2, viewModel.address.addressLine3, viewModel.address.postalCode, str, viewModel.address.country);
                    viewModel.addressState.setValue(new SendUpdateAddressEvent(address));
                }
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
