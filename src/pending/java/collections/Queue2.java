package collections;

/**
 * Interface to the object queue.
 */
public interface Queue2 {
    void clear();

    boolean isEmpty();

    boolean offer(Object item);

    Object poll();
}
