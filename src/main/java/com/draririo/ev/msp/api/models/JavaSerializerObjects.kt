// Written from its callers: the serialization plugin can only use an object (or a class with a primary constructor) in
// @Serializable(with = ...), so these objects hand the work to the first commit's Java serializers (typed as
// KSerializer so that Kotlin adds no null check: those serializers read an unknown value as null).
package com.draririo.ev.msp.api.models

import kotlinx.serialization.KSerializer

/**
 * Delegation with by forwards every KSerializer member, descriptor included, to the Java instance,
 * so encoding and decoding behave exactly as that serializer does.
 */
object PSPProviderModelSerializerObject : KSerializer<PSPProviderTypeModel> by (PSPProviderModelSerializer.INSTANCE as KSerializer<PSPProviderTypeModel>)

/**
 * The cast only checks that the instance is a KSerializer, because its type argument is erased at
 * runtime.
 */
object PaymentMeanTypeModelSerializerObject : KSerializer<PaymentMeanTypeModel> by (PaymentMeanTypeModelSerializer.INSTANCE as KSerializer<PaymentMeanTypeModel>)
