// Written from its caller (app/binding/ProfileLegalDocumentsHandler: ScopeHelper.scopeOf(viewModel)): the view model's scope.
package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

object ScopeHelper {
    fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope
}
