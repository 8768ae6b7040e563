/*
 * Builds a bank card registration request from the domain registration and posts it through the
 * account repository API. The request is keyed by the customer's user id. Currency, customer,
 * account type, card info, activation data and the optional error are each mapped to API models
 * first.
 */
package app.flows

import app.emsp.model.BankCardRegistration
import app.mapper.AccountTypeMapper2
import app.mapper.CurrencyMapper
import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationErrorModel
import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationModel
import com.draririo.ev.msp.api.models.bankcard.EmspCustomerModel
import com.draririo.ev.msp.api.models.bankcard.EmspCustomerPaymentInfoModel

internal suspend fun bankCardRegistrationCall(
    repository: AccountRepository,
    bankCardRegistration: BankCardRegistration
): retrofit2.Response<com.draririo.ev.msp.api.models.bankcard.CardInformationModel> {
    val api = repository.api
    val u = bankCardRegistration.customer.userId
    val m = repository.bankCardRegistrationModelMapper
    val dev = null
    val currency = CurrencyMapper.toCurrencyModel(bankCardRegistration.currency)
    val customer = bankCardRegistration.customer
    val at = AccountTypeMapper2.toAccountTypeModel(customer.accountType)
    val pi = customer.paymentInfo
    // Payment info is optional; without it the customer model gets null instead of a card id.
    val ps = pi?.let { EmspCustomerPaymentInfoModel(it.cardId) }
    // Arguments are positional, so their order must match the EmspCustomerModel constructor.
    val cm =
        EmspCustomerModel(
            u,
            customer.emsp,
            customer.firstName,
            customer.lastName,
            customer.email,
            customer.countryOfResidence,
            customer.companyName,
            customer.companyNumber,
            at,
            ps
        )
    val card = bankCardRegistration.cardRegistration
    val riM = m.bankCardRegistrationInfoMapper.toApiModel(card)
    val data = bankCardRegistration.activationData
    val aM = m.activationDataMapper.mapToModel(data)
    val err = bankCardRegistration.bankCardRegistrationError
    // The HTTP message, HTTP code and tokenization error of the error are carried over.
    val errM = err?.let { BankCardRegistrationErrorModel(it.httpMessage, it.httpCode, it.tokenizationError) }
    // Arguments are positional here too. shouldPersist and trackId pass through unchanged, and
    // errM is null when no error was recorded.
    val r = BankCardRegistrationModel(currency, cm, riM, bankCardRegistration.shouldPersist, aM, bankCardRegistration.trackId, errM)
    // The user id is sent twice, as the first argument and inside the customer model.
    return api.registerBankCard(u, dev, null, r)
}
