// Written from their callers (app/ui3/ModificationCardBankEventHandler kind 1 reads the card-bank form's events as
// ModificationCardBankEvent: EnableSubmitBt, SubmitEditCard, SaveAsDefaultVisibility; ModificationCardBankMangoPayFragment posts
// DefaultPaymentState(defaultPayment) on the same live data).
package events

/**
 * Gives EditCardEvent a second name, so the handler and SaveAsDefaultVisibility below share one
 * event type with the form's other events.
 */
typealias ModificationCardBankEvent = app.ui.event.EditCardEvent

/** Shows or hides the "save as default" group. */
class SaveAsDefaultVisibility(@JvmField val isVisible: Boolean) : app.ui.event.EditCardEvent()
