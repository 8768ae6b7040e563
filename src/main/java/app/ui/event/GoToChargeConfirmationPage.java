/*
 * Display event carrying a UiState status; equality applies Intrinsics.areEqual to that state, and
 * the hash is the state's own hash.
 */
package app.ui.event;

import app.charging.uimodel.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class GoToChargeConfirmationPage extends DisplayEvent {

    public final UiState userStatus;

    public GoToChargeConfirmationPage(UiState userStatus) {
        this.userStatus = userStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoToChargeConfirmationPage)) return false;
        GoToChargeConfirmationPage goToChargeConfirmationPage = (GoToChargeConfirmationPage) o;
        return Intrinsics.areEqual(userStatus, goToChargeConfirmationPage.userStatus);
    }

    @Override
    public int hashCode() {
        // Equal events hash equally only as far as the state's hashCode agrees with its equals.
        return userStatus.hashCode();
    }

    @Override
    public String toString() {
        return "GoToChargeConfirmationPage(userStatus=" + userStatus + ")";
    }
}
