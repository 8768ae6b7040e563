/*
 * Shows account loading, then loads payment means for the user's account type and passes each
 * emission to StateCollector with the value 0.
 */
package app.viewmodel

import app.ui.event.DisplayAccountLoading

class AccountTypeContinuation(private val viewModel: SignUpViewModel3) {
    suspend fun run() {
        viewModel.enabled.postValue(DisplayAccountLoading(true))
        viewModel.fetchPaymentMeans.observePaymentMeansByType(viewModel.userIdentity.accountType).collect(
            StateCollector(
                viewModel,
                0
            )
        )
    }
}
