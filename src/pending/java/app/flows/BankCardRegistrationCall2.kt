/*
 * Registers a bank card for a customer and card token, passing the currency code as a call
 * argument along with a payload that asks to store the payment mean on success.
 */
package app.flows

import com.draririo.ev.msp.api.models.bankcard.BankCardRegistrationModel
import com.draririo.ev.msp.api.models.bankcard.EmspCustomerModel
import com.draririo.ev.msp.api.models.product.CurrencyModel

class BankCardRegistrationCall2(
    private val repository: AccountRepository,
    private val customerId: String,
    private val cardToken: String,
    private val currencyCode: String,
    private val mobile: String
) {
    suspend operator fun invoke() = run {
        // The payload's amountCurrency is always EUR, whatever currencyCode holds, and mobile is
        // sent as the phone number.
        val payload = BankCardRegistrationModel(
            amountCurrency = CurrencyModel.EUR,
            emspCustomer = EmspCustomerModel(customerId = customerId),
            storePaymentMeanOnSuccess = true,
            phoneNumber = mobile
        )
        repository.api.registerBankCard(
            customerId,
            cardToken,
            currencyCode,
            payload
        )
    }
}
