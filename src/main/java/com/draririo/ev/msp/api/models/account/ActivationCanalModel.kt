// Written from its callers (app/flows/SignInFlow and MobileActivationFlow use MOBILE, DESKTOP).
package com.draririo.ev.msp.api.models.account

import kotlinx.serialization.Serializable

/**
 * Only two values, so each use is tagged either MOBILE or DESKTOP.
 */
@Serializable
enum class ActivationCanalModel {
    MOBILE,
    DESKTOP,
}
