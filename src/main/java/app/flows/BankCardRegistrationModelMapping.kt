// Written from its caller (RegisterBankCardContinuation: `bankCardRegistrationModelMapper.map(it)` on the card registration the
// backend opened): the BankCardMapperHolder's mappers turn the API model into the domain's BankCardRegistration.
package app.flows

import app.emsp.model.BankCardRegistration
import app.emsp.model.BankCardRegistrationError
import app.emsp.model.EmspCustomer
import app.emsp.model.EmspCustomerPaymentInfo
import app.mapper.AccountTypeMapper2
import app.mapper.CurrencyMapper
import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationModel
import mapping.BankCardMapperHolder

/** The domain registration of [model]: its currency, customer, tokenizer registration, activation data and error. */
internal fun BankCardMapperHolder.map(model: BankCardRegistrationModel): BankCardRegistration {
    // Read once so each customer field below can use ?.; a registration without a customer still
    // yields an EmspCustomer, with every field null.
    val customer = model.customer
    // Arguments are positional, so their order must match the constructors of BankCardRegistration
    // and EmspCustomer. Each nested part is mapped only when present and otherwise passed as null:
    // account type, payment info, card registration, activation data and error.
    return BankCardRegistration(
        CurrencyMapper.toCurrencyType(model.currency),
        EmspCustomer(
            customer?.userId, customer?.emsp, customer?.firstName, customer?.lastName, customer?.email, customer?.countryOfResidence,
            customer?.companyName, customer?.companyNumber, customer?.accountType?.let { AccountTypeMapper2.toAccountType(it) },
            customer?.paymentInfo?.let { EmspCustomerPaymentInfo(it.cardId) },
        ),
        model.cardRegistration?.let { bankCardRegistrationInfoMapper.toDomainModel(it) },
        model.shouldPersist,
        model.activationData?.let { activationDataMapper.mapToDomain(it) },
        model.trackId,
        model.cardRegistrationError?.let { BankCardRegistrationError(it.httpMessage, it.httpCode, it.tokenizationError) },
    )
}
