/*
 * Dispatches UI events from the infra details screen to the fragment, with one handler instance
 * per event stream chosen by kind. Kind 0 covers screen events: loading state, error messages and
 * snackbars, filling the header and the adapter's list, the badge suggestion dialog, navigation to
 * payment or subscription choice, and the sign-in prompt. Kind 1 handles the favorite and map
 * actions, and any other kind casts the value to ProductEvent. Choosing a product does not
 * navigate directly: it writes one of the kind 0 navigation or dialog events into the view model's
 * events.
 */
package app.infra

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import app.charging.uimodel.ChargeReservationSettingsUiModel
import app.charging.uimodel.PurchaseData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dialog.BadgeSuggestionClick
import app.error.ErrorKind
import app.extensions.launchIntent
import extensions.onClick
import extensions.setVisible
import app.ui.MultiActionLambda2
import app.ui.event.ChooseProduct
import app.ui.event.ClickOnCostDescriptionLink
import app.ui.event.CheckUsingUserBadge
import app.ui.event.DisplayErrorMessage
import app.ui.event.ErrorMessageEvent
import app.ui.event.HideErrorMessage
import app.ui.event.LoadChargingStation
import app.ui.event.LoadEvse
import app.ui.event.LocationLoaded
import app.ui.event.NavigateToPaymentInformation
import app.ui.event.NavigateToSubscriptionChoice
import app.ui.event.ProductEvent
import app.ui.event.RequireSignIn
import app.ui.event.ReservationSettingsLoaded
import app.ui.event.ScreenEvent
import app.ui.event.ScrollToPosition
import app.ui.event.SetLoadingState
import app.ui.event.ShowErrorSnackbar
import com.draririo.ev.msp.views.LocationListAction.ItineraryClicked as ShowLocationOnMap
import com.draririo.ev.msp.views.LocationListAction.ToggleFavorite as UpdateInFavoriteState
import app.ui.event.InfraLoading
import app.ui.event.DisplayLoadingSpinner
import app.ui.event.DisplayLoadingIndicator2
import app.ui2.DismissAction
import app.ui3.FunctionObserver
import app.viewmodel.TokenCheckCoroutine
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import java.util.Locale
import kotlinx.coroutines.launch

class InfraDetailsEventLambda(private val fragment: InfraDetailsFragment, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        // kind selects which event stream this handler serves
        when (kind) {
            // Values of any other type pass through without effect, since this when has no else
            // branch.
            0 -> when (val event = value) {
                is DisplayErrorMessage -> fragment.showMessage(event.errorMessageId)
                is SetLoadingState -> fragment.setLoadingState(event.isLoading)
                is InfraLoading -> fragment.setLoadingState(event.isLoading)
                is DisplayLoadingSpinner -> fragment.setLoadingState(event.isLoading)
                is DisplayLoadingIndicator2 -> fragment.setLoadingState(event.isLoading)
                is LocationLoaded -> {
                    val location = event.location
                    // A location without a name leaves the title empty rather than null.
                    fragment.title = location.name ?: ""
                    with(fragment.viewBinding) {
                        fragmentLocationDetailsPageHeaderView.bindLocation(location, false)
                        with(fragment.infraAdapter) {
                            // The whole list is replaced and the adapter refreshed in full rather
                            // than item by item.
                            items = location.physicalReferenceGroupList
                            notifyDataSetChanged()
                        }
                    }
                }
                is LoadChargingStation -> {
                    fragment.title = event.id
                    // Station and EVSE events hide the location header and use the event's id as
                    // the title.
                    fragment.viewBinding.fragmentLocationDetailsPageHeaderView.setVisible(false)
                    with(fragment.infraAdapter) {
                        items = event.physicalReferenceGroupUiModel
                        notifyDataSetChanged()
                    }
                }
                is LoadEvse -> {
                    fragment.title = event.id
                    // The single EVSE group is wrapped in a one-element list because the adapter's
                    // items take a list of groups.
                    val data = listOf(event.physicalReferenceGroupUiModel)
                    fragment.viewBinding.fragmentLocationDetailsPageHeaderView.setVisible(false)
                    with(fragment.infraAdapter) {
                        items = data
                        notifyDataSetChanged()
                    }
                }
                is ShowErrorSnackbar -> fragment.showSnackbar(event.kind, event.messageId)
                is HideErrorMessage -> fragment.showSnackbar(ErrorKind.ERROR, R.string.technical_error_message)
                is ReservationSettingsLoaded -> {
                    // The result splits into the reservation settings and whether the user holds a
                    // badge, in that order.
                    val (reservation, hasUserBadge) = event.result
                    val args = fragment.arguments
                    // A missing arguments bundle or a missing key counts as a location that is not
                    // external.
                    val isExternal = args?.getBoolean("isLocationExternal") ?: false
                    fragment.infraAdapter.filter = ChargeReservationSettingsUiModel(isExternal, hasUserBadge, reservation)
                }
                is NavigateToPaymentInformation -> {
                    fragment.navigateToPaymentInformation(event.purchaseData)
                }
                is CheckUsingUserBadge -> {
                    // Every required child of the badge suggestion layout is looked up, even those
                    // not kept, so a layout without one fails with NullPointerException before
                    // anything is shown.
                    val builder = MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogActionTheme)
                    val view = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_badge_suggestion, null, false)
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dialogBadgeSuggestionBadgeDescriptionLabel)
                        ?: missingView(view, R.id.dialogBadgeSuggestionBadgeDescriptionLabel)
                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.dialogBadgeSuggestionBadgeImg)
                        ?: missingView(view, R.id.dialogBadgeSuggestionBadgeImg)
                    val hasNotBadgeButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.dialogBadgeSuggestionHasNotBadgeBt)
                        ?: missingView(view, R.id.dialogBadgeSuggestionHasNotBadgeBt)
                    ViewBindings.findChildViewById<Guideline>(view, R.id.dialogBadgeSuggestionLeftGuideline)
                        ?: missingView(view, R.id.dialogBadgeSuggestionLeftGuideline)
                    val priceLinkButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.dialogBadgeSuggestionPriceLinkBt)
                        ?: missingView(view, R.id.dialogBadgeSuggestionPriceLinkBt)
                    ViewBindings.findChildViewById<Guideline>(view, R.id.dialogBadgeSuggestionRightGuideline)
                        ?: missingView(view, R.id.dialogBadgeSuggestionRightGuideline)
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dialogBadgeSuggestionTitle)
                        ?: missingView(view, R.id.dialogBadgeSuggestionTitle)
                    val understoodButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.dialogBadgeSuggestionUnderstoodBt)
                        ?: missingView(view, R.id.dialogBadgeSuggestionUnderstoodBt)
                    // The dialog root must be a ConstraintLayout, otherwise the cast throws.
                    val layout = view as ConstraintLayout
                    builder.setView(layout)
                    // show() both builds and displays the dialog; the click handlers are attached
                    // afterwards because two of them take the returned dialog.
                    val dialog = builder.show()
                    // The price link button runs kind 0 of InfraDetailsLinkLambda, which opens the
                    // tariff link.
                    priceLinkButton.onClick(InfraDetailsLinkLambda(fragment, 0))
                    understoodButton.onClick(DismissAction(dialog, 4))
                    hasNotBadgeButton.onClick(BadgeSuggestionClick(dialog, fragment, event.purchaseData, 1))
                }
                is NavigateToSubscriptionChoice -> {
                    // The purchase data travels under ARG_PURCHASE_DATA, and previousPage marks
                    // the purchase page as the origin.
                    val bundle = bundleOf(
                        "ARG_PURCHASE_DATA" to event.purchaseData,
                        "previousPage" to PreviousPage.PURCHASE_PAGE,
                    )
                    // Navigates to the multipleSubscriptionChoice destination with no navigation
                    // options.
                    fragment.findNavController().navigate(R.id.multipleSubscriptionChoice, bundle, null)
                }
                is RequireSignIn -> {
                    // The header's favorite state is set to REMOVED before the sign-in prompt
                    // opens.
                    fragment.viewBinding.fragmentLocationDetailsPageHeaderView.updateFavoriteState(ErrorKind.REMOVED)
                    val dialogEvents = fragment.showConfirmationDialog(
                        fragment.getString(R.string.fragment_profile_anonymous_description_tv),
                        fragment.getString(R.string.sign_in_to_use_favorite_fragment),
                        fragment.getString(R.string.fragment_sign_up_sign_in_bt),
                        fragment.getString(R.string.fragment_login_sign_up_bt),
                        R.drawable.ic_favorite_empty,
                        true,
                    )
                    val owner = fragment.viewLifecycleOwner
                    val action = MultiActionLambda2(fragment, 16, event.location)
                    // Each value the dialog emits goes to MultiActionLambda2 with the event's
                    // location; observing with the view lifecycle owner ties the subscription to
                    // the fragment's view, not to the fragment itself.
                    dialogEvents.observe(owner, FunctionObserver(10) { action(it) })
                }
            }

            1 -> when (val event = value) {
                is UpdateInFavoriteState -> {
                    val viewModel = fragment.createViewModel()
                    val locationId = event.location.id
                    // The toggle runs as a coroutine in the view model's scope, given the location
                    // id and a null third argument.
                    viewModel.viewModelScope.launch(block = TokenCheckCoroutine(viewModel, locationId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                is ShowLocationOnMap -> {
                    val location = event.location
                    // Locale.ENGLISH keeps a dot as the decimal separator whatever the device
                    // locale, and %f prints six decimals, so latitude 48.8566 and longitude 2.3522
                    // give geo:0,0?q=48.856600,2.352200.
                    val geo = String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f", location.latitude, location.longitude)
                    val uri = Uri.parse(geo)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    fragment.launchIntent(intent)
                }
            }

            else -> when (val event = value as ProductEvent) {
                is ScrollToPosition -> {
                    // Only a LinearLayoutManager scrolls here; with any other layout manager the
                    // request is ignored, and offset 0 aligns the item with the list's start edge.
                    with(fragment.viewBinding.fragmentLocationDetailsPageRV) {
                        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(event.position, 0)
                    }
                }
                is ClickOnCostDescriptionLink -> fragment.showIdleFeeDialog(event.link)
                is ChooseProduct -> {
                    val viewModel = fragment.createViewModel()
                    val evseId = event.evse.id
                    val product = event.product
                    val connectorCode = event.connectorCode
                    // The vendor id may be null when the view model has no location loaded.
                    val purchaseData = PurchaseData(product, viewModel.location?.vendorId, event.evse.name, connectorCode, viewModel.selectedOptions)
                    val events = viewModel.events
                    // Reservation products always go to subscription choice; other products go to
                    // the badge check for subscribed users and straight to payment information
                    // otherwise.
                    if (product.type == ProductType.RESERVATION) {
                        events.value = NavigateToSubscriptionChoice(purchaseData)
                    } else {
                        events.value = if (event.isUserSubscribed) CheckUsingUserBadge(purchaseData) else NavigateToPaymentInformation(purchaseData)
                    }
                }
            }
        }
    }

    /**
     * Raises NullPointerException naming the resource of the absent view, the same way the binding
     * inflater does.
     */
    private fun missingView(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
}
