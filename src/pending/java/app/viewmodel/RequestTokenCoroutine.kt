/*
 * Invokes createPurchase and sets tokenEvent for each result to a PaymentConfigCollector holding
 * that result with order and amount.
 */
package app.viewmodel

import app.account.PaymentConfigCollector

internal suspend fun PaymentViewModel2.requestTokenCoroutine(
        order: String,
        amount: String,
        reference: String
    ) {
        createPurchase
            .invoke(order, amount, reference)
            .collect {
                tokenEvent.value = PaymentConfigCollector(it, order, amount)
            }
    }
