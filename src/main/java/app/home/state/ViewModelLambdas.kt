// Written from its callers (app/ui3/BaseModificationCardBankFragment: lazy(NONE, LazyInitLambda(this, ViewModelLambda(this, 19), 19))):
// the fragment's view model, made on first use in the store of the owner the producer gives.
package app.home.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.PaymentMethodsViewModel

/** The store owner of kind [kind]'s view model: 19, the card-bank screen itself. */
class ViewModelLambda(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        19 -> fragment
        else -> throw IllegalArgumentException("ViewModelLambda kind $kind")
    }
}

/** Kind [kind]'s view model in [owner]'s store: 19, the card-bank screen's PaymentMethodsViewModel. */
class LazyInitLambda(private val fragment: Fragment, private val owner: () -> ViewModelStoreOwner, private val kind: Int) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        19 -> ViewModelProvider(owner())[PaymentMethodsViewModel::class.java]
        else -> throw IllegalArgumentException("LazyInitLambda kind $kind")
    }
}
