/*
 * Loads the session and feeds it to a MainFlowCollector in mode 2.
 */
package app.viewmodel

class TransactionsCollector(private val owner: MainViewModel) {
    suspend fun execute() {
        owner.accountUseCase.loadSession().collect(MainFlowCollector(owner, 2))
    }
}
