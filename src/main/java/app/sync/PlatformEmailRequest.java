/*
 * Builds a flow for an email and platform pair. invokeSuspend takes the AccountRepository held by
 * the UserAccountRepositoryImpl and wraps CardNumberFlow in a cold flow. It maps each Boolean that
 * flow emits into a single Success through BooleanResultFlow and hands the chain to
 * FlowCatch.catchFlow together with mapError3. CardNumberFlow runs only when the result is
 * collected.
 */
package app.sync;

import app.flows.AccountRepository;
import app.flows.CardNumberFlowKt;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformEmailRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String email;
    public final String platform;
    public final UserAccountRepositoryImpl store;

    public PlatformEmailRequest(UserAccountRepositoryImpl paymentRepository, String email, String platform, Continuation continuation) {
        super(2, continuation);
        this.store = paymentRepository;
        this.email = email;
        this.platform = platform;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies store, email and platform into a new instance; the receiver argument is not used.
        return new PlatformEmailRequest(this.store, this.email, this.platform, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlatformEmailRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        AccountRepository accountRemoteDataSource = (AccountRepository) this.store.remoteSource;
        // getClass() acts as a null check on remoteSource and throws NullPointerException if it is
        // null.
        accountRemoteDataSource.getClass();
        Intrinsics.checkNotNullParameter(email, "email");
        // A null email or platform fails here while the flow is being built, not later during
        // collection.
        Intrinsics.checkNotNullParameter(platform, "platform");

        kotlinx.coroutines.flow.Flow cardNumberFlow = kotlinx.coroutines.flow.FlowKt.flow((c, k) -> CardNumberFlowKt.CardNumberFlow((FlowCollector) c, email, platform, accountRemoteDataSource, (Continuation) k));
        return FlowCatch.catchFlow(kotlinx.coroutines.flow.FlowKt.flatMapConcat(cardNumberFlow, new BooleanResultFlow(2, null)), (c, e, k) -> ErrorMappingLambdaKt.mapError3((FlowCollector) c, (Throwable) e, (Continuation) k));
    }
}
