// Written from its callers (PurchaseCollector posts new UserStatusEvent(status) on PurchasesViewModel.formLiveData once the searched charge is found; the search screen opens charge monitoring with status).
package app.ui.event;

import app.charging.uimodel.UiState;

/**
 * ToggleEvent carrying the UiState of the charge that was found. The field is final, and the
 * constructor stores the value unchecked, null included.
 */
public final class UserStatusEvent extends ToggleEvent {
    public final UiState status;

    public UserStatusEvent(UiState status) {
        this.status = status;
    }
}
