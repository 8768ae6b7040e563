package app.viewmodel

import app.ui.event.LoadingState
import app.ui.event.PendingTermsLoaded
import app.terms.TermsAcceptance2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow

/**
 * Signals loading before the request starts, so the UI shows progress even if the country-code
 * flow is slow to emit its first result.
 */
suspend fun collectActiveStatus(viewModel: SignOutViewModel, repository: TermsAcceptance2): Unit {
    viewModel.termsLiveData.value = LoadingState(isLoading = true)
    val response: Flow<*> = viewModel.fetchCountryCodeUseCase.fetchCountryCodes()
    // (the screen asks for this while its view is not started yet and makes its list afterwards: the terms are posted
    // once the main thread has finished that, so the list gets them)
    response.collect { kotlinx.coroutines.yield(); viewModel.termsLiveData.value = PendingTermsLoaded(repository.terms); viewModel.termsLiveData.value = LoadingState(false) }
}
