/*
 * Searches addresses by main code and pharmacy codes through runWithRecovery, converts the result
 * with toPredictions and emits it as SearchPlaces.
 */
package app.flows

import app.domain.SearchPlaces
import address.prediction.toPredictions
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<SearchPlaces>.loadFeaturesComponents(
  repository: PlaceSearchRepository,
  mainCode: String,
  pharmacyCodes: List<String>,
) {
  val result = RecoveringInvoker.runWithRecovery { repository.api.searchAddress(mainCode, pharmacyCodes) }
  emit(result.toPredictions())
}
