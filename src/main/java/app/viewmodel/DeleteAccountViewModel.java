/*
 * View model that starts account deletion. It holds the user use case that performs it and a
 * MutableLiveData through which the outcome reaches the screen.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.account.UserUseCase;
import app.ui2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountViewModel extends BaseViewModel {

    public final UserUseCase deleteAccountUseCase;
    public final MutableLiveData messages = new MutableLiveData();

    public DeleteAccountViewModel(UserUseCase deleteAccountUseCase) {
        // The superclass constructor must run first, so BaseViewModel is built with two nulls
        // before the dependency is checked.
        super(null, null);
        Intrinsics.checkNotNullParameter(deleteAccountUseCase, "deleteAccountUseCase");
        this.deleteAccountUseCase = deleteAccountUseCase;
    }

    // Written from its caller (DeletionPageActionHandler, second step): LoadingStateCollector asks for the deletion and posts the result on messages.
    public final void deleteUserAccount() {
        // Launches in viewModelScope with an empty context and default start, so the coroutine is
        // cancelled when the view model is cleared. Each call launches its own coroutine with a
        // fresh LoadingStateCollector.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, k) -> new LoadingStateCollector(this).collectState(k));
    }
}
