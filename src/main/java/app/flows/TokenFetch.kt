/*
 * Suspends to fetch all billing documents for one merchant id through the repository api.
 */
package app.flows

suspend fun TokenFetch(registrationRepository: MessageRepository, merchantId: String)=registrationRepository.api.getBillingDocuments(merchantId)
