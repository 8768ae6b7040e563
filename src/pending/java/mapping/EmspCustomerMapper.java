package mapping;

import app.mapper.AccountTypeMapper2;
import app.util.RuntimeChecks;

/**
 * Holds the account type and payment info mappers for customer conversion; both are required
 * non-null.
 */
public final class EmspCustomerMapper {
    public final AccountTypeMapper2 accountTypeModelMapper;
    public final EmspCustomerPaymentInfoMapper emspCustomerPaymentInfoModelMapper;

    public EmspCustomerMapper(
            AccountTypeMapper2 accountTypeModelMapper,
            EmspCustomerPaymentInfoMapper emspCustomerPaymentInfoModelMapper
    ) {
        RuntimeChecks.requireNonNullParameter(accountTypeModelMapper, "accountTypeModelMapper");
        RuntimeChecks.requireNonNullParameter(emspCustomerPaymentInfoModelMapper, "emspCustomerPaymentInfoModelMapper");
        this.accountTypeModelMapper = accountTypeModelMapper;
        this.emspCustomerPaymentInfoModelMapper = emspCustomerPaymentInfoModelMapper;
    }
}
