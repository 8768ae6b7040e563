// Written from its callers (app/infra/InfraDetailsEventLambda): the members the location details handler calls on
// InfraDetailsFragment and its view model AccountViewModel2, under the names it uses, handing on to what they hold.
package app.infra

import app.main.SingleLiveEvent
import app.ui2.BaseFragment
import app.viewmodel.AccountViewModel2
import app.charging.uimodel.PurchaseData
import app.error.ErrorKind
import com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment

/**
 * Gives the location details handler member-style calls on its fragment and view model. Each call
 * either forwards to a static helper of BaseFragment or InfraDetailsFragment, with the receiver as
 * first argument, or reads a field of AccountViewModel2. The title getter returns an empty string
 * when the fragment has no activity or that activity's title is null. showConfirmationDialog and
 * events cast to SingleLiveEvent<Any?> without checking the type argument, so observers must treat
 * each value as Any?.
 */
fun BaseFragment<*, *>.setLoadingState(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)

/** The screen title (the location's name, or the station / EVSE id). */
var BaseFragment<*, *>.title: String
    get() = activity?.title?.toString() ?: ""
    set(value) = setTitle(value)

/** The two-button dialog of BaseFragment; its event carries the button pressed. */
fun BaseFragment<*, *>.showConfirmationDialog(title: String, text: String, primary: String, secondary: String, icon: Int,
                                              withIgnoreButton: Boolean): SingleLiveEvent<Any?> =
    @Suppress("UNCHECKED_CAST") (BaseFragment.`showActionDialog$default`(this, title, text, primary, secondary, icon, withIgnoreButton, 0) as SingleLiveEvent<Any?>)

/**
 * Arguments pass through unchanged; only InfraDetailsFragment.showSnackbar interprets kind and
 * messageId.
 */
fun InfraDetailsFragment.showSnackbar(kind: ErrorKind, messageId: Int) = InfraDetailsFragment.showSnackbar(this, kind, messageId)

/**
 * purchaseData is forwarded as is, so the handler must fill it completely before navigating.
 */
fun InfraDetailsFragment.navigateToPaymentInformation(purchaseData: PurchaseData) =
    InfraDetailsFragment.navigateToPaymentInformation(this, purchaseData)

/** The screen's one-shot events. */
val AccountViewModel2.events: SingleLiveEvent<Any?> @Suppress("UNCHECKED_CAST") get() = eventQueue as SingleLiveEvent<Any?>

/** The reservation duration (minutes) of the location's reservation settings, carried into the purchase. */
val AccountViewModel2.selectedOptions: String? get() = pendingToken
