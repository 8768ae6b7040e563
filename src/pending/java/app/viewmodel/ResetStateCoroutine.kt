/*
 * Sets a required loading flag and then collects the current user's contracts. Each result is
 * stored in mutablePaymentMean, paired with the given payment mean.
 */
package app.viewmodel

import app.domain.PaymentMean
import app.ui.event.LoadingFlag
import app.viewmodel.flow.StateFlowCollector

internal suspend fun PaymentMeansViewModel2.resetStateCoroutine(
        model: PaymentMean
    ) {
        paymentMeanEvents.value = LoadingFlag(required = true)
        isUserSubscribed
            .getCurrentUserContracts()
            .collect {
                mutablePaymentMean.value = StateFlowCollector(it, model)
            }
    }
