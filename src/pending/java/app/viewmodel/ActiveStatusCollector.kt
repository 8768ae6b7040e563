package app.viewmodel

import app.ui.event.LoadingState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow

/**
 * Signals loading before the request starts, so the UI shows progress even if the country-code
 * flow is slow to emit its first result.
 */
suspend fun collectActiveStatus(viewModel: SignOutViewModel, repository: TermsAcceptance2): Unit {
    viewModel.loadingState.tryEmit(LoadingState(isLoading = true))
    val response: Flow<Result<String>> = viewModel.fetchCountryCodeUseCase.fetchCountryCodes()
    response.collect { response: Result<String> -> repository.handleResponse(response) }
}
