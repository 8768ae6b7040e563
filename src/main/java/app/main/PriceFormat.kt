// Written from its caller (app/ui3/PaymentUiEventHandler: formatPrice(currency name, amount) for the offer's price): CurrencyFormatter's text.
package app.main

/**
 * The amount is narrowed to Float before formatting, so digits beyond Float precision are lost.
 */
fun formatPrice(currency: String, amount: Double): String = CurrencyFormatter.formatCurrency(currency, amount.toFloat())
