/*
 * Task continuation with two behaviours chosen by type. Type 1 may replace a finished task with a
 * new fetch, depending on the task's integer result. Any other type removes its key, held in
 * extra, from the ArrayMap owned by the holder in arg. A holder built with the executor
 * constructor owns that map.
 */
package app.camera.lifecycle;

import android.content.Context;
import android.content.Intent;

import app.collection.ArrayMap;
import app.tasks.Continuation;
import app.tasks.Task;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ContinuationHandler
        implements Continuation {
    public final int type;
    public final Object arg;
    public final Object extra;

    public ContinuationHandler(Object obj, int i, Object obj2) {
        this.type = i;
        this.arg = obj;
        this.extra = obj2;
    }

    @Override
    public final Object onComplete(Task task) {
        int n10 = this.type;
        if (n10 != 1) {
            ContinuationHandler continuationHandler = (ContinuationHandler) this.arg;
            String str = (String) this.extra;
            // Locks the holder itself, so each removal is serialized with other blocks
            // synchronized on the same holder; the task is returned unchanged.
            synchronized (continuationHandler) {
                ((Map) continuationHandler.extra).remove(str);
                return task;
            }
        }
        Context context = (Context) this.arg;
        Intent intent = (Intent) this.extra;
        Object lock = SemaphoreSegment.lock;
        // Type 1 only: the task is swapped only when that check passes and the result unboxes to
        // 402; otherwise it passes through.
        if (com.bumptech.glide.d_2.r()) {
            Integer n11 = (Integer) task.getResult();
            n10 = 402;
            if (n11 == n10) {
                return SemaphoreSegment.fetch(context, intent).continueWith(CallbackExecutor.INSTANCE, ResultMapper.INSTANCE);
            }
        }
        return task;
    }

    public ContinuationHandler(ExecutorService executor) {
        type = 0;
        extra = new ArrayMap();
        this.arg = executor;
    }
}
