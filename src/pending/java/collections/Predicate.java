/*
 * A Filter that also answers a boolean test on any Object.
 */
package collections;

import filters.Filter;

public interface Predicate extends Filter {
    boolean test(Object value);
}
