// Written from its callers (app/viewmodel/ResolveEvseId: `withContext(IO) { EmiLookup(viewModel.fetchEvse.repository, emi3Id) }`
// for a QR code carrying an evseId/emi3 parameter, collected by StateCollector kind 27): the infra search by emi3
// (ChargingApi.searchStations, app/flows/SearchResultMapper).
package app.sync

import app.domain.BaseModel
import app.flows.mapSearchResult
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The infra [emi3] names: Success(ChargingStation2 / Evse2 / Location2), or one Failure (unknown id, unsupported type). */
@Suppress("UNCHECKED_CAST")
fun EmiLookup(repository: SettingsUpdater, emi3: String): Flow<Result<BaseModel>> =
    catchAsFailure(flow<BaseModel> { mapSearchResult(repository.remoteSource, emi3) }.map { Success(it) }) as Flow<Result<BaseModel>>
