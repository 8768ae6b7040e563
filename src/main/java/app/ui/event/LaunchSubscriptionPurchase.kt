// Written from its callers (app/binding/SubscriptionsEventHandler): the subscriptions page's "add a subscription", which
// opens the offer selection in TransactionActivity for the account's type.
package app.ui.event

import com.draririo.ev.msp.domain.models.account.AccountType

/**
 * accountType may be null. The class calls ErrorMessageEvent's no-argument constructor, so its
 * inherited messageResId is always 0.
 */
class LaunchSubscriptionPurchase(val accountType: AccountType?) : ErrorMessageEvent()

/** Written from its caller (SubscriptionsEventHandler kind 1): any non-null value (the empty view's button event) asks for a purchase. */
typealias FetchReferenceReservationCache = Any
