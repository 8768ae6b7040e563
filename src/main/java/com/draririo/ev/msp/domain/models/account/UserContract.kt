/*
 * Describes a user's contract as a value that both kotlinx.serialization and Java serialization
 * can handle. The file-level annotation makes every TermsAcceptance, TokenDetailSubscription and
 * SubEmsp property in this file, including list elements, use the listed custom serializers.
 */
@file:UseSerializers(TermsAcceptanceSerializer::class, TokenDetailSubscriptionSerializer::class, SubEmspSerializer::class)

package com.draririo.ev.msp.domain.models.account

import com.draririo.ev.msp.domain.models.SubEmsp
import com.draririo.ev.msp.domain.models.TokenDetailSubscription
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import java.io.Serializable
import java.util.Date
import com.draririo.ev.msp.domain.models.SubEmspSerializer
import com.draririo.ev.msp.domain.models.TermsAcceptanceSerializer
import com.draririo.ev.msp.domain.models.TokenDetailSubscriptionSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.UseSerializers
import app.models.ContractStatus as UserContractStatus
import kotlinx.serialization.Serializable as KSerializable

/**
 * Only id and status lack defaults, so decoding fails without them. Absent optional fields become
 * null, and isBadgeNotIncluded becomes true. Because creationDate is Contextual, the format must
 * register a Date serializer.
 */
@KSerializable
data class UserContract(
    val id: String,
    val serviceProfile: String? = null,
    val name: String? = null,
    val status: UserContractStatus,
    val creationFormattedDate: String? = null,
    val validTo: String? = null,
    @Contextual val creationDate: Date? = null,
    val idTokens: List<String>? = null,
    val termsAcceptance: List<TermsAcceptance>? = null,
    val isBadgeNotIncluded: Boolean = true,
    val tokenDetails: List<TokenDetailSubscription>? = null,
    val subEmsps: List<SubEmsp>? = null
) : Serializable
