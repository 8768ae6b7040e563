// Written from their callers: the additional-information screen's events (AdditionalInformationFragment and its view model
// post them, AdditionalInformationEventHandler handles them; ClickListener kind 22, the form check, posts the missing-value
// ones under its own names). They join PageEvent, the screen's event family.
package app.ui.event

import app.charging.uimodel.AccountTypeUiModel

/** The licensed-driver form (taxi licence number and expiry date) for this account type. */
data class AccountTypeShownAlt(@JvmField val accountTypeUiModel: AccountTypeUiModel) : PageEvent()

/** The expiry date is missing. */
object ExpiryDateError : PageEvent()

/** The taxi licence number is missing. */
object TaxiLicenseReset : PageEvent()

/** The company name is missing. */
object CompanyNameReset : PageEvent()

/**
 * The navigation signals carry nothing, so the handler matches on the object itself.
 */
object NavigateToOfferSelection : PageEvent()

object NavigateToOffersProposals : PageEvent()

object NavigateToSuccess : PageEvent()

/**
 * The message is a string resource id that the handler resolves; as a data class, two ShowMessage
 * events with the same id are equal.
 */
data class ShowMessage(@JvmField val messageRes: Int) : PageEvent()
