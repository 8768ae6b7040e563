/*
 * Chains a RegisterUserFlow for the given UserSignUp request onto the default-language flow read
 * from the repository's UserCacheStore, after writing one info log line.
 */
package app.sync;

import app.models.UserSignUp;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class LocationsCollector
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final UserSignUp $request;
    public final UserAccountRepositoryImpl this$0;

    public LocationsCollector(UserSignUp request, Continuation continuation, UserAccountRepositoryImpl totalPaymentRepository) {
        super(2, continuation);
        this.this$0 = totalPaymentRepository;
        this.$request = request;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        UserAccountRepositoryImpl repository = this.this$0;
        // The scope argument is dropped; only the request and repository go into the new instance.
        return new LocationsCollector(this.$request, continuation, repository);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LocationsCollector)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        UserAccountRepositoryImpl repository = this.this$0;
        repository.logger.info("Collecting locations on remote");
        // getDefaultLanguage emits exactly once, so one RegisterUserFlow runs per collection; a
        // Failure from reading preferences is handed to it as well rather than ending the chain,
        // and a non-UserCacheStore repository makes the cast throw.
        return kotlinx.coroutines.flow.FlowKt.flatMapConcat(((UserCacheStore)repository.userInformationRepository).getDefaultLanguage(), (language, k) -> new RegisterUserFlow(this.$request, repository).invoke((app.result.Result) language, (Continuation) k));
    }
}
