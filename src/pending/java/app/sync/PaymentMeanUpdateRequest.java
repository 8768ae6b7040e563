package app.sync;

import app.flows.AccountRepository;
import app.flows.PaymentMeanFlow;
import flow.CatchFlow;
import flow.ErrorFlow;
import helpers.CoroutineHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a flow for one payment mean of an account, wrapping the result and mapping errors.
 */
public final class PaymentMeanUpdateRequest extends SuspendLambda implements Function2 {

    public final String accountId;
    public final String paymentMeanId;
    public final TotalPaymentRepository store;


    public PaymentMeanUpdateRequest(TotalPaymentRepository paymentRepository, String accountId, String paymentMeanId, Continuation continuation) {
        super(2, continuation);
        this.store = paymentRepository;
        this.accountId = accountId;
        this.paymentMeanId = paymentMeanId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaymentMeanUpdateRequest(this.store, this.accountId, this.paymentMeanId, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PaymentMeanUpdateRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);

        // The remote source must be an AccountRepository or the cast throws.
        AccountRepository accountRemoteDataSource = (AccountRepository) this.store.remoteSource;
        // Throws NullPointerException at once when the remote source is missing.
        accountRemoteDataSource.getClass();
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        // Both ids are checked before any flow is built, so a null never reaches PaymentMeanFlow.
        Intrinsics.checkNotNullParameter(paymentMeanId, "paymentMeanId");

        PaymentMeanFlow paymentMeanFlow = new PaymentMeanFlow(accountId, paymentMeanId, null, accountRemoteDataSource);
        // PaymentListFlow wraps the single PaymentMean; ErrorMappingLambda(4) handles failures in
        // both PaymentMeanFlow and the mapping.
        return new CatchFlow(CoroutineHelpers.indexedFlow(new ErrorFlow(paymentMeanFlow), new PaymentListFlow(2, null)), new ErrorMappingLambda(4, null));
    }
}
