package app.viewmodel;

import app.ui.event.ResetEnableState;

/**
 * Coroutine that only posts a reset of the enabled state; it never suspends.
 */
public final class SaveNotificationCoroutine extends hg.i_2 implements mg.e_2 {
    public final ProfileViewModel viewModel;

    public SaveNotificationCoroutine(ProfileViewModel profileViewModel, fg.e_2 continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final fg.e_2 create(Object obj, fg.e_2 continuation) {
        return new SaveNotificationCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveNotificationCoroutine) create((xg.x_2) obj, (fg.e_2) obj2)).invokeSuspend(bg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gg.a_2 coroutineSingletons = gg.a_2.COROUTINE_SUSPENDED;
        c0.a_2.M(obj);
        // Posting a singleton event means observers cannot distinguish successive resets by value.
        this.viewModel.enabledState.h(ResetEnableState.INSTANCE);
        return bg.z_2.a;
    }
}
