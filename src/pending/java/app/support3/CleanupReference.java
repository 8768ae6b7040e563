/*
 * A phantom reference to a TrackedResource, enqueued on the given queue once the resource is
 * collected, holding an observer set and a cleanup action fixed to the shared do-nothing runnable.
 */
package app.support3;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final Runnable cleanupAction;
    public final Set observers;

    public CleanupReference(TrackedResource resource, ReferenceQueue referenceQueue, Set set) {
        super(resource, referenceQueue);
        Runnable runnable = NoOpRunnable.INSTANCE;
        this.observers = set;
        this.cleanupAction = runnable;
    }
}
