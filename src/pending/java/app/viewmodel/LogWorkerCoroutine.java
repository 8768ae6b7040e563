/*
 * Handles a search text for ChargingMapViewModel. It logs the current thread's name, then either
 * keeps in loadJob what m7.s_2.w returns for a new DelayedRequest on the view model's scope, or,
 * for short text, passes a DisplayListSearchPlaces to events.h.
 */
package app.viewmodel;

import app.domain.ViewModelScopes;
import app.ui.event.DisplayListSearchPlaces;

public final class LogWorkerCoroutine extends hg.i_2 implements mg.e_2 {
    public final CharSequence $message;

    public final ChargingMapViewModel viewModel;

    public LogWorkerCoroutine(ChargingMapViewModel chargingMapViewModel, CharSequence charSequence, fg.e_2 continuation) {
        super(2, continuation);
        this.viewModel = chargingMapViewModel;
        this.$message = charSequence;
    }

    @Override
    public final fg.e_2 create(Object obj, fg.e_2 continuation) {
        return new LogWorkerCoroutine(this.viewModel, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogWorkerCoroutine) create((xg.x_2) obj, (fg.e_2) obj2)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gg.a_2 coroutineSingletons = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        // String.valueOf turns a null message into the four-character text "null", which takes the
        // DelayedRequest path.
        String string = String.valueOf(this.$message);
        String name = Thread.currentThread().getName();
        this.viewModel.logger.log(u.o_2.d("I'm working in thread ", name));
        // A length of 3 or more takes the request path; for example, "ab" goes to the else branch
        // and "abc" does not.
        if (string.length() > 2) {
            this.viewModel.loadJob = m7.s_2.w(ViewModelScopes.viewModelScope(this.viewModel), null, 0, new DelayedRequest(this.viewModel, string, null), 3);
        } else {
            this.viewModel.events.h(new DisplayListSearchPlaces(cg.u_2.w));
        }
        return bg.z_2.a;
    }
}
