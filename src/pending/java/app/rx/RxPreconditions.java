/*
 * Holds shared constant instances for reuse, plus two static argument checks that throw on a null
 * reference or a non-positive count.
 */
package app.rx;

import app.font.FontLockHolder;
import app.logging.ModelExecutorHelper;
import app.mapper.Action;
import app.tasks.SimpleRunnable;

public abstract class RxPreconditions {
    public static final ModelExecutorHelper EMPTY_ACTION = new ModelExecutorHelper(23);
    public static final SimpleRunnable EMPTY_RUNNABLE = new SimpleRunnable(1);
    public static final Action IDENTITY_FUNCTION = new Action(22);
    /**
     * Mode 0 makes this consumer discard every value, while ERROR_CONSUMER's non-zero mode reports
     * each value as an unhandled error.
     */
    public static final ErrorOrEmptyConsumer EMPTY_CONSUMER = new ErrorOrEmptyConsumer(0);
    public static final ErrorOrEmptyConsumer ERROR_CONSUMER = new ErrorOrEmptyConsumer(3);
    public static final FontLockHolder ERROR_PREDICATE = new FontLockHolder(23);

    /**
     * Throws NullPointerException carrying the caller's message instead of letting a later
     * dereference fail.
     */
    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero and negatives fail, e.g. value -1 with name "count" gives "count > 0 required but it
     * was -1".
     */
    public static void requirePositive(int value, String name) {
        if (value > 0) return;
        throw new IllegalArgumentException(name + " > 0 required but it was " + value);
    }
}
