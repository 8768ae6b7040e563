/*
 * Submits the business validation email for the key, after turning it back into its API model,
 * then converts each returned contract into an EmployerHostingNetwork and emits the list once.
 */
package app.flows

import com.draririo.ev.msp.api.models.terms.EmployerHostingContractListModel
import com.draririo.ev.msp.domain.models.BusinessValidationEmail
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

class EmployerHostingFlow(
    private val repository: AccountRepository,
    private val key: String,
    private val email: BusinessValidationEmail?
) {
    suspend operator fun invoke(collector: FlowCollector<Collection<EmployerHostingNetwork>>) {
        val contracts = (RecoveringInvoker.runWithRecovery {
            repository.api.submitEmail(
                key,
                (repository.businessValidationEmailModelMapper::reverse)(email)
            )
        } as EmployerHostingContractListModel).contracts
        // A null contract list emits an empty list instead of failing.
        val list = if (contracts != null) {
            contracts.mapNotNull { networkModel ->
                kotlin.runCatching {
                    repository.employerHostingNetworkModelMapper.toDomain(networkModel)
                }.getOrNull()
            }
        } else {
            emptyList()
        }
        collector.emit(list)
    }
}
