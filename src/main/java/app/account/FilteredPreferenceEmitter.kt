package app.account

import app.locations.LocationsResult
import kotlinx.coroutines.flow.FlowCollector

class FilteredPreferenceEmitter(
        private val downstream: FlowCollector<Pair<Boolean, LocationsResult>>,
        private val includeEmpty: Boolean
) : FlowCollector<List<*>> {

    /**
     * The list and the includeEmpty flag are always forwarded, even when the flag marks the result
     * as not to be shown.
     */
    override suspend fun emit(value: List<*>) {
        // The flag is false only for an empty list that is not to be included
        downstream.emit(
                if (!includeEmpty && value.isEmpty()) Pair(false, LocationsResult(value, includeEmpty))
                else Pair(true, LocationsResult(value, includeEmpty))
        )
    }
}
