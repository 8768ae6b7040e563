/*
 * Searches stations by term through runWithRecovery and emits one BaseModel whose subtype is
 * chosen by the result's infra type.
 */
package app.flows

import com.draririo.ev.msp.api.models.InfraTypeModel
import app.domain.BaseModel
import app.domain.ChargingStation2
import app.domain.Evse2
import app.domain.Location2
import kotlinx.coroutines.flow.FlowCollector
import unnamed.RecoveringInvoker

suspend fun FlowCollector<BaseModel>.mapSearchResult(
  repository: ChargingStationRepository,
  searchTerm: String,
) {
  val result = RecoveringInvoker.runWithRecovery { repository.api.searchStations(searchTerm) }
  emit(
    when (result.infraType) {
      InfraTypeModel.CHARGING_STATION -> ChargingStation2(result.emi3)
      InfraTypeModel.EVSE -> Evse2(result.emi3)
      // Locations are built from id, while stations and EVSEs use emi3; any other infra type
      // throws, so nothing is emitted.
      InfraTypeModel.LOCATION -> Location2(result.id)
      else -> throw IllegalArgumentException("Unsupported infra type " + result.infraType)
    },
  )
}
