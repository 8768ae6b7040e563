package app.sync;

import base.Unit;
import com.draririo.ev.msp.domain.models.terms.TermsScope;
import coroutines.Continuation;
import dispatch.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import intrinsics.CoroutineSingletons;
import support.CoroutineUtils;

/**
 * Suspend lambda that loads user information and then fetches the terms for the given account and
 * scope.
 */
public final class FetchTermsRemoteFlow extends SuspendLambda implements Function2 {
    public final TermsRepository repository;
    public final String accountId;
    public final TermsScope scope;

    public FetchTermsRemoteFlow(TermsRepository termsRepository, String accountId, TermsScope termsScope, Continuation continuation) {
        super(2, continuation);
        this.repository = termsRepository;
        this.accountId = accountId;
        this.scope = termsScope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A fresh instance keeps the same repository, account id and scope, so a restart repeats
        // the same request.
        return new FetchTermsRemoteFlow(this.repository, this.accountId, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchTermsRemoteFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        TermsRepository repository = this.repository;
        // The terms fetch is chained after the user-information load and runs for each value it
        // emits.
        return CoroutineUtils.flatMap(((UserInformationStore) repository.userInformationRepository).loadUserInformation(), new TermsFetchFlow(repository, this.accountId, this.scope, null));
    }
}
