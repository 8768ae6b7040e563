/*
 * Coroutine body that, for an email address, logs a message and builds a flow from the
 * repository's remote source with BooleanResultFlow. It returns that flow wrapped in an
 * IndexedCollector created with the constant 26. create copies the captured repository and email
 * onto a new continuation, and invoke runs invokeSuspend on that copy.
 */
package app.sync;

import app.flows.AccountRepository;
import app.flows.BooleanResultFlow;
import app.account.IndexedCollector;

public final class ActivationEmailSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UserAccountRepositoryImpl repository;
    public final String email;

    public ActivationEmailSuspend(UserAccountRepositoryImpl repositoryInstance, String emailAddress,
                                  kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repositoryInstance;
        this.email = emailAddress;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object obj, final kotlin.coroutines.Continuation continuation) {
        var activationEmailSuspend = new ActivationEmailSuspend(repository, email, continuation);
        return activationEmailSuspend;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final var lambda = create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        return ((ActivationEmailSuspend) lambda).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final var coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        var userAccountRepository = repository;
        userAccountRepository.logger.info(
            "collection user information after activation account");
        // A remoteSource that is not an app.flows.AccountRepository fails here with
        // ClassCastException, and a null one fails with NullPointerException from getClass().
        var accountRepository = (AccountRepository) userAccountRepository.remoteSource;
        accountRepository.getClass();
        var str = email;
        // Kotlin's null check names the parameter "email" and throws before any flow is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "email");
        var booleanFlow = new BooleanResultFlow(accountRepository, str);
        var flow = booleanFlow.invoke();
        return new IndexedCollector(flow, 26);
    }
}
