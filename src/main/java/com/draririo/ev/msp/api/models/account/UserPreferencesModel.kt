/*
 * Serializable account preferences, where the default PSP field is encoded and decoded by a custom
 * serializer object.
 */
package com.draririo.ev.msp.api.models.account

import com.draririo.ev.msp.api.models.PSPProviderModelSerializerObject
import com.draririo.ev.msp.api.models.PSPProviderTypeModel
import kotlinx.serialization.Serializable

/**
 * Only language lacks a default, so constructor callers must pass it, even as null.
 */
@Serializable
data class UserPreferencesModel(
    val language: String?,
    val marketingCodes: List<String?>? = null,
    val bookmarks: List<String?>? = null,
    @Serializable(with = PSPProviderModelSerializerObject::class)
    val defaultPsp: PSPProviderTypeModel? = null,
)
