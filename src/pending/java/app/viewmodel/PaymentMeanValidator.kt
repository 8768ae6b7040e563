package app.viewmodel

import app.domain.PaymentMean
import app.domain.result.Failure
import app.domain.result.Result
import app.domain.result.Success
import app.ui.state.CompleteProfileRequired
import app.ui.state.PaymentMeanLoading
import app.ui.state.PaymentMeanMessage
import app.ui.state.StartCardAddition
import app.ui.state.StartPspCardAddition
import com.draririo.ev.msp.domain.models.PSPProvidersType
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class PaymentMeanValidator(
    private val type: PaymentMeanType,
    private val owner: PaymentMeansViewModel3
) {
    suspend fun run(result: Result<Pair<List<PaymentMean>, User?>>): Flow<*> = when (result) {

        is Success<*> -> {
            val (items, user) = result.value

            // A mean of the requested type already exists, so loading stops, a message is shown
            // and nothing further is emitted.
            if (items.any { it.type == type }) {

                owner.state.h(PaymentMeanLoading(false))
                owner.state.h(
                    PaymentMeanMessage(R.string.fragment_profile_payment_mean_add_existed)
                )

                emptyFlow()

            } else {

                if (type == PaymentMeanType.CARD) {

                    owner.state.h(PaymentMeanLoading(false))

                    val identity = user?.identity
                    val address = user?.deliveryAddress

                    // A card can only be added once address, name and phone are filled in
                    if (user != null && identity != null && address != null &&
                        !address.street.isNullOrEmpty() &&
                        !address.zipCode.isNullOrEmpty() &&
                        !address.city.isNullOrEmpty() &&
                        !address.country.isNullOrEmpty() &&
                        !identity.firstName.isNullOrEmpty() &&
                        !identity.lastName.isNullOrEmpty() &&
                        !user.contact?.telephoneNumber.isNullOrEmpty()
                    ) {
                        // Only a LYFPAY default PSP starts the PSP card flow; a null preferences
                        // or any other provider uses the standard card flow.
                        when (user.preferences?.defaultPsp) {
                            PSPProvidersType.LYFPAY -> owner.state.h(StartPspCardAddition)
                            else -> owner.state.h(StartCardAddition)
                        }
                    } else {
                        owner.state.h(CompleteProfileRequired)
                    }

                    emptyFlow()

                } else {

                    // Non-card types go on to fetch offers; this throws if the user is null, since
                    // only the card branch checks for it.
                    owner.offersUseCase.fetchUserOffers(user!!.id)
                }
            }
        }

        is Failure -> flowOf(
            Failure(null, result.error)
        )
    }
}
