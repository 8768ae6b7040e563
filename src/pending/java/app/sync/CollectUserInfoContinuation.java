package app.sync;

import app.account.FlowLambda;
import app.account.ResultFlow;
import app.flows.AccountRepository;
import app.flows.UserFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that logs, picks the stored default language and builds a user flow from the
 * owner's remote source.
 */
public final class CollectUserInfoContinuation extends SuspendLambda implements Function2 {
    public final PaymentRepository owner;

    public CollectUserInfoContinuation(PaymentRepository accountRepo, Continuation completion) {
        super(2, (Continuation)completion);
        this.owner = accountRepo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is cast but unused; only the completion reaches the new instance.
        return ((CollectUserInfoContinuation)this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object accountRepo, Continuation completion) {
        CollectUserInfoContinuation par2 = new CollectUserInfoContinuation(this.owner, completion);
        return (Continuation)par2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        c0.a_2.M(result);
        PaymentRepository owner = this.owner;
        owner.logger.b("collection user information");
        String DEFAULT_LANGUAGE =
                ((UserCacheStore)owner.userInformationRepository).settings.getString("DEFAULT_LANGUAGE");
        // A missing language setting falls back to "en-GB", so the user flow always gets a
        // non-null language.
        if (DEFAULT_LANGUAGE == null) {
            DEFAULT_LANGUAGE = "en-GB";
        }
        AccountRepository repository = (AccountRepository) owner.remoteSource;
        // Fails with a NullPointerException here if the remote source is null.
        repository.getClass();
        UserFlow userFlow = new UserFlow(repository, DEFAULT_LANGUAGE, null);
        // Each user from the flow is wrapped in a Success by UserResultContinuation before the
        // FlowLambda stage.
        ResultFlow flow = c0.a_2.t(new ah.j_2(userFlow), new UserResultContinuation(2, (Continuation)null));
        FlowLambda lambda = new FlowLambda(19, (Continuation)null);
        return new ah.o_2(flow, lambda);
    }
}
