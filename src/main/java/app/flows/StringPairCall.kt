/*
 * Queries the account API with a first and last name, returning its untyped result.
 */
package app.flows

suspend fun StringPairCall(
    clientRepository: AccountRepository,
    firstName: String,
    lastName: String,
): Any? {
    return clientRepository.api.getNameValue(
        firstName = firstName, lastName = lastName
    )
}
