/*
 * Holds the dependencies of a password-reset screen. It keeps the reset-email use case and the
 * error mapper, both checked for null, plus a LiveData for the outcome.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.account.AccountRepositoryHolderB;
import app.main.ErrorMessageMapper;

/**
 * This extends ViewModel directly, not BaseViewModel, so no screen or auth action is attached.
 */
public final class ResetPasswordViewModel extends ViewModel {
    public final ErrorMessageMapper errorHandler;
    public final AccountRepositoryHolderB resetPasswordEmail;
    public final MutableLiveData result;

    public ResetPasswordViewModel(AccountRepositoryHolderB accountRepositoryHolderB, ErrorMessageMapper errorMessageMapper) {
        Intrinsics.checkNotNullParameter(accountRepositoryHolderB, "sendResetPasswordEmailUseCase");
        Intrinsics.checkNotNullParameter(errorMessageMapper, "handlingErrorsServer");
        this.resetPasswordEmail = accountRepositoryHolderB;
        this.errorHandler = errorMessageMapper;
        this.result = new MutableLiveData();
    }
}
