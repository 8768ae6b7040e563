/*
 * Both branches return the user account call. A success first stores its value on the view model
 * as a User, and that cast throws for any other type.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.User

class UserUpdate(private val viewModel: SessionViewModel) {
    suspend fun run(res: Result) : Any = when (res) {
        is Success<*> -> {viewModel.user = res.value as User; viewModel.fetchPaymentMeansUseCase.userAccount()}
        else -> {viewModel.fetchPaymentMeansUseCase.userAccount()}
    }
}
