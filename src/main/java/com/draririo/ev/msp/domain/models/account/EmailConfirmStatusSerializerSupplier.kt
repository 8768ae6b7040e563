/*
 * Supplies EmailConfirmStatus's generated serializer through a no-argument function object.
 */
package com.draririo.ev.msp.domain.models.account

import kotlinx.serialization.KSerializer

object EmailConfirmStatusSerializerSupplier : () -> KSerializer<EmailConfirmStatus> {
    override fun invoke(): KSerializer<EmailConfirmStatus> = EmailConfirmStatus.serializer()
}
