/*
 * Holds one CurrencyMapper, set once after Kotlin's parameter check rejects a null argument by
 * naming the parameter.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyMapperHolder {
    public final CurrencyMapper currencyMapper;

    public CurrencyMapperHolder(CurrencyMapper currencyModelMapper) {
        Intrinsics.checkNotNullParameter(currencyModelMapper, "currencyModelMapper");
        this.currencyMapper = currencyModelMapper;
    }
}
