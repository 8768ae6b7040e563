/*
 * Supplies the filter screen's no-argument callbacks, and the type code chooses what runs. 0
 * returns to the map and passes the fragment's own arguments unchanged. Any other value recomputes
 * filterEnabled from the current options and posts the filter to the view model's pending stream
 * as an OpenMapWithFilter.
 */
package app.ui3

import androidx.navigation.fragment.findNavController
import com.draririo.ev.msp.fragments.ChargingLocationFilterFragment
import com.draririo.ev.msp.slms.R
import events.OpenMapWithFilter

class ChargingLocationFilterAction(
    val fragment: ChargingLocationFilterFragment,
    val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> { // back to the map with the filter it had
                fragment.findNavController().navigate(R.id.mapFragment, fragment.arguments, null)
            }
            else -> { // apply the filter
                val viewModel = fragment.filterViewModel
                // the filter counts as enabled as soon as any option is set
                val isEnable = with(viewModel.filter) {
                    // Power counts only when it is above 3. With minimalPower 3 and no other
                    // option set, filterEnabled becomes false.
                    minimalPower > 3
                            || availableEnabled
                            || showExternalLocation
                            || parkingRestrictions.isNotEmpty()
                            || connectorPreferences.isNotEmpty()
                            || showPrivateLocation
                }
                viewModel.filter = viewModel.filter.copy(filterEnabled = isEnable)

                viewModel.pending.setValue(
                    OpenMapWithFilter(
                        viewModel.filter
                    )
                )
            }
        }
    }
}
