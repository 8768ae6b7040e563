/*
 * Fetches the validating orders from api as the terms-status call.
 */
package app.flows

internal suspend fun OrderRepository.fetchTermsStatusCall() = api.getValidatingOrders()
