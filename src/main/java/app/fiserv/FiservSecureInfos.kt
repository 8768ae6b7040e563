// Written from its callers (OrderMapper builds it from FiservSecureInfosRequestModel.paramsToHash, PriceFlowMapper reads fields).
package app.fiserv

/**
 * Holds the secure form's fields as name-to-value strings; the map itself may be null.
 */
data class FiservSecureInfos(
    val fields: Map<String, String>?
)
