/*
 * Builds the flow that answers a Boolean check for one payment mean of one account. It takes the
 * owner's remote source as an AccountRepository and validates both ids. It then wraps both ids
 * with the repository in a BooleanCheckCall, whose asFlow output is mapped through
 * SetFlagContinuation into one Success per Boolean. The concatenated result passes through
 * FlowCatch.catchAsFailure and is returned uncollected.
 */
package app.sync;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.flows.AccountRepository;
import app.flows.BooleanCheckCall;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PaymentMeanByIdContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UserAccountRepositoryImpl owner;

    public final String accountId;

    public final String paymentMeanId;

    public PaymentMeanByIdContinuation(UserAccountRepositoryImpl accountRepo, String accountId, String paymentMeanId, Continuation completion) {
        super(2, (Continuation)completion);
        this.owner = accountRepo;
        this.accountId = accountId;
        this.paymentMeanId = paymentMeanId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PaymentMeanByIdContinuation)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object accountRepo, Continuation completion) {
        // Both ids are copied to the new instance along with the owner; the scope argument is
        // ignored.
        String accountId =  ((String) (this.accountId));
        String paymentId =  ((String) (this.paymentMeanId));
        return new PaymentMeanByIdContinuation(this.owner, accountId, paymentId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(result);
        // The cast requires remoteSource to be an AccountRepository, or a ClassCastException is
        // thrown.
        AccountRepository repository = (AccountRepository) this.owner.remoteSource;
        // getClass throws NullPointerException if remoteSource is null, stopping before any ids
        // are checked.
        repository.getClass();
        String accountId = this.accountId;
        // Each id is checked in turn, so a null accountId is reported even when paymentMeanId is
        // also null.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        String name = this.paymentMeanId;
        Intrinsics.checkNotNullParameter(name, "paymentMeanId");
        BooleanCheckCall call = new BooleanCheckCall(accountId, name, repository);
        // Every Boolean from asFlow must be a Boolean for SetFlagContinuation's cast.
        // flatMapConcat emits the resulting Success values in upstream order.
        Flow flow = FlowKt.flatMapConcat(call.asFlow(), new SetFlagContinuation(2, (Continuation)null));
        return FlowCatch.catchAsFailure(flow);
    }

}
