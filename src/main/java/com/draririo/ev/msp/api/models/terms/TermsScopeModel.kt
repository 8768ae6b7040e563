// Written from its callers (app/model/mapper/TermsAcceptanceMapper switch; read through TermsScopeModelSerializer).
package com.draririo.ev.msp.api.models.terms

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = TermsScopeModelSerializerObject::class)
enum class TermsScopeModel {
    ACCOUNT,
    PAYGO,
    SERVICE,
    PAYGO_ANONYMOUS,
}

/** The plugin cannot use the Java TermsScopeModelSerializer directly (no primary constructor);
 * typed as KSerializer so that Kotlin adds no null check on the null it reads for an unknown value. */
object TermsScopeModelSerializerObject : KSerializer<TermsScopeModel> by (TermsScopeModelSerializer.INSTANCE as KSerializer<TermsScopeModel>)
