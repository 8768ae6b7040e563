/*
 * Fetches a billing document for a merchant and order. It uses the vendor endpoint when a token is
 * supplied and the plain endpoint otherwise.
 */
package app.flows

suspend fun PaymentTokenFlow(token:String?,
                             registrationRepository: MessageRepository, merchantId: String, orderId: String) =
    registrationRepository.api.run {
        // A null token, or a null result from the vendor call, falls through the elvis to
        // getBillingDocument without the token.
        token?.let { getVendorBillingDocument(merchantId,orderId , it) }
            ?: getBillingDocument(merchantId,orderId)
    }
