/*
 * Combines the int-mode queue contract with Sequence, adding no methods.
 */
package collections;

import sequences.Sequence;

public interface IntQueue extends IntQueueBase, Sequence {}
