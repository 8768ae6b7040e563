/*
 * Updates the user's contact together with payment means taken from the view model's payment info
 * through cg.o_2.M, then collects each response into a StateCollector bound to the same view
 * model.
 */
package app.viewmodel

import com.draririo.ev.msp.domain.models.account.UserContact
import app.ui.state.StateCollector
import kotlinx.coroutines.CoroutineScope

internal class UpdateUserContactCoroutine(
    private val state: SignOutViewModel,
    private val userRef: UserContact,
) : suspend CoroutineScope.() -> Unit {
    public override suspend fun invoke(p1: CoroutineScope) {
        val saveUserResponse =
            this.state.updateUser.update(
                userRef = this.userRef,
                newPaymentMeans = cg.o_2.M(this.state.paymentInfo.paymentMeans),
            )
        val collector = StateCollector(3, this.state)
        // collect suspends this coroutine until the update flow completes.
        saveUserResponse.collect(collector)
    }
}
