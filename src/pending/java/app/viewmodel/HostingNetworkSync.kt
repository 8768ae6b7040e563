/*
 * Shows loading for EmployerHostingViewModel, then loads the reference reservation for the
 * network's id, passes each result through ResultProcessor and hands it to ResultCollector2.
 */
package app.viewmodel

import app.ui.event.LoadingState
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork

/**
 * EmployerHostingViewModel; ağ senkronizasyonunu yönetir.
 */
suspend fun EmployerHostingViewModel.hostingNetworkSync(network: EmployerHostingNetwork) {
    resultLiveData.postValue(LoadingState(true))
    employerHostingUseCase.loadReferenceReservation(network.id).mapResult(ResultProcessor(this, null)).collect(
        ResultCollector2(this, 1)
    )
}
