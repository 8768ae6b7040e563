/*
 * Holds one title and body for the language it names; each field defaults to null.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AppInformationMessageText(
    val language: String? = null,
    val title: String? = null,
    val body: String? = null
) : java.io.Serializable
