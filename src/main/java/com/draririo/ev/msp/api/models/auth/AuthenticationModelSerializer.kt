/*
 * Encodes and decodes AuthenticationModel by hand under snake_case keys. Serialization writes each
 * field at its descriptor index, so the indices 0 to 3 used in serialize must keep the order
 * declared in the descriptor. Deserialization works only with a JsonDecoder: it reads the whole
 * JSON element first and then extracts each key on its own, so one bad value gives null for that
 * field without failing the others.
 */
package com.draririo.ev.msp.api.models.auth

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object AuthenticationModelSerializer : KSerializer<AuthenticationModel> {
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("AuthenticationModel") {
            element("access_token", String.serializer().descriptor)
            element("expires_in", Int.serializer().descriptor)
            element("scope", String.serializer().descriptor)
            element("refresh_token", String.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: AuthenticationModel) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        // A null field is written as an explicit null only when the format asks to encode
        // defaults; otherwise null fields are left out.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.accessToken != null) compositeOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.accessToken
        )
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.expiresIn != null) compositeOutput.encodeNullableSerializableElement(
            descriptor,
            1,
            Int.serializer(),
            value.expiresIn
        )
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.scope != null) compositeOutput.encodeNullableSerializableElement(
            descriptor,
            2,
            String.serializer(),
            value.scope
        )
        // Unlike the three fields above, refresh_token is written only when it is non-null,
        // whatever the format's default setting.
        if (value.refreshToken != null) compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.refreshToken)

        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthenticationModel {
        // Fails with IllegalArgumentException for any non-JSON decoder, because the lenient
        // reading below needs the raw JSON element.
        require(decoder is JsonDecoder)
        val jsonElement = decoder.decodeJsonElement()

        // Missing or malformed fields are read leniently as null
        val accessToken = runCatching {
            jsonElement.jsonObject["access_token"]
                ?.jsonPrimitive?.contentOrNull
        }.getOrNull()
        val expiresIn = runCatching {
            // Both numbers and quoted numbers parse: 3600 or "3600" gives 3600, while 3600.5 or
            // "abc" gives null.
            jsonElement.jsonObject["expires_in"]
                ?.jsonPrimitive?.content?.toIntOrNull()
        }.getOrNull()
        val scope = runCatching {
            jsonElement.jsonObject["scope"]
                ?.jsonPrimitive?.contentOrNull
        }.getOrNull()
        val refreshToken = runCatching { jsonElement.jsonObject["refresh_token"]?.jsonPrimitive?.contentOrNull }.getOrNull()

        // If the body is not a JSON object, every lookup throws and is caught, so all four fields
        // are null.
        return AuthenticationModel(
            accessToken,
            expiresIn,
            scope,
            refreshToken
        )
    }
}
