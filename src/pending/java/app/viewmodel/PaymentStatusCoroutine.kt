/*
 * Starts a MANGOPAY payment with the stored bank card and publishes each result to resultsEvent as
 * ResultCollector5. When sandbox is false it calls payAsYouGo.execute. When sandbox is true it
 * calls preAuthPaymentObserver with the saved-card flags. Both requests run on IO.
 */
package app.viewmodel

import app.payment.PaymentCallback
import app.util.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

internal suspend fun PaymentViewModel2.paymentStatusCoroutine(
        sandbox: Boolean,
        components: PaymentCallback
    ) {
        val paymentMeanModel = paymentObject.bankCard
            ?: return
        if (!sandbox) {
            CoroutineLauncher.runOn(Dispatchers.IO) {
                payAsYouGo.execute(components, paymentMeanModel, "MANGOPAY")
            }.collect {
                resultsEvent.value = ResultCollector5(it)
            }
        } else {
            // Both flags are read before the IO block starts, so it uses their values from that
            // moment.
            val checked = paymentObject.isPaymentCardSavedChecked
            val savedAlready = paymentObject.isBankcardAlreadySaved
            CoroutineLauncher.runOn(Dispatchers.IO) {
                payAsYouGo.preAuthPaymentObserver(
                    components,
                    savedAlready,
                    paymentMeanModel,
                    checked,
                    "MANGOPAY"
                )
            }.collect {
                resultsEvent.value = ResultCollector5(it)
            }
        }

    }
