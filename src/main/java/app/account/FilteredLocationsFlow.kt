/*
 * Lets a collector of result and filter pairs take untyped values: each emitted value is cast to a
 * Result and passed on paired with the fixed filter, which may be null.
 */
package app.account

import app.result.Result as Resource
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every received result on together with the filter.
 */
class FilteredLocationsFlow(
    private val upstream: FlowCollector<Pair<Resource<*>, ChargingLocationFilter?>>,
    private val filter: ChargingLocationFilter?,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every mode value takes the same path, a cast followed by one emit, so mode does not
        // change what upstream receives.
        when (mode) {
            0 -> {
                val result = value as Resource<*>
                upstream.emit(
                    Pair(
                        result,
                        filter
                    )
                )
            }
            else -> {
                val result = value as Resource<*>
                upstream.emit(Pair(result, filter))
            }
        }
    }
}
