package app.sync;

import app.flows.AccountRepository;
import app.flows.CardNumberFlow;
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
 * Suspend lambda taking a receiver and a continuation; it builds a flow that looks up by email and
 * platform and wraps failures.
 */
public final class PlatformEmailRequest extends SuspendLambda implements Function2 {

    public final String email;
    public final String platform;
    public final TotalPaymentRepository store;

    public PlatformEmailRequest(TotalPaymentRepository paymentRepository, String email, String platform, Continuation continuation) {
        super(2, continuation);
        this.store = paymentRepository;
        this.email = email;
        this.platform = platform;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance so the captured email and platform are copied rather
        // than shared.
        return new PlatformEmailRequest(this.store, this.email, this.platform, continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlatformEmailRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);

        // The remote source is cast to AccountRepository; any other implementation fails here with
        // ClassCastException.
        AccountRepository accountRemoteDataSource = (AccountRepository) this.store.remoteSource;
        // Throws NullPointerException when the repository has no remote source.
        accountRemoteDataSource.getClass();
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(platform, "platform");

        CardNumberFlow cardNumberFlow = new CardNumberFlow(email, platform, null, accountRemoteDataSource);
        // Results go through EmailResultFlow, and CatchFlow with ErrorMappingLambda turns thrown
        // errors into the emitted error form.
        return new CatchFlow(CoroutineHelpers.indexedFlow(new ErrorFlow(cardNumberFlow), new EmailResultFlow(2, null)), new ErrorMappingLambda(3, null));
    }
}
