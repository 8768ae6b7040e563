package app.mapper;

import com.draririo.ev.msp.api.models.product.CurrencyModel;

import app.lang.Intrinsics;

import app.payment.CurrencyCode;

public final class CurrencyMapper {

    /**
     * Maps by ordinal, so reordering CurrencyCode silently changes results; ordinals 0, 1 and 2
     * map to EUR, GBP and SGD, any other ordinal gives null.
     */
    public static CurrencyModel toCurrencyModel(CurrencyCode currencyCode) {
        Intrinsics.checkParameterNotNull(currencyCode, "type");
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

    public static CurrencyCode toCurrencyType(CurrencyModel currencyModel) {
        // A null model and any currency without its own case both become UNKNOWN rather than null.
        if (currencyModel != null) {
            switch (currencyModel) {
                default: {
                    return CurrencyCode.UNKNOWN;
                }
                case EUR: {
                    return CurrencyCode.EUR;
                }
                case GBP: {
                    return CurrencyCode.GBP;
                }
                case SGD: 
            }
            return CurrencyCode.SGD;
        }
        return CurrencyCode.UNKNOWN;
    }
}
