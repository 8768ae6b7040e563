/*
 * Keeps the services for sign-out and terms acceptance and starts three actions on viewModelScope:
 * accepting given terms, refreshing through RefreshStateCoroutine, and accepting pending terms.
 * Each method returns as soon as its coroutine is launched; the work itself runs in the launched
 * code, which receives this view model. termsState starts as a pair of empty text and null, and
 * selectedTerms stays null until acceptTerms(terms) runs.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.CountryCodeUseCase;
import app.account.SaveUserCacheUseCase;
import app.account.TermsInteractor;
import app.account.UpdateUser;
import app.account.UserAuthenticationFlow;
import androidx.lifecycle.ViewModelKt;
import app.main.ErrorMessageMapper;
import app.main.TermsAcceptanceState;
import app.terms.TermsAcceptance2;
import app.ui2.BaseViewModel;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SignOutViewModel extends BaseViewModel {

    public final UserAuthenticationFlow signOut;
    public final UpdateUser updateUser;
    public final SaveUserCacheUseCase saveUserCache;
    public final TermsInteractor termsUseCase;
    public final ErrorMessageMapper handlingErrorsServer;
    public final CountryCodeUseCase fetchCountryCodeUseCase;
    public final TermsAcceptanceState termsHandler;
    public final MutableLiveData termsLiveData;
    public Pair termsState;
    public TermsAcceptance2 selectedTerms;

    public SignOutViewModel(UserAuthenticationFlow signOut, UpdateUser updateUser, SaveUserCacheUseCase saveUserCache, TermsInteractor termsUseCase, ErrorMessageMapper handlingErrorsServer, CountryCodeUseCase fetchCountryCodeUseCase, TermsAcceptanceState termsHandler) {
        // Any null argument throws before a field is assigned.
        Intrinsics.checkNotNullParameter(signOut, "signOut");
        Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        Intrinsics.checkNotNullParameter(saveUserCache, "saveUserCache");
        Intrinsics.checkNotNullParameter(termsUseCase, "termsUseCase");
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(fetchCountryCodeUseCase, "fetchCountryCodeUseCase");
        Intrinsics.checkNotNullParameter(termsHandler, "termsHandler");
        super(null, null);
        this.signOut = signOut;
        this.updateUser = updateUser;
        this.saveUserCache = saveUserCache;
        this.termsUseCase = termsUseCase;
        this.handlingErrorsServer = handlingErrorsServer;
        this.fetchCountryCodeUseCase = fetchCountryCodeUseCase;
        this.termsHandler = termsHandler;
        this.termsState = new Pair("", null);
        this.termsLiveData = new MutableLiveData();
    }

    public final void acceptTerms(TermsAcceptance2 terms) {
        // selectedTerms and the handler are both updated synchronously, before the coroutine is
        // launched. The handler gets the list held inside the object, not the object itself.
        this.selectedTerms = terms;
        this.termsHandler.setTermsAcceptances(terms.terms);
        // Calling this again launches another collectActiveStatus without cancelling the first.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> ActiveStatusCollectorKt.collectActiveStatus(this, terms, continuation));
    }

    // Written from its callers (AccountPendingAccessActionHandler 0, the "Sign out" button): signs out, then the welcome screen opens.
    public final void refresh() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshStateCoroutine(this, null));
    }

    // Written from its callers (AccountPendingAccessActionHandler 1, the "Accept" button): AcceptTermsCoroutine.kt acceptPendingTerms.
    public final void acceptTerms() {
        // This overload takes no terms and leaves selectedTerms and termsHandler untouched before
        // launching.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> AcceptTermsCoroutineKt.acceptPendingTerms(this, continuation));
    }
}
