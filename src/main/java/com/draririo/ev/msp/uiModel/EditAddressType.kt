// Written from its callers (EditAddressViewModel starts at UNKNOWN; ProfileAccountAddressInformationFragment reads it as the
// Serializable argument ARG_IS_SHIPPING_ADDRESS and picks its title for BILLING_ADDRESS and DELIVERY_ADDRESS).
package com.draririo.ev.msp.uiModel

/**
 * Tags the address an edit works on: billing, delivery, or UNKNOWN when neither applies; enums are
 * Serializable, so a value fits in a Bundle.
 */
enum class EditAddressType {
    BILLING_ADDRESS,
    DELIVERY_ADDRESS,
    UNKNOWN
}
