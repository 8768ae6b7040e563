package app.mapper;

import lb.Intrinsics;

public final class CurrencyMapperHolder {
    public final CurrencyModelMapper currencyMapper;

    /**
     * Rejects a null mapper when the object is built.
     */
    public CurrencyMapperHolder(CurrencyModelMapper currencyModelMapper) {
        Intrinsics.checkNotNullParameter(currencyModelMapper, "currencyModelMapper");
        this.currencyMapper = currencyModelMapper;
    }
}
