package app.flows

import kotlinx.coroutines.flow.flow

/**
 * Emits whether the check call succeeded; the response body is not read.
 */
internal fun OrderModelRepository.emailExistsFlow(email: String) = flow {
	val result = safeCallIsSuccessful(
		{
			api.checkEmail(email)
		},
	)
	emit(result)
}
