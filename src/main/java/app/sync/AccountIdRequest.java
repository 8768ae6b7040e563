/*
 * Builds the flow of an account's payment means for one account id. invokeSuspend takes the
 * AccountRepository held by the UserAccountRepositoryImpl and wraps PaymentMeansFlow in a cold
 * flow. It maps each emitted list through ListResultFlow into a single Success and hands the chain
 * to FlowCatch.catchAsFailure. Nothing is fetched until the returned flow is collected.
 */
package app.sync;

import app.flows.AccountRepository;
import app.flows.PaymentMeansFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AccountIdRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String accountId;
    public final UserAccountRepositoryImpl store;

    public AccountIdRequest(UserAccountRepositoryImpl paymentRepository, String accountId, Continuation continuation) {
        super(2, continuation);
        this.store = paymentRepository;
        this.accountId = accountId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountIdRequest(this.store, this.accountId, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountIdRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        AccountRepository accountRemoteDataSource = (AccountRepository) this.store.remoteSource;
        // getClass() here serves as a null check: a null remoteSource throws NullPointerException
        // before the flow is built.
        accountRemoteDataSource.getClass();
        Intrinsics.checkNotNullParameter(accountId, "accountId");

        PaymentMeansFlow paymentMeansFlow = new PaymentMeansFlow(accountRemoteDataSource, accountId);
        // flatMapConcat collects each inner flow to completion before it takes the next list from
        // PaymentMeansFlow, so results keep their emission order.
        return FlowCatch.catchAsFailure(kotlinx.coroutines.flow.FlowKt.flatMapConcat(kotlinx.coroutines.flow.FlowKt.flow((c, k) -> paymentMeansFlow.invoke((FlowCollector) c, (Continuation) k)), new ListResultFlow(2, null)));
    }
}
