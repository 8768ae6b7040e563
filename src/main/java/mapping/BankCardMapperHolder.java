/*
 * Bundles five mappers used for bank-card registration so they can be injected as one dependency.
 * Each is null-checked and kept in a public final field; the holder itself performs no mapping.
 */
package mapping;

import app.mapper.ActivationDataMapper;
import app.mapper.CurrencyMapper;
import kotlin.jvm.internal.Intrinsics;

public final class BankCardMapperHolder {
    public final CurrencyMapper currencyModelMapper;
    public final EmspCustomerMapper emspCustomerMapper;
    public final BankCardRegistrationInfoMapper bankCardRegistrationInfoMapper;
    public final ActivationDataMapper activationDataMapper;
    public final BankCardRegistrationErrorMapper bankCardRegistrationErrorMapper;

    /**
     * Several parameter names differ from the fields they fill. The null-check messages use the
     * parameter names, so a null customer mapper is reported as emspCustomerModel, not
     * emspCustomerMapper.
     */
    public BankCardMapperHolder(
            CurrencyMapper currencyModelMapper,
            EmspCustomerMapper emspCustomerModel,
            BankCardRegistrationInfoMapper bankCardRegistrationInfoModel,
            ActivationDataMapper activationDataModelMapper,
            BankCardRegistrationErrorMapper bankCardRegistrationErrorModelMapper
    ) {
        // Checks run in parameter order, so the first null argument decides the exception message,
        // and no field is assigned before all five pass.
        Intrinsics.checkNotNullParameter(currencyModelMapper, "currencyModelMapper");
        Intrinsics.checkNotNullParameter(emspCustomerModel, "emspCustomerModel");
        Intrinsics.checkNotNullParameter(bankCardRegistrationInfoModel, "bankCardRegistrationInfoModel");
        Intrinsics.checkNotNullParameter(activationDataModelMapper, "activationDataModelMapper");
        Intrinsics.checkNotNullParameter(bankCardRegistrationErrorModelMapper, "bankCardRegistrationErrorModelMapper");
        this.currencyModelMapper = currencyModelMapper;
        this.emspCustomerMapper = emspCustomerModel;
        this.bankCardRegistrationInfoMapper = bankCardRegistrationInfoModel;
        this.activationDataMapper = activationDataModelMapper;
        this.bankCardRegistrationErrorMapper = bankCardRegistrationErrorModelMapper;
    }
}
