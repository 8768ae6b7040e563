// Written from its callers (AddressAutoCompletionFragment.fillAddressFields, app/viewmodel/SaveAddressAction): the values of the
// address form's fields, the country as its position in the country spinner (0 = none).
package app.ui.event

/**
 * countryIndex is a spinner position, not a country code, with 0 meaning no country chosen; the
 * text fields may be null.
 */
data class AddressFields(
    @JvmField val addressLine: String?,
    @JvmField val additionalInformation: String?,
    @JvmField val postalCode: String?,
    @JvmField val city: String?,
    @JvmField val countryIndex: Int,
) : AddressEvent()
