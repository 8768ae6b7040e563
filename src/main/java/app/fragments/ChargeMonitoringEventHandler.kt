/*
 * Handles callbacks for the charge monitoring fragment, with variant choosing the role. Variant 0
 * reacts to a positive dialog click by fetching the monitoring data again. Variant 1 applies UI
 * events to the banners, the transaction list, the loading state and the view model lifecycle.
 * Variant 2 reacts to item actions by opening either a stop confirmation or a badge dialog. Any
 * other variant handles back presses. Some branches open dialogs whose results are fed back into
 * new handler or callback instances.
 */
package app.fragments

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.charging.uimodel.BannerType as BannerState
import app.charging.uimodel.UnconnectedUser
import app.charging.uimodel.LifecycleState as ViewModelStatus
import app.ui3.FunctionObserver
import app.ui2.BaseFragment
import extensions.setVisibleOrGone
import app.ui.callbacks.DialogResultCallback
import app.ui.event.ChargeItemAction
import app.ui.event.DisplayNoPurchases as ClearNotNetworkViewState
import app.ui.event.DialogEvent
import app.ui.event.ClickEventPrimary as DialogPositiveClick
import app.ui.event.DisplayErrorMessageWithPullIn as DisplayBannerErrorMessage
import app.ui.event.DisplayPurchases as DisplayErrorMessageWithPullIn
import app.ui.event.LoadingUiState
import app.ui.event.PurchaseEventStart
import app.ui.event.SealedUiEvent
import app.ui.event.DisplayBannerErrorMessage as ShowErrorBanner
import app.ui.event.SwipeAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ChargeMonitoringBinding as FragmentChargeMonitoringBinding
import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda

class ChargeMonitoringEventHandler(
    @JvmField val fragment: ChargeMonitoringFragment,
    @JvmField val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * The handler reads fragment and variant on each call and keeps no other state between calls.
     */
    override fun invoke(p: Any?) {
        val variant = variant
        val fragment = fragment
        when (variant) {
            0 -> {
                val event = p
                if (event is DialogPositiveClick) {
                    // Every other event type is ignored by this variant.
                    fragment.fetchMonitoringData()
                }
            }
            1 -> {
                val event = p
                if (event is DisplayErrorMessageWithPullIn) {
                    val binding = fragment.getViewBinding() as FragmentChargeMonitoringBinding
                    val message = fragment.getString(R.string.charge_monitoring_pull_in_information)
                    // The general banner always gets the pull-in information text, but it is shown
                    // only when the event has items.
                    binding.fragmentChargeMonitoringBanner.bind(message, BannerState.DefaultBanner)
                    val banner = (fragment.getViewBinding() as FragmentChargeMonitoringBinding).fragmentChargeMonitoringBanner
                    setVisibleOrGone(banner, event.items.isNotEmpty())
                    val anonymousBanner =
                        (fragment.getViewBinding() as FragmentChargeMonitoringBinding).fragmentChargeMonitoringAnonymousChargeBanner
                    val items = event.items
                    // The anonymous charge banner needs items and an unconnected user with the flag set
                    val showAnonymousBanner = items.isNotEmpty() &&
                        fragment.createViewModel().uiState.let { it is UnconnectedUser && it.anonymous }
                    // The anonymous banner is hidden whenever the list is empty, whatever the user
                    // state is.
                    setVisibleOrGone(anonymousBanner, showAnonymousBanner)
                    val adapter = fragment.fetchAdapter()
                    @Suppress("UNCHECKED_CAST")
                    adapter.transactions = items as List<com.draririo.ev.msp.domain.models.ChargeTransaction>
                    // All rows are redrawn because the adapter gets a whole new list.
                    adapter.notifyDataSetChanged()
                    // The view model is marked ACTIVE only after the list has been shown.
                    fragment.createViewModel().lifecycleState = ViewModelStatus.ACTIVE
                } else if (event is DisplayBannerErrorMessage) {
                    val errorMessageId = event.errorMessageId
                    // When there is no message id, the whole event is dropped, including any
                    // stopPullIn request.
                    if (errorMessageId != null) {
                        fragment.showMessage(errorMessageId)
                        // Stopping the pull-in marks the view model INACTIVE and empties the list,
                        // so no stale transactions stay on screen.
                        if (event.stopPullIn) {
                            fragment.createViewModel().lifecycleState = ViewModelStatus.INACTIVE
                            val adapter = fragment.fetchAdapter()
                            adapter.transactions = emptyList()
                            adapter.notifyDataSetChanged()
                        }
                        val banner = (fragment.getViewBinding() as FragmentChargeMonitoringBinding).fragmentChargeMonitoringBanner
                        // The general banner is hidden whether or not pull-in stopped.
                        setVisibleOrGone(banner, false)
                    }
                } else if (event is LoadingUiState) {
                    // The loading state is passed to the base fragment unchanged.
                    BaseFragment.setLoadingState(fragment, event.flag)
                } else if (event is ShowErrorBanner) {
                    val errorMessageId = event.errorMessageId
                    if (errorMessageId != null) {
                        val binding = fragment.getViewBinding() as FragmentChargeMonitoringBinding
                        val message = fragment.getString(errorMessageId)
                        // The banner is bound with the error state and then shown, replacing any
                        // earlier pull-in text.
                        binding.fragmentChargeMonitoringBanner.bind(message, BannerState.BannerStateError)
                        val banner = (fragment.getViewBinding() as FragmentChargeMonitoringBinding).fragmentChargeMonitoringBanner
                        setVisibleOrGone(banner, true)
                    }
                } else if (event is ClearNotNetworkViewState) {
                    // This opens a dialog with no title and no second button. It uses the
                    // stop-transaction description, a close button and the in-progress icon.
                    val dialog = BaseFragment.`showActionDialog$default`(fragment, null,
                        fragment.getString(R.string.dialog_purchase_stop_transaction_description),
                        fragment.getString(R.string.close), null,
                        R.drawable.ic_action_in_progress, false, 9,
                    )
                    // A new variant 0 handler observes the dialog result for as long as the view
                    // lifecycle lasts, so a positive click fetches the data again.
                    dialog.observe(fragment.viewLifecycleOwner, FunctionObserver(11, ChargeMonitoringEventHandler(fragment, 0)))
                }
            }
            2 -> {
                val action = p
                // A swipe on an item asks the user to confirm before the item is stopped.
                if (action is SwipeAction) {
                    val title = fragment.getString(R.string.fragment_purchase_charge_delete_title)
                    val message = fragment.getString(R.string.fragment_purchase_charge_delete_description)
                    val stopText = fragment.getString(R.string.fragment_connectors_type_stop_button_title)
                    val cancelText = fragment.getString(R.string.cancel_btn)
                    val dialog = BaseFragment.`showActionDialog$default`(fragment,
                        title,
                        message,
                        stopText,
                        cancelText,
                        R.drawable.ic_warning, false, 0,
                    )
                    // The swiped item is handed to the result callback, so the confirmation acts
                    // on that item.
                    dialog.observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(11, DialogResultCallback(fragment, 17, action.item)),
                    )
                } else if (action is PurchaseEventStart) {
                    // The badge dialog is built from its own inflated layout, and its views are
                    // checked in the same nested order as in the binding inflater.
                    val dialogBuilder: AlertDialog.Builder =
                        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogActionTheme)
                    val dialogView = LayoutInflater.from(fragment.context).inflate(R.layout.user_badge_dialog_view, null, false)
                    // id holds the view being looked up, for the error message when it is missing
                    var id = R.id.dialogUserBadgeBadgeDescriptionLabel
                    if (ViewBindings.findChildViewById<AppCompatTextView>(dialogView, R.id.dialogUserBadgeBadgeDescriptionLabel) != null) {
                        id = R.id.dialogUserBadgeBadgeImg
                        if (ViewBindings.findChildViewById<AppCompatImageView>(dialogView, R.id.dialogUserBadgeBadgeImg) != null) {
                            id = R.id.dialogUserBadgeLeftGuideline
                            if (ViewBindings.findChildViewById<Guideline>(dialogView, R.id.dialogUserBadgeLeftGuideline) != null) {
                                id = R.id.dialogUserBadgeRightGuideline
                                if (ViewBindings.findChildViewById<Guideline>(dialogView, R.id.dialogUserBadgeRightGuideline) != null) {
                                    id = R.id.dialogUserBadgeTitle
                                    if (ViewBindings.findChildViewById<AppCompatTextView>(dialogView, R.id.dialogUserBadgeTitle) != null) {
                                        id = R.id.dialogUserBadgerUnderstoodBt
                                        val understoodButton =
                                            ViewBindings.findChildViewById<AppCompatButton>(dialogView, R.id.dialogUserBadgerUnderstoodBt)
                                        if (understoodButton != null) {
                                            dialogBuilder.setView(dialogView as ConstraintLayout)
                                            val dialog = dialogBuilder.show()
                                            // The understood button dismisses the dialog that was
                                            // just shown.
                                            understoodButton.setOnClickListener { dialog.dismiss() }
                                            // Returning here skips the missing-view error below.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This line runs only when a badge view was not found, and id names the first
                    // missing one.
                    val missingId = dialogView.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + missingId)
                }
            }
            else -> {
                // Every variant other than 0, 1 and 2 lands here and expects a back-press
                // callback, so any other argument type throws ClassCastException.
                p as OnBackPressedCallback
                // The view model is marked INACTIVE before leaving the screen, in the same way a
                // stopped pull-in is.
                fragment.createViewModel().lifecycleState = ViewModelStatus.INACTIVE
                fragment.navigateBack()
            }
        }
    }
}
