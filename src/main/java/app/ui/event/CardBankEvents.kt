// Written from their callers (app/ui3/ModificationCardBankEventHandler, ModificationCardEventHandler,
// ModificationCardBankMangoPayFragment): the card-bank screen's events.
package app.ui.event

/** The card-bank screen's loading state (ModificationCardEventHandler: SessionViewModel -> setLoadingState(isLoading)). */
class SessionViewModel(@JvmField val isLoading: Boolean) : DialogEvent()

/** The card form is to be emptied and Save disabled (ModificationCardEventHandler). */
object ResetCardEvent : DialogEvent()
