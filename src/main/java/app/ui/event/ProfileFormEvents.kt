// Written from their callers (UserProfileViewModel.validateInputs/markSubmitted, PaymentInformationHandler): one event per profile form field that fails its check.
package app.ui.event

/**
 * One object per failing field, matched by identity; CardFormEvent in PaymentInformationEvents is
 * only an alias of EmailFieldEvent.
 */
object FirstFieldEvent : UiEvent()
object SecondFieldEvent : UiEvent()
object AddressFieldEvent : UiEvent()
object EmailFieldEvent : UiEvent()
object TermsFieldEvent : UiEvent()
object CertifiedGroupVisibleEvent : UiEvent()
