package app.binding2

import app.binding3.ResetPasswordDialogViewBinding
import app.coroutines.CoroutineLauncher
import app.domain.ViewModelScopes
import app.ui.event.DisplayLoadingOverlay3
import app.viewmodel.PlatformFetcher
import app.viewmodel.ResetPasswordViewModel
import kotlin.jvm.internal.Lambda

/**
 * kind 0 dismisses the dialog; any other value submits the email entered.
 */
class ResetPasswordAction(
    val dialog: ResetPasswordDialogFragment,
    val kind: Int,
) : Lambda<Unit>(0),
    () -> Unit {
    fun perform() {
        when (kind) {
            0 -> dialog.dismissInternal(false, false)
            else -> with(dialog) {
                val value = (binding as ResetPasswordDialogViewBinding)
                    .emailInput.inputValue.toString()

                val model = viewModel.value as ResetPasswordViewModel
                // The loading overlay is posted before the request starts, so it shows while the
                // fetch is running.
                model.uiEvent.post(DisplayLoadingOverlay3(true))
                // The launch is tied to the ViewModel's scope, so it is cancelled when the
                // ViewModel is cleared, not when the dialog closes.
                CoroutineLauncher.launch(ViewModelScopes.viewModelScope(model), null, 0, PlatformFetcher(model, value, null), 3)
            }
        }
    }

    override fun invoke() {
        return perform()
    }
}
