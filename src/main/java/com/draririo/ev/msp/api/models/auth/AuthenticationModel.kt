package com.draririo.ev.msp.api.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding goes through the lenient custom serializer, so unreadable fields become null.
 */
@Serializable(with = AuthenticationModelSerializer::class)
data class AuthenticationModel(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("expires_in")
    val expiresIn: Int? = null,
    val scope: String? = null,
    // The sign-in answer's refresh token, which the session keeps under USER_REFRESH_TOKEN_KEY for the 401 refresh.
    @SerialName("refresh_token")
    val refreshToken: String? = null
)
