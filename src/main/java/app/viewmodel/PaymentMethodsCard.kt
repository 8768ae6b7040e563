// Written from its caller (app/ui3/ModificationCardBankEventHandler: viewModel.bankCard = the form's card): the card the
// card-bank form holds, PaymentMethodsViewModel.uiState.
package app.viewmodel

import app.domain.BankCard

/**
 * Extension property over uiState: reading or assigning bankCard reads or replaces uiState
 * directly, with nothing else done.
 */
var PaymentMethodsViewModel.bankCard: BankCard
    get() = uiState
    set(value) { uiState = value }
