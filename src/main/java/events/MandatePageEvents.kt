// Written from its callers (app/ui3/PaymentMandateEventHandler): the other states the subscription mandate page shows.
package events

import androidx.annotation.StringRes
import app.ui.event.ValidationEvent

/**
 * EnableItem and DisableItem each carry the position of one item; no bounds check is made on it
 * here.
 */
class EnableItem(@JvmField val position: Int) : ValidationEvent()
class DisableItem(@JvmField val position: Int) : ValidationEvent()
/** The offer the page subscribes, whose price it shows: the event the page posts (PaymentMeanSubscriptionSelectionFragment2). */
typealias DisplayPrice = app.ui.event.ServiceProductSelectedEvent
/**
 * The events without parameters are objects, so each post is the same instance.
 */
object ShowCheckBoxError : ValidationEvent()
object HideCheckBoxError : ValidationEvent()
object RefreshScreen : ValidationEvent()
object Show3dsError : ValidationEvent()
class ShowVoucherError(@StringRes @JvmField val error: Int) : ValidationEvent()
object ShowVoucherValidIcon : ValidationEvent()
