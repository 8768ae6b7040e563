package app.sync;

import com.draririo.ev.msp.domain.models.terms.TermsScope;

/**
 * Fetches the terms for the given scope in the user's saved default language.
 */
public final class TermsFetchContinuation extends hg.i_2 implements mg.e_2 {
    public final TermsRepository repository;
    public final TermsScope scope;

    public TermsFetchContinuation(TermsRepository repository, TermsScope scope,
                                  fg.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final fg.e_2 create(final Object target, final fg.e_2 completion) {
        // The scope argument is ignored; the copy reuses the repository and scope stored here.
        return new TermsFetchContinuation(repository, scope, completion);
    }

    @Override
    public final Object invoke(final Object obj, final Object completion) {
        return ((TermsFetchContinuation) create((xg.x_2) obj,
            (fg.e_2) completion)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        gg.a_2 coroutineSuspended = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        var defaultLanguageFlow =
            ((UserCacheStore) repository.userInformationRepository).getDefaultLanguage();
        var termsLocaleContinuation = new TermsLocaleContinuation(repository, scope, null);
        // Maps the default language flow through TermsLocaleContinuation, so each language value
        // emitted starts a terms lookup in that language.
        return c0.a_2.t(defaultLanguageFlow, termsLocaleContinuation);
    }
}
