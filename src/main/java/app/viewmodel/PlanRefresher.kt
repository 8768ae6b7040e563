package app.viewmodel

import app.account.StationFilterLambda
import app.flows.AppUpdateFlow
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class PlanRefresher(
    private val store: MainViewModel,
) {
    suspend fun refresh() {
        val repository = store.fetchAppUpdate
        val info = store.appInformation
        val sdkVersion = info.sdk
        val appVersion = info.appVersion
        // The plan request uses the app's SDK version and app version; only creating the flow runs
        // on IO.
        val flow = withContext(Dispatchers.IO) {
            // The use case's own call is lost: its first-commit parts are the update list (AppUpdateFlow) and the filter
            // that keeps the first newer update for this SDK level (StationFilterLambda).
            AppUpdateFlow(repository.repository.remoteSource)().map { Success(it) }
                .flatMapConcat(StationFilterLambda(sdkVersion, appVersion.toString(), null) as suspend (Any?) -> Flow<Any?>)
        }
        flow.collect(MainFlowCollector(store, 0))
    }
}
