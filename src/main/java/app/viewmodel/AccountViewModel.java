/*
 * View model that holds a session manager, a terms interactor, an error mapper and a
 * SingleLiveEvent named messages for one-shot UI events. It defines no methods of its own beyond
 * construction.
 */
package app.viewmodel;

import app.account.SessionManager;
import app.account.TermsInteractor;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AccountViewModel extends BaseViewModel {

    public final SessionManager accountUseCase;
    public final TermsInteractor termsUseCase;
    public final ErrorMessageMapper errorHandler;
    public final SingleLiveEvent messages = new SingleLiveEvent();

    public AccountViewModel(SessionManager accountUseCase, TermsInteractor termsUseCase, ErrorMessageMapper errorHandler) {
        // Java requires the superclass constructor first, so the null checks below run only after
        // BaseViewModel has been built with two nulls.
        super(null, null);
        // Each checkNotNullParameter fails immediately with an exception naming the missing
        // dependency, before any field is assigned.
        Intrinsics.checkNotNullParameter(accountUseCase, "accountUseCase");
        Intrinsics.checkNotNullParameter(termsUseCase, "termsUseCase");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        this.accountUseCase = accountUseCase;
        this.termsUseCase = termsUseCase;
        this.errorHandler = errorHandler;
    }
}
