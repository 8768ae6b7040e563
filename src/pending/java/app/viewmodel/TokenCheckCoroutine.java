package app.viewmodel;

import app.domain.ViewModelScopes;
import app.ui.event.DisplayTokenEvent;

/**
 * Coroutine that decides whether a token needs the user's id fetched first.
 */
public final class TokenCheckCoroutine extends hg.i_2 implements mg.e_2 {
    public final String $token;

    public final AccountViewModel2 viewModel;

    public TokenCheckCoroutine(AccountViewModel2 accountViewModel, String str, fg.e_2 continuation) {
        super(2, continuation);
        this.viewModel = accountViewModel;
        this.$token = str;
    }

    @Override
    public final fg.e_2 create(Object obj, fg.e_2 continuation) {
        return new TokenCheckCoroutine(this.viewModel, this.$token, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TokenCheckCoroutine) create((xg.x_2) obj, (fg.e_2) obj2)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gg.a_2 coroutineSingletons = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        String userName = this.viewModel.fetchUserId.getUserName();
        bg.z_2 unit = bg.z_2.a;
        bg.z_2 launched = null;
        // With a known user name the token is passed to a fetch; otherwise it is shown directly.
        if (userName != null) {
            m7.s_2.w(ViewModelScopes.viewModelScope(this.viewModel), null, 0, new FetchCollector(this.viewModel, this.$token, null), 3);
            launched = unit;
        }
        // Reached only when the user name was null.
        if (launched == null) {
            this.viewModel.eventQueue.h(new DisplayTokenEvent(this.$token));
        }
        return unit;
    }
}
