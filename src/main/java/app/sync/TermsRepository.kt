// Written from its callers (Koin builds it as TermsRepository1(app.flows.TermsRepository, UserInformationRepository); FetchTermsRemoteFlow reads its
// userInformationRepository, TermsLoader its termsRemoteDataSource; view models call fetchTerms(scope, vendorId)): the terms repository.
package app.sync

import app.repository.UserInformationRepository
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Both properties are plain fields, so Java code reads them directly. withContext runs only the
 * building of the flow on Dispatchers.IO; where collection runs depends on the flow it returns.
 * The cast expects FetchTermsRemoteFlow to be a suspend function of CoroutineScope, a function
 * object of arity two.
 */
class TermsRepository(
    @JvmField val termsRemoteDataSource: app.flows.TermsRepository,
    @JvmField val userInformationRepository: UserInformationRepository,
) {
    /** The terms of [scope] (of the vendor [vendorId]), each marked accepted or not for the signed-in user, in the user's
     *  default language; on failure, an empty list. Runs the first-commit FetchTermsRemoteFlow on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchTerms(scope: TermsScope, vendorId: String?): Flow<List<TermsAcceptance>> =
        withContext(Dispatchers.IO, FetchTermsRemoteFlow(this, vendorId, scope, null) as suspend CoroutineScope.() -> Flow<List<TermsAcceptance>>)
}
