// Written from its callers: the Koin singleton that formats payment-mean type labels (PaymentMeanSelectionAdapter).
package app.main;

/**
 * Its empty body leaves just the implicit public no-argument constructor.
 */
public final class PaymentTypeFormatter {
}
