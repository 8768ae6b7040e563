/*
 * Holds an account-type mapper and a payment-info mapper, each null-checked at construction and
 * exposed as a public final field; no mapping methods are defined here.
 */
package mapping;

import app.mapper.AccountTypeMapper2;
import kotlin.jvm.internal.Intrinsics;

public final class EmspCustomerMapper {
    public final AccountTypeMapper2 accountTypeModelMapper;
    public final EmspCustomerPaymentInfoMapper emspCustomerPaymentInfoModelMapper;

    public EmspCustomerMapper(
            AccountTypeMapper2 accountTypeModelMapper,
            EmspCustomerPaymentInfoMapper emspCustomerPaymentInfoModelMapper
    ) {
        // A null argument throws before either field is assigned.
        Intrinsics.checkNotNullParameter(accountTypeModelMapper, "accountTypeModelMapper");
        Intrinsics.checkNotNullParameter(emspCustomerPaymentInfoModelMapper, "emspCustomerPaymentInfoModelMapper");
        this.accountTypeModelMapper = accountTypeModelMapper;
        this.emspCustomerPaymentInfoModelMapper = emspCustomerPaymentInfoModelMapper;
    }
}
