/*
 * Coroutine body that combines a user-account result with a permission flag and publishes the
 * profile menu state on the owning ProfileViewModel2. invoke copies both inputs into a fresh
 * instance and runs invokeSuspend at once. That body trims entries from the owner's shared
 * menuItems list according to the flag and the owner's isVisible, isEditable and isSubscribed. It
 * then posts a ProfileMenuState built from the account, or an empty one on failure, and finally
 * ProfileLoadingState(false) on each path.
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserContact;
import com.draririo.ev.msp.domain.models.account.UserIdentity;

import java.util.List;

import app.ui.event.ProfileLoadingState;
import app.ui.event.ProfileMenuState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.ResultKt;
import app.result.Result;
import app.result.Success;
import app.result.Failure;
import app.account.SessionManager;
import app.charging.uimodel.ProfileMenuItem;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AccountPreferenceLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the fresh instance just before invokeSuspend reads it; the instance that
     * invoke is called on never has these fields filled.
     */
    public Result userState;
    public boolean allowed;
    public final ProfileViewModel2 owner;

    public AccountPreferenceLambda(ProfileViewModel2 owner, Continuation continuation) {
        this.owner = owner;
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object result, Object allowed, Object continuation) {
        Result result1 = (Result) result;
        boolean booleanValue = (Boolean) allowed;
        Continuation continuation1 = (Continuation) continuation;
        // A new lambda per combination keeps each emission's userState and allowed separate from
        // earlier runs.
        AccountPreferenceLambda lambda = new AccountPreferenceLambda(owner, continuation1);
        lambda.userState = result1;
        lambda.allowed = booleanValue;
        Unit unit = Unit.INSTANCE;
        // The body runs to completion here without suspending, so invoke returns Unit only after
        // the state has been posted.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        Result state = this.userState;
        boolean isAllowed = this.allowed;
        ProfileViewModel2 profile = owner;
        // Removal changes the owner's list itself, and this class never adds items back, so
        // PREFERENCES stays out for later emissions even if the flag turns true.
        if (!isAllowed) {
            profile.menuItems.remove(ProfileMenuItem.PREFERENCES);
        }
        if (state instanceof Success) {
            SessionManager sessionManager = profile.accountUseCase;
            Success success = (Success) state;
            User user = (User) success.value;
            sessionManager.getClass();
            Intrinsics.checkNotNullParameter(user, "account");
            UserContact contact = user.contact;
            String email;
            // Email falls back to "" when either the contact or its email is null.
            if (contact != null && (email = contact.email) != null) {
            } else {
                email = "";
            }
            UserIdentity identity = user.identity;
            AccountType accountType;
            // A missing identity or account type becomes AccountType.UNKNOWN, so ProfileMenuState
            // gets a non-null type.
            if (identity != null && (accountType = identity.accountType) != null) {
            } else {
                accountType = AccountType.UNKNOWN;
            }
            List list = profile.menuItems;
            if (!profile.isVisible) {
                list.remove(ProfileMenuItem.TERMS_OF_SALE);
            }
            if (!profile.isEditable) {
                list.remove(ProfileMenuItem.ADVANTAGEOUS_OFFER);
            }
            if (!profile.isSubscribed) {
                list.remove(ProfileMenuItem.SUBSCRIPTIONS);
            }
            // toList copies the trimmed list, so later removals from menuItems do not change a
            // state that has already been posted.
            profile.state.setValue(new ProfileMenuState(kotlin.collections.CollectionsKt.toList((Iterable) list), email, accountType, ((User) success.value).deletionRequested));
        } else if (state instanceof Failure) {
            // Failure shows an empty menu with no email, an UNKNOWN type and deletionRequested
            // false; any other Result type posts no menu state.
            profile.state.setValue(new ProfileMenuState(EmptyList.INSTANCE, null, AccountType.UNKNOWN, false));
        }
        // Loading is cleared after the menu state, so observers receive the menu before the
        // loading indicator goes away.
        profile.state.setValue(new ProfileLoadingState(false));
        return Unit.INSTANCE;
    }
}
