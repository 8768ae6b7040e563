// Written from its caller (com/draririo/ev/msp/fragments/PaymentBacsPageFragment: lazy(NONE, FragmentViewModelInitializer(this,
// FragmentOwnerProducer(this, 25), 25))): the page's view model, built by Koin (ViewModelModule #22) in the owner's store.
package delegates

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.PaymentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Kind 25: the BACS subscription page keeps its view model itself. */
class FragmentOwnerProducer(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * Kind 25 is the only kind handled, and it returns the fragment itself, so the view model
     * lives in the fragment's own store and not the activity's. Any other kind throws, but only
     * when the lambda is first invoked.
     */
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        25 -> fragment
        else -> throw IllegalArgumentException("FragmentOwnerProducer kind $kind")
    }
}

/** Kind 25: the BACS subscription page's PaymentViewModel. */
class FragmentViewModelInitializer(private val fragment: Fragment, private val owner: () -> ViewModelStoreOwner, private val kind: Int) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        // Koin resolves PaymentViewModel with no qualifier, in the store of whatever owner()
        // returns. A later call for the same store gets back the instance already held there.
        25 -> fragment.getViewModel<PaymentViewModel>(null, owner)
        else -> throw IllegalArgumentException("FragmentViewModelInitializer kind $kind")
    }
}
