/*
 * Declares an empty final class with no members or behavior.
 */
package app.ui3;

public final class EmptyPaymentHolder {
}
