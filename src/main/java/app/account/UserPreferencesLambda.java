/*
 * Suspend lambda that takes a user Result and emits a single-item flow of Result. On success it
 * caches the user and emits the marketing codes; on failure it passes the failure on. create binds
 * the owning settings use case and the incoming result to a new instance, and invoke runs that
 * instance at once.
 */
package app.account;

import app.result.Failure;
import app.result.Result;
import app.result.Success;
import com.draririo.ev.msp.domain.models.account.User;
import com.draririo.ev.msp.domain.models.account.UserPreferences;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class UserPreferencesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    /**
     * Supplies the saveUserCache use case, which is read again on each success.
     */
    public final UserSettingsUseCase owner;

    public UserPreferencesLambda(UserSettingsUseCase userSettingsUseCase, Continuation continuation) {
        super(2, continuation);
        this.owner = userSettingsUseCase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserPreferencesLambda userPreferencesLambda = new UserPreferencesLambda(this.owner, continuation);
        userPreferencesLambda.value = obj;
        return userPreferencesLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Result result = (Result) this.value;
        // Failures skip the cache write entirely. They are rebuilt with the same error and a null
        // first argument, and any Result subtype other than Success or Failure throws.
        if (!(result instanceof Success)) {
            if (!(result instanceof Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            Throwable th = ((Failure) result).error;
            return kotlinx.coroutines.flow.FlowKt.flowOf((Result) new Failure(null, th));
        }
        // The user is saved before the codes are read, so the cache is written even when the user
        // has no preferences. If save throws, the exception propagates and no flow is built.
        SaveUserCacheUseCase saveUserCacheUseCase = this.owner.saveUserCache;
        Success success = (Success) result;
        saveUserCacheUseCase.save((User) success.value);
        UserPreferences userPreferences = ((User) success.value).preferences;
        List marketingCodes;
        // Missing preferences and a null code list both give an empty list, so a success always
        // carries a non-null list.
        if (userPreferences == null || (marketingCodes = userPreferences.marketingCodes) == null) {
            marketingCodes = kotlin.collections.CollectionsKt.emptyList();
        }
        return kotlinx.coroutines.flow.FlowKt.flowOf(new Success(marketingCodes));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserPreferencesLambda userPreferencesLambda = (UserPreferencesLambda) create((Result) obj, (Continuation) obj2);
        return userPreferencesLambda.invokeSuspend(Unit.INSTANCE);
    }
}
