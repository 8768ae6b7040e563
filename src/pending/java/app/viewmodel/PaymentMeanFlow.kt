package app.viewmodel

import com.draririo.ev.msp.domain.models.PaymentMeanType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat

class PaymentMeanFlow(
    private val type: PaymentMeanType,
    private val owner: PaymentMeansViewModel3
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {

        val paymentMeans = owner.paymentMeansUseCase.fetchPaymentMeans()
        val user = owner.accountUseCase.fetchUser()

        // Each time either source emits, the latest payment means result is paired with the latest
        // user, failures included.
        combine(paymentMeans, user) { means, currentUser ->
            means.map { it to currentUser }
        }
            .flatMapConcat {
                PaymentMeanValidator(
                    type = type,
                    owner = owner
                ).run(it)
            }
            .collect {
                owner.onPaymentMeanResult(it, type)
            }
    }
}
