// Written from their caller (PaymentPageMangopayFragment: LazyKt.lazy(NONE, PaymentLazyInitializer(this, PaymentViewModelLambda(this, 1),
// ClickListener(29, this), 1)), the compiled form of `by viewModel { parametersOf(anonymousCharge) }`).
package app.lookup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.PaymentViewModel2
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder

/** The store the payment page's view model lives in: the fragment itself. */
class PaymentViewModelLambda(private val fragment: Fragment, @Suppress("unused") private val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * Returning the fragment ties the payment view model to this fragment's store. Each new
     * fragment gets its own view model, which survives configuration changes with the fragment and
     * is cleared when the fragment is finally destroyed. kind is ignored, so every kind uses this
     * store. PaymentLazyInitializer hands this producer to Koin's getViewModel.
     */
    override fun invoke(): ViewModelStoreOwner = fragment
}

/** The payment page's PaymentViewModel2 from Koin, built with the parameters [parameters] gives (the anonymous-charge flag). */
class PaymentLazyInitializer(
    private val fragment: Fragment,
    private val owner: () -> ViewModelStoreOwner,
    private val parameters: (() -> Any?)?,
    private val kind: Int,
) : () -> ViewModel {
    // kind 0 (PaymentPageFiservFragment): its PayAsYouGoViewModel, built without parameters.
    override fun invoke(): ViewModel = if (kind == 0) fragment.getViewModel<app.viewmodel.PayAsYouGoViewModel>(null, owner, null, null)
        else fragment.getViewModel<PaymentViewModel2>(null, owner, null, { parameters!!() as ParametersHolder })
}
