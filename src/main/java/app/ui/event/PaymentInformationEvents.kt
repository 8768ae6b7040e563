// Written from their callers (LanguageStatusCollector posts them on UserProfileViewModel.events; PaymentInformationHandler reads them).
package app.ui.event

/** The platform offers only BACS (GB) direct debit: the payment-information screen goes on to the BACS page. */
object BacsPageEvent : UiEvent()

/** A message to show as a toast; null shows nothing. */
data class ToastEvent(@JvmField val messageRes: Int?) : UiEvent()

// The payer page (PaymentInformationFragment): written from PaymentToggleListener, PaymentInformationHandler and viewmodel/LoadProfileCoroutine.

/** "Use my delivery address" ticked: the address form is filled with [certifiedData]. */
class CertifiedEvent(@JvmField val certifiedData: com.draririo.ev.msp.domain.models.account.Address) : UiEvent()

/** "Use my delivery address" unticked. */
object NotCertifiedEvent : UiEvent()

/** The address the user had was not kept (the box is unticked). */
object UncertifiedEvent : UiEvent()

/** The "certified information" box ticked: its error is cleared. */
object HideNumberEvent : UiEvent()

/** The "certified information" box is required and unticked: its error is shown. */
object ShowNumberEvent : UiEvent()

/** The e-mail field is refused: the name PaymentInformationHandler reads for UserProfileViewModel's EmailFieldEvent. */
typealias CardFormEvent = EmailFieldEvent

/** The address form checks its fields again. */
object PaymentRetryEvent : UiEvent()

/**
 * The signed-in user's details for the form: [firstName] is the identity (both names), [lastName] the billing address,
 * [countryPrefix] the stored phone number, [countryCode] its country; [isChecked] ticks "use my delivery address"
 * (the billing address is the delivery address) and [isCertified] hides the certified-information group.
 */
class PaymentStateEvent(
    @JvmField val firstName: com.draririo.ev.msp.domain.models.account.UserIdentity,
    @JvmField val lastName: com.draririo.ev.msp.domain.models.account.Address?,
    @JvmField val countryPrefix: String?,
    @JvmField val countryCode: app.domain.CountryCallingCode?,
    @JvmField val isChecked: Boolean,
    @JvmField val isCertified: Boolean,
) : UiEvent()

/** No signed-in user: the form asks for the e-mail too and offers the anonymous path (same fields as [PaymentStateEvent]). */
class AnonymousPathEvent(
    @JvmField val isAnonymousPathVisible: Boolean,
    @JvmField val firstName: com.draririo.ev.msp.domain.models.account.UserIdentity,
    @JvmField val lastName: com.draririo.ev.msp.domain.models.account.Address?,
    @JvmField val countryCode: app.domain.CountryCallingCode?,
    @JvmField val email: String?,
) : UiEvent()
