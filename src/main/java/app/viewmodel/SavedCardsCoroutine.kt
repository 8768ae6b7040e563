/*
 * Fetches the country calling code flow from the map view model's locale-position use case and
 * collects it into PaymentInfoCollector case 3.
 */
package app.viewmodel

class SavedCardsCoroutine(
    private val viewModel: ChargingMapViewModel
) {
    suspend fun run() {
        val flow = viewModel.currentLocalePositionUseCase.getCountryCallingCode()
        flow.collect(PaymentInfoCollector(viewModel, 3))
    }
}
