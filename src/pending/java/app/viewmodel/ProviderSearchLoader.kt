/*
 * Runs acceptTerms with region and category and passes each Result to the owner's handleState with
 * 28 and keyword. The keyword is not part of the request.
 */
package app.viewmodel

class ProviderSearchLoader(
    private val owner: AccountViewModel,
    private val region: String,
    private val category: String,
    private val keyword: String,
) {
    private suspend fun handleItem(result: Result<ProviderVerificationResponse>) = owner.handleState(28, keyword, result)

    suspend fun load() {
      owner.termsUseCase
        .acceptTerms(region,category)
        .collect { handleItem(it) }
    }
}
