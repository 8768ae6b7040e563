package app.viewmodel

/**
 * UserProfileViewModel; platform yapılandırmasından gelen akışı toplar.
 */
suspend fun UserProfileViewModel.loadSettingsSync() {
    // Suspends for as long as the payment-means flow keeps emitting.
    getPlatformConfig.observePaymentMeansWithOwner().collect(
        LanguageStatusCollector(this, 2)
    )
}
