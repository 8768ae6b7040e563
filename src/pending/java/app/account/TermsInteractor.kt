package app.account

import app.repository.TermsRepository
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class TermsInteractor(
    val termsRepository: TermsRepository,
    val fetchUserCache: UserCache,
    val subscribed: SubscriptionChecker,
    val checkIsAlreadyAuthenticated: AuthenticationChecker
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun observeTermsStatus() =
        fetchUserTermsState().flatMapLatest(TermsStatusTransform(this, null))

    suspend fun acceptTerms(termsScope: String, version: String) =
        termsRepository.acceptTerms(termsScope, version)

    /**
     * The scope sent to the repository is derived only from anonymousUser; the termsScope argument
     * is passed alongside it, in swapped order between the authenticated and public calls.
     */
    suspend fun fetchTermsAcceptance(termsScope: String, anonymousUser: Boolean): Flow<*> {
        val termsScope2 = if (anonymousUser) TermsScope.PAYGO_ANONYMOUS else TermsScope.PAYGO
        // Authenticated users get terms straight from the repository; others combine the public
        // terms with the published version for the same scope.
        return if (checkIsAlreadyAuthenticated.isAuthenticated()) {
            termsRepository.fetchTerms(termsScope2, termsScope)
        } else {
            val fetchTerms = termsRepository.fetchPublicTerms(termsScope, termsScope2)
            val fetchTermsFromFile = if (anonymousUser) {
              TermsScope.PAYGO_ANONYMOUS
            } else {
              TermsScope.PAYGO
            }
            val termsVersion = termsRepository.fetchTermsVersion(fetchTermsFromFile)
            combine(fetchTerms, termsVersion, MappedRequest(13, null))
        }
    }

    // Without a cached user the state is reported as false.
    suspend fun fetchUserTermsState(): Flow<Boolean> {
        // A missing cached user short-circuits to a single false emission without touching the
        // subscription check.
        val user = fetchUserCache.getUser() ?: return flowOf(false)

        val subscriptionStatus = subscribed.observeSubscription()
        return OwnedFlow(subscriptionStatus, user, 9)
    }

    companion object {

        @JvmStatic
        suspend fun loadSubscriptionState(termsInteractor: TermsInteractor, fetchTermsFromFile: Boolean) =
            TermsAcceptanceFlow(termsInteractor.termsRepository.fetchTermsStatus(), fetchTermsFromFile)
    }
}
