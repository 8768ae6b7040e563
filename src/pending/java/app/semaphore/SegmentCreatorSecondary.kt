/*
 * Builds each SemaphoreSegment from an id and its predecessor, always passing 0.
 */
package app.semaphore

internal object SegmentCreatorSecondary : Function2<Long, SemaphoreSegment?, SemaphoreSegment?> {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
