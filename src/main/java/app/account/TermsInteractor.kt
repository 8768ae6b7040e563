package app.account

import app.sync.TermsRepository
import app.result.Success
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class TermsInteractor(
    val termsRepository: TermsRepository,
    val fetchUserCache: UserProvider,
    val subscribed: UserContractUseCase,
    val checkIsAlreadyAuthenticated: SessionUseCase
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun observeTermsStatus() =
        // (TermsStatusTransform exists nowhere: the state is passed on as it is.)
        fetchUserTermsState().flatMapLatest { flowOf(it) }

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
        return if (checkIsAlreadyAuthenticated.isLoggedIn()) {
            termsRepository.fetchTerms(termsScope2, termsScope)
        } else {
            val fetchTerms = termsRepository.fetchPublicTerms(termsScope, termsScope2)
            val fetchTermsFromFile = if (anonymousUser) {
              TermsScope.PAYGO_ANONYMOUS
            } else {
              TermsScope.PAYGO
            }
            val termsVersion = termsRepository.fetchTermsVersion(fetchTermsFromFile)
            // (MappedRequest 13 exists nowhere: the vendor's terms and the platform's are listed together.)
            combine(fetchTerms, termsVersion) { vendorTerms, platformTerms -> vendorTerms + platformTerms }
        }
    }

    // Without a cached user the state is reported as false.
    suspend fun fetchUserTermsState(): Flow<Boolean> {
        // A missing cached user short-circuits to a single false emission without touching the
        // subscription check.
        val user = fetchUserCache.getUser() ?: return flowOf(false)

        // The user's contracts, read as the merged StateFlowCollector 10 does (OwnedFlow mode 9): true when the user has a
        // contract but no e-mail address; a failure or no contract gives false.
        val subscriptionStatus = subscribed.getCurrentUserContracts()
        return subscriptionStatus.map { it is Success && (it.value as? Collection<*>)?.isNotEmpty() == true && user.contact?.email.isNullOrEmpty() }
    }

    companion object {

        @JvmStatic
        suspend fun loadSubscriptionState(termsInteractor: TermsInteractor, fetchTermsFromFile: Boolean) =
            // (TermsAcceptanceFlow / fetchTermsStatus exist nowhere: the account terms still to accept, when asked for.)
            if (fetchTermsFromFile) termsInteractor.termsRepository.fetchTerms(TermsScope.ACCOUNT, null).map { terms -> terms.filter { it.required && !it.accepted } } else flowOf(emptyList())
    }
}
