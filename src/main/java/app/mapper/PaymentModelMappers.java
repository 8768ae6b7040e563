/*
 * Groups four mappers into one holder whose fields are final. Kotlin's parameter check runs on
 * every constructor argument before any field is set, so a null argument stops construction, and
 * the error names that parameter. The holder stores the mappers as given and never calls them
 * itself.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentModelMappers {
    public final Reader marketingCodeMapper;
    public final PaymentMeanTypeMapper paymentMeanTypeMapper;
    public final VendorModelMapper vendorMapper;
    public final AccountTypeMapper accountTypesConfigMapper;

    public PaymentModelMappers(Reader marketingCodeModelMapper, PaymentMeanTypeMapper paymentMeanTypeModelMapper, VendorModelMapper vendorModelMapper, AccountTypeMapper accountTypesConfigModelMapper) {
        Intrinsics.checkNotNullParameter(marketingCodeModelMapper, "marketingCodeModelMapper");
        Intrinsics.checkNotNullParameter(paymentMeanTypeModelMapper, "paymentMeanTypeModelMapper");
        Intrinsics.checkNotNullParameter(vendorModelMapper, "vendorModelMapper");
        Intrinsics.checkNotNullParameter(accountTypesConfigModelMapper, "accountTypesConfigModelMapper");
        this.marketingCodeMapper = marketingCodeModelMapper;
        this.paymentMeanTypeMapper = paymentMeanTypeModelMapper;
        this.vendorMapper = vendorModelMapper;
        this.accountTypesConfigMapper = accountTypesConfigModelMapper;
    }
}
