/*
 * Wires the account API client to the collaborators used alongside it and exposes them through
 * AccountRepositoryContract. The constructor is the only code: it null-checks each argument in
 * parameter order and then assigns the fields, so construction either fails on the first null or
 * yields an instance whose twenty field references are all set. The fields are public and final,
 * so their references never change after the constructor returns.
 */
package app.flows;

import api.service.AccountApi;
import app.mapper.AccountTypeMapper2;
import app.mapper.BacsMandateInformationModelMapper;
import app.mapper.BadgeModelMapper;
import app.mapper.Builder;
import app.mapper.CurrencyMapper;
import app.mapper.EmployerHostingNetworkMapper;
import app.mapper.EmployerHostingValidationEmailResponseModelMapper;
import app.mapper.FeedStore;
import app.mapper.FileStore;
import app.mapper.IbanMandateInformationModelMapper;
import app.mapper.PaymentMeanModelMapper;
import app.mapper.ProfessionalIdMapperHolder;
import app.mapper.TransactionHistoryMapper;
import app.mapper.TransactionStatusModelStringMapper;
import app.mapper.UserAuthenticationMapper;
import app.mapper.UserModelMapper;
import app.mapper.UserPreferencesModelMapper;
import app.model.mapper.CardTypeMapper;
import domain.AccountRepositoryContract;
import mapping.BankCardMapperHolder;
import mapping.CardInformationMapper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callers that depend on AccountRepositoryContract receive this class; its state is the twenty
 * final references declared below, fixed once at construction and readable directly because they
 * are public.
 */
public final class AccountRepository implements AccountRepositoryContract {
    /**
     * Being final, the client cannot be replaced on a live instance, so a test that needs a
     * different client must construct a new repository.
     */
    public final AccountApi api;
    public final UserAuthenticationMapper userSignUpModelMapper;
    public final UserModelMapper userModelMapper;
    public final CurrencyMapper currencyModelMapper;
    public final AccountTypeMapper2 accountTypeModelMapper;
    public final BankCardMapperHolder bankCardRegistrationModelMapper;
    public final CardInformationMapper cardInformationModelMapper;
    /**
     * Field names come from the constructor's parameter names rather than from their types, so
     * this FileStore is reached as passwordPayloadModelMapper; search by field name, not type,
     * when tracing usages.
     */
    public final FileStore passwordPayloadModelMapper;
    public final TransactionHistoryMapper transactionHistoryModelMapper;
    public final TransactionStatusModelStringMapper transactionStatusModelStringMapper;
    public final CardTypeMapper cardTypeModelMapper;
    public final UserPreferencesModelMapper userPreferencesModelMapper;
    public final PaymentMeanModelMapper paymentMeanModelMapper;
    /**
     * Same naming rule applies here: the FeedStore argument lives under
     * mandateActivationDataModelMapper.
     */
    public final FeedStore mandateActivationDataModelMapper;
    public final IbanMandateInformationModelMapper ibanMandateInformationModelMapper;
    public final BacsMandateInformationModelMapper bacsMandateInformationModelMapper;
    public final ProfessionalIdMapperHolder createBusinessContractModelMapper;
    public final EmployerHostingNetworkMapper employerHostingNetworkModelMapper;
    public final EmployerHostingValidationEmailResponseModelMapper employerHostingValidationEmailResponseModelMapper;
    /**
     * Holds the Builder argument under the name businessValidationEmailModelMapper; it is the last
     * field assigned.
     */
    public final Builder businessValidationEmailModelMapper;

    /**
     * Twenty-one arguments are expected in exactly this order, and each gets a null check before
     * any field is written, so a missing dependency surfaces here with its parameter name instead
     * of later, at first use of the field.
     */
    public AccountRepository(AccountApi api, UserAuthenticationMapper userSignUpModelMapper, UserModelMapper userModelMapper, CurrencyMapper currencyModelMapper, AccountTypeMapper2 accountTypeModelMapper, BankCardMapperHolder bankCardRegistrationModelMapper, CardInformationMapper cardInformationModelMapper, FileStore passwordPayloadModelMapper, TransactionHistoryMapper transactionHistoryModelMapper, TransactionStatusModelStringMapper transactionStatusModelStringMapper, BadgeModelMapper badgeModelMapper, CardTypeMapper cardTypeModelMapper, UserPreferencesModelMapper userPreferencesModelMapper, PaymentMeanModelMapper paymentMeanModelMapper, FeedStore mandateActivationDataModelMapper, IbanMandateInformationModelMapper ibanMandateInformationModelMapper, BacsMandateInformationModelMapper bacsMandateInformationModelMapper, ProfessionalIdMapperHolder createBusinessContractModelMapper, EmployerHostingNetworkMapper employerHostingNetworkModelMapper, EmployerHostingValidationEmailResponseModelMapper employerHostingValidationEmailResponseModelMapper, Builder businessValidationEmailModelMapper) {
        // Checks run one at a time and the first failure throws at once, so with api and
        // userModelMapper both null the message names "api" and no later check runs. Each quoted
        // name must match its parameter for the message to point at the right argument.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(userSignUpModelMapper, "userSignUpModelMapper");
        Intrinsics.checkNotNullParameter(userModelMapper, "userModelMapper");
        Intrinsics.checkNotNullParameter(currencyModelMapper, "currencyModelMapper");
        Intrinsics.checkNotNullParameter(accountTypeModelMapper, "accountTypeModelMapper");
        Intrinsics.checkNotNullParameter(bankCardRegistrationModelMapper, "bankCardRegistrationModelMapper");
        Intrinsics.checkNotNullParameter(cardInformationModelMapper, "cardInformationModelMapper");
        Intrinsics.checkNotNullParameter(passwordPayloadModelMapper, "passwordPayloadModelMapper");
        Intrinsics.checkNotNullParameter(transactionHistoryModelMapper, "transactionHistoryModelMapper");
        Intrinsics.checkNotNullParameter(transactionStatusModelStringMapper, "transactionStatusModelStringMapper");
        Intrinsics.checkNotNullParameter(badgeModelMapper, "badgeModelMapper");
        Intrinsics.checkNotNullParameter(cardTypeModelMapper, "cardTypeModelMapper");
        Intrinsics.checkNotNullParameter(userPreferencesModelMapper, "userPreferencesModelMapper");
        Intrinsics.checkNotNullParameter(paymentMeanModelMapper, "paymentMeanModelMapper");
        Intrinsics.checkNotNullParameter(mandateActivationDataModelMapper, "mandateActivationDataModelMapper");
        Intrinsics.checkNotNullParameter(ibanMandateInformationModelMapper, "ibanMandateInformationModelMapper");
        Intrinsics.checkNotNullParameter(bacsMandateInformationModelMapper, "bacsMandateInformationModelMapper");
        Intrinsics.checkNotNullParameter(createBusinessContractModelMapper, "createBusinessContractModelMapper");
        Intrinsics.checkNotNullParameter(employerHostingNetworkModelMapper, "employerHostingNetworkModelMapper");
        Intrinsics.checkNotNullParameter(employerHostingValidationEmailResponseModelMapper, "employerHostingValidationEmailResponseModelMapper");
        Intrinsics.checkNotNullParameter(businessValidationEmailModelMapper, "businessValidationEmailModelMapper");
        // Assignment begins only after every check has passed, so no instance escapes with some
        // fields set and others left null.
        this.api = api;
        this.userSignUpModelMapper = userSignUpModelMapper;
        this.userModelMapper = userModelMapper;
        this.currencyModelMapper = currencyModelMapper;
        this.accountTypeModelMapper = accountTypeModelMapper;
        this.bankCardRegistrationModelMapper = bankCardRegistrationModelMapper;
        this.cardInformationModelMapper = cardInformationModelMapper;
        this.passwordPayloadModelMapper = passwordPayloadModelMapper;
        this.transactionHistoryModelMapper = transactionHistoryModelMapper;
        this.transactionStatusModelStringMapper = transactionStatusModelStringMapper;
        this.cardTypeModelMapper = cardTypeModelMapper;
        this.userPreferencesModelMapper = userPreferencesModelMapper;
        this.paymentMeanModelMapper = paymentMeanModelMapper;
        this.mandateActivationDataModelMapper = mandateActivationDataModelMapper;
        this.ibanMandateInformationModelMapper = ibanMandateInformationModelMapper;
        this.bacsMandateInformationModelMapper = bacsMandateInformationModelMapper;
        this.createBusinessContractModelMapper = createBusinessContractModelMapper;
        this.employerHostingNetworkModelMapper = employerHostingNetworkModelMapper;
        this.employerHostingValidationEmailResponseModelMapper = employerHostingValidationEmailResponseModelMapper;
        this.businessValidationEmailModelMapper = businessValidationEmailModelMapper;
    }
}
