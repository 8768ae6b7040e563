// Written from its callers (ProfileAccountOrdersHandler, app/viewmodel/OrdersReload, MultiActionLambda kind 19): the orders screen's events (LoadingState is CollectorEvents' one).
package app.ui.event

import app.charging.uimodel.OrderUiModel

/** The orders screen's state events (LoadingState, ItemsLoadedState, DisplayErrorMessageId). */
typealias OrdersState = Any

/** The orders screen's row actions (ShowValidationDialogAction). */
typealias DialogAction = Any

/**
 * A plain class: it keeps the list it is given and compares by identity.
 */
class ItemsLoadedState(val items: List<OrderUiModel>)

/** "Upload documents" of an order row: the confirmation dialog before the web portal opens. */
class ShowValidationDialogAction(val offer: OrderUiModel)

/** The order rows' action event (MultiActionLambda kind 19 names it events). */
val app.ui.adapters.OrdersAdapter.events: app.main.SingleLiveEvent<Any?>
    /**
     * Computed on each read with no backing field: the adapter's orderActionHandler cast to
     * SingleLiveEvent<Any?>. Generics are erased, so only the SingleLiveEvent class is checked at
     * run time, and the suppression hides that warning.
     */
    @Suppress("UNCHECKED_CAST") get() = orderActionHandler as app.main.SingleLiveEvent<Any?>
