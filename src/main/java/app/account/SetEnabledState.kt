/*
 * Forwards the subscription flag and its interactor to TermsInteractor.loadSubscriptionState
 * whenever invoked.
 */
package app.account

class SetEnabledState(
        private val subscriptionsRepository: TermsInteractor
) {
    suspend operator fun invoke(subscription: Boolean) =
        TermsInteractor.loadSubscriptionState(subscriptionsRepository, subscription)
}
