/*
 * Adapts a PendingOperation to a task. A StatusForwarder listener is given the operation, a new
 * TaskSource and a helper, and the source's task is returned.
 */
package app.bridge;

import app.logging.ModelExecutorHelper;

public abstract class TaskHelper {
    public static app.tasks.BasicTask toTask(app.update.PendingOperation conduit) {
        ModelExecutorHelper future = new ModelExecutorHelper(11);
        app.tasks.TaskSource source = new app.tasks.TaskSource();
        conduit.addListener(new StatusForwarder(conduit, source, future));
        return source.task;
    }
}
