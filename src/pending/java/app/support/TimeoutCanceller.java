/*
 * Meant to run after a deadline: if the wrapped future has not finished, it passes a
 * TimeoutException naming the timeout value to the callback first, then cancels the future with
 * interruption allowed. A finished future is left untouched.
 */
package app.support;

import app.concurrent.CompleterHandle;

import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

public final class TimeoutCanceller implements Runnable {
    public final b9.l_2 future;
    public final CompleterHandle callback;
    public final long timeoutMillis;

    public TimeoutCanceller(b9.l_2 future, CompleterHandle callback, long timeoutMillis) {
        this.future = future;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        Future future = this.future;
        if (!future.isDone()) {
            TimeoutException e = new TimeoutException("Cannot complete surfaceList within " + timeoutMillis);
            callback.fail(e);
            future.cancel(true);
        }
    }
}
