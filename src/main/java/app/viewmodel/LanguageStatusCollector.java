/*
 * Reacts to flows collected by a UserProfileViewModel, writing either into its languageCode field
 * or into its events stream. emit sends mode 0 and every mode other than 1 through handleResult,
 * whose own switch only tells mode 0 apart from the rest. Mode 1 is dealt with in emit itself. A
 * failed result is ignored in mode 0 but becomes a toast in the other handled modes.
 */
package app.viewmodel;

import java.util.Locale;

import app.domain.CountryCallingCode;
import app.domain.PaymentMeanChoice;
import app.main.ErrorMessageMapper;
import app.main.SingleLiveEvent;
import app.result.Failure;
import app.result.Result;
import app.result.Success;
import app.ui.event.BacsPageEvent;
import app.ui.event.ClearErrorState;
import app.ui.event.Dismiss;
import app.ui.event.DisplayLoadingIndicator3;
import app.ui.event.Retry;
import app.ui.event.ToastEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collector for UserProfileViewModel; mode 0 caches the language, mode 1 handles a calling code,
// any other mode maps the session state to an event.
public final class LanguageStatusCollector implements FlowCollector {
    public final UserProfileViewModel owner;
    /**
     * Fixed at construction, this picks the branch in both emit and handleResult.
     */
    public final int mode;

    public LanguageStatusCollector(UserProfileViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object handleResult(Result result, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // A failure leaves the previous languageCode in place.
                if (result instanceof Success) {
                    Locale locale = (Locale) ((Success) result).data;
                    // Upper-casing with Locale.ROOT keeps the result independent of the device
                    // locale: "it" becomes "IT" even where the default locale's rules would map i
                    // to a dotted capital.
                    String language = locale.getLanguage();
                    String languageCode = language.toUpperCase(Locale.ROOT);
                    this.owner.languageCode = languageCode;
                }
                return unit;
            default:
                if (result instanceof Success) {
                    SingleLiveEvent events = this.owner.events;
                    // Branches on the choice's ordinal: 0 posts ClearErrorState, 1 posts Retry, 2
                    // posts BacsPageEvent and 3 posts Dismiss. Any further ordinal posts nothing.
                    switch (((PaymentMeanChoice) ((Success) result).data).ordinal()) {
                        case 0:
                            events.setValue(ClearErrorState.INSTANCE);
                            break;
                        case 1:
                            events.setValue(Retry.INSTANCE);
                            break;
                        case 2:
                            events.setValue(BacsPageEvent.INSTANCE);
                            break;
                        case 3:
                            events.setValue(Dismiss.INSTANCE);
                    }
                } else if (result instanceof Failure) {
                    SingleLiveEvent events = this.owner.events;
                    // The error is mapped to a string resource id, which the toast event carries
                    // boxed as an Integer.
                    int messageResId = ErrorMessageMapper.toMessageResId(((Failure) result).error);
                    events.setValue(new ToastEvent(Integer.valueOf(messageResId)));
                }
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // The value returned by handleResult is dropped; emit returns Unit itself.
                this.handleResult((Result) value, continuation);
                return unit;
            case 1:
                CountryCallingCode callingCode = (CountryCallingCode) value;
                UserProfileViewModel owner = this.owner;
                // The indicator is hidden straight after PaymentSync is launched, without waiting
                // for it to finish.
                // HELD until PaymentSync comes in (restore by unwrapping; mode 1 has no caller in the first commit):
                // kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new PaymentSync(owner, callingCode).run(k));
                // owner.events.setValue(new DisplayLoadingIndicator3(false));
                // return unit;
                throw new UnsupportedOperationException("held: PaymentSync is not in the build yet");
            default:
                this.handleResult((Result) value, continuation);
                return unit;
        }
    }
}
