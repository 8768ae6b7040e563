/*
 * Builds the flow that loads the current user. It logs the start, reads the stored language from
 * the owner's user cache preferences, and falls back to en-GB when none is stored. That language
 * goes to UserFlow on the owner's remote AccountRepository. Each emitted User is turned by
 * UserResultContinuation into a one-element Success flow, these are concatenated in order, and the
 * whole flow is wrapped by FlowCatch.catchAsFailure.
 */
package app.sync;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.flows.AccountRepository;
import app.flows.UserFlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CollectUserInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserAccountRepositoryImpl owner;

    public CollectUserInfoContinuation(UserAccountRepositoryImpl accountRepo, Continuation completion) {
        super(2, (Continuation)completion);
        this.owner = accountRepo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CollectUserInfoContinuation)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object accountRepo, Continuation completion) {
        // Only the owner is carried over to the fresh instance; the scope argument is dropped.
        CollectUserInfoContinuation par2 = new CollectUserInfoContinuation(this.owner, completion);
        return (Continuation)par2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        UserAccountRepositoryImpl owner = this.owner;
        owner.logger.info("collection user information");
        // The cast requires userInformationRepository to be a UserCacheStore. The language is read
        // anew on every run, so a change to the stored value affects the next collection.
        String DEFAULT_LANGUAGE =
                ((UserCacheStore)owner.userInformationRepository).preferences.getString("DEFAULT_LANGUAGE");
        if (DEFAULT_LANGUAGE == null) {
            // Example: with nothing stored, the lookup returns null and the request uses en-GB. A
            // stored fr-FR is passed through unchanged.
            DEFAULT_LANGUAGE = "en-GB";
        }
        AccountRepository repository = (AccountRepository) owner.remoteSource;
        // getClass throws NullPointerException if remoteSource is null, so a missing source fails
        // before the flow is built.
        repository.getClass();
        // Copied into a final local because the lambda below may only capture effectively final
        // variables.
        final String language = DEFAULT_LANGUAGE;
        Flow flow = kotlinx.coroutines.flow.FlowKt.flatMapConcat(kotlinx.coroutines.flow.FlowKt.flow((c, k) -> UserFlowKt.UserFlow((FlowCollector) c, repository, language, (Continuation) k)), new UserResultContinuation(2, (Continuation)null));
        return FlowCatch.catchAsFailure(flow);
    }
}
