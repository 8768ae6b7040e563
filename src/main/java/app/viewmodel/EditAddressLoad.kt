// Written from its caller (EditAddressViewModel.loadAddress, which ProfileAccountAddressInformationFragment calls on each resume with
// the address type it edits): loads the signed-in user; StateCollector kind 18 shows that type's address (or an empty form).
package app.viewmodel

import app.ui.event.DisplayAddressLoading
import app.ui.state.StateCollector

suspend fun loadAddress(viewModel: EditAddressViewModel) {
    // Only the loading event is posted here. Nothing in this function hides it afterwards, because
    // it posts nothing once collect returns.
    viewModel.pending.value = DisplayAddressLoading(true)
    viewModel.accountUseCase.loadSession().collect(StateCollector(18, viewModel))
}

// Written from its caller (EditAddressViewModel.saveData): AddressUpdater sends the edited address as the billing
// (second) or delivery (first) address; the other stays null, so the backend keeps it.
suspend fun saveAddress(viewModel: EditAddressViewModel) {
    // With no edited address the function returns before posting anything, not even the loader.
    val address = viewModel.editedAddress ?: return
    viewModel.pending.value = app.ui.event.AddressLoading(true)
    val delivery = kotlin.jvm.internal.Ref.ObjectRef<com.draririo.ev.msp.domain.models.account.Address>()
    val billing = kotlin.jvm.internal.Ref.ObjectRef<com.draririo.ev.msp.domain.models.account.Address>()
    // Only the holder that matches editType gets the address. DELIVERY_ADDRESS fills delivery, and
    // every other type fills billing. The element of the holder that is not chosen stays null.
    if (viewModel.editType == com.draririo.ev.msp.uiModel.EditAddressType.DELIVERY_ADDRESS) delivery.element = address else billing.element = address
    // The address goes to the updater twice: once inside the chosen holder and once on its own.
    AddressUpdater(viewModel, delivery, billing, address).execute()
}
