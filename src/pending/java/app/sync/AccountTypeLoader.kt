/*
 * Fetches the service products for an account type and tag in the caller's language, mapping each
 * to a model and emitting Result.Error on failure.
 */
package app.sync

import app.result.Result
import com.draririo.ev.msp.domain.models.account.AccountType
import kotlinx.coroutines.flow.catch

class AccountTypeLoader(
    private val repository: AccountDataHolder,
    private val accountType: AccountType,
    private val tag: String
) {
    /**
     * A Success with a non-null value supplies the language; any other result or a null value
     * gives en-GB.
     */
    suspend fun load(languageResult: Result<String>) =
        repository.remoteDataSource
            .getServiceProducts(
                accountType,
                tag,
                when (languageResult) {
                    is Result.Success -> languageResult.value ?: "en-GB"
                    else -> "en-GB"
                }
            )
            .wrapResults { it.products.map(ServiceProductModelMapper::fromEntity) }
            .catch { emit(Result.Error(it)) }
}
