package app.semaphore

// Mode 0 only releases; any other mode stores the owner before releasing.
internal class SemaphoreCancelLambda(
    private val semaphore: SemaphoreState,
    private val waiter: Waiter,
    private val mode: Int,
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored; every mode ends by releasing on behalf of the waiter's owner.
     */
    override fun invoke(cause: Throwable?) = when (mode) {
        0 -> {
            semaphore.release(waiter.owner)
        }
        else -> {
            // The owner is stored before releasing, so the release in this branch sees the
            // waiter's owner already set.
            SemaphoreState.ownerUpdater.set(semaphore, waiter.owner)
            semaphore.release(waiter.owner)
        }
    }
}
