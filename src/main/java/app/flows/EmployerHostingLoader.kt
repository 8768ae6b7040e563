/*
 * Fetches a user's employer hosting contracts through runWithRecovery, converts each with the
 * repository's mapper and emits a single list to the collector.
 */
package app.flows

import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<List<EmployerHostingNetwork>>.loadEmployerHosting(
  repository: AccountRepository,
  userId: String,
) {
  val result = RecoveringInvoker.runWithRecovery { repository.api.getEmployerHosting(userId) }
  // Contracts that fail to map are left out.
  emit(
    result.contracts?.mapNotNull {
      // A null contracts field emits an empty list.
      runCatching { repository.employerHostingNetworkModelMapper.toDomain(it) }.getOrNull()
    } ?: emptyList(),
  )
}
