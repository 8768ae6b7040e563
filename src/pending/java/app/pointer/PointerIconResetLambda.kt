package app.pointer

import kotlinx.coroutines.CoroutineScope

// Runs the owner's suspending handler with the owner itself as argument.
class PointerIconResetLambda(private val owner: FavoriteMenuAdapter) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is ignored. The handler receives the owner as its own argument.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.resetAction(owner)
    }
}
