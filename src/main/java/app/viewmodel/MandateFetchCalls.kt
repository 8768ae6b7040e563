// Written from its caller (app/viewmodel/ServiceFetch: owner.useCase.fetchUserRequest(mandate, returnUrl), its failure state).
package app.viewmodel

import app.account.UserFetchService
import app.domain.Mandate
import app.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * useCase is another name for saveMandateInformation and is read again each time it is accessed.
 */
val MandateInformationViewModel.useCase: UserFetchService get() = saveMandateInformation

/** Registers an IBAN mandate (POST accounts/{id}/mandates/iban): Success(the signing page's address) or Failure. */
@Suppress("UNCHECKED_CAST")
suspend fun UserFetchService.fetchUserRequest(mandate: Mandate, returnUrl: String): Flow<Result<String>> =
    updateProfile(mandate, returnUrl) as Flow<Result<String>>

/**
 * This holds a failure's message, which may be null.
 */
data class FlowFailed(val message: String?)

/** A message for the mandate screen (ProfileModificationBaseFragment.handleUiState shows it). */
data class MessageState(val event: Any?)
