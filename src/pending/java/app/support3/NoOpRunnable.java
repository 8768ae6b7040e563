/*
 * A shared runnable whose run does nothing, used where an action is required but none is wanted.
 */
package app.support3;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
