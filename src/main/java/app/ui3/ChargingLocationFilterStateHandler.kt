/*
 * Turns filter view model events into screen updates, and the type code chooses the role. 0 treats
 * its argument as a ChargingFilterAction and updates the adapter, slider, checkboxes, container or
 * navigation; any other value navigates up. The connector list and the connector selection both go
 * through filterAdapter, and every change recounts its items from the list size.
 * DisplayHiddenFilter is the step that reveals the filter: it posts FilterVisibility(true) and
 * starts a connector fetch on the view model scope.
 */
package app.ui3

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.draririo.ev.msp.fragments.ChargingLocationFilterFragment
import com.draririo.ev.msp.slms.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.event.ChargingFilterAction
import events.ConnectorPreferencesUpdated
import events.ConnectorsLoaded
import app.ui.event.DisplayErrorMessageText
import app.ui.event.DisplayHiddenFilter
import events.FilterVisibility
import events.OpenMapWithFilter
import events.PowersLoaded
import app.ui.event.UpdateFilterValueState
import extensions.displayed
import kotlinx.coroutines.launch
import com.draririo.ev.msp.domain.models.account.ParkingRestrictionType as ParkingRestriction
import app.ui2.DismissDialogListener

class ChargingLocationFilterStateHandler(
    val fragment: ChargingLocationFilterFragment,
    val type: Int,
) : (Any) -> Unit {
    override fun invoke(arg1: Any) {
        when (type) {
            0 -> { // view model events
                // The argument must be a ChargingFilterAction, and any other object throws
                // ClassCastException. Subtypes with no branch here do nothing.
                when (val p1 = arg1 as ChargingFilterAction) {
                    is ConnectorsLoaded -> {
                        val p0 = p1.connectors
                        fragment.filterAdapter.run {
                            connectors = p0
                            // The item count follows the new list, so 5 connectors give 5 items
                            // whatever the selection is.
                            updateItemCount(p0.size)
                        }
                    }
                    is UpdateFilterValueState -> {
                        fragment.binding.run {
                            val p0 = p1.chargingLocationFilter
                            powerSlider.setPowerValue(p0.minimalPower)
                            fragment.filterAdapter.run {
                                selectedCodes = p0.connectorPreferences
                                // A selection change keeps the current list and recounts from it,
                                // so an update that arrives before ConnectorsLoaded counts
                                // whatever list the adapter already holds.
                                updateItemCount(connectors.size)
                            }
                            // Each restriction checkbox is checked only when its type is in the
                            // set, so an empty set clears both boxes.
                            disabledCheckBox.isChecked = p0.parkingRestrictions.contains(ParkingRestriction.DISABLED)
                            motorcyclesCheckBox.isChecked = p0.parkingRestrictions.contains(ParkingRestriction.MOTORCYCLES)
                            privateLocationCheckBox.isChecked = p0.showPrivateLocation
                            availableCheckBox.isChecked = p0.availableEnabled
                            externalLocationCheckBox.isChecked = p0.showExternalLocation
                        }
                    }
                    is DisplayErrorMessageText -> {
                        val p0 = p1.errorMessageId
                        // A null message id shows no dialog at all.
                        p0?.let { safePId ->
                            MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertErrorDialogTheme).apply {
                                setTitle(R.string.generic_error_dialog_title)
                                setMessage(safePId)
                                setPositiveButton(R.string.generic_error_dialog_ok_bt, DismissDialogListener(2))
                                create().show()
                            }
                        }
                    }
                    is ConnectorPreferencesUpdated -> {
                        val p0 = p1.connectorsPreferences
                        fragment.filterAdapter.run {
                            selectedCodes = p0
                            updateItemCount(connectors.size)
                        }
                    }
                    is PowersLoaded -> {
                        val p0 = p1.powers
                        fragment.binding.run {
                            powerSlider.setListOfPowers(p0)
                        }
                    }
                    is FilterVisibility -> {
                        val p0 = p1.isVisible
                        fragment.run {
                            // GONE is used rather than INVISIBLE, so a hidden container also takes
                            // no layout space.
                            binding.filterContainer.visibility = if (p0) View.VISIBLE else View.GONE
                        }
                    }
                    is OpenMapWithFilter -> {
                        val p0 = p1.filter
                        fragment.run {
                            // The back action forwards the fragment's own arguments, but this
                            // builds a fresh bundle that holds only the filter, under
                            // ChargingLocationFilterArg.
                            val filterBundle = bundleOf(Pair("ChargingLocationFilterArg", p0))
                            findNavController().navigate(R.id.mapFragment, filterBundle, null)
                        }
                    }
                    is DisplayHiddenFilter -> {
                        val p0 = p1.enableEHfeature
                        val p2 = p1.display
                        fragment.run {
                            // display or hide the private location filter
                            binding.fragmentChargingLocationPrivateLocationGroup.displayed(p0)
                            // display or hide the external location filter
                            binding.fragmentChargingLocationExternalGroup.displayed(p2)

                            filterViewModel.run {
                                // Visibility is set through the pending stream rather than on the
                                // binding. The FilterVisibility branch of this handler is what
                                // sets filterContainer to VISIBLE.
                                pending.setValue(FilterVisibility(true))
                                viewModelScope.launch {
                                    // fetchConnectorsType runs in viewModelScope, so its lifetime
                                    // is tied to the view model and not to this call.
                                    fetchConnectorsType()
                                }
                            }
                        }
                    }
                }
            }
            else -> { // back pressed callback
                // Any type other than 0 ignores its argument and pops the back stack by one level.
                fragment.findNavController().navigateUp()
            }
        }
    }
}
