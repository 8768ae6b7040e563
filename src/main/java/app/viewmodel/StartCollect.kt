/*
 * Shows the progress event first, then collects the current user account into a StatusCollector.
 */
package app.viewmodel

class StartCollect(private val viewModel: SubscriptionViewModel) {
    suspend fun run() {viewModel.stateEvent.setValue(app.ui.event.ProgressEvent(true))
        viewModel.isUserSubscribed.getCurrentUserAccount()
            .collect(StatusCollector(viewModel, 0))}
}
