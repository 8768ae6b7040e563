// Written from its callers (PaymentMeanSubscriptionSelectionFragment2): states of the subscription mandate page.
package app.ui.event

import app.charging.uimodel.ServiceProductUiModel

/** The product being subscribed was read from the arguments. */
class ServiceProductSelectedEvent(@JvmField val productUiModel: ServiceProductUiModel) : ValidationEvent()

/** The term at [id] was ticked or unticked. */
class SwitchToggledEvent(@JvmField val id: Int) : ValidationEvent()

/** The required term at [position] is not accepted yet (PaymentRequestSupplier, on Subscribe). */
class TermAcceptanceChangedEvent(@JvmField val position: Any?) : ValidationEvent()

/** The consent box is not ticked (PaymentRequestSupplier, on Subscribe). */
object TermsNotAcceptedEvent : ValidationEvent()

/** The consent box was ticked (ToggleCheckListener, the mandate subscription page's consent). */
object TermsCheckedEvent : ValidationEvent()

/** The signed mandate's offer was subscribed (SaveServiceCoroutine): the page opens its success screen. */
object MandateSubscribed : ValidationEvent()
