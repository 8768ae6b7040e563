package app.viewmodel

import app.models.PostBadge
import app.result.Failure
import app.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

internal suspend fun UseCaseViewModel.submitRequestCoroutine(cost: String, coins: String) {
    CoroutineLauncher
        .runOn(Dispatchers.IO) {
            // Runs on the IO dispatcher; every result it emits is turned into Failure code 3.
            useCase.useCase(
                PostBadge(cost, coins),
                useCase.repository
            )
        }.collect {
            delegate.emit(Failure(TPEError(3)))
        }
}
