/*
 * Collects the account-update flow from the account use case into AccountUpdateCollector.
 */
package app.viewmodel

class AccountRefresher(
    private val repository: MainViewModel,
) {
    suspend fun refresh() {
        val flow = repository.accountUseCase.fetchAccountUpdate()
        flow.collect(AccountUpdateCollector(repository, 0))
    }
}
