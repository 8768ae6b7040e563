// Written from its caller (app/flows/TermsAcceptanceFlow.kt hands it to RecoveringInvoker.runWithRecovery as the call
// whose response it reads): the terms of a scope, GET terms?scope= (terms/api/Client.fetchTerms), or, for a vendor,
// GET vendors/{vendorId}/terms?scope=. Anyone may read them (a new user has no session yet); with a session the
// backend marks those the user has accepted.
package app.flows

import app.model.mapper.ResponseParser
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel
import com.draririo.ev.msp.domain.models.terms.TermsScope
import retrofit2.Response

/**
 * Acts as an argument-less suspend function that makes one terms request and returns the raw
 * Retrofit Response, leaving status and body checks to whoever runs it. A null vendorId asks for
 * the general terms; any other value asks for that vendor's terms. The scope is converted by
 * ResponseParser.toModel and the language is sent as given. Each invoke makes a new request, so
 * running it again repeats the call.
 */
internal class TermsFetchRequest(
    private val scope: TermsScope,
    /** The vendor whose terms are asked for (TermsLoader's tag, the vendorId of TermsRepository.fetchTerms), or null. */
    private val vendorId: String?,
    private val language: String,
    private val repository: TermsRepository,
) : suspend () -> Response<List<TermsAcceptanceModel>> {
    /**
     * The unchecked cast only relabels the Response's type argument. The body is not checked here,
     * so elements of another type fail later, where they are read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<List<TermsAcceptanceModel>> =
        if (vendorId == null) repository.api.fetchTerms(ResponseParser.toModel(scope), language) as Response<List<TermsAcceptanceModel>>
        else repository.api.fetchVendorTerms(vendorId, ResponseParser.toModel(scope), language) as Response<List<TermsAcceptanceModel>>
}
