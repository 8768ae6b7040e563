/*
 * Hands a HandshakeStatus result to resolveUserPaymentMeans and returns whatever that call
 * returns, unchanged.
 */
package app.account

import app.result.Result
import com.draririo.ev.msp.domain.models.account.User as HandshakeStatus

internal class ObservePaymentResultJob(
    private val interactor: PaymentMeanInteractor
) {

    suspend fun run(result: Result<HandshakeStatus>) =
        interactor.resolveUserPaymentMeans(result)

}
