package app.viewmodel

class StartCollect(private val viewModel: SubscriptionViewModel) {
    suspend fun run() {viewModel.errorMapper.emit(LoadingVisibilityEvent(true))
        viewModel.isUserSubscribed.getCurrentUserAccount()
            .collect(StatusCollector(viewModel, 0))}
}
