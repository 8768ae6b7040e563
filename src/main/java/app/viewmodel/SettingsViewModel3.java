package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.TermsInteractor;
import app.auth.AuthAction;
import app.analytics.AuthScreen;
import app.main.ErrorMessageMapper;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Settings screen state: terms loading uses termsUseCase, and results go to termsState, a
 * lifecycle holder created empty.
 */
public final class SettingsViewModel3 extends BaseViewModel {

    public final ErrorMessageMapper handlingErrorsServer;

    public final TermsInteractor termsUseCase;

    public final MutableLiveData termsState;

    public SettingsViewModel3(ErrorMessageMapper handlingErrorsServer, TermsInteractor termsUseCase) {
        Intrinsics.checkNotNullParameter(handlingErrorsServer, "handlingErrorsServer");
        Intrinsics.checkNotNullParameter(termsUseCase, "termsUseCase");
        // Unlike most view models here, this one passes a fixed auth target and action to the base
        // class.
        super(AuthScreen.DEFAULT, AuthAction.SETTINGS);
        this.handlingErrorsServer = handlingErrorsServer;
        this.termsUseCase = termsUseCase;
        this.termsState = new MutableLiveData();
    }

    // Written from its caller (InformationLegalFragment lists the documents it observes here): the legal documents are the
    // terms loaded into termsState.
    public final MutableLiveData getLegalInformationItems() {
        return this.termsState;
    }

    // Written from its caller (InformationLegalFragment asks for the documents on each view creation): loads the account's
    // legal documents (terms, T2) in the user's language into termsState.
    public final void insertHistory() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> app.settings.help.LegalDocumentsKt.loadLegalDocuments(this, (kotlin.coroutines.Continuation) k));
    }
}
