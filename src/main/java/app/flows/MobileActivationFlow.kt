package app.flows

import com.draririo.ev.msp.api.models.account.ActivationCanalModel

/**
 * Class containing validating mobile number use case
 */
internal class MobileActivationFlow(
    private val source: AccountRepository,
    private val activationCode: String
) {
    /**
     * The code is sent to activation with the mobile channel; the result is returned unmapped.
     */
    suspend operator fun invoke() = source.api.activate(activationCode, ActivationCanalModel.MOBILE)
}
