/*
 * Runs the map fragment's UI actions, with variant choosing the action. Most variants post one or
 * more events to the presenter's event holder. Some also record a navigation in the gesture
 * tracker, refresh locations or reset search state. The last variant opens the barcode scanner,
 * asking for the camera permission first when it has not been granted.
 */
package app.fragments

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import cta.state.CtaMapFilter
import cta.state.CtaMapLocalization
import app.auth.AuthAction
import androidx.navigation.fragment.NavHostFragment
import events.SetRefreshing as ChargeEvent
import events.ResetSearch as ClearAll
import events.ShowSearchIcon as ClearHistory
import app.ui.event.ClearNotNetworkViewState as ResetSearch
import app.ui.event.PurchaseEventStart as StartMapAction
import app.ui.event.ClearSearchResults
import com.draririo.ev.msp.fragments.map.MapFragment
import com.draririo.ev.msp.slms.R
import kotlin.jvm.internal.Lambda

class MapFragmentActions(
    @JvmField val fragment: MapFragment,
    @JvmField val variant: Int,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val variant = variant
        val fragment = fragment
        when (variant) {
            0 -> {
                val viewModel = fragment.presenter
                // The start event is posted before the navigation to the localization screen is
                // tracked.
                viewModel.events.setValue(StartMapAction.INSTANCE)
                viewModel.sendGestureTrackerEvent.trackNavigation(CtaMapLocalization.INSTANCE, AuthAction.MAP)
            }
            1 -> {
                val viewModel = fragment.presenter
                // The refreshing event is posted before the reload starts, so the refresh
                // indicator appears first.
                viewModel.events.setValue(ChargeEvent(true))
                viewModel.refreshLocations(true)
            }
            2 -> {
                // Clearing the text field, posting the clear event and emptying the shown results
                // together reset the search.
                fragment.binding.searchEditText.setText(null)
                fragment.presenter.events.setValue(ClearSearchResults)
                fragment.updateSearchResults(emptyList())
            }
            3 -> {
                val viewModel = fragment.presenter
                val events = viewModel.events
                // The two events are posted in this order, then predictions collection is turned
                // off.
                events.setValue(ClearHistory)
                events.setValue(ClearAll)
                viewModel.collectingPredictions = false
            }
            4 -> {
                val viewModel = fragment.presenter
                viewModel.events.setValue(ResetSearch.INSTANCE)
                // The reset event is posted, then the navigation to the filter screen is tracked.
                viewModel.sendGestureTrackerEvent.trackNavigation(CtaMapFilter.INSTANCE, AuthAction.MAP)
            }
            else -> {
                val context = fragment.requireContext()
                // Runtime permission checks only apply from API 23.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without the permission, the request goes out with a callback holder and the
                    // scanner is not opened here.
                    fragment.requestPermission("android.permission.CAMERA", MapFragmentItemHolder(fragment, 0))
                } else {
                    // The stored location is cleared before navigating to the scanner.
                    fragment.favoriteViewModel.clearLocation()
                    NavHostFragment.findNavController(fragment).navigate(R.id.scanBarCodeFragment, null, null)
                }
            }
        }
    }
}
