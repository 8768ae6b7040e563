// Written for TransactionHistory.kt, Vendor.kt and UserContract.kt: hands the hand-written serializers of the Java models they hold to the Kotlin serialization plugin.
package com.draririo.ev.msp.domain.models

import com.draririo.ev.msp.domain.models.product.Price
import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
object PriceSerializer : KSerializer<Price> by (Price.`$serializer`.INSTANCE as KSerializer<Price>)

@Suppress("UNCHECKED_CAST")
object TokenDetailSubscriptionSerializer :
    KSerializer<TokenDetailSubscription> by (TokenDetailSubscription.`$serializer`.INSTANCE as KSerializer<TokenDetailSubscription>)

/**
 * No cast here: this instance already has the matching type.
 */
object PSPProvidersTypeSerializer : KSerializer<PSPProvidersType> by PSPProvidersType.`$serializer`.INSTANCE

@Suppress("UNCHECKED_CAST")
object SubEmspSerializer : KSerializer<SubEmsp> by (SubEmsp.`$serializer`.INSTANCE as KSerializer<SubEmsp>)

@Suppress("UNCHECKED_CAST")
object TermsAcceptanceSerializer :
    KSerializer<com.draririo.ev.msp.domain.models.terms.TermsAcceptance> by (com.draririo.ev.msp.domain.models.terms.TermsAcceptance.`$serializer`.INSTANCE as KSerializer<com.draririo.ev.msp.domain.models.terms.TermsAcceptance>)
