/*
 * Fetches the terms acceptance data for a tag and scope in the caller's language; on any error one
 * empty list is emitted instead.
 */
package app.sync

import app.flows.termsAcceptanceFlow
import app.result.Result
import app.result.Success
import com.draririo.ev.msp.domain.models.terms.TermsScope
import kotlinx.coroutines.flow.catch

class TermsLoader(
    private val repository: TermsRepository,
    private val tag: String?,
    private val termsScope: TermsScope
) {
    /**
     * A Success with a non-null value gives the language; anything else gives en-GB.
     */
    suspend fun load(languageResult: Result<String>) =
        repository.termsRemoteDataSource
            .termsAcceptanceFlow(
                tag,
                termsScope,
                when (languageResult) {
                    is Success -> languageResult.value ?: "en-GB"
                    else -> "en-GB"
                }
            )
            .catch { error -> ErrorHandlingCollector().collectError(this, error) }
}
