package app.viewmodel

class FetchUserCoroutine(
    private val repository: UserProfileViewModel
) {
    suspend fun run() {
        val localeResolver = repository.fetchDefaultLanguage
        val flow = localeResolver.fetchLocale()
        // Every locale the flow emits updates the profile through the collector.
        flow.collect(LanguageStatusCollector(repository, 0))
    }
}
