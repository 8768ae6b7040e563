// Written from its callers (EmployerHostingViewModel.loadHosting launches it; the first-commit pieces it joins are
// ToggleLoadingCoroutine, which shows the loading and returns the employer hosting networks' flow, and ResultCollector2
// index 0, which shows the list and ends the loading): the employer hosting screen's first load.
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class InitialLoadFlow(private val viewModel: EmployerHostingViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * run(true) must return a Flow; anything else makes the cast throw ClassCastException. collect
     * suspends until that flow completes and hands each item to ResultCollector2 index 0.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        (ToggleLoadingCoroutine(viewModel, true).run() as Flow<*>).collect(ResultCollector2(viewModel, 0))
    }
}
