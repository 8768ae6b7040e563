/*
 * Returns a user's raw profile for one location, with no wrapper or mapping.
 */
package app.flows

suspend fun profileLookup(repository: AccountRepository, userId: String, locationId: String) = repository.api.getProfileForLocation(userId, locationId)
