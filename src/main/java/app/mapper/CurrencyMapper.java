/*
 * Converts between the domain Currency enum and the API CurrencyModel enum in both directions
 * through static methods, so callers need no instance.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.product.CurrencyModel;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.domain.models.product.Currency;

public final class CurrencyMapper {

    /**
     * Maps by ordinal, so reordering Currency silently changes results; ordinals 0, 1 and 2
     * map to EUR, GBP and SGD, any other ordinal gives null.
     */
    public static CurrencyModel toCurrencyModel(Currency currencyCode) {
        // A null Currency throws here, unlike toCurrencyType, which accepts null.
        Intrinsics.checkNotNullParameter(currencyCode, "type");
        int ordinal = currencyCode.ordinal();
        if (ordinal == 0) {
            return CurrencyModel.EUR;
        }
        if (ordinal == 1) {
            return CurrencyModel.GBP;
        }
        if (ordinal != 2) {
            return null;
        }
        return CurrencyModel.SGD;
    }

    /**
     * Matches by constant name rather than ordinal; null and any model other than EUR, GBP or SGD
     * give Currency.UNKNOWN, so the result is never null.
     */
    public static Currency toCurrencyType(CurrencyModel currencyModel) {
        // Needed because switching on a null enum throws NullPointerException.
        if (currencyModel != null) {
            switch (currencyModel) {
                default: {
                    return Currency.UNKNOWN;
                }
                case EUR: {
                    return Currency.EUR;
                }
                case GBP: {
                    return Currency.GBP;
                }
                // Empty case falls out of the switch to the SGD return below.
                case SGD: 
            }
            return Currency.SGD;
        }
        return Currency.UNKNOWN;
    }
}
