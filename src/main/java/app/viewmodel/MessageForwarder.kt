// Written from its caller (UserLoadedCollector): hears the FCM token request and saves the token on the signed-in account.
package app.viewmodel

import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class MessageForwarder(private val owner: UserProfileViewModel, private val mode: Int) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A failed token request leaves the account as it is.
        if (!task.isSuccessful) return
        // A successful task whose result is null also stops here.
        val token = task.result ?: return
        // The save runs in the owner's viewModelScope, so it is cancelled if the view model is
        // cleared. onComplete returns at once without waiting for it.
        owner.viewModelScope.launch { owner.fcmTokenManager.fcmTokenUseCase.refreshUser(token) }
    }
}
