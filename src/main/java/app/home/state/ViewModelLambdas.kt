// Written from its callers (app/ui3/BaseModificationCardBankFragment: lazy(NONE, LazyInitLambda(this, ViewModelLambda(this, 19), 19))):
// the fragment's view model, made on first use in the store of the owner the producer gives.
package app.home.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.PaymentMethodsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

/** The store owner of kind [kind]'s view model: 19, the card-bank screen itself. */
class ViewModelLambda(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * Every kind handled here returns the fragment, so the view model is cleared with this
     * fragment rather than with its activity. An unknown kind throws, so a new kind needs a branch
     * both here and in LazyInitLambda.
     */
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        19 -> fragment
        // 27: the SEPA/BACS subscription pages (PaymentMeanSubscriptionSelectionFragment2) keep their SubscriptionPaymentViewModel.
        27 -> fragment
        // The payment page of kind 29 also scopes its model to the fragment.
        29 -> fragment
        // 26: the payer page (PaymentInformationFragment) keeps its UserProfileViewModel.
        26 -> fragment
        else -> throw IllegalArgumentException("ViewModelLambda kind $kind")
    }
}

/** Kind [kind]'s view model in [owner]'s store: 19, the card-bank screen's PaymentMethodsViewModel. */
class LazyInitLambda(private val fragment: Fragment, private val owner: () -> ViewModelStoreOwner, private val kind: Int) : () -> ViewModel {
    /**
     * The kinds here must match those given to ViewModelLambda. Each branch returns the instance
     * already in the owner's store when there is one, so later calls get the same view model.
     */
    override fun invoke(): ViewModel = when (kind) {
        // Kind 19 asks the owner's store through ViewModelProvider directly, not through a Koin
        // definition.
        19 -> ViewModelProvider(owner())[PaymentMethodsViewModel::class.java]
        // 27: the subscription pages' SubscriptionPaymentViewModel, from Koin (ViewModelModule #23).
        27 -> fragment.getViewModel<app.viewmodel.SubscriptionPaymentViewModel>(null, owner)
        // 29: the payment page's (PaymentBaseFragment) card form and terms model, from Koin.
        29 -> fragment.getViewModel<app.viewmodel.PaymentViewModel3>(null, owner)
        // 26: the payer page's UserProfileViewModel, built by Koin (ViewModelModule) in the owner's store.
        26 -> fragment.viewModelForClass(app.viewmodel.UserProfileViewModel::class, null, owner).value
        else -> throw IllegalArgumentException("LazyInitLambda kind $kind")
    }
}
