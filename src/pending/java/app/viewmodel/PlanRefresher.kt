package app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlanRefresher(
    private val store: HostingPlanViewModel,
) {
    suspend fun refresh() {
        val repository = store.repository
        val info = store.appInformation
        val sdkVersion = info.sdk
        val appVersion = info.appVersion
        // The plan request uses the app's SDK version and app version; only creating the flow runs
        // on IO.
        val flow = withContext(Dispatchers.IO) {
            repository.fetchHostingPlans(sdkVersion, appVersion)
        }
        flow.collect(MainFlowCollector(store, 0))
    }
}
