package app.viewmodel

import app.ui.state.PaymentMeanLoading

class ListLoader(private val owner: ChargingMapViewModel) {
    suspend fun run() {
        // On failure no terms config is posted; only the loading indicator is cleared so the
        // screen does not hang.
        owner.termsUseCase.loadTerms().collect {
            it.handle({ config ->
                owner.state.postValue(
                    StopChargeTermsConfigReceived(config)
                )
            }, {
                owner.state.postValue(
                    PaymentMeanLoading(false)
                )
            })
        }
    }
}
