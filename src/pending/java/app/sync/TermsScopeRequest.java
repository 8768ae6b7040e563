/*
 * Chains the default language from the TermsRepository's user information repository into
 * PaymentMeansForUserMapper, which receives the repository, the terms id and the scope. It follows
 * the same create and invoke pattern as the other request lambdas, and uses CoroutineHelpers for
 * the failure check and the chaining.
 */
package app.sync;

import com.draririo.ev.msp.domain.models.terms.TermsScope;
import helpers.CoroutineHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TermsScopeRequest extends SuspendLambda implements Function2 {

    public final TermsRepository holder;
    public final String termsId;
    public final TermsScope scope;

    public TermsScopeRequest(TermsRepository termsRepository, String termsId, TermsScope scope, Continuation continuation) {
        super(2, continuation);
        this.holder = termsRepository;
        this.termsId = termsId;
        this.scope = scope;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is ignored; the new instance keeps the repository, the terms id
        // and the scope.
        return new TermsScopeRequest(this.holder, this.termsId, this.scope, continuation);

    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TermsScopeRequest) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpers.throwOnFailure(obj);
        TermsRepository holder = this.holder;
        // The cast here is to UserInformationRepositoryImpl, not UserCacheStore as in the sibling
        // requests; another type throws ClassCastException.
        return CoroutineHelpers.indexedFlow(((UserInformationRepositoryImpl) holder.userInformationRepository).getDefaultLanguage(), new PaymentMeansForUserMapper(holder, termsId, scope, null));
    }
}
