/*
 * Declares a single accessor that returns a filters Key.
 */
package collections;

import filters.Key;

public interface KeyProvider {
    Key getKey();
}
