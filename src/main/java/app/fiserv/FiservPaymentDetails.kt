// Written from its callers (app/domain/Order, OrderMapper builds it from a FiservSecureInfos, PriceFlowMapper reads form?.fields).
package app.fiserv

/**
 * Wraps an order's secure form, which may be null, so readers go through form?.fields.
 */
data class FiservPaymentDetails(
    val form: FiservSecureInfos?
)
