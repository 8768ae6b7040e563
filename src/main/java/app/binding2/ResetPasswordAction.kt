/*
 * Runs one of two actions for a reset-password dialog when invoked: kind 0 dismisses it, and any
 * other kind starts a reset request for the typed email.
 */
package app.binding2

import app.binding3.ResetPasswordDialogViewBinding
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.event.DisplayLoadingOverlay3
import app.viewmodel.PlatformFetcher
import app.viewmodel.ResetPasswordViewModel
import kotlin.jvm.internal.Lambda

class ResetPasswordAction(
    val dialog: ResetPasswordDialogFragment,
    val kind: Int,
) : Lambda<Unit>(0),
    () -> Unit {
    fun perform() {
        when (kind) {
            0 -> dialog.dismiss()
            else -> with(dialog) {
                val value = (binding as ResetPasswordDialogViewBinding)
                    .emailInput.inputValue.toString()

                val model = viewModel.value as ResetPasswordViewModel
                // postValue shows the loading overlay before the request is launched;
                // viewModelScope cancels the request when the ViewModel is cleared.
                model.result.postValue(DisplayLoadingOverlay3(true))
                model.viewModelScope.launch { PlatformFetcher(model, value).execute() }
            }
        }
    }

    override fun invoke() {
        return perform()
    }
}
