// Written from its callers (TermsInteractor: termsRepository.acceptTerms(scope, version), fetchPublicTerms(vendorId, scope),
// fetchTermsVersion(scope) on app.sync.TermsRepository, which holds only fetchTerms): the terms calls of app/flows over its
// remote source (terms.api.Client): PUT terms/accept, GET vendors/{vendorId}/terms, GET terms.
package app.account

import app.flows.TermsAcceptanceFlow2
import app.flows.acceptTermsCall
import app.result.Failure
import app.result.Result
import app.result.Success
import app.sync.TermsRepository
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import unnamed.RecoveringInvoker

/** Accepts version [version] of the terms of [scope] (a TermsScope name) for the signed-in user: Success(Unit), or Failure. */
suspend fun TermsRepository.acceptTerms(scope: String, version: String): Flow<Result<Unit>> = flow<Result<Unit>> {
    // TermsScope.valueOf throws IllegalArgumentException for any name that does not exactly match
    // a constant, such as a lowercase one. That happens inside the flow, so the catch emits a
    // Failure and no request is sent.
    val response = acceptTermsCall(TermsScope.valueOf(scope), termsRemoteDataSource, version) as Response<*>
    // Only the HTTP status is checked. An error answer keeps its code in the HttpException.
    emit(if (response.isSuccessful) Success(Unit) else Failure(null, HttpException(response)))
}.catch { emit(Failure(null, it)) }

/** The terms of the vendor [vendorId] for [scope], as anyone may read them (no session needed). */
fun TermsRepository.fetchPublicTerms(vendorId: String, scope: TermsScope): Flow<List<TermsAcceptance>> =
    TermsAcceptanceFlow2(scope, termsRemoteDataSource, vendorId).asFlow()

/** The platform's own terms for [scope] (no vendor), as anyone may read them. */
fun TermsRepository.fetchTermsVersion(scope: TermsScope): Flow<List<TermsAcceptance>> = flow {
    val remote = termsRemoteDataSource
    // Unlike acceptTerms, this flow has no catch, so a failing call reaches the collector as an
    // exception. scope is converted by ResponseParser.toModel before sending.
    val models = RecoveringInvoker.runWithRecovery { remote.api.fetchTerms(app.model.mapper.ResponseParser.toModel(scope), null) }
    // Each model is mapped on its own, and one that throws or maps to null is dropped. Three
    // models with one bad one give two acceptances.
    emit(models.mapNotNull { runCatching { remote.termsAcceptanceModelMapper.toDomain(it) }.getOrNull() })
}
