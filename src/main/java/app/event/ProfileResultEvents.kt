// Written from their caller (UserLoadedCollector): what the profile screen does once the saved user comes back.
package app.event

import app.ui.event.UiEvent

/**
 * The three actions without data are singletons, and the two data classes compare by their field,
 * so equal values make equal events.
 */
object ReturnToPreviousPage : UiEvent()
object OpenPspPayment : UiEvent()
object OpenDefaultPayment : UiEvent()
data class DisplayUserError(@JvmField val messageResId: Int?) : UiEvent()
data class DisplayUserLoading(@JvmField val isLoading: Boolean) : UiEvent()
