/*
 * Reacts to values from a flow on behalf of SignUpViewModel2, with the branch fixed by index at
 * construction: index 0 takes a Boolean and picks which offers page to open, and any other index
 * takes a Result from a user update. Both branches first post LoadingState(false) to
 * viewModel.authState and then the outcome, so observers see loading end before the navigation or
 * message. On success in edit mode it caches the user and starts a sync coroutine instead of
 * navigating.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelKt;
import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.ShowMessageResAccount;
import app.ui.event.LoadingState;
import app.ui.event.GoToForcedOfferPage;
import app.ui.event.GoToSuccess;
import app.ui.event.GoToOffersProposals;
import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.domain.models.account.User;

public final class AccountTypeCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * 0 casts each value to Boolean and any other value casts it to Result, so a value of the
     * other type throws ClassCastException.
     */
    public final int index;

    /**
     * May be null: the Boolean branch substitutes AccountType.UNKNOWN, while the sync launched in
     * edit mode receives it as it is.
     */
    public final AccountType accountType;

    public final SignUpViewModel2 viewModel;

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.viewModel.authState.setValue(new LoadingState(false));
                if (booleanValue) {
                    this.viewModel.authState.setValue(new GoToForcedOfferPage(this.accountType == null ? AccountType.UNKNOWN : this.accountType));
                } else {
                    this.viewModel.authState.setValue(GoToOffersProposals.INSTANCE);
                }
                return unit;
            default:
                Result result = (Result) obj;
                this.viewModel.authState.setValue(new LoadingState(false));
                if (result instanceof Success) {
                    User user = (User) ((Success) result).value;
                    // The user is cached before the edit-mode check, so it is saved whether or not
                    // the screen then navigates.
                    this.viewModel.saveUserCache.save(user);
                    if (this.viewModel.isEditMode) {
                        // No navigation happens here. The sync runs in the view model's scope and
                        // is cancelled if the view model is cleared, and emit returns without
                        // waiting for it.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> AccountTypeSyncKt.accountTypeSync(this.viewModel, this.accountType, k));
                    } else {
                        this.viewModel.authState.setValue(GoToSuccess.INSTANCE);
                    }
                } else if (result instanceof Failure) {
                    this.viewModel.authState.setValue(new ShowMessageResAccount(ErrorMessageMapper.toMessageResId(((Failure) result).error)));
                }
                return unit;
        }
    }

    public AccountTypeCollector(SignUpViewModel2 signUpViewModel2, AccountType accountType, int i) {
        this.index = i;
        this.viewModel = signUpViewModel2;
        this.accountType = accountType;
    }
}
