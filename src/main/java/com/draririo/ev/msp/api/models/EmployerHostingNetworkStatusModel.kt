package com.draririo.ev.msp.api.models

import kotlinx.serialization.Serializable

/**
 * The status of an employer hosting network.
 * */
@Serializable
enum class EmployerHostingNetworkStatusModel {
    /**
     * Constant names are the wire values; renaming or removing one breaks existing payloads.
     */
    IN_PROGRESS,
    ACTIVE,
    CONFIRMED
}
