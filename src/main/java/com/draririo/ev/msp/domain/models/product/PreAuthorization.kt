// Written from its callers (Product, EvseMapper's PreAuthorization(amount, currency), ProductOrderMapper reading amount and currency).
package com.draririo.ev.msp.domain.models.product

data class PreAuthorization(
    @JvmField val amount: Float?,
    @JvmField val currency: Currency?
) : java.io.Serializable {
    // The payment page's reads (PaymentBaseFragment: the pre-authorisation's amount and currency).
    fun getAmount(): Float? = amount
    fun getCurrency(): Currency? = currency
}
