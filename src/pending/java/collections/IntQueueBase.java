/*
 * Extends Queue2 with requestMode, which takes and returns an int.
 */
package collections;

public interface IntQueueBase extends Queue2 {
    int requestMode(int mode);
}
