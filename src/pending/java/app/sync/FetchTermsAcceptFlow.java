/*
 * When run, loads user information from the store and flat-maps it through a TermsAcceptFlow that
 * holds the captured repository, account id and version, returning that flow. create ignores its
 * value argument and builds a new instance from the same three fields and the given continuation.
 */
package app.sync;

import base.Unit;
import coroutines.Continuation;
import dispatch.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import support.CoroutineUtils;

public final class FetchTermsAcceptFlow extends SuspendLambda implements Function2 {
    public final TermsRepository repository;
    public final String accountId;
    public final String version;

    public FetchTermsAcceptFlow(TermsRepository termsRepository, String accountId, String version, Continuation continuation) {
        super(2, continuation);
        this.repository = termsRepository;
        this.accountId = accountId;
        this.version = version;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FetchTermsAcceptFlow(this.repository, this.accountId, this.version, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchTermsAcceptFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before the load starts.
        CoroutineUtils.throwOnFailure(result);
        TermsRepository repository = this.repository;
        // The repository's userInformationRepository is cast to UserInformationStore; another type
        // fails here with ClassCastException before any flow is built.
        return CoroutineUtils.flatMap(((UserInformationStore) repository.userInformationRepository).loadUserInformation(), new TermsAcceptFlow(repository, this.accountId, this.version, null));
    }
}
