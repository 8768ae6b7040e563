/*
 * Decides what adding a payment mean of the given type leads to, and pushes screen events to
 * owner.state. A type the user already has shows a message. For a card, it opens a card-addition
 * flow only when the profile is complete. Other types fetch the user's offers. A Failure is
 * wrapped again with its error, and any other result gives an empty flow.
 */
package app.viewmodel

import app.domain.PaymentMean
import app.error.UnknownError
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui.event.ResetSearchState as CompleteProfileRequired
import events.LoadingStateChanged as PaymentMeanLoading
import events.ShowErrorMessage as PaymentMeanMessage
import events.NavigateToMangoPayModification as StartCardAddition
import events.NavigateToFiservModification as StartPspCardAddition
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
    /**
     * The returned flow emits nothing, a single Failure, or whatever fetchUserOffers emits. Only
     * that flow feeds the caller's result handling, so the event-only branches must return
     * emptyFlow.
     */
    suspend fun run(result: Result<Pair<List<PaymentMean>, User?>>): Flow<*> = when (result) {

        is Success -> {
            val (items, user) = result.value

            // Example: the list already holds a CARD and the type is CARD. The user gets the
            // "already exists" message, and no card flow starts.
            if (items.any { it.type == type }) {

                // Loading is cleared before the message is set, so the two events arrive in that
                // order.
                owner.state.setValue(PaymentMeanLoading(false))
                owner.state.setValue(
                    PaymentMeanMessage(R.string.fragment_profile_payment_mean_add_existed)
                )

                emptyFlow()

            } else {

                // A card needs no further fetch: every outcome here is a direct screen event.
                if (type == PaymentMeanType.CARD) {

                    owner.state.setValue(PaymentMeanLoading(false))

                    // A null user or a null part of the profile sends the user to complete the
                    // profile.
                    val identity = user?.identity
                    val address = user?.deliveryAddress

                    // A card can only be added once address, name and phone are filled in
                    if (user != null && identity != null && address != null &&
                        !address.addressLine1.isNullOrEmpty() &&
                        !address.postalCode.isNullOrEmpty() &&
                        !address.city.isNullOrEmpty() &&
                        !address.country.isNullOrEmpty() &&
                        !identity.firstName.isNullOrEmpty() &&
                        !identity.lastName.isNullOrEmpty() &&
                        !user.contact?.telephoneNumber.isNullOrEmpty()
                    ) {
                        // Only a FISERV default PSP starts the PSP card flow; a null preferences
                        // or any other provider uses the standard card flow.
                        when (user.preferences?.defaultPsp) {
                            PSPProvidersType.FISERV -> owner.state.setValue(StartPspCardAddition)
                            else -> owner.state.setValue(StartCardAddition)
                        }
                    } else {
                        // An empty address, name or phone field also leads here.
                        owner.state.setValue(CompleteProfileRequired.INSTANCE)
                    }

                    emptyFlow()

                } else {

                    // Non-card types go on to fetch offers; without a user (its fetch failed) an error
                    // is emitted.
                    if (user == null) flowOf(Failure(null, UnknownError))
                    else owner.isUserSubscribed.fetchUserOffers(user.id)
                }
            }
        }

        is Failure -> flowOf(
            Failure(null, result.error)
        )
        else -> emptyFlow<Any?>()
    }
}
