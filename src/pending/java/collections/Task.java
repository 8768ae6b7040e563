/*
 * Marks a raw Callable as a task, adding no methods.
 */
package collections;

import java.util.concurrent.Callable;

public interface Task extends Callable {}
