/*
 * Emits a single value: isSuccessful applied to the API email check.
 */
package app.flows

import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker.isSuccessful

internal fun AccountRepository.emailExistsFlow(email: String) = flow {
	val result = isSuccessful(
		{
			api.checkEmail(email)
		},
	)
	emit(result)
}
