/*
 * Implements one FlowCollector whose behaviour is chosen by the stage number. The delegate, source
 * and extra fields hold different values in each stage, and each branch casts them back to
 * concrete types. Stages 0 to 2 map a DataResult and pass it to a downstream collector held in
 * delegate. Stages 3 and 4 turn a result into payment view model actions, stage 5 drops repeated
 * keys, and stage 6 re-emits in a stored coroutine context. The secondary constructors fill the
 * fields for stages 5 and 6, other stages use the primary one, and fields that do not match the
 * stage fail at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.account

import com.draririo.ev.msp.domain.models.PlatformConfigResponse
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import confirmation.ExistingMandate
import confirmation.NewMandate
import app.ui.event.GoToChargeConfirmationPage
import app.ui.event.ClearConfirm3DSState
import app.ui.event.ErrorMessageIdCardState
import app.ui.event.DisplayLoadingFlag4
import app.ui.event.DisplayLoadingWithSubtitle
import exception.MissingRedirectionException
import exception.OrderFailedException
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import app.domain.BankCard
import app.domain.OrderStatus
import app.domain.PlacedOrder
import payment.PaymentSetup
import result.DataResult
import result.Failure
import result.Success
import viewmodel.PaymentViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class PaymentConfigCollector(
    val delegate: Any?,
    val source: Any?,
    val extra: Any?,
    val stage: Int,
) : FlowCollector<Any?> {

    /**
     * For stage 5, delegate is the downstream collector, source is the distinct flow and extra is
     * the shared previous-key holder, so the argument order differs from the field order.
     */
    constructor(
        distinctFlow: DistinctFlowImpl<Any?>,
        previousKey: Ref.ObjectRef<Any?>,
        collector: FlowCollector<Any?>,
    ) : this(collector, distinctFlow, previousKey, 5)

    /**
     * For stage 6, delegate holds the emit context and source holds the thread-context count,
     * computed once here. Extra holds a lambda that forwards each value to the collector.
     */
    constructor(
        collector: FlowCollector<Any?>,
        emitContext: CoroutineContext,
    ) : this(emitContext, threadContextElements(emitContext), emitRef(collector), 6)

    /**
     * For stage 3, delegate, source and extra are read as the view model and two strings. For any
     * other stage they are read as the view model, a ServiceProduct and a label.
     */
    suspend fun handleResult(result: DataResult<*>) {
        when (stage) {
            3 -> {
                val viewModel = delegate as PaymentViewModel
                if (result is Success<*>) {
                    // Here the Success payload is a Boolean flag, where true opens the
                    // confirmation page and false sends ClearConfirm3DSState.
                    val enabled = result.data as Boolean
                    if (enabled) {
                        val payment = viewModel.paymentObject
                        val state =
                            if (payment.mandate.isNullOrEmpty()) {
                                NewMandate(source as String, extra as String, viewModel.isSubscribed)
                            } else {
                                ExistingMandate
                            }
                        viewModel.eventLiveData.h(GoToChargeConfirmationPage(state))
                    } else {
                        viewModel.eventLiveData.h(ClearConfirm3DSState)
                    }

                } else if (result is Failure) {
                    val messageId = viewModel.errorMessageMapper.toMessageResId(result.throwable)
                    viewModel.eventLiveData.h(ErrorMessageIdCardState(messageId))
                }

                // Sent on every stage 3 path, whatever the result type.
                viewModel.eventLiveData.h(DisplayLoadingWithSubtitle(false, null))
            }

            else -> {
                if (result is Success<*>) {
                    val viewModel = delegate as PaymentViewModel
                    val product = source as ServiceProduct
                    val label = extra as String
                    val payment = viewModel.paymentObject
                    val setup = result.data as PaymentSetup
                    // The payment setup supplies the reference, amount and currency, while the
                    // payment means come from the view model's current payment object.
                    viewModel.proceedToPayment(product, label, payment.paymentMeans, setup.reference, setup.amount, setup.currency)
                } else if (result is Failure) {
                    val viewModel = delegate as PaymentViewModel
                    // On failure, DisplayLoadingFlag4(false) is sent before the mapped error
                    // message id.
                    viewModel.eventLiveData.h(DisplayLoadingFlag4(false))
                    val messageId = viewModel.errorMessageMapper.toMessageResId(result.throwable)
                    viewModel.eventLiveData.h(ErrorMessageIdCardState(messageId))
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (stage) {
            // Adds the card parameters to a successful form result.
            0 -> {
                val result = value as DataResult<*>
                val mapped = when (result) {
                    is Success<*> -> {
                        val cardMap = result.data as Map<Any?, Any?>
                        // With Map plus, the card entries from toCardMap win on a key clash, so a
                        // key present in both maps takes the card value.
                        Success(cardMap + (source as PreparePaymentForm).preauthRequestBuilder.toCardMap(extra as BankCard))
                    }
                    is Failure -> result
                }
                (delegate as FlowCollector<Any?>).emit(mapped)
            }

            // Emits whether the account type requires a subscription.
            1 -> {
                val config = value as DataResult<*>
                // A failed config, an account type that is not listed, or a null
                // mandatorySubscription all emit false.
                val result = if (config is Success<*>) {
                    val type = extra as AccountType
                    (config.data as PlatformConfigResponse)
                        .accountTypes
                        .find { it.type == type }
                        ?.mandatorySubscription ?: false
                } else {
                    false
                }

                (delegate as FlowCollector<Any?>).emit(result)
            }

            // Turns a placed order into the parameters of its payment form.
            2 -> {

                val result = value as DataResult<*>
                val r = when (result) {
                    is Success<*> -> {
                        val placeOrder = source as PlaceOrder
                        val placed = result.data as PlacedOrder
                        // A FAILED validation status turns even a Success into a Failure carrying
                        // OrderFailedException. A missing payment form or missing fields instead
                        // gives MissingRedirectionException.
                        if (placed.order.validationStatus == OrderStatus.FAILED) {
                            Failure(null, OrderFailedException)
                        } else {
                            val order = placed.order
                            val fields = order.paymentForm?.form?.fields
                            if (fields != null) {
                                // The orderId is stored on the PlaceOrder instance before
                                // emitting, so it is only set when the form fields exist.
                                placeOrder.orderId = order.id
                                Success(fields + placeOrder.paymentRepository.preauthRequestBuilder.toCardMap(extra as BankCard))
                            } else {
                                Failure(null, MissingRedirectionException)
                            }
                        }
                    }
                    is Failure -> Failure(null, result.throwable)
                }
                (delegate as FlowCollector<Any?>).emit(r)
            }

            // Both stages are handled by handleResult, which separates stage 3 from the rest.
            3, 4 -> {
                handleResult(value as DataResult<*>)
            }

            // Emits only when the selected key differs from the previous one.
            5 -> {
                val distinctFlow = source as DistinctFlowImpl<Any?>
                val key = distinctFlow.keySelector(value)
                val previousKey = extra as Ref.ObjectRef<Any?>
                val last = previousKey.element
                // NULL marks that no value has passed yet, so the first value always goes through.
                // After that, a value is dropped when its key is equivalent to the last stored
                // key; for example, keys 1, 1, 2 emit the first and third values.
                if (last === NULL || !distinctFlow.areEquivalent(last, key)) {
                    // The key is stored before the downstream emit, so it stays recorded even if
                    // that emit throws.
                    previousKey.element = key
                    (delegate as FlowCollector<Any?>).emit(value)
                }
            }

            // Emits in the collector's context without dispatching.
            else -> {
                // Runs the forwarding lambda from the stage 6 constructor in the stored context,
                // with source passed as the thread-context count.
                withContextUndispatched(delegate as CoroutineContext, value, source as Any, extra as suspend (Any?) -> Unit)
            }
        }
    }

    companion object {
        /**
         * Wraps the collector so that stage 6 can pass its emit as a plain suspend function.
         */
        private fun emitRef(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { collector.emit(it) }
    }
}
