// Written from their callers (app/binding/EmployerHostingActionHandler: refresh(); app/ui/adapters/EmployerHostingAction:
// syncHostingNetwork(network)): both list the user's employer networks again (BusinessContractInteractor.getBusinessStatus ->
// ResultCollector2 kind 1: the list, or the error's message).
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.event.DisplayLoading2
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import kotlinx.coroutines.launch

/**
 * The loader is posted synchronously. The status flow is then collected in viewModelScope, so the
 * collection is cancelled when the view model is cleared.
 */
fun EmployerHostingViewModel.refresh() {
    resultLiveData.value = DisplayLoading2(true)
    viewModelScope.launch { employerHostingUseCase.getBusinessStatus().collect(ResultCollector2(this@refresh, 1)) }
}

@Suppress("UNUSED_PARAMETER")
suspend fun EmployerHostingViewModel.syncHostingNetwork(network: EmployerHostingNetwork) {
    // Unlike refresh, this posts no loading event. It also runs in the caller's coroutine and
    // suspends until the flow completes.
    employerHostingUseCase.getBusinessStatus().collect(ResultCollector2(this, 1))
}
