package app.viewmodel

import app.models.PostBadge
import app.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

internal suspend fun UseCaseViewModel.submitRequestCoroutine(cost: String, coins: String) {
    CoroutineLauncher
        .runOn(Dispatchers.IO) {
            // Runs on the IO dispatcher; each result it emits is passed on.
            useCase.useCase(
                PostBadge(cost, coins),
                useCase.repository
            )
        }.collect {
            delegate.emit(it)
        }
}
