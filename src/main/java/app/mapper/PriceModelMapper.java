/*
 * Turns an api PriceModel into a domain Price that carries the raw amount, the currency converted
 * through CurrencyMapper, and that amount divided by 100 as a float.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.product.CurrencyModel;
import com.draririo.ev.msp.api.models.product.PriceModel;
import com.draririo.ev.msp.domain.models.product.Price;
import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.domain.models.product.Currency;

/**
 * Convert [PriceModel] from [api] layer to [Price] in [domain] layer
 */
public final class PriceModelMapper {
    public final CurrencyMapper currencyMapper;

    public PriceModelMapper(CurrencyMapper currencyModelMapper) {
        Intrinsics.checkNotNullParameter(currencyModelMapper, "currencyModelMapper");
        this.currencyMapper = currencyModelMapper;
    }

    /**
     * A null amount gives 0.0 for the first value and null for the scaled one, while 1250.0 gives
     * Price(1250.0, currency, 12.5f). A null price throws NullPointerException at getAmount.
     */
    public final Price map(PriceModel price) {
        double amountValue;
        Double amount = price.getAmount();
        Float scaledAmount = null;

        if (amount != null) {
            amountValue = amount.doubleValue();
        } else {
            amountValue = 0.0d;
        }
        // Only dereferences the field, throwing NullPointerException if it is null; the conversion
        // itself is the static toCurrencyType call.
        currencyMapper.getClass();
        CurrencyModel currency = price.getCurrency();

        Currency currencyType = CurrencyMapper.toCurrencyType(currency);
        Double amount2 = price.getAmount();

        if (amount2 != null) {
            scaledAmount = (float) (amount2.doubleValue() / 100);
        }
        return new Price(amountValue, currencyType, scaledAmount);
    }
}
