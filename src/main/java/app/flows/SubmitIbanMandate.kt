/*
 * Copies iban, bic and returnUrl into the API model and submits it; a null input sends all three
 * as null.
 */
package app.flows

import app.domain.IbanMandateInformation
import com.draririo.ev.msp.api.models.IbanMandateInformationModel

internal suspend fun AccountRepository.submitIbanMandate(
    userId: String,
    input: IbanMandateInformation?
) = api.submitIbanMandate(
    userId,
    IbanMandateInformationModel(
        input?.iban,
        input?.bic,
        input?.returnUrl
    )
)
