/*
 * Handles events for the card-modification fragment, with the behaviour chosen by caseIndex. Case
 * 0 treats its argument as a DialogEvent and reacts per subtype. It toggles loading, shows a
 * message by resource ID, shows a success text after a card is added, opens
 * AccountPendingAccessActivity through the fragment's launcher for 3DS confirmation, or resets the
 * card entry view. Any other index ignores the argument and pops the fragment's navigation back
 * stack.
 */
package app.ui3

import android.content.Intent
import app.extensions.setLoadingState
import androidx.navigation.fragment.findNavController
import app.ui.event.CardAdded
import app.ui.event.Confirm3DS
import app.ui.event.DialogEvent
import app.ui.event.DisplayErrorMessageById
import app.ui.event.ResetCardEvent
import app.ui.event.SessionViewModel
import app.binding3.ModificationCardBankMangoPayBinding
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.fragments.ModificationCardBankMangoPayFragment
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.functions.Function1

class ModificationCardEventHandler(
    private val fragment: ModificationCardBankMangoPayFragment,
    private val caseIndex: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any): Unit {
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException for a non-DialogEvent. DialogEvent subtypes
                // not matched below fall through with no effect.
                when (val event = p1 as DialogEvent) {
                    is SessionViewModel -> {
                        setLoadingState(fragment, event.isLoading)
                    }
                    is DisplayErrorMessageById -> {
                        // A null message ID shows nothing.
                        event.errorMessageId?.let { r ->
                            fragment.showMessage(r)
                        }
                    }
                    is CardAdded -> {
                        // Both outcomes are success texts, picked by isNewPaymentMethod, and both
                        // go through showErrorMessage.
                        fragment.showErrorMessage(if (event.isNewPaymentMethod) fragment.getString(R.string.fragment_add_payment_method_successfully)
                        else fragment.getString(R.string.fragment_modification_card_confirmation_message))
                    }
                    is Confirm3DS -> {
                        // The started activity reads these two extras to know which fragment to
                        // show (ConfirmPaymentFragment by class name) and which URL to confirm.
                        // The launcher owns the result handling.
                        fragment.launcher.launch(Intent(fragment.requireContext(), AccountPendingAccessActivity::class.java).apply {
                            putExtra(
                                "extraFragmentName",
                                ConfirmPaymentFragment::class.java.name
                            )
                            putExtra("extraConfirmPaymentUrl", event.url)
                        })
                    }
                    is ResetCardEvent -> {
                        // Clearing the card view and disabling submit together keeps the user from
                        // resubmitting until new card data is entered.
                        val binding = fragment.viewBinding as ModificationCardBankMangoPayBinding
                        binding.mangoPayView.reset()
                        binding.submitButton.isEnabled = false
                    }
                }
            }
            else -> {
                // Pops one destination from the NavController that hosts this fragment.
                fragment.findNavController().popBackStack()
            }
        }
    }
}
