/*
 * Coroutine body that, given an activation code, logs a message, builds a cold flow of the
 * activated user from the repository's remote source, wraps each user in Success and hands the
 * result to FlowCatch.catchAsFailure. create copies the captured repository and code onto a fresh
 * instance bound to the new continuation. invoke calls create and then runs invokeSuspend with
 * Unit, so each call works on its own copy.
 */
package app.sync;

import app.flows.AccountRepository;
import app.flows.ActivatedUserFlowKt;

public final class ActivateAccountCodeSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserAccountRepositoryImpl repository;
    public final String code;

    public ActivateAccountCodeSuspend(UserAccountRepositoryImpl repository, String str,
                                      kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.code = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        var code = new ActivateAccountCodeSuspend(repository, this.code, continuation);
        return code;
    }

    @Override
    public final Object invoke(final Object o, final Object continuation) {
        return ((ActivateAccountCodeSuspend) create((kotlinx.coroutines.CoroutineScope) o,
            (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        var coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        UserAccountRepositoryImpl userAccountRepository = this.repository;
        userAccountRepository.logger.info(
            "collection user information after activation account");
        // The cast needs remoteSource to also implement app.flows.AccountRepository, or it throws
        // ClassCastException; getClass() throws NullPointerException here if it is null.
        var accountRepository = (AccountRepository) userAccountRepository.remoteSource;
        accountRepository.getClass();
        var str = this.code;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "code");
        // The block given to flow() runs only when the returned flow is collected, once per
        // collector, so ActivatedUserFlow is not started while this method runs.
        kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object> userFlowContinuation = (c, k) -> ActivatedUserFlowKt.ActivatedUserFlow(c, accountRepository, str, k);
        var userMapper = new UserMapper(2, null);
        // flatMapConcat sends each emitted user through UserMapper to a one-element flow of
        // Success and joins those flows in arrival order.
        var mappedFlow = kotlinx.coroutines.flow.FlowKt.flatMapConcat(kotlinx.coroutines.flow.FlowKt.flow(userFlowContinuation), userMapper);
        return FlowCatch.catchAsFailure(mappedFlow);
    }
}
