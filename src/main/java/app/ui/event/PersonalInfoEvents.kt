// Written from its callers (app/binding/PersonalInfoEventHandler `when`s over CardScreenEvent and reads these fields;
// PersonalInfoSubmitAction posts the three field errors as objects): the personal-information screen's events.
package app.ui.event

/**
 * The three field errors are objects with no data. Each names one failed field, so a when matches
 * them by identity without is.
 */
object FirstNameError : CardScreenEvent()

object LastNameError : CardScreenEvent()

object PhoneNumberError : CardScreenEvent()

/** The user's name and phone; [message] hides the delete button (a deletion already requested). */
data class DisplayUserInfo(
    @JvmField val fname: String?,
    @JvmField val lname: String?,
    @JvmField val phone: String?,
    @JvmField val defaultCountry: Any?,
    @JvmField val message: Boolean,
    @JvmField val email: String? = null,
) : CardScreenEvent()

/** The licensed driver's licence number and expiry date, under the names the handler reads. */
data class DisplayLicenseInfo(@JvmField val currentPassword: String?, @JvmField val temPassword: String?) : CardScreenEvent()

/**
 * A data class, so equal enabled values give equal events.
 */
data class ConfirmButtonState(@JvmField val enabled: Boolean) : CardScreenEvent()

/**
 * ModificationSuccess and PasswordResetSuccess carry nothing, so the type alone tells the handler
 * which success it is.
 */
object ModificationSuccess : CardScreenEvent()

object PasswordResetSuccess : CardScreenEvent()

// Written from its caller (ProfileAccountPersonalInformationFragment's version of the screen, PersonalInformationCalls.kt):
// a failed save, and the picker's result (ARG_NUMBER_PHONE_KEY: its selectedCountry) for app/binding/CountrySelectionHandler.
data class PersonalInfoError(@JvmField val messageId: Int) : CardScreenEvent()

/**
 * Bundle does not override equals, so two of these events are equal only when they hold the same
 * Bundle object.
 */
data class PhoneCountrySelected(@JvmField val result: android.os.Bundle) : CardScreenEvent()
