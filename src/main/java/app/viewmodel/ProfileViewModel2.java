/*
 * Holds the profile screen state. This covers the subscribed, editable and visible flags, the menu
 * items handed in by the caller, and a loaded flag that is always true after construction. Both
 * actions start a ReservationCleaner in the view model's coroutine scope. cleanReservations runs
 * its execute step, and refreshEvents runs its signOut step.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.account.PaymentMeansUseCase;
import app.account.SessionManager;
import app.account.UserAuthenticationFlow;
import app.screen.ProfileScreen;
import app.auth.AuthAction;
import app.ui2.BaseViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileViewModel2 extends BaseViewModel {
    public final List menuItems;
    public final boolean isSubscribed;
    public final boolean isEditable;
    public final MutableLiveData state;
    public final PaymentMeansUseCase getPlatformConfig;
    public final boolean loaded;
    public final UserAuthenticationFlow signOut;
    public final SessionManager accountUseCase;
    public final boolean isVisible;

    public ProfileViewModel2(UserAuthenticationFlow userAuthenticationFlow, SessionManager sessionManager, boolean isSubscribed, boolean isEditable, boolean isVisible, ArrayList arrayList, PaymentMeansUseCase paymentMeansUseCase) {
        // Unlike the other view models here, this one gives its base a screen and an auth action.
        super(ProfileScreen.INSTANCE, AuthAction.PROFILE);
        Intrinsics.checkNotNullParameter(userAuthenticationFlow, "signOut");
        Intrinsics.checkNotNullParameter(sessionManager, "accountUseCase");
        // Only the three service dependencies are checked. The list is stored without a check, so
        // menuItems can be null.
        Intrinsics.checkNotNullParameter(paymentMeansUseCase, "getPlatformConfig");
        this.signOut = userAuthenticationFlow;
        this.accountUseCase = sessionManager;
        this.isSubscribed = isSubscribed;
        this.isEditable = isEditable;
        this.isVisible = isVisible;
        // The list is stored by reference, so later changes made through the caller's ArrayList
        // show up in menuItems.
        this.menuItems = arrayList;
        this.getPlatformConfig = paymentMeansUseCase;
        this.loaded = true;
        this.state = new MutableLiveData();
    }

    // Written from its callers (ProfileAccountFragment: with no saved page the menu is loaded; the disconnect confirmation
    // calls refreshEvents): the menu load of ReservationCleaner, and sign-out.
    public final void cleanReservations() {
        // Every call creates a new ReservationCleaner and a separate job, and earlier jobs are not
        // cancelled. All of them stop when the scope is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, k) -> new ReservationCleaner(this).execute(k));
    }

    public final void refreshEvents() {
        // This uses a fresh ReservationCleaner, so no state is shared with a job that
        // cleanReservations started.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, k) -> new ReservationCleaner(this).signOut(k));
    }
}
