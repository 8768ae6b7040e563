/*
 * Builds, for one account, a flow of card information results. When the body runs, it reads the
 * owner's remote source as an AccountRepository and wraps the CardInformationFlow3 producer in a
 * cold flow. Each emitted value is mapped through ModelSaveContinuation into a one-element flow of
 * Success, and the result is handed to FlowCatch.catchAsFailure. The cold flow means
 * CardInformationFlow3 does not run here, only when the returned flow is collected.
 */
package app.sync;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import app.flows.AccountRepository;
import app.flows.CardInformationFlow3Kt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AccountServiceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserAccountRepositoryImpl owner;
    public final String accountId;

    public AccountServiceContinuation(UserAccountRepositoryImpl owner, String accountId, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.accountId = accountId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same owner and accountId, so runs never
        // share state. The scope argument is not kept.
        return new AccountServiceContinuation(this.owner, this.accountId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AccountServiceContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast requires remoteSource to be an AccountRepository, or a ClassCastException is
        // thrown before any flow exists.
        AccountRepository accountRepository = (AccountRepository) this.owner.remoteSource;
        // getClass throws NullPointerException when remoteSource is null, so a missing source
        // fails here.
        accountRepository.getClass();
        String str = this.accountId;
        // A null accountId fails at this point, before the producer lambda captures it.
        Intrinsics.checkNotNullParameter(str, "accountId");
        Function2<FlowCollector, Continuation, Object> cardFlow = (collector, k) -> CardInformationFlow3Kt.CardInformationFlow3(collector, accountRepository, str, k);
        // flatMapConcat keeps upstream order: each card's Success flow is fully emitted before the
        // next card is taken.
        Flow flow = FlowKt.flatMapConcat(FlowKt.flow(cardFlow), new ModelSaveContinuation(2, null));
        return FlowCatch.catchAsFailure(flow);
    }
}
