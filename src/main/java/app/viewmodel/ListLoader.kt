/*
 * Collects the terms flow and posts each successful config as a StopChargeTermsConfigReceived
 * event.
 */
package app.viewmodel

import app.ui.state.PaymentMeanLoading
import events.OpenTermsPending as StopChargeTermsConfigReceived

class ListLoader(private val owner: ChargingMapViewModel) {
    suspend fun run() {
        owner.termsUseCase.loadTerms().collect {
            it.handle({ config ->
                owner.events.postValue(
                    StopChargeTermsConfigReceived(config)
                )
            }, {
                // A failure only posts PaymentMeanLoading(false), with no error event.
                owner.events.postValue(
                    PaymentMeanLoading(false)
                )
            })
        }
    }
}
