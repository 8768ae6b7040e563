/*
 * Coroutine body that produces the terms for a scope in the user's default language. It reads the
 * default-language flow from the user cache and, for each Result that flow emits, runs
 * TermsLoader.load for the captured scope. The flows that load returns are joined one after
 * another.
 */
package app.sync;

import com.draririo.ev.msp.domain.models.terms.TermsScope;

public final class TermsFetchContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TermsRepository repository;
    public final TermsScope scope;

    public TermsFetchContinuation(TermsRepository repository, TermsScope scope,
                                  kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object target, final kotlin.coroutines.Continuation completion) {
        return new TermsFetchContinuation(repository, scope, completion);
    }

    @Override
    public final Object invoke(final Object obj, final Object completion) {
        return ((TermsFetchContinuation) create((kotlinx.coroutines.CoroutineScope) obj,
            (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        var coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        var defaultLanguageFlow =
            ((UserCacheStore) repository.userInformationRepository).getDefaultLanguage();
        // A new TermsLoader is made for each emitted value, so no loader state carries over
        // between emissions; each value is cast to app.result.Result, and any other type throws
        // ClassCastException.
        kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation, Object> termsLocaleContinuation = (language, k) -> new TermsLoader(repository, null, scope).load((app.result.Result) language, k);
        // flatMapConcat finishes each value's terms flow before starting the next, so the output
        // keeps the order in which language values arrive.
        return kotlinx.coroutines.flow.FlowKt.flatMapConcat(defaultLanguageFlow, termsLocaleContinuation);
    }
}
