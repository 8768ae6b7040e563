/*
 * Describes a service profile as a serializable data class; every property is nullable and
 * defaults to null, so keys missing from a payload decode without error.
 */
package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * Price, duration and timezone stay raw strings, and nothing here parses or checks them.
 */
@Serializable
data class ServiceProfileModel(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val cpoServiceId: String? = null,
    val type: ServiceProfileTypeModel? = null,
    val preAuthorization: String? = null,
    val price: String? = null,
    val currency: String? = null,
    val priceSchemeId: String? = null,
    val timezone: String? = null,
    val duration: String? = null,
    val tokenControl: Boolean? = null,
    val maxTokens: Int? = null,
    val expireReminder: List<Int>? = null,
)
