/*
 * Accepts terms with the two keys and passes each emitted response, together with resultTarget
 * unchanged, to the view model's handleResponse.
 */
package app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun collectClassification(viewModel: SignOutViewModel, firstKey: String, secondKey: String, resultTarget: String): Unit {
    val response: Flow<Result<AccountStatusResponse>> = viewModel.termsUseCase.acceptTerms(firstKey, secondKey)
    response.collect { response: Result<AccountStatusResponse> -> viewModel.handleResponse(response, resultTarget) }
}
