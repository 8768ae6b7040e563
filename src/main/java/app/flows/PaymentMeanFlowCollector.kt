/*
 * Registers a card payment mean. It builds the API registration model from the domain registration
 * and runs the API call through RecoveringInvoker.runWithRecovery. It then emits the mapped result
 * once for each collection of the flow.
 */
package app.flows

import com.draririo.ev.msp.api.models.PaymentMeanTypeModel
import com.draririo.ev.msp.api.models.bankcard.PaymentMeanRegistrationModel
import app.domain.PaymentMeanRegistration
import kotlinx.coroutines.flow.flow
import unnamed.RecoveringInvoker

internal fun PaymentMeanRepository.paymentMeanFlow(paymentMeanRegistration: PaymentMeanRegistration) =
	flow {
		// The payment mean type is always CARD, whatever the domain registration holds.
		val paymentMeanRegistrationModel = PaymentMeanRegistrationModel(
			paymentMeanRegistration.accountId,
			paymentMeanRegistration.fiservToken,
			PaymentMeanTypeModel.CARD,
			paymentMeanRegistration.schemeTransactionId,
		)

		val paymentMeanModel = RecoveringInvoker.runWithRecovery(
			{
				accountApi.registerPaymentMean(
					paymentMeanRegistrationModel.accountId,
					paymentMeanRegistrationModel,
				)
			},
		)

		emit(paymentMeanModelMapper.mapPaymentMean(paymentMeanModel))
	}
