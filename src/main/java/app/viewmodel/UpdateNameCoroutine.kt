/*
 * Runs an ActivationEmailSuspend block on the IO dispatcher to get a Flow. Each item is then
 * handed to UserLoginCollector in mode 2.
 */
package app.viewmodel

import app.sync.ActivationEmailSuspend
import app.sync.UserAccountRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal suspend fun ActivateEmailViewModel.updateNameCoroutine(name: String) {
    (withContext(Dispatchers.IO,
        ActivationEmailSuspend(reSendActivateUserEmail.repository as UserAccountRepositoryImpl, name, null) as suspend CoroutineScope.() -> Any?
    ) as Flow<*>).collect {
        UserLoginCollector(this, 2).emit(it)
    }
}
