/*
 * Names the plain Queue2 contract for objects, adding no methods.
 */
package collections;

public interface ObjectQueue extends Queue2 {}
