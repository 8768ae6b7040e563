// Written from its callers (com/draririo/ev/msp/fragments/PaymentSepaPageFragment: lazy(NONE, ViewModelLazyFunction(this, ViewModelOwnerProvider(this, 2), null, 2))):
// the page's view model, built by Koin (ViewModelModule) in the store of the owner the provider gives.
package fragmentsupport

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.CheckoutViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Kind 2: the SEPA subscription page keeps its view model itself. */
class ViewModelOwnerProvider(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * Only kind 2 is handled: the fragment is its own view model store owner, so the view model
     * lives as long as the fragment does. Any other kind throws.
     */
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        2 -> fragment
        else -> throw IllegalArgumentException("ViewModelOwnerProvider kind $kind")
    }
}

/** Kind 2: the SEPA subscription page's CheckoutViewModel. */
class ViewModelLazyFunction(
    private val fragment: Fragment, private val owner: () -> ViewModelStoreOwner, private val qualifier: Any?, private val kind: Int,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        // Koin resolves CheckoutViewModel with no qualifier and keeps it in the store of the owner
        // that the function returns.
        2 -> fragment.getViewModel<CheckoutViewModel>(null, owner)
        else -> throw IllegalArgumentException("ViewModelLazyFunction kind $kind")
    }
}
