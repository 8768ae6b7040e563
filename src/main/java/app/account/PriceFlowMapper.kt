/*
 * Sits between a producer of placed-order results and a collector of string maps: each emitted
 * result is translated and forwarded to the delegate. Loading passes through and a failure keeps
 * its error. A successful order becomes the payment form's fields, or a failure when the order
 * failed or has no fields.
 */
package app.account

import app.error.MissingPaymentDetailsError
import app.error.OrderFailedError
import app.domain.BankCard
import com.draririo.ev.msp.domain.models.OrderStatus
import app.result.Failure
import app.result.Loading
import app.result.Success
import app.sync.PreauthRequestBuilder
import app.domain.PlacedOrder
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class PriceFlowMapper(
  val delegate: FlowCollector<Result<Map<String, String>>>,
  val source: PaymentMeanUseCase,
  val includeDefaults: Boolean,
  val config: BankCard
) : FlowCollector<Result<PlacedOrder>> {


    override suspend fun emit(value: Result<PlacedOrder>) {
        delegate.emit(when (value) {
            is Success -> mapSuccess(value)
            is Failure -> Failure(null, value.error)
            Loading -> Loading
        })
    }

    private fun mapSuccess(result: Success<PlacedOrder>): Result<Map<String, String>> {
        // Status is checked first, so a FAILED order yields OrderFailedError even when it carries
        // form fields.
        if ((result.value.order.status == OrderStatus.FAILED)) {
           return Failure(null, OrderFailedError)
        } else {
            val fiservPaymentDetails = result.value.order.fiservPaymentDetails
            if (fiservPaymentDetails?.form?.fields == null) {
               return Failure(null, MissingPaymentDetailsError)
            }

            // Unless defaults are included, the card's pre-authorisation parameters are added to the form fields.
            val paymentReference = fiservPaymentDetails?.form?.fields?.let {
              // Map.plus lets card entries replace form fields with the same key.
              if (includeDefaults) it
              else it + (PreauthRequestBuilder.toCardMap(config) as Map<String, String>)
            } ?: return Failure(null, MissingPaymentDetailsError)

            return Success(paymentReference)
        }
    }
}
