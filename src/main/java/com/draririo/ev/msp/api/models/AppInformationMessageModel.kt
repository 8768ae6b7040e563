/*
 * Carries an app information message with a name, an image URL and a list of texts, every field
 * optional.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AppInformationMessageModel(
    val name: String? = null,
    val urlImage: String? = null,
    val texts: List<AppInformationMessageText>? = null
) : java.io.Serializable
