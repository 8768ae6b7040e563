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
): Any? {
    val api = repository.api
    // The same user id goes both in the customer model and as the first request argument.
    val u = bankCardRegistration.customer.userId
    val m = repository.bankCardRegistrationModelMapper
    // Always null here, so no device value is ever sent.
    val dev = null
    val currency = CurrencyMapper.toCurrencyModel(bankCardRegistration.currency)
    val customer = bankCardRegistration.customer
    val at = AccountTypeMapper2.toAccountTypeModel(customer.accountType)
    val pi = customer.paymentInfo
    // Payment info becomes null when the customer has none, otherwise only the card id is kept.
    val ps = pi?.let { EmspCustomerPaymentInfoModel(it.cardId) }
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
    val riM = m.bankCardRegistrationInfoMapper.map(card)
    val data = bankCardRegistration.activationData
    val aM = m.activationDataMapper.map(data)
    val err = bankCardRegistration.error
    // Only code, message and description of the error are carried over.
    val errM = err?.let { BankCardRegistrationErrorModel(it.code, it.message, it.description) }
    val r = BankCardRegistrationModel(currency, cm, riM, bankCardRegistration.registered, aM, bankCardRegistration.reference, errM)
    // The third argument is always null; the raw API result is returned unmapped.
    return api.registerBankCard(u, dev, null, r)
}
