/*
 * Creates a SemaphoreSegment linked to the previous one, always passing 0 third.
 */
package app.semaphore

internal object SegmentCreatorPrimary : Function2<Long, SemaphoreSegment?, SemaphoreSegment?> {
    override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
