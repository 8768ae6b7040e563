/*
 * Builds the flow for one payment mean of one account. invokeSuspend takes the AccountRepository
 * held by the UserAccountRepositoryImpl and wraps PaymentMeanFlow in a cold flow. It maps each
 * emitted PaymentMean into a single Success through PaymentListFlow and hands the chain to
 * FlowCatch.catchFlow together with mapError4. Nothing is fetched until the result is collected.
 */
package app.sync;

import app.flows.AccountRepository;
import app.flows.PaymentMeanFlowKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMeanUpdateRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String accountId;
    public final String paymentMeanId;
    public final UserAccountRepositoryImpl store;


    public PaymentMeanUpdateRequest(UserAccountRepositoryImpl paymentRepository, String accountId, String paymentMeanId, Continuation continuation) {
        super(2, continuation);
        this.store = paymentRepository;
        this.accountId = accountId;
        this.paymentMeanId = paymentMeanId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the captured store and ids carry over; the receiver argument is dropped.
        return new PaymentMeanUpdateRequest(this.store, this.accountId, this.paymentMeanId, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentMeanUpdateRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        AccountRepository accountRemoteDataSource = (AccountRepository) this.store.remoteSource;
        // getClass() serves as a null check, so a null remoteSource throws NullPointerException
        // here.
        accountRemoteDataSource.getClass();
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        // Both ids are checked for null before the flow exists, so a missing id fails when the
        // flow is built, not during collection.
        Intrinsics.checkNotNullParameter(paymentMeanId, "paymentMeanId");

        // PaymentMeanFlow takes paymentMeanId before accountId; keep that order when changing the
        // call.
        Function2<FlowCollector, Continuation, Object> paymentMeanFlow = (c, k) -> PaymentMeanFlowKt.PaymentMeanFlow(c, paymentMeanId, accountId, accountRemoteDataSource, (Continuation) k);
        return FlowCatch.catchFlow(FlowKt.flatMapConcat(FlowKt.flow(paymentMeanFlow), new PaymentListFlow(2, null)), (c, e, k) -> ErrorMappingLambdaKt.mapError4(c, e, k));
    }
}
