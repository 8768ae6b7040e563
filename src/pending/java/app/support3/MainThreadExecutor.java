/*
 * An executor that posts each runnable to the handler of the shared TaskRunner background thread.
 */
package app.support3;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        TaskRunner.getInstance().handler.post(runnable);
    }
}
