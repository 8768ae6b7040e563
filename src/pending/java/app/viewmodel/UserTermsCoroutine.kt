/*
 * Collects the payment mean status for the user's id and publishes each value to displayAction
 * through PaymentMeanCollector.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.User

internal suspend fun SubscriptionPaymentViewModel.userTermsCoroutine(
        user: User
    ) {
        fetchPaymentMeans
            .fetchPaymentMeanStatus(user.id)
            .collect {
                displayAction.value = PaymentMeanCollector(required = it)
            }
    }
