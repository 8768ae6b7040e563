// Written from their callers (MultiActionLambda kind 18, OfferSelectionAction, FragmentEventHandler kind 3): the members they
// read under names the classes in the build do not carry; each hands on to the member of the same meaning.
package app.ui

import app.charging.uimodel.ServiceProductUiModel
import app.main.SingleLiveEvent
import app.ui.adapters.OfferSelectionAdapter
import app.ui.event.DisplayCustomerServiceState
import app.ui.event.DisplayOffers
import app.ui.event.ErrorMessageIdDisplayState
import app.ui3.OfferSelectionFragmentRef
import app.viewmodel.ActionViewModel
import com.draririo.ev.msp.domain.models.product.ServiceProduct

/** The row listener the fragment set. */
val OfferSelectionAdapter.callback: OfferSelectionFragmentRef? get() = itemClickListener

/** Shows the offers of [offers] (the adapter's list is replaced). */
fun OfferSelectionAdapter.addOffers(offers: List<*>) {
    // The whole list is replaced rather than appended to, so passing an empty list clears every
    // row.
    this.offers = offers
    // With no per-item diff, RecyclerView has to be told that every row may have changed; without
    // this call the old rows would stay on screen.
    notifyDataSetChanged()
}

/** An offer marked "validation required" asks for a confirmation before it is chosen. */
val ServiceProductUiModel.requiresConfirmation: Boolean get() = included

/**
 * Hands on the model's serviceProduct under the name the offer screen reads.
 */
val ServiceProductUiModel.product: ServiceProduct get() = serviceProduct

/** The offer screen's event stream (the view model's errorState). */
@Suppress("UNCHECKED_CAST")
val ActionViewModel.events: SingleLiveEvent<Any?> get() = errorState as SingleLiveEvent<Any?>

/** Where the deny confirmation goes: the same event stream. */
val ActionViewModel.paymentAction: SingleLiveEvent<Any?> get() = events

/**
 * The offers carried by the event, typed loosely as List<*> so they can go straight into
 * addOffers.
 */
val DisplayOffers.offers: List<*> get() = serviceProductUiModels

/**
 * Null when the state carries no message id, so callers must check before resolving it as a string
 * resource.
 */
val ErrorMessageIdDisplayState.messageId: Int? get() = errorMessageId

/**
 * Read from the state's displayed flag.
 */
val DisplayCustomerServiceState.visible: Boolean get() = displayed

/** The code the offers website names a subscription by (the product's subscription profile). */
val ServiceProduct.subscriptionCode: String? get() = subscriptionProfile

// The names MultiActionLambda kind 18 gives the classes it uses.
typealias OfferItem = ServiceProductUiModel
/**
 * These are aliases only: ObserverAdapter and FragmentActionLambda are the same types as
 * DelegatingObserver and MultiActionLambda2, so code using either name compiles to the same class.
 */
typealias ObserverAdapter = app.home.state.DelegatingObserver
typealias FragmentActionLambda = MultiActionLambda2
