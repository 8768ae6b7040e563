/*
 * Runs as a two-argument suspend lambda on ProfileViewModel. invoke builds a fresh copy through
 * create and runs its body, which resets enabledState to ResetEnableState and finishes without
 * suspending.
 */
package app.viewmodel;

import app.ui.event.ResetEnableState;

public final class SaveNotificationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ProfileViewModel viewModel;

    public SaveNotificationCoroutine(ProfileViewModel profileViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveNotificationCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveNotificationCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the exception if the coroutine was resumed with a failure, before any state is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // LiveData.setValue must be called on the main thread, so this coroutine has to be started
        // there.
        this.viewModel.enabledState.setValue(ResetEnableState.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
