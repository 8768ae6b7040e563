// Written from their callers (LanguageStatusCollector posts them on UserProfileViewModel.events; PaymentInformationHandler reads them).
package app.ui.event

/** The platform offers only BACS (GB) direct debit: the payment-information screen goes on to the BACS page. */
object BacsPageEvent : UiEvent()

/** A message to show as a toast; null shows nothing. */
data class ToastEvent(@JvmField val messageRes: Int?) : UiEvent()
