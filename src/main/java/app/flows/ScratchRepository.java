/*
 * Declares an empty final class with no fields or methods.
 */
package app.flows;

public final class ScratchRepository {
}
