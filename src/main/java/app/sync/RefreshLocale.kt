// Written from its callers (app/viewmodel/ResolveEvseId: `withContext(IO) { RefreshLocale(viewModel.fetchEvse.repository, url) }`,
// collected by StateCollector kind 27 as Success(BaseModel) / Failure): a QR code of the operator's own host, read through the
// scan page (RawApi.getRaw) by app/flows/InfraTypeFetchFlow.
package app.sync

import app.domain.BaseModel
import app.flows.InfraTypeFetchFlow
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The infra the scanned [url] names: Success(ChargingStation2 / Evse2 / Location2), or one Failure when the page can't be read. */
@Suppress("UNCHECKED_CAST")
fun RefreshLocale(repository: SettingsUpdater, url: String): Flow<Result<BaseModel>> =
    catchAsFailure(flow<BaseModel> { InfraTypeFetchFlow(this, url, repository.remoteSource) }.map { Success(it) }) as Flow<Result<BaseModel>>
