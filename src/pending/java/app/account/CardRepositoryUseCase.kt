package app.account

import app.repository.PaymentMeansRepository

class CardRepositoryUseCase(
    val repository: PaymentMeansRepository,
    val isEnabled: Boolean,
) {
    /**
     * Wraps the synced references with kind 1, so the mapping applied depends on that tag.
     */
    suspend fun observeCard(): MappedFlow {
        val flow = repository.syncReferences()
        return MappedFlow(upstream = flow, source = this, kind = 1)
    }
}
