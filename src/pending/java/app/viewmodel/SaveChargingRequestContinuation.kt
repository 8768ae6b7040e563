/*
 * Either pays for one product or saves a card, depending on the payment object, and feeds the
 * repository's results to ResultCollector with the value 17.
 */
package app.viewmodel

import app.collector.ResultCollector
import app.domain.BankCard
import app.domain.PaymentObject
import app.models.Customer
import app.request.PaymentMeanRequest
import com.draririo.ev.msp.domain.models.product.Product

class SaveChargingRequestContinuation(private val viewModel: PaymentViewModel, private val product: Product, private val customer: Customer, private val paymentObject: PaymentObject, private val bankCard: BankCard) {
    suspend fun run(): Any? {
        val customer = customer
        val paymentRequest = paymentObject
        val saveCard = paymentRequest.isPaymentCardSavedChecked
        val setCardDefault = paymentRequest.isSavedToDefault
        val cardInfo = paymentRequest.cardInformation
        val alias = cardInfo?.alias
        val terms = paymentRequest.terms
        // The branch depends on the payment object's own card, while the card passed to the
        // repository is the separate constructor argument.
        val isCardOnFile = paymentRequest.bankCard != null
        val bankCard = bankCard
        val productObject: Product = product
        val paymentMeanRequest = PaymentMeanRequest(
            customer,
            listOf(productObject),
            terms
        )

        // Stored on the view model before the request flow is built or collected.
        viewModel.saveCard = saveCard
        // With a card on file, the save call also receives the alias and the save and default
        // flags; otherwise pay receives only the request and the card.
        return (if (isCardOnFile) {
            viewModel.paymentMeansRepository.saveCard(
                bankCard = bankCard,
                paymentMeanRequest = paymentMeanRequest,
                alias = alias,
                saveCard,
                setCardDefault
            )
        } else {
            viewModel.paymentMeansRepository.pay(
                paymentMeanRequest = paymentMeanRequest,
                bankCard = bankCard
            )
        }).collect(
            ResultCollector(
                17,
                viewModel
            )
        )
    }
}
