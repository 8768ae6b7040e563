/*
 * An immutable pair of an executor and the runnable meant to run on it, with no behavior of its
 * own.
 */
package app.support3;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
