/*
 * Caches a user as JSON in the preference store of the owning repository and then emits it as
 * Success in a one-item flow; create copies the outer repository and the user into a new instance
 * that invoke runs right away.
 */
package app.sync;

import kotlin.Unit;
import com.draririo.ev.msp.domain.models.account.User;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.result.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class CacheUserLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public Object user$0;
    /**
     * Its userInformationRepository has to be a UserCacheStore, or the cast in invokeSuspend
     * throws.
     */
    public final UserAccountRepositoryImpl this$0;

    public CacheUserLambda(UserAccountRepositoryImpl totalPaymentRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = totalPaymentRepository;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        CacheUserLambda cacheUserLambda = new CacheUserLambda(this.this$0, continuation);
        cacheUserLambda.user$0 = object;
        return cacheUserLambda;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        User user = (User)object;
        Continuation continuation = (Continuation)object2;
        return ((CacheUserLambda)this.create(user, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        User user = (User)this.user$0;
        // store the user in the preference cache before emitting it
        UserCacheStore store = (UserCacheStore)this.this$0.userInformationRepository;
        // Throws before anything is written when the user is null.
        Intrinsics.checkNotNullParameter(user, "user");
        KSerializer serializer = User.Companion.serializer();
        // Uses the store's own Json instance and the User serializer, the same pair getCachedUser
        // decodes with, so a saved entry can be read back.
        String encoded = store.json.encodeToString(serializer, user);
        store.preferences.save(encoded, "USER_CACHE");
        Success success = new Success(user);
        return kotlinx.coroutines.flow.FlowKt.flowOf(success);
    }
}
