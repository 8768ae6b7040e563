/*
 * A final class with no fields, methods or explicit constructor.
 */
package app.account;

public final class EmptyStateHolder {}
