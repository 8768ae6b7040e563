/*
 * Wraps the repository's transaction fetch for the given string in a MappedFlow with mode 12.
 */
package app.account

import app.repository.PurchaseRepository
import kotlinx.coroutines.flow.Flow

class PurchaseTransactionFetchRequest(val repository: PurchaseRepository) {

    suspend fun fetchTransaction(string: String): Flow<Any?> = MappedFlow(repository.fetchTransaction(string), 12)

}
