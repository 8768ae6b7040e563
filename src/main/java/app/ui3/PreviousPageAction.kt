/*
 * Runs one of two actions for a payment fragment, chosen by flag. With 0 it starts loading the
 * checkout state for the fragment's previous page on the view model's scope and returns Unit; any
 * other value returns Koin parameters holding the fragment's context.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import app.viewmodel.LoadCheckoutStateJob
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf

class PreviousPageAction(val fragment: PaymentBaseFragment, val flag: Int) : Function0<Any?>, Lambda<Any?>(0) {
    override fun invoke(): Any? {
        return when(flag) {
            0 -> {
                val viewModel = fragment.createViewModel()
                // previousPage is read when invoke runs and is passed to the job as a value.
                val page = fragment.previousPage
                // LoadCheckoutStateJob is the Java form of a suspend lambda (a SuspendLambda taking the scope).
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = LoadCheckoutStateJob(viewModel, page, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            else -> parametersOf(fragment.requireContext())
        }
    }
}
