package app.sync;

import app.account.FlowLambda;
import app.account.ResultFlow;
import app.flows.AccountRepository;
import app.flows.BooleanCheckCall;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that, for one account and payment mean, builds a flow from a boolean check call
 * on the owner's remote source.
 */
public final class PaymentMeanByIdContinuation extends SuspendLambda implements Function2 {

    public final PaymentRepository owner;

    public final String accountId;

    public final String paymentMeanId;

    public PaymentMeanByIdContinuation(PaymentRepository accountRepo, String accountId, String paymentMeanId, Continuation completion) {
        super(2, (Continuation)completion);
        this.owner = accountRepo;
        this.accountId = accountId;
        this.paymentMeanId = paymentMeanId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope but never read; only the completion reaches
        // the new instance.
        return ((PaymentMeanByIdContinuation)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object accountRepo, Continuation completion) {
        String accountId =  ((String) (this.accountId));
        String paymentId =  ((String) (this.paymentMeanId));
        // The copy keeps the same owner and both ids, so every run of the lambda queries the same
        // pair.
        return new PaymentMeanByIdContinuation(this.owner, accountId, paymentId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        c0.a_2.M(result);
        // The remote source is assumed to be an AccountRepository; any other implementation makes
        // this cast throw.
        AccountRepository repository = (AccountRepository) this.owner.remoteSource;
        // Fails with a NullPointerException here if the remote source is null.
        repository.getClass();
        String accountId = this.accountId;
        // Both ids are checked for null before the call is built, so a null id fails fast with the
        // parameter name.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        String name = this.paymentMeanId;
        Intrinsics.checkNotNullParameter(name, "paymentMeanId");
        BooleanCheckCall call = new BooleanCheckCall(accountId, name, null, repository);
        // Each value from the check call is mapped to a Success by PaymentMeanResultContinuation
        // before the FlowLambda stage.
        ResultFlow flow = c0.a_2.t(new ah.j_2(call), new PaymentMeanResultContinuation(2, (Continuation)null));
        FlowLambda lambda = new FlowLambda(18, (Continuation)null);
        return new ah.o_2(flow, lambda);
    }

}
