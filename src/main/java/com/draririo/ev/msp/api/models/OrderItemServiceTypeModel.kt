// Written from its callers (app/mapper/OrderMapper: switch index 1 -> ACCESS_TOKEN, 2 -> ACCESS_TOKEN_RENEW).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Two constants, so ACCESS_TOKEN has ordinal 0 and ACCESS_TOKEN_RENEW has ordinal 1.
 */
@Serializable
enum class OrderItemServiceTypeModel {
    ACCESS_TOKEN,
    ACCESS_TOKEN_RENEW,
}
