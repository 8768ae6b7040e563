// Written from its callers (ModificationCardBank*Fragment, MultiActionLambda2: ViewModelScopes.scopeOf(viewModel)).
package app.domain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

object ViewModelScopes {
    fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope

    /** Java callers' name (PaymentInformationFragment, PaymentSepaPageFragment). */
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel) = viewModel.viewModelScope
}
