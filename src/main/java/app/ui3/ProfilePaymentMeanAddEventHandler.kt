/*
 * Routes the add-payment-mean screen's events, and the type code chooses the role. 1 handles view
 * model events for loading, errors, the payment mean type list and navigation to each provider's
 * form. 0 handles the result of the missing information dialog, and any other value navigates up.
 * The two roles are chained: ResetSearchState shows that dialog and observes its result with a new
 * type 0 handler bound to the view lifecycle, so a primary click opens the payment information
 * page.
 */
package app.ui3

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.draririo.ev.msp.fragments.ProfilePaymentMeanAddFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import app.ui.event.ClickEventPrimary
import events.LoadingStateChanged
import events.NavigateToBacsModification
import events.NavigateToFiservModification
import events.NavigateToMangoPayModification
import events.NavigateToSepaModification
import app.ui.event.DisplayPaymentMeans as PaymentMeanTypesLoaded
import app.ui.event.DisplayLoadingOverlay6
import app.ui.event.PaymentMeansLoadingState
import app.ui.event.ResetSearchState
import app.ui.event.SealedUiEvent
import events.ShowErrorMessage
import app.ui.event.DisplayErrorMessageCode3 as ShowErrorText
import app.ui2.BaseFragment
import com.draririo.ev.msp.domain.models.PaymentMeanType
import app.lookup.setLoadingState
import app.lookup.showActionDialog

class ProfilePaymentMeanAddEventHandler(
    val fragment: ProfilePaymentMeanAddFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(arg1: Any?) {
        when (type) {
            0 -> { // result of the missing information dialog
                // The dialog result must be a SealedUiEvent, and a null or any other value makes
                // this cast throw.
                val p1 = arg1 as SealedUiEvent
                // Only the primary click acts, and any other event does nothing.
                if (p1 is ClickEventPrimary) {
                    with(fragment) {
                        val titleHeaderId = R.string.fragment_profile_payment_mean_add_title
                        val bundle = Bundle()
                        // The page is opened with PROFILE_ADD_BANKCARD_PAGE under previousPage and
                        // this screen's title id under titleHeader.
                        bundle.putSerializable("previousPage", PreviousPage.PROFILE_ADD_BANKCARD_PAGE)
                        bundle.putInt("titleHeader", titleHeaderId)
                        findNavController().navigate(R.id.paymentInformationFragmentPage, bundle, null)
                    }
                }
            }
            1 -> { // view model events
                // The loading flags and the list come under the names InitPaymentCoroutine and StateCollector 24 post.
                when (val p2 = arg1) {
                    is PaymentMeansLoadingState -> BaseFragment.setLoadingState(fragment, p2.isLoading)
                    is DisplayLoadingOverlay6 -> BaseFragment.setLoadingState(fragment, p2.isLoading)
                    is LoadingStateChanged -> {
                        val p0 = p2.isLoading
                        // This event goes through the setLoadingState extension, while the two
                        // loading events above call BaseFragment.setLoadingState directly.
                        fragment.setLoadingState(p0)
                    }
                    is ShowErrorMessage -> {
                        val p0 = p2.message
                        fragment.showMessage(p0)
                    }
                    is PaymentMeanTypesLoaded -> {
                        // This cast checks only the list itself and not its element types, so a
                        // wrong element type would surface later, inside the adapter.
                        val p0 = p2.paymentMeans as List<PaymentMeanType>
                        with(fragment) {
                            (`adapter$delegate`.value as app.ui.adapters.PaymentMeanTypeAdapter).apply {
                                // The adapter is the value of the fragment's adapter delegate.
                                // notifyDataSetChanged redraws every row because the whole list is
                                // swapped.
                                paymentMeanTypes = p0
                                notifyDataSetChanged()
                            }
                        }
                    }
                    is NavigateToMangoPayModification -> {
                        with(fragment) {
                            // The MangoPay and Fiserv forms are reached through direction objects,
                            // and no bundle is built here.
                            findNavController().navigate(ActionAddPaymentMethodToModificationCardBankMangoPay())
                        }
                    }
                    is NavigateToFiservModification -> {
                        with(fragment) {
                            findNavController().navigate(ActionAddPaymentMethodToModificationCardBankFiserv())
                        }
                    }
                    is NavigateToSepaModification -> {
                        with(fragment) {
                            val bundle = Bundle()
                            // SEPA and BACS both receive defaultPayment true and this screen's
                            // title, and they differ only in the action id.
                            bundle.putBoolean("defaultPayment", true)
                            bundle.putInt("titleHeader", R.string.fragment_profile_payment_mean_add_title)
                            findNavController().navigate(
                                R.id.action_add_payment_method_to_modification_sepa,
                                bundle,
                                null
                            )
                        }
                    }
                    is NavigateToBacsModification -> {
                        with(fragment) {
                            val bundle = Bundle()
                            bundle.putBoolean("defaultPayment", true)
                            bundle.putInt("titleHeader", R.string.fragment_profile_payment_mean_add_title)
                            findNavController().navigate(
                                R.id.action_add_payment_method_to_modification_bacs,
                                bundle,
                                null
                            )
                        }
                    }
                    is ShowErrorText -> {
                        // A null errorMessageId falls back to technical_error_message. The dialog
                        // gets no title and a single cancel button.
                        fragment.showActionDialog(
                            null,
                            fragment.getString(p2.errorMessageId ?: R.string.technical_error_message),
                            fragment.getString(R.string.cancel_btn)
                        )
                    }
                    is ResetSearchState -> {
                        // display a pop up informing the user that the required fields are missing
                        fragment.showActionDialog(
                            fragment.getString(R.string.missing_information),
                            fragment.getString(R.string.information_need_to_be_filled),
                            fragment.getString(R.string.fragment_sign_up_submit_bt),
                            fragment.getString(R.string.cancel_btn)
                        ).observe(fragment.viewLifecycleOwner, FunctionObserver(6, ProfilePaymentMeanAddEventHandler(fragment, 0)))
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
