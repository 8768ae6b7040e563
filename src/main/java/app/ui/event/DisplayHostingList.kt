// Written from its callers (ResultCollector2 posts the employer hosting networks it loaded on EmployerHostingViewModel.resultLiveData).
package app.ui.event

/**
 * list may be null as well as empty, and readers must handle both.
 */
data class DisplayHostingList(@JvmField val list: List<*>?)
