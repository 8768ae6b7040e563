/*
 * Turns UI events into changes on a MapFragment: camera moves, marker lists, search-field and
 * toolbar state, dialogs, navigation and activity launches. One class handles two event families
 * and picks between them by the variant number given at construction. Variant 0 handles map
 * events, and any other variant handles screen events such as the resume of the map style and
 * location selection. Every branch reads or writes the fragment's public members (binding,
 * mapManager, favoriteViewModel, chargingMapViewModel and the adapters), so the fragment must have
 * its view and view models ready before an event is passed in. Some branches post new events back
 * into a view model's events holder instead of acting directly.
 */
package app.fragments

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.activities.TransactionActivity
import com.draririo.ev.msp.fragments.map.MapFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import app.ui.event.ClearNotNetworkViewState
import events.ClearSearchField
import app.ui.event.LocationCleared as ClearSelectedLocation
import events.DisableFilterIcon
import app.ui.event.DisplayChargingLocation
import app.ui.event.DisplayChargingLocations
import app.ui.event.PredictionsLoaded as DisplayCoordinates
import app.ui.event.DisplayFilterLocation
import events.EnableFilterIcon
import events.FavoriteStateEvent
import app.home.state.TransactionLauncher
import app.ui.event.GoToConnectorsType
import app.ui.event.HideNotNetworkViewState
import app.ui.event.LocationEvent
import app.ui.event.LocationSelected
import app.ui.event.CoordinatesSearch as MoveCameraToPoint
import events.NavigateToSearchCharge
import events.OpenTermsPending
import app.ui.event.PurchaseEventEnd
import app.ui.event.PurchaseEventStart
import events.ResetSearch
import app.ui.event.StyleLoaded as ScreenResumed
import events.SetMapEnabled
import events.SetRefreshing
import events.SetSearchText
import events.ShowEmptyState
import events.ShowError
import events.ShowLoading
import events.ShowMessage
import app.ui.event.ShowNotNetworkView as ShowNotNetworkViewState
import events.ShowSearchIcon
import app.ui.event.DisplayListSearchPlaces as ShowSearchPlaces
import events.ShowUpdatedMessage
import app.ui.event.StartReservation
import app.ui.event.UpdateRecentFavorites
import app.ui.event.UpdateRecentSearches
import extensions.setVisibleIf
import extensions.showSnackbar
import host.MapHost
import app.domain.BaseModel
import app.domain.Location2
import com.draririo.ev.msp.domain.models.Location
import kotlin.jvm.internal.Lambda
import app.map.ChargingMapManager
import app.charging.uimodel.EmptyState
import app.charging.uimodel.LocationMap
import app.charging.uimodel.UiState
import app.ui3.PurchaseReservationFragment

/**
 * Gestiona los eventos de UI del mapa (variante 0) y los eventos de pantalla (resto de variantes)
 * de [MapFragment].
 */
class MapUiEventHandler(
    private val mapFragment: MapFragment,
    private val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Dispatches on the runtime type of value. Neither inner when has an else branch, so a value
     * that matches no case, including null, is silently ignored. The variant never changes after
     * construction, so one instance only ever handles one of the two event families.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                when (val uiMapEvent = value) {
                    is DisplayChargingLocations -> {
                        // The cast to List<Location> is unchecked because of type erasure, so a
                        // list holding other element types passes here and fails only when
                        // mapManager reads an element.
                        mapFragment.mapManager.showLocations(uiMapEvent.chargingLocations as List<Location>)
                    }

                    is GoToConnectorsType -> {
                        // Centres the camera on the location at zoom 15 and then calls
                        // toggleFavorite with the same location. The DisplayChargingLocation
                        // branch below does exactly the same.
                        val location = uiMapEvent.location
                        mapFragment.mapManager.moveCamera(
                            LocationMap(location.latitude, location.longitude, 15f, 0),
                            false
                        )

                        // The camera move is requested before the favourite call, so the map
                        // starts moving even if the view model call has side effects that take
                        // time.
                        mapFragment.favoriteViewModel.toggleFavorite(location)
                    }

                    is ShowMessage ->
                        uiMapEvent.messageRes?.let {
                            // A null messageRes shows nothing, and no fallback text is used.
                            mapFragment.showMessage(it)
                        }

                    is ShowError -> {
                        val errorMessage = uiMapEvent.errorRes

                        // The dialog uses the error theme. Its negative button has a null
                        // listener, so it only dismisses, and its positive reload button hands the
                        // click to MapFragmentDialogClickListener with variant 0.
                        MaterialAlertDialogBuilder(mapFragment.requireContext(), R.style.AlertErrorDialogTheme).apply {
                            setTitle(R.string.generic_error_dialog_title)
                            setMessage(errorMessage)
                            setNegativeButton(R.string.map_fragment_error_dialog_technical_error_occurred_cancel_bt, null)
                            setPositiveButton(
                                R.string.map_fragment_error_dialog_technical_error_occurred_reload_bt,
                                MapFragmentDialogClickListener(mapFragment, 0)
                            )
                        }.show()
                    }

                    is ShowLoading -> {
                        // The loading flag is passed through unchanged to setLoadingState.
                        mapFragment.setLoadingState(uiMapEvent.loading)

                    }

                    is SetMapEnabled ->
                        (mapFragment.requireActivity() as? MapHost)
                            ?.setMapEnabled(uiMapEvent.enabled, true)

                    is ShowSearchPlaces -> {
                        // The list of places is handed to the fragment as is, and showSearchPlaces
                        // decides how to display it.
                        val search = uiMapEvent.searchPlaces
                        mapFragment.showSearchPlaces(search)
                    }

                    is MoveCameraToPoint -> {
                        // Same zoom of 15 as the location branches, but the second argument is
                        // true here while those branches pass false.
                        mapFragment.mapManager.moveCamera(
                            LocationMap(uiMapEvent.latitude, uiMapEvent.longitude, 15f, 0),
                            true
                        )
                    }

                    is SetSearchText -> {
                        // Setting the text first and then filtering keeps the field and the
                        // adapter's list in step. Android's Filter runs the filtering off the main
                        // thread and publishes the results later, so the list updates after this
                        // call returns.
                        mapFragment.binding.searchEditText.setText(uiMapEvent.text)
                        mapFragment.searchAdapter.filter.filter(uiMapEvent.text)
                    }

                    is ResetSearch -> mapFragment.resetSearch()

                    // A place chosen (saveSearch) closes the search and brings the map controls back.
                    is app.ui.event.ClearPredictions -> mapFragment.showSearchInput()

                    is PurchaseEventEnd -> {
                        // TYPE_NULL stops the keyboard from typing into the search field while the
                        // warning group is shown. HideNotNetworkViewState later restores
                        // TYPE_CLASS_TEXT.
                        mapFragment.binding.searchEditText.inputType = InputType.TYPE_NULL
                        mapFragment.binding.checkNetworkGroup.visibility = View.VISIBLE
                        // Animates the container's backgroundResource property between the two
                        // drawable ids.
                        val backAnimator = ObjectAnimator.ofInt(
                            mapFragment.binding.checkNetworkContainer,
                            "backgroundResource",
                            R.drawable.bg_round_search_view,
                            R.drawable.bg_round_search_warning
                        ).setDuration(2000).apply {
                            duration = 300L
                            setEvaluator(ArgbEvaluator())
                            // With REVERSE mode and a repeat count of 1, the animation runs
                            // forward once and back once. It therefore ends on the starting
                            // background, after twice the duration.
                            repeatMode = ValueAnimator.REVERSE
                            repeatCount = 1
                        }
                        backAnimator.start()
                    }


                    is ClearSearchField -> {
                        // Posts a false FavoriteStateEvent and clears the selected location before
                        // changing the layout. ScreenResumed posts the matching true event.
                        val viewModel = mapFragment.favoriteViewModel
                        viewModel.events.setValue(FavoriteStateEvent(false))
                        mapFragment.favoriteViewModel.clearLocation()

                        // Make search field default

                        with(mapFragment.binding) {
                            searchEditText.isEnabled
                            searchEditText.isClickable
                            searchEditText.isCursorVisible = true

                            // Shows the search panel and recent searches, and hides each map
                            // control: geo fab, QR scan, refresh fab, filter, charge monitoring
                            // and divider. ResetSearch and ClearPredictions call fragment methods
                            // that are expected to bring these controls back.
                            customSearchView.visibility = View.VISIBLE
                            backButton.setImageResource(R.drawable.ic_arrow_back_primary)
                            mapFragmentRecentSearchGroup.visibility = View.VISIBLE
                            mapFragmentGeoFab.visibility = View.GONE
                            qrScanButton.visibility = View.GONE
                            geoRefreshFab.visibility = View.GONE
                            filterButton.visibility = View.GONE
                            chargeMonitoringFab.visibility = View.GONE
                            scanFilterDivider.visibility = View.GONE
                        }
                    }

                    is ShowSearchIcon -> {
                        // Only the back button's icon is swapped, and its click handling is left
                        // as it is.
                        mapFragment.binding.backButton.setImageResource(R.drawable.ic_menu_search)
                    }

                    is DisableFilterIcon -> {
                        // The filter icon has two drawables, one for disabled and one for enabled,
                        // and only these two branches change it.
                        mapFragment.binding.filterButton.setImageResource(R.drawable.bg_disabled_filter_bt)
                    }

                    is EnableFilterIcon -> {
                        mapFragment.binding.filterButton.setImageResource(R.drawable.bg_enabled_filter_bt)
                    }

                    is UpdateRecentSearches -> {
                        val recent = uiMapEvent.recentSearches

                        // The group's visibility depends on whether the list has items, so an
                        // empty list of recent searches hides the whole group instead of showing
                        // an empty section.
                        mapFragment.binding.mapFragmentRecentSearchGroup.setVisibleIf(recent.isNotEmpty())

                        // The adapter receives the same list instance that was checked for
                        // emptiness.
                        mapFragment.recentPredictionsAdapter.items = recent
                    }

                    is UpdateRecentFavorites -> {
                        val items = uiMapEvent.recentFavorites

                        // Same rule as recent searches: visibility depends on whether the list has
                        // items. Here the list goes to the adapter's locations property.
                        mapFragment.binding.mapFragmentRecentFavoriteGroup.setVisibleIf(items.isNotEmpty())

                        mapFragment.recentFavoritesAdapter.locations = items
                    }


                    is HideNotNetworkViewState -> {
                        val chargingLocations = uiMapEvent.chargingLocations

                        // Undoes ShowNotNetworkViewState: text input is allowed again, the warning
                        // group is hidden, and the markers carried by the event are redrawn.
                        mapFragment.binding.searchEditText.inputType = InputType.TYPE_CLASS_TEXT
                        mapFragment.binding.checkNetworkGroup.visibility = View.GONE
                        mapFragment.mapManager.showLocations(chargingLocations as List<Location>)
                    }

                    is ShowNotNetworkViewState -> {
                        val filter = uiMapEvent.chargingLocations

                        // Markers are still drawn while offline, from the locations the event
                        // carries, but the search field takes no typed input.
                        mapFragment.binding.searchEditText.inputType = InputType.TYPE_NULL
                        mapFragment.binding.checkNetworkGroup.visibility = View.VISIBLE
                        mapFragment.mapManager.showLocations(filter as List<Location>)
                    }

                    is PurchaseEventStart -> {
                        // The checks run in order: GPS provider, then runtime permission, then the
                        // camera move. Only when both earlier checks pass does the camera move and
                        // the location update start.
                        val locationManager = mapFragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

                        // When GPS is off, the system location settings screen opens and nothing
                        // else happens. The event must be sent again after the user returns.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            mapFragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        } else {
                            val context = mapFragment.requireContext()
                            // Runtime permission checks exist only from API 23. Below that level
                            // the permission is granted at install time, so the code goes straight
                            // to the camera move.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            ) {
                                // The permission request carries a MapFragmentItemHolder with
                                // variant 1. The camera move and the location update are left to
                                // the code behind that object.
                                mapFragment.requestPermission(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    MapFragmentItemHolder(mapFragment, 1)
                                )
                            } else {
                                // The camera moves to the stored default location first, and then
                                // updateLocation(true) runs.
                                mapFragment.mapManager.moveCameraToDefaultLocation(mapFragment.defaultLocation)
                                mapFragment.updateLocation(true)
                            }
                        }
                    }

                    is ShowEmptyState -> {
                        mapFragment.setState(EmptyState.EMPTY)
                    }

                    is NavigateToSearchCharge -> {
                        val viewModel = mapFragment.favoriteViewModel
                        // Clears the selected location and removes the loading state before
                        // navigating, so the map is not left in a loading or selected state behind
                        // the next screen.
                        viewModel.clearLocation()

                        mapFragment.setLoadingState(false)

                        mapFragment.findNavController().navigate(
                            R.id.searchChargeMonitoringFragment,
                            null, null
                        )
                    }

                    is ClearNotNetworkViewState -> {
                        val viewModel = mapFragment.favoriteViewModel
                        viewModel.clearLocation()

                        val chargingMapViewModel = mapFragment.chargingMapViewModel
                        // Re-posts the view model's current locationFilter as a
                        // DisplayFilterLocation event. When that event reaches a variant 0
                        // handler, the branch below navigates to the filter screen.
                        chargingMapViewModel.events.setValue(DisplayFilterLocation(chargingMapViewModel.locationFilter))
                    }

                    is StartReservation -> {
                        val purchase = uiMapEvent.purchase

                        // When purchase is null, the bundle stays empty and the dialog fragment is
                        // shown with no PurchaseReservationArg argument.
                        PurchaseReservationFragment().apply {
                            arguments = Bundle().apply {
                                if (purchase != null) {
                                    putSerializable("PurchaseReservationArg", purchase)
                                }
                            }
                        }.also {
                            it.show(
                                mapFragment.parentFragmentManager,
                                it.tag
                            )
                        }
                    }

                    is OpenTermsPending -> {
                        val terms = uiMapEvent.terms
                        // The pending terms go into the bundle under the key userPendingTerms and
                        // reach AccountPendingAccessActivity as intent extras.
                        val userData = Bundle().apply {
                            putSerializable("userPendingTerms", terms)
                        }
                        val intent = Intent(
                            mapFragment.requireContext(), AccountPendingAccessActivity::class.java
                        )
                        intent.putExtras(userData)
                        mapFragment.startActivity(intent)
                    }

                    is DisplayChargingLocation -> {
                        val location = uiMapEvent.location
                        mapFragment.mapManager.moveCamera(
                            LocationMap(location.latitude, location.longitude, 15f, 0),
                            false
                        )

                        mapFragment.favoriteViewModel.toggleFavorite(location)
                    }

                    is DisplayFilterLocation -> {
                        // The filter is passed as a Serializable under ChargingLocationFilterArg.
                        // The destination must read it with that same key.
                        val filter = uiMapEvent.chargingLocationFilter

                        val bundle = Bundle().apply {
                            putSerializable("ChargingLocationFilterArg", filter)
                        }

                        mapFragment.findNavController().navigate(
                            R.id.chargingLocationFilterFragment,
                            bundle,
                            null
                        )
                    }

                    is DisplayCoordinates -> {
                        val coordinates = uiMapEvent.viewPort
                        mapFragment.mapManager.showCoordinates(coordinates)
                    }

                    is SetRefreshing -> {
                        // Only the refresh fab's spinner changes. The map data itself is not
                        // reloaded here.
                        mapFragment.binding.geoRefreshFab.isRefreshing = uiMapEvent.refreshing
                    }

                    is ShowUpdatedMessage -> {
                        // The snackbar takes both the geo fab and the bottom view along with the
                        // map_updated string, and passes null for the last parameter.
                        mapFragment.showSnackbar(
                            mapFragment.requireContext(),
                            mapFragment.binding.mapFragmentGeoFab,
                            mapFragment.binding.mapFragmentBottom,
                            R.string.map_updated,
                            null
                        )
                    }
                }
            }

            else -> {
                when (val screenEvent = value) {
                    is ScreenResumed -> {

                        val displayMetrics = DisplayMetrics()
                        mapFragment.requireActivity().windowManager.defaultDisplay.getMetrics(
                            displayMetrics
                        )
                        (mapFragment.mapManager as ChargingMapManager).initLayer()
                        mapFragment.favoriteViewModel.events.setValue(FavoriteStateEvent(true))
                        // The first resume, when enabled is false, takes the else branch and sets
                        // enabled to true. Every later resume reads the fragment arguments and
                        // loads from them.
                        if (mapFragment.chargingMapViewModel.enabled) {
                            val itemData = mapFragment.arguments?.getString("idLocation", null)

                            val infrastructure = mapFragment.arguments?.let { bundle ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // From API 33 the typed getSerializable is used. Older levels
                                    // use the untyped call, where as? yields null when the type
                                    // does not match instead of throwing.
                                    bundle.getSerializable("ScannedInfra", BaseModel::class.java)
                                } else {
                                    bundle.getSerializable("ScannedInfra") as? BaseModel
                                }
                            }
                            val userStatus = mapFragment.arguments?.let { bundle ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getSerializable("UserStatus", UiState::class.java)
                                } else {
                                    bundle.getSerializable("UserStatus") as? UiState
                                }
                            }
                            // loadLocations(itemData) always runs first, even with null. The when
                            // below can then call loadLocations again or refresh.
                            mapFragment.chargingMapViewModel.loadLocations(itemData)
                            mapFragment.arguments?.let {
                                // The order is a priority: scanned infrastructure first, then user
                                // status, then refresh when there is no idLocation. If only
                                // idLocation is present, nothing beyond the first load happens.
                                when {
                                    infrastructure != null -> {
                                        val chargingViewModel = mapFragment.chargingMapViewModel
                                        // A Location2 reloads by its id. Any other BaseModel opens
                                        // TransactionActivity on the full location page, marked as
                                        // coming from the purchase page.
                                        when (val trackedInfra = infrastructure) {
                                            is Location2 -> {
                                                chargingViewModel.loadLocations(trackedInfra.id)
                                            }

                                            else -> {
                                                TransactionLauncher.launch(TransactionActivity.Companion,
                                                    mapFragment.requireContext(),
                                                    R.id.locationFullPageFragment,
                                                    false, trackedInfra,
                                                    PreviousPage.PURCHASE_PAGE, null, null, null, null, 0
                                                )
                                            }
                                        }
                                    }

                                    userStatus != null -> mapFragment.setState(state = userStatus)

                                    itemData == null -> {
                                        mapFragment.chargingMapViewModel.refreshLocations()
                                    }
                                }
                            } ?: mapFragment.chargingMapViewModel.refreshLocations()
                        } else {
                            mapFragment.chargingMapViewModel.apply {
                                // Schedules lifecycleHandler on mainHandler after 300000 ms, which
                                // is five minutes.
                                mainHandler.postDelayed(
                                    lifecycleHandler,
                                    300000L
                                )


                                // The locations already held by the view model are replayed as a
                                // DisplayChargingLocations event, which the variant 0 branch draws
                                // on the map.
                                events.setValue(DisplayChargingLocations(locations))
                            }

                            mapFragment.chargingMapViewModel.enabled = true
                        }

                        // A zero latitude or longitude sends the flow to checkUserCardsOnServer.
                        // For example, (40.4, 0.0) checks the cards, while (40.4, -3.7) moves the
                        // camera. The move also runs if the card check returns null.
                        mapFragment.defaultLocation
                            .takeIf { it.latitude == 0.0 || it.longitude == 0.0 }
                            ?.run { mapFragment.chargingMapViewModel.checkUserCardsOnServer() }
                            ?: mapFragment.mapManager.moveCameraToDefaultLocation(mapFragment.defaultLocation)
                    }

                    is ClearSelectedLocation -> {
                        val favoriteViewModel = mapFragment.favoriteViewModel
                        // Only the favourite view model's selection is cleared, and the map view
                        // is left as it is.
                        favoriteViewModel.clearLocation()
                    }

                    is LocationSelected -> {
                        val location = screenEvent.location
                        mapFragment.chargingMapViewModel.run {
                            // Converts the selection into a DisplayChargingLocation event. A
                            // variant 0 handler then centres the camera on it, and the return
                            // exits invoke straight away.
                            events.setValue(DisplayChargingLocation(location))
                            return
                        }
                    }
                }
            }
        }
    }
}
