/*
 * Serializable wrapper holding one canal string for kotlinx.serialization.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class CanalModel(val canal: String)
