/*
 * Requests hosting for the view model's code and hands each result to handleHostingResult. The
 * results are collected with HostingResultCollector.
 */
package app.viewmodel

import app.result.transformFlow
import app.ui.event.LanguageEvent
import app.ui.event.OpenMenu

class LanguageUpdater(
    private val state: EmployerHostingViewModel,
) {
    suspend fun update() {
        val code = state.code
        val updates = state.updates
        // With a null or empty code, no request is made; OpenMenu and then LanguageEvent(false)
        // are posted instead.
        if (code == null || code.length == 0) {
            updates.postValue(OpenMenu)
            updates.postValue(LanguageEvent(false))
            return
        }
        // Posted before the request starts.
        updates.postValue(LanguageEvent(true))
        val flow = state.hostingUseCase.requestHosting(code)
        val resultFlow = transformFlow(flow, ResultForwarder(state)::forward)
        resultFlow.collect(HostingResultCollector(state, 2))
    }
}
