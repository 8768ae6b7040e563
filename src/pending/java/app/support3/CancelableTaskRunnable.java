/*
 * Runs one of two jobs, chosen by the constructor used and stored in type, with the five Object
 * fields reused as differently typed slots per job. Type 0 runs a callable against a model
 * resource that it loads on first use, checking a cancellation token before loading, after
 * loading, and after the call, and then hands either the result or the exception to a
 * TaskCompletion, or cancels a second handle instead. Type 1 cancels every stream in a collection
 * except one kept entry, cancels two optional futures, and removes its channel task from the
 * manager's pending set. When that set becomes empty, it runs the set's callback.
 */
package app.support3;

import com.google.mlkit.common.MlKitException;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.base.CancellationHandle;
import app.base.PendingSet;

import app.channel.ChannelManager;
import app.channel.ChannelTask;
import app.channel.TaskEntry;

import app.shared.ModelTaskResource;

import app.tasks.TaskCompletion;

import app.transport.EmptyCallback;

public final class CancelableTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object primary;
    public final Object secondary;
    public final Object task;
    public final Object owner;

    /**
     * Builds the type 0 job: resource goes to target, the token to primary, the handle to cancel
     * to secondary, the work to task and the completion to owner.
     */
    public CancelableTaskRunnable(ModelTaskResource resource, CancellationHandle cancellationHandle, CancellationHandle cancellationHandle2, Callable callable, TaskCompletion completion) {
        this.type = 0;
        this.target = resource;
        this.primary = cancellationHandle;
        this.secondary = cancellationHandle2;
        this.task = callable;
        this.owner = completion;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ModelTaskResource resource = (ModelTaskResource) target;
                CancellationHandle token = (CancellationHandle) primary;
                CancellationHandle handle = (CancellationHandle) secondary;
                Callable callable = (Callable) task;
                TaskCompletion completion = (TaskCompletion) owner;
                resource.getClass();
                // Checked before loading, so a task cancelled while queued never triggers a load
                // of the resource.
                if (token.isCancellationRequested()) {
                    handle.cancel();
                } else {
                    try {
                        Object obj;
                        try {
                            // The loaded flag is tested and then set after load returns, so a load
                            // that throws leaves it false and the next task tries again.
                            if (!((AtomicBoolean) resource.loaded).get()) {
                                resource.load();
                                ((AtomicBoolean) resource.loaded).set(true);
                            }
                            // A second check right after loading lets a cancel that arrived during
                            // a slow load skip the callable entirely.
                            if (token.isCancellationRequested()) {
                                handle.cancel();
                                return;
                            }
                            obj = callable.call();
                        } catch (RuntimeException e) {
                            // Runtime failures from load or the callable are wrapped in
                            // MlKitException, which the outer catch below then routes to
                            // setException or to cancel.
                            throw new MlKitException("Internal error has occurred when executing ML Kit tasks", e);
                        }
                        // Checked once more after the call, so a cancel that lands while the
                        // callable runs wins over its result.
                        if (token.isCancellationRequested()) {
                            handle.cancel();
                        } else {
                            completion.setResult(obj);
                        }
                    } catch (Exception e2) {
                        // Failures follow the same rule as results: if cancellation was requested
                        // meanwhile, the handle is cancelled and the exception is dropped.
                        if (token.isCancellationRequested()) {
                            handle.cancel();
                        } else {
                            completion.setException(e2);
                        }
                    }
                }
                return;
            }
            default: {
                // The entry held in primary is compared by reference and left running, while every
                // other entry's stream gets ChannelTask.CANCELLED; if primary is null, all entries
                // are cancelled.
                for (TaskEntry entry : (Collection<TaskEntry>) target) {
                    if (entry != (TaskEntry) primary) {
                        entry.stream.cancel(ChannelTask.CANCELLED);
                    }
                }
                Future future = (Future) secondary;
                if (future != null) {
                    // Both futures may be null, and cancel(false) stops a future from starting but
                    // does not interrupt one already running.
                    future.cancel(false);
                }
                Future future2 = (Future) task;
                if (future2 != null) {
                    future2.cancel(false);
                }
                ChannelTask channelTask = (ChannelTask) owner;
                PendingSet pendingSet = ((ChannelManager) channelTask.channel.manager).pendingSet;
                EmptyCallback callback;
                // Removal and the emptiness test share one lock, so only one caller can see the
                // set go empty and pick up the callback, after which the set is replaced by a
                // fresh HashSet.
                synchronized (pendingSet.lock) {
                    ((Collection) pendingSet.items).remove(channelTask);
                    if (((Collection) pendingSet.items).isEmpty()) {
                        callback = (EmptyCallback) pendingSet.onEmpty;
                        pendingSet.items = new HashSet<>();
                    } else {
                        callback = null;
                    }
                }
                // The empty-set callback runs through the manager's sync context after the lock is
                // released, not while it is held.
                if (callback != null) {
                    ((ChannelManager) pendingSet.owner).syncContext.execute(callback);
                }
                return;
            }
        }
    }

    /**
     * Builds the type 1 job: the collection goes to target, the kept entry to primary, the two
     * futures to secondary and task, and the channel task to owner.
     */
    public CancelableTaskRunnable(ChannelTask channelTask, Collection collection, TaskEntry entry, Future future, Future future2) {
        type = 1;
        owner = channelTask;
        target = collection;
        primary = entry;
        secondary = future;
        task = future2;
    }
}
