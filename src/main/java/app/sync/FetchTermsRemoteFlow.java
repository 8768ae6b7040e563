/*
 * A coroutine body that, when run, returns a flow of terms for one account and scope. It reads the
 * default-language flow from the user cache store and, for each value, loads terms through a new
 * TermsLoader, concatenating the inner flows in order. The repository, account id and scope are
 * fixed at construction and copied into each new instance.
 */
package app.sync;

import kotlin.Unit;
import com.draririo.ev.msp.domain.models.terms.TermsScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class FetchTermsRemoteFlow extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The value argument is ignored; the new instance gets the same three captured fields and
        // the given continuation.
        return new FetchTermsRemoteFlow(this.repository, this.accountId, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchTermsRemoteFlow) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any work starts.
        ResultKt.throwOnFailure(result);
        TermsRepository repository = this.repository;
        // flatMapConcat finishes each TermsLoader flow before taking the next language value, so
        // terms for successive languages never interleave. The cast fails with ClassCastException
        // if the repository holds another UserInformationRepository type.
        return kotlinx.coroutines.flow.FlowKt.flatMapConcat(((UserCacheStore) repository.userInformationRepository).getDefaultLanguage(), (language, k) -> new TermsLoader(repository, this.accountId, this.scope).load((app.result.Result) language, (Continuation) k));
    }
}
