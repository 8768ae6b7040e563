/*
 * Handles the card edit screen, and the type code chooses the role. 0 takes a BankCard from the
 * input, stores it on the view model and posts whether submit may be enabled. 1 applies view model
 * events to the submit button, the save-as-default group or updatePaymentMean. Any other value
 * navigates up.
 */
package app.ui3

import androidx.navigation.fragment.findNavController
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.PSPProvidersType
import app.main.CardBrand
import app.domain.BankCard
import app.ui.event.EnableSubmitBt
import events.ModificationCardBankEvent
import events.SaveAsDefaultVisibility
import app.ui.event.SubmitEditCard
import extensions.displayed
import extensions.setEnabledState
import app.viewmodel.bankCard

class ModificationCardBankEventHandler(
    val fragment: BaseModificationCardBankFragment,
    val type: Int,
) : (Any) -> Unit {
    override fun invoke(arg1: Any) {
        when (type) {
            0 -> { // card input changed
                with(fragment) {
                    val bankCard = arg1 as BankCard
                    viewModel.bankCard = bankCard
                    viewModel.messages.setValue(
                        EnableSubmitBt(
                            with(bankCard) {
                                // Because && binds tighter than ||, the last clause reads as
                                // (holder set and FISERV) or MANGOPAY. A MANGOPAY card with an
                                // empty holder passes, a FISERV card with an empty holder does
                                // not, and any other provider always fails. MAESTRO, AMEX and
                                // DINERS cards never enable submit.
                                cardType != CardBrand.MAESTRO.cardType
                                        && cardType != CardType.AMEX
                                        && cardType != CardType.DINERS
                                        && !cardNumber.isNullOrEmpty()
                                        && !expirationDate.isNullOrEmpty()
                                        && secretCode.isNotEmpty()
                                        && ( cardHolder.isNotEmpty() && viewModel.pspProvider == PSPProvidersType.FISERV || viewModel.pspProvider == PSPProvidersType.MANGOPAY)
                            }
                        )
                    )
                }
            }
            1 -> { // view model events
                // Type 1 expects a ModificationCardBankEvent, and anything else throws
                // ClassCastException.
                when (val p1 = arg1 as ModificationCardBankEvent) {
                    is EnableSubmitBt -> {
                        val p0 = p1.isEnabled
                        fragment.run {
                            binding.fragmentProfileModificationCardBankSubmitBt.setEnabledState(p0)
                        }
                    }
                    is SubmitEditCard -> {
                        with(fragment) {
                            // The card and the save-as-default choice come from the event, not
                            // from viewModel.bankCard.
                            updatePaymentMean(p1.bankCard, p1.saveAsDefaultPaymentMean)
                        }
                    }
                    is SaveAsDefaultVisibility -> {
                        val p0 = p1.isVisible
                        fragment.run {
                            binding.fragmentSaveAsDefaultGroup.displayed(p0)
                        }
                    }
                }
            }
            else -> { // back pressed callback
                // Back press pops the back stack by one level, and the argument is ignored.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
