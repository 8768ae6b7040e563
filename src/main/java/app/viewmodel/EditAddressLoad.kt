// Written from its caller (EditAddressViewModel.loadAddress, which ProfileAccountAddressInformationFragment calls on each resume with
// the address type it edits): loads the signed-in user; StateCollector kind 18 shows that type's address (or an empty form).
package app.viewmodel

import app.ui.event.DisplayAddressLoading
import app.ui.state.StateCollector

suspend fun loadAddress(viewModel: EditAddressViewModel) {
    viewModel.pending.value = DisplayAddressLoading(true)
    viewModel.accountUseCase.loadSession().collect(StateCollector(18, viewModel))
}
