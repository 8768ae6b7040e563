// Written from its caller (ModificationCardBankMangoPayFragment: `viewModel: BankCardRepository by viewModel()` with isSubmitting,
// previousPage, isDefault, selectedCard, state): the card registration's PaymentCardViewModel under the fragment's names
// (PaymentResultHandler kind 3 reads the same fragment's view model as PaymentCardViewModel).
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.domain.BankCard
import app.viewmodel.PaymentCardViewModel

/**
 * Gives PaymentCardViewModel a second name plus extension properties that rename its members.
 * isSubmitting, isDefault and selectedCard read and write isUpdate, setAsDefault and bankCard
 * directly and keep no state of their own.
 */
typealias BankCardRepository = PaymentCardViewModel

var PaymentCardViewModel.isSubmitting: Boolean
    get() = isUpdate
    set(value) { isUpdate = value }

var PaymentCardViewModel.isDefault: Boolean
    get() = setAsDefault
    set(value) { setAsDefault = value }

var PaymentCardViewModel.selectedCard: BankCard
    get() = bankCard
    set(value) { bankCard = value }

/**
 * Generic types are erased, so this cast always succeeds at runtime, and values posted through
 * state are not checked against the type events was declared with.
 */
@Suppress("UNCHECKED_CAST")
val PaymentCardViewModel.state: MutableLiveData<Any?>
    get() = events as MutableLiveData<Any?>
