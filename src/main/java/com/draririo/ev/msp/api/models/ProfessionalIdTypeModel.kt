/*
 * Serializable enum of two identifier kinds, encoded by constant name.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
enum class ProfessionalIdTypeModel {
    EMAIL,
    CODE
}
