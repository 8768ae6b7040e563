// Written from its caller (app/ui3/ModificationCardEventHandler: binding.mangoPayView.reset()): the card form emptied.
package app.ui3

/**
 * Extension named reset that only forwards to clearInputs on the card form.
 */
fun com.draririo.ev.msp.views.CardInputView.reset() = clearInputs()
