/*
 * Formats an amount as a price with the currency set for EUR, GBP or SGD. Any other code,
 * including null, gets the float's plain string form.
 */
package app.main;

import java.text.NumberFormat;
import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyFormatter {

    public static final CurrencyFormatter instance = new CurrencyFormatter();

    public static String formatCurrency(String currencyCode, float amount) {
        String formattedPrice;
        // getCurrencyInstance follows the device's default locale, so symbol position and
        // separators differ between locales even for the same currency; only the currency is
        // overridden below.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        com.draririo.ev.msp.domain.models.product.Currency defaultCode = com.draririo.ev.msp.domain.models.product.Currency.EUR;
        if (Intrinsics.areEqual(currencyCode, "EUR")) {
            format.setCurrency(Currency.getInstance("EUR"));
            formattedPrice = format.format(Float.valueOf(amount));
            Intrinsics.checkNotNull(formattedPrice);
        } else if (Intrinsics.areEqual(currencyCode, "GBP")) {
            format.setCurrency(Currency.getInstance("GBP"));
            formattedPrice = format.format(Float.valueOf(amount));
            Intrinsics.checkNotNull(formattedPrice);
        } else if (Intrinsics.areEqual(currencyCode, "SGD")) {
            format.setCurrency(Currency.getInstance("SGD"));
            formattedPrice = format.format(Float.valueOf(amount));
            Intrinsics.checkNotNull(formattedPrice);
        } else {
            // Fallback example: "USD" with 12.5 returns "12.5" with no symbol. Because areEqual
            // accepts null, a null code also ends up here.
            formattedPrice = String.valueOf(amount);
        }
        return formattedPrice;
    }
}
