/*
 * Combines the int-mode queue contract with the container Collection type.
 */
package collections;

import containers.Collection;

public interface IntCollection extends IntQueueBase, Collection {}
