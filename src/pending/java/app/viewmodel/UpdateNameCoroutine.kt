package app.viewmodel

import app.result.Failure
import app.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

internal suspend fun ActivateEmailViewModel.updateNameCoroutine(name: String) {
    CoroutineLauncher.runOn(Dispatchers.IO) {
        reSendActivateUserEmail.execute(name, reSendActivateUserEmail.repository)
    }.collect {
        // Every emission is reported as a Failure with code 3, whatever the value.
        delegate.emit(Failure(TPEError(3)))
    }
}
