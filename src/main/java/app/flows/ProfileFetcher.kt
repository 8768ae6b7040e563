/*
 * Returns a user's raw profile API response, with no wrapper or mapping.
 */
package app.flows

suspend fun fetchProfile(repository: AccountRepository, userId: String) = repository.api.getProfile(userId)
