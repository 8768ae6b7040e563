/*
 * Collects the state's session flow with StateCollector.
 */
package app.viewmodel

import app.ui.state.StateCollector

class SessionLoader(
    private val state: OrderCollectorState,
) {
    suspend fun load() {
        val flow = state.loadSession()
        flow.collect(StateCollector(20, state))
    }
}
