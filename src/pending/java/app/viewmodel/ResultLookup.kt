/*
 * On success, expects the value to be a Pair whose second item is CardInformation, and fetches
 * that card's user item. A failure becomes an ErrorFlow that keeps only its error code.
 */
package app.viewmodel

import app.emsp.model.CardInformation

class ResultLookup(private val viewModel: PaymentCardViewModel) {
    suspend fun run(res: Result) = when (res) {
        is Success<*> -> {
            (res.value as Pair<*, *>).second.let {(it as CardInformation).cardId}.let { viewModel.setPaymentMeanToDefault.fetchUserItem(it) }}
        is Failure -> ErrorFlow(Failure(null, res.errorCode))
    }
}
