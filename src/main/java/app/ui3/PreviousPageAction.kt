package app.ui3

import app.domain.ViewModelScopes
import app.coroutines.CoroutineLauncher
import app.viewmodel.LoadCheckoutStateJob
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.parametersOf

/**
 * Flag 0 starts loading the checkout state for previousPage and returns Unit. Any other flag
 * returns parameters that carry the fragment's context.
 */
class PreviousPageAction(val fragment: PaymentBaseFragment, val flag: Int) : Function0<Any?>, Lambda<Any?>(0) {
    override fun invoke(): Any? {
        return when(flag) {
            0 -> {
                val viewModel = fragment.createViewModel()
                val page = fragment.previousPage
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, 0, LoadCheckoutStateJob(viewModel, page, null), 3)
                Unit
            }
            else -> parametersOf(fragment.requireContext())
        }
    }
}
