package app.viewmodel

import app.ui.state.StateCollector

/**
 * PagedListViewModel için verilen sayfayı yükler ve sonucu toplar.
 */
suspend fun PagedListViewModel.favoriteLocationsSync(page: Int) {
    // Suspends until the page flow completes, and StateCollector handles each emission.
    val flow = useCase.getLocationsPage(page, pageSize)
    flow.collect(StateCollector(25, this))
}
