/*
 * Backs an address edit screen: it remembers which address type is being edited, loads and saves
 * through coroutine helpers in EditAddressLoadKt, and tells the screen whether the form differs
 * from the loaded address. Edits go through autoCompleteAction, which turns empty fields into
 * null, stores the result in editedAddress and calls checkAddressChanged. That method compares the
 * edit against originalAddress and posts AddressModified to pending. The load helper is given this
 * view model, so editType must be set before it runs.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.Address;
import com.draririo.ev.msp.uiModel.EditAddressType;

import java.util.Locale;

import app.ui.event.AddressModified;
import app.account.UpdateUser;
import app.account.SessionManager;
import app.account.SaveUserCacheUseCase;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class EditAddressViewModel extends BaseViewModel {
    public final UpdateUser updateUser;
    public final SessionManager accountUseCase;
    public final SaveUserCacheUseCase saveUser;
    public final ErrorMessageMapper handlingErrorsServer;
    /**
     * Stays UNKNOWN until loadAddress sets it.
     */
    public EditAddressType editType;
    /**
     * Baseline for checkAddressChanged; it is only read in this class and is null until something
     * assigns it.
     */
    public Address originalAddress;
    /**
     * Carries AddressModified(true or false) after each edit check.
     */
    public final androidx.lifecycle.MutableLiveData pending;

    public EditAddressViewModel(SessionManager accountUseCase, SaveUserCacheUseCase saveUser, UpdateUser updateUser, ErrorMessageMapper handlingErrorsServer) {
        super(null, null);
        Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        Intrinsics.checkNotNullParameter(saveUser, "saveUser");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        this.updateUser = updateUser;
        this.accountUseCase = accountUseCase;
        this.saveUser = saveUser;
        this.handlingErrorsServer = handlingErrorsServer;
        this.editType = EditAddressType.UNKNOWN;
        this.pending = new androidx.lifecycle.MutableLiveData();
    }

    // Written from its caller (ProfileAccountAddressInformationFragment passes the address type it edits): loads that address.
    public final void loadAddress(EditAddressType type) {
        this.editType = type;
        // Runs in viewModelScope, so clearing the view model cancels the load; editType is set on
        // the line above so the helper sees the new type.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> EditAddressLoadKt.loadAddress(this, k));
    }

    // Written from its caller (ProfileAccountAddressInformationFragment): the embedded form's address after each edit.
    public Address editedAddress;

    public final void autoCompleteAction(Address address) {
        // The form keeps an emptied field as "" where the loaded address has null: both mean no value.
        if (address != null) {
            // For example ("1 Main St", "", null, "75001", "Paris", "fr") becomes ("1 Main St",
            // null, null, "75001", "Paris", "fr").
            address = new Address(emptyToNull(address.addressLine1), emptyToNull(address.addressLine2), emptyToNull(address.addressLine3), emptyToNull(address.postalCode), emptyToNull(address.city), emptyToNull(address.country));
        }
        this.editedAddress = address;
        // A null address is stored as is and reported as unmodified.
        checkAddressChanged(address);
    }

    private static String emptyToNull(String value) {
        // Only zero-length strings become null; a field of spaces is kept and compared as typed.
        return value == null || value.isEmpty() ? null : value;
    }

    // Written from its caller (the screen's continue button): saves the edited address as the type loaded.
    public final void saveData() {
        // Launched in viewModelScope, so leaving the screen cancels a save that is still running.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> EditAddressLoadKt.saveAddress(this, k));
    }

    public final void checkAddressChanged(Address address) {
        androidx.lifecycle.MutableLiveData liveData = this.pending;
        if (address != null) {
            String value = address.country;
            String upper = null;
            if (value != null) {
                // Locale.ROOT keeps the result independent of the device language, for example
                // "fr" becomes "FR" even under a Turkish locale; other fields are compared
                // unchanged.
                upper = value.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            }

            // areEqual handles null on both sides; with an original country of "FR", an edit that
            // differs only by "fr" counts as unchanged.
            if (!Intrinsics.areEqual(address.copy(address.addressLine1, address.addressLine2, address.addressLine3, address.postalCode, address.city, upper), originalAddress)) {
                liveData.setValue(new AddressModified(true));
                return;
            }
        }

        // Reached for a null address or for one equal to the original after normalization.
        liveData.setValue(new AddressModified(false));
    }
}
