/*
 * Applies the results of profile actions to a ProfileViewModel, writing through its
 * enabledState.h, its user field and its user cache. Mode 0 and every mode other than 1 go through
 * handleResult, whose switch only separates mode 0 from the rest. Mode 1 takes a calling code in
 * emit and hands a SourceLoader to m7.s_2.w. Each path ends by passing
 * DisplayLoadingIndicator5(false).
 */
package app.viewmodel;

import com.draririo.ev.msp.domain.models.account.User;

import androidx.lifecycle.p0_2;
import app.account.SaveUserCacheUseCase;
import app.domain.CountryCallingCode;
import app.domain.ViewModelScopes;
import app.main.ErrorMessageMapper;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.DisplayErrorMessage5;
import app.ui.event.DisplayLoadingIndicator5;
import app.ui.event.EmailSent;
import app.ui.event.EnableButtonState;
import app.ui.event.UserUpdated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collector for ProfileViewModel; mode 0 handles a user update, mode 1 a calling code,
// any other mode a sent e-mail.
public final class UserCollector implements FlowCollector {
    public final ProfileViewModel owner;
    public final int mode;

    public UserCollector(ProfileViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                if (result instanceof Success) {
                    // On success, the user is saved to the cache first, then stored on the owner,
                    // then checkChanges runs, and UserUpdated is passed on last.
                    SaveUserCacheUseCase saveUserCache = this.owner.saveUserCacheUseCase;
                    Success success = (Success) result;
                    saveUserCache.save((User) success.data);
                    this.owner.user = (User) success.data;
                    this.owner.checkChanges();
                    this.owner.enabledState.h(UserUpdated.INSTANCE);
                } else if (result instanceof Failure) {
                    p0_2 enabledState = this.owner.enabledState;
                    // The throwable is mapped to a string resource id and boxed for
                    // DisplayErrorMessage5.
                    int messageResId = ErrorMessageMapper.toMessageResId(((Failure) result).throwable);
                    enabledState.h(new DisplayErrorMessage5(Integer.valueOf(messageResId)));
                }

                // Passed after success, failure or any other Result, so mode 0 always ends by
                // clearing the indicator.
                this.owner.enabledState.h(new DisplayLoadingIndicator5(false));
                return unit;
            default:
                if (result instanceof Success) {
                    this.owner.enabledState.h(EmailSent.INSTANCE);
                } else if (result instanceof Failure) {
                    p0_2 enabledState = this.owner.enabledState;
                    int messageResId = ErrorMessageMapper.toMessageResId(((Failure) result).throwable);
                    enabledState.h(new DisplayErrorMessage5(Integer.valueOf(messageResId)));
                }

                this.owner.enabledState.h(new DisplayLoadingIndicator5(false));
                // Only this path re-enables the button. It does so after hiding the indicator,
                // whatever the outcome.
                this.owner.enabledState.h(new EnableButtonState(true));
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.handleResult((Result) value, continuation);
                return unit;
            case 1:
                CountryCallingCode callingCode = (CountryCallingCode) value;
                ProfileViewModel owner = this.owner;
                // The owner's scope and a new SourceLoader, built from the owner and the calling
                // code, go to m7.s_2.w. The indicator is hidden right after that call returns.
                m7.s_2.w(ViewModelScopes.scopeFor(owner), null, 0, new SourceLoader(owner, callingCode, null), 3);
                owner.enabledState.h(new DisplayLoadingIndicator5(false));
                return unit;
            default:
                this.handleResult((Result) value, continuation);
                return unit;
        }
    }
}
