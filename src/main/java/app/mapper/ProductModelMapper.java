/*
 * Groups four collaborators, a PriceModelMapper, a RequestParser, a ReducerRegistry and a
 * CurrencyMapperHolder, as public final fields set once in the constructor and never reassigned.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class ProductModelMapper {
    public final PriceModelMapper priceMapper;
    public final RequestParser productTypeMapper;
    public final ReducerRegistry tokenDetailMapper;
    public final CurrencyMapperHolder preAuthorizationMapper;

    public ProductModelMapper(PriceModelMapper priceMapper, RequestParser productTypeMapper, ReducerRegistry tokenDetailMapper, CurrencyMapperHolder preAuthorizationMapper) {
        // Every argument is checked before any field is assigned, so a null throws and leaves no
        // half-built instance; the reported name is the quoted string, not the Java parameter
        // name.
        Intrinsics.checkNotNullParameter(priceMapper, "priceModelMapper");
        Intrinsics.checkNotNullParameter(productTypeMapper, "productTypeModelMapper");
        Intrinsics.checkNotNullParameter(tokenDetailMapper, "tokenDetailProductModelMapper");
        Intrinsics.checkNotNullParameter(preAuthorizationMapper, "preAuthorizationModelMapper");
        this.priceMapper = priceMapper;
        this.productTypeMapper = productTypeMapper;
        this.tokenDetailMapper = tokenDetailMapper;
        this.preAuthorizationMapper = preAuthorizationMapper;
    }
}
