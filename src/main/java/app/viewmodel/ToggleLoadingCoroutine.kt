/*
 * Posts the loading flag to the view model's LiveData, then returns the business status fetched
 * from the employer hosting use case.
 */
package app.viewmodel

import app.ui.event.DisplayLoading2

class ToggleLoadingCoroutine(
    private val useCase: EmployerHostingViewModel,
    private val flag: Boolean
) {
    suspend fun run(): Any? {
        // Setting value directly requires the caller to be on the main thread.
        useCase.resultLiveData.value = DisplayLoading2(flag)
        return useCase.employerHostingUseCase.getBusinessStatus()
    }
}
