/*
 * Decides what to do with a token on AccountViewModel2. If fetchUserId returns a user name, it
 * launches FetchCollector with the token in the view model's scope; otherwise it posts the token
 * to eventQueue as a DisplayTokenEvent. The body never suspends and returns Unit either way.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.event.DisplayTokenEvent;

public final class TokenCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured at construction and copied into each instance made by create.
     */
    public final String $token;

    public final AccountViewModel2 viewModel;

    public TokenCheckCoroutine(AccountViewModel2 accountViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
        this.$token = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TokenCheckCoroutine(this.viewModel, this.$token, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenCheckCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String userName = this.viewModel.fetchUserId.getUserName();
        Unit unit = Unit.INSTANCE;
        Unit launched = null;
        // Only the presence of a name matters here; its value is not passed on.
        if (userName != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchCollector(this.viewModel, this.$token, null));
            launched = unit;
        }
        if (launched == null) {
            this.viewModel.eventQueue.setValue(new DisplayTokenEvent(this.$token));
        }
        return unit;
    }
}
