/*
 * Declares one accessor that yields a filters Item to callers.
 */
package collections;

import filters.Item;

public interface ResultSupplier {
    Item getItem();
}
