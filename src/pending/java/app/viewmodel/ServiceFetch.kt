package app.viewmodel

import app.domain.Mandate

class ServiceFetch(
    private val owner: MandateInformationViewModel,
    private val accountType: Mandate
) {
    suspend fun run() {
        // On success the setup process is stored on the owner rather than posted as state.
        owner.useCase.fetchUserRequest(
            accountType,
            "https://mobility-app.example"
        ).collect {
            it.handle({ setupProcess ->
                owner.setupProcess = setupProcess
            }, {
                // Throws if the error has no message.
                owner.state.value = MessageState(
                    FlowFailed(it.message!!)
                )
            })
        }
    }
}
