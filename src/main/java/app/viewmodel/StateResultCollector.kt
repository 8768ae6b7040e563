/*
 * Turns each emitted Result into view-model state, and the loading indicator is hidden before any
 * branch runs. A Success whose value is true calls signOut.observeUserInformation and then
 * dismisses loading. A Failure's error is mapped to a message resource id.
 */
package app.viewmodel

import app.main.ErrorMessageMapper
import app.result.Failure
import app.result.Result
import app.result.Success
import app.ui.event.DisplayLoadingIndicator4
import app.ui.event.ErrorMessageIdState
import app.ui.event.LoadingStateDismiss
import kotlinx.coroutines.flow.FlowCollector

class StateResultCollector(private val viewModel: ResultViewModel) : FlowCollector<Result<*>>
{
    override suspend fun emit(value: Result<*>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: Result<*>) {
        viewModel.state.value = DisplayLoadingIndicator4(false)
        when (result) {
            is Success -> if (result.value as Boolean) {
                viewModel.signOut.observeUserInformation()
                viewModel.state.value = LoadingStateDismiss.INSTANCE
            }
            is Failure -> {
                val messageResId = ErrorMessageMapper.toMessageResId(result.error)
                viewModel.state.value = ErrorMessageIdState(messageResId)
            }
            else -> {}
        }
    }
}
