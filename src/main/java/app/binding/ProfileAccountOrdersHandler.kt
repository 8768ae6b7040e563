/*
 * Reacts to values delivered to the orders fragment, with mode choosing which kind. Mode 0 takes
 * an OrdersState and toggles loading, refreshes the orders adapter or shows an error message; mode
 * 1 takes a DialogAction and, for a validation request, opens a confirmation dialog whose result
 * is observed; any other mode ignores the value and pops the navigation back stack.
 */
package app.binding

import app.ui2.BaseFragment as FragmentUtils
import androidx.navigation.fragment.NavHostFragment
import app.ui3.FunctionObserver
import app.ui.MultiActionLambda2
import app.ui.event.DialogAction
import app.ui.event.DisplayErrorMessageId
import app.ui.event.ItemsLoadedState
import app.ui.event.LoadingState
import app.ui.event.OrdersState
import app.ui.event.ShowValidationDialogAction
import com.draririo.ev.msp.fragments.profile.ProfileAccountOrdersFragment
import com.draririo.ev.msp.slms.R

class ProfileAccountOrdersHandler(
    val fragment: ProfileAccountOrdersFragment,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 receives anything other than an
                // OrdersState; subtypes not matched below are ignored.
                val state = p as OrdersState
                if (state is LoadingState) {
                    FragmentUtils.setLoadingState(
                        fragment,
                        state.isLoading
                    )
                } else if (state is ItemsLoadedState) {
                    fragment.ordersAdapter.run {
                        // Replaces the whole list and redraws every row, since no per-item change
                        // is computed.
                        orders = state.items
                        notifyDataSetChanged()
                    }
                } else if (state is DisplayErrorMessageId) {
                    fragment.showErrorMessage(fragment.getString(
                        state.errorMessageId)
                    )
                }
            }

            1 -> {
                val action = p as DialogAction
                if (action is ShowValidationDialogAction) {
                    // Title, description and button texts come from string resources; the returned
                    // observable is watched with the view lifecycle owner, so observation ends
                    // when the fragment view is destroyed, and the action's offer is handed on to
                    // the callback.
                    FragmentUtils.`showActionDialog$default`(
                        fragment,
                        fragment.resources.getString(R.string.dialog_offers_validation_title),
                        fragment.resources
                            .getString( R.string.dialog_offers_validation_description),
                        fragment.resources.getString(R.string.fragment_sign_up_submit_bt),
                        fragment.resources
                            .getString(R.string.cancel_btn),
                        R.drawable.ic_redirection,
                        false,
                        96
                    ).observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(
                            20,
                            MultiActionLambda2(
                                fragment,
                                18,
                                action.offer
                            ) as Function1<Any?, Unit>
                        )
                    )
                }
            }

            else -> NavHostFragment
                .findNavController(fragment)
                .popBackStack()
        }
    }
}
