/*
 * Reads the default-language resolver from the profile view model, fetches its locale flow and
 * collects it into LanguageStatusCollector case 0. The class is also a suspend function of a
 * scope, so it can be launched directly; invoke ignores the scope and delegates to run.
 */
package app.viewmodel

class FetchUserCoroutine(
    private val repository: UserProfileViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The compiled form the payer page launches (PaymentInformationFragment: new FetchUserCoroutine(viewModel, null)). */
    constructor(repository: UserProfileViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val localeResolver = repository.fetchDefaultLanguage
        val flow = localeResolver.fetchLocale()
        flow.collect(LanguageStatusCollector(repository, 0))
    }
}
