/*
 * Fetches an account by passing its id to the API order lookup.
 */
package app.flows

internal suspend fun OrderRepository.fetchAccount(accountId: String) =
	api.getOrder(accountId)
