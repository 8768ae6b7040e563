/*
 * Lazily creates, under a static lock, one handler thread named MLHandler and a handler bound to
 * its looper, shared by every caller of getInstance. submitTask wraps a callable together with a
 * new TaskCompletion in a runner, posts it to that thread, and returns the completion's task right
 * away.
 */
package app.support3;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

import app.crashlytics.CallableRunner;
import app.handler.LooperHandler;
import app.tasks.TaskCompletion;
import app.tasks.TaskImpl;

public final class TaskRunner {
    public static TaskRunner instance = null;
    public LooperHandler handler;
    public static final Object lock = new Object();

    public static TaskRunner getInstance() {
        TaskRunner taskRunner;
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                // getLooper blocks until the started thread has prepared its looper, so start must
                // come first.
                Looper looper = handlerThread.getLooper();
                TaskRunner taskRunner2 = new TaskRunner();
                taskRunner2.handler = new LooperHandler(looper);
                instance = taskRunner2;
            }
            taskRunner = instance;
        }
        return taskRunner;
    }

    public static TaskImpl submitTask(Callable callable) {
        TaskCompletion completion = new TaskCompletion();
        CallableRunner runner = new CallableRunner(callable, completion, 1);
        MainThreadExecutor mainThreadExecutor = MainThreadExecutor.INSTANCE;
        mainThreadExecutor.execute(runner);
        return completion.task;
    }
}
