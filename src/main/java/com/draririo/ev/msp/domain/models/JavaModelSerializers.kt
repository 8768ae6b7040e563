// Written for TransactionHistory.kt and Vendor.kt: hands the hand-written serializers of the Java models they hold to the Kotlin serialization plugin.
package com.draririo.ev.msp.domain.models

import com.draririo.ev.msp.domain.models.product.Price
import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
object PriceSerializer : KSerializer<Price> by (Price.`$serializer`.INSTANCE as KSerializer<Price>)

@Suppress("UNCHECKED_CAST")
object TokenDetailSubscriptionSerializer :
    KSerializer<TokenDetailSubscription> by (TokenDetailSubscription.`$serializer`.INSTANCE as KSerializer<TokenDetailSubscription>)

object PSPProvidersTypeSerializer : KSerializer<PSPProvidersType> by PSPProvidersType.`$serializer`.INSTANCE
