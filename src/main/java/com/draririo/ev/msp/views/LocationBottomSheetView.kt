/*
 * A bottom-sheet view that inflates its own layout and shows one charging location. bindLocation
 * stores the location and fills in the name, address, two tag labels and the favourite button
 * state. The click handlers registered in init read that stored location and publish
 * LocationListAction events on uiLocationBottomSheetEvent, so clicks before the first bind publish
 * nothing. Favourite-state changes from outside go through setFavoriteState, which both showError
 * and updateFavoriteState call.
 */
package com.draririo.ev.msp.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.draririo.ev.msp.slms.R
import app.binding3.LocationBottomSheetBinding
import extensions.onClick
import extensions.setVisible
import app.error.ErrorKind
import app.main.SingleLiveEvent
import app.charging.uimodel.LocationUiModel
import app.charging.uimodel.StatusColor
import app.charging.uimodel.TagTextState

class LocationBottomSheetView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    /**
     * Null until bindLocation runs, and every click handler checks it before sending an action.
     */
    var location: LocationUiModel? = null

    val viewBinding: LocationBottomSheetBinding

    /**
     * A single stream from which observers receive itinerary, details and favourite-toggle
     * actions.
     */
    val uiLocationBottomSheetEvent:  SingleLiveEvent<LocationListAction> = SingleLiveEvent()

    init {
        // Inflated with attachToRoot false so the call returns the layout's own root, which is
        // then added here and bound.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_location_bottom_sheet, this, false)
        addView(view)
        val binding = LocationBottomSheetBinding.bind(view)
        viewBinding = binding

        binding.fragmentLocationBottomItinerary.onClick {
            location?.let {
                uiLocationBottomSheetEvent.value = LocationListAction.ItineraryClicked(it)
            }
        }
        binding.bottomSheet.onClick {
            location?.let {
                uiLocationBottomSheetEvent.value = LocationListAction.DetailsClicked(it)
            }
        }
        // The context must be a LifecycleOwner or this cast throws; a favourite event that arrives
        // while location is null sets the event value to null.
        binding.fragmentLocationBottomBtnFavorite.uiFavoriteButtonViewEvent.observe((context as LifecycleOwner)) {
            uiLocationBottomSheetEvent.value = location?.let { l -> LocationListAction.ToggleFavorite(l, it) }
        }
    }

    fun bindLocation(locationUiModel: LocationUiModel, isHasOpenDetails: Boolean) {
        viewBinding.measuredHeight.setVisible(true)
        this.location = locationUiModel

        // The details group is shown only when the caller passes isHasOpenDetails as true.
        viewBinding.fragmentLocationBottomSheetHideableDetailsGroup.setVisible(isHasOpenDetails)
        // An external location shows the third-party label and hides the favourite button, and any
        // other location gets the reverse.
        viewBinding.fragmentLocationBottomSheetThirdCPO.setVisible(locationUiModel.isExternal)
        viewBinding.fragmentLocationBottomBtnFavorite.setVisible(!locationUiModel.isExternal)

        viewBinding.fragmentLocationBottomSheetLocationName.text = locationUiModel.name
        viewBinding.fragmentLocationBottomSheetAddress.text = locationUiModel.address

        // An evseCount of -1 means unknown and shows "?"; for example, a count of 4 is formatted
        // into the slider label template.
        val maxPowerText = if (locationUiModel.evseCount != -1) {
            val template = context.getString(R.string.fragment_charging_location_slider_label)
            String.format(template, locationUiModel.evseCount)
        } else {
            "?"
        }
        val maxPowerTextState = TagTextState(
            null, StatusColor.GreyAvailable,
            maxPowerText, 0
        )
        // The operator name is used as a count: "?" is shown unchanged, and any other value must
        // parse as an Int, because toInt throws NumberFormatException otherwise.
        val connector = locationUiModel.operatorName
        viewBinding.fragmentLocationBottomSheetMaxPowerChargingStationValue.setTagTextType(maxPowerTextState)

        // isFavorite true maps to ADDED, and false maps to REMOVED.
        viewBinding.fragmentLocationBottomBtnFavorite.updateState(
            if (locationUiModel.isFavorite) ErrorKind.ADDED else ErrorKind.REMOVED,
        )

        val availabilityText = if (connector != "?") {
            val template = context.getString(R.string.fragment_connectors_type__available_terminal_number)
            // The template takes the parsed number first and then accessType.
            String.format(template, connector.toInt(), locationUiModel.accessType)
        } else {
            connector
        }
        val availabilityTextState = TagTextState(
            null, StatusColor.GreyAvailable,
            availabilityText, 0
        )
        viewBinding.fragmentLocationBottomSheetAvailabilityChargingStationValue.setTagTextType(availabilityTextState)
    }

    fun setFavoriteState(favoriteState: ErrorKind) {
        if (location != null) {
            ErrorKind.ADDED
        }
        // The state is passed to the favourite button whether or not a location is bound.
        viewBinding.fragmentLocationBottomBtnFavorite.updateState(favoriteState)
    }

    // Written from their callers (InfraDetailsFragment.showSnackbar, InfraDetailsEventLambda's RequireSignIn): the favourite state shown in the header.
    fun showError(favoriteState: ErrorKind) = setFavoriteState(favoriteState)

    /**
     * Another entry point that does the same as setFavoriteState.
     */
    fun updateFavoriteState(favoriteState: ErrorKind) = setFavoriteState(favoriteState)
}
