package app.viewmodel

import app.domain.Mandate

class ServiceFetch(
    private val owner: MandateInformationViewModel,
    private val accountType: Mandate
) {
    suspend fun run() {
        // On success the signing page's address goes to the screen, which opens it in the payment web view.
        owner.useCase.fetchUserRequest(
            accountType,
            "https://redirect.example"
        ).collect {
            it.handle({ setupProcess ->
                owner.state.value = app.ui3.ModificationSepaResult(setupProcess)
            }, {
                // An error without a message shows the generic payment error.
                owner.state.value = MessageState(
                    FlowFailed(it?.message)
                )
            })
        }
    }
}
