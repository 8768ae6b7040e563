/*
 * Fetches service products for an account type in a city and country through runWithRecovery, maps
 * each one and emits the resulting collection once.
 */
package app.flows

import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<Collection<ServiceProduct>>.loadServiceProducts(
  repository: ServiceProductRepository,
  accountType: AccountType,
  cityCode: String,
  countryCode: String,
) {
  val models = RecoveringInvoker.runWithRecovery {
    // The API receives the enum constant's name, so renaming an AccountType constant changes the
    // request.
    repository.api.getServiceProductsByAccountType(accountType.name, cityCode, countryCode)
  }
  // Products that fail to map are left out.
  emit(models.mapNotNull { runCatching { repository.serviceProductModelMapper.toServiceProduct(it) }.getOrNull() })
}
