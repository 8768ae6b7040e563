/*
 * Runs the charging map screen. It ties a Mapbox map, a location tracker, the search field with
 * its three result lists and the floating buttons to the screen's view models. onCreateView builds
 * the tracker and the binding and hands the map to the map manager. onViewCreated then applies the
 * filter from the arguments, subscribes handler objects to the presenter's and the manager's event
 * streams, installs listeners and adapters, and settles the offline and map-ready flags before
 * loading lists. Location callbacks keep currentLocation current and switch the geolocation icon,
 * while the getters at the end let outside listener and handler classes reach this fragment's
 * parts.
 */
package com.draririo.ev.msp.fragments.map

import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.adapters.FavoritesAdapter
import app.ui.adapters.PredictionsAdapter
import app.ui.adapters.RecentPredictionsAdapter
import app.ui2.BaseFragment
import app.ui2.BasePermissionFragment
import app.ui2.DismissDialogListener
import app.ui2.NetworkAwareActivity
import app.binding3.MapFragmentBinding
import events.MapReadyEvent
import app.fragments.MapFragmentItemHolder
import app.map.ChargingMapManager as MapManager
import com.draririo.ev.msp.domain.models.Predictions as Prediction
import app.charging.uimodel.EmptyState
import app.ui.event.PurchaseEventEnd
import events.SearchInputVisibilityEvent
import events.ToggleMapEvent
import extensions.setClickListener
import extensions.setVisible
import extensions.toLocationMap
import geo.updateLocation
import app.fragments.MapBindingInflater
import app.fragments.MapFragmentActions
import app.fragments.MapFragmentDialogClickListener
import app.fragments.MapFragmentTouchListener
import app.fragments.MapUiEventHandler
import app.listeners.PredictionClickListener as AuthenticationChecker
import app.listeners.RecentPredictionClickListener
import listeners.BottomSheetDialog
import app.ui.CellClickListener
import app.main.LocationTracker
import app.main.LocationUpdateListener
import app.main.ProviderChangeListener
import app.map.ChargingMapManager
import app.map.MapStyleLoadedListener
import app.map.SelectedFeatureSink
import app.charging.uimodel.LocationMap
import app.charging.uimodel.UiState
import app.layout.ResultListenerWrapper
import app.ui3.FragmentArgs
import app.ui3.FunctionObserver
import text.MapFragmentTextWatcher
import app.viewmodel.ChargingMapViewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.ListLoader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mapbox.maps.MapView
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.coroutines.CoroutineContext

/**
 * Implements several listener interfaces so that the tracker, the adapters, the dialogs and the
 * hosting activity can all call back into this one object.
 */
class MapFragment : BasePermissionFragment<MapFragmentBinding, ChargingMapViewModel>(),
    LocationUpdateListener, BottomSheetDialog, AuthenticationChecker
    , CellClickListener, CoroutineScope, ProviderChangeListener, RecentPredictionClickListener, callbacks.NetworkAwareFragment {

    // Each read builds a context from the main dispatcher plus a new Job, so coroutines started
    // through this scope, such as the one in onNetworkChanged, run on the main thread.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    private val bindingInflater : MapBindingInflater = MapBindingInflater.INSTANCE
    // Injected as SelectedFeatureSink but cast to ChargingMapManager wherever the context, the map
    // or the helper stream is needed, so the injected object must be that class or the casts
    // throw.
    private val mapViewModel: SelectedFeatureSink by inject()
    // Assigned in onCreateView; any method that reads it before then throws
    // UninitializedPropertyAccessException.
    lateinit var binding: MapFragmentBinding
    // Scoped to the activity, so it is the same instance that other fragments of that activity
    // get.
    private val searchViewModel: FavoriteViewModel by activityViewModel()
    // Assigned in onCreateView, which is why updateLocation checks isInitialized before using it.
    lateinit var locationProvider: LocationTracker
    // Scoped to this fragment, unlike searchViewModel, so it is cleared when the fragment itself
    // is destroyed.
    val presenter: ChargingMapViewModel by viewModel()

    // Adapters for search results, recent searches and favorites
    private val searchResultsAdapter = PredictionsAdapter(this)
    // All three adapters are built at construction with this fragment as their click listener.
    private val recentSearchAdapter = RecentPredictionsAdapter(this)
    private val favoritesAdapter = FavoritesAdapter(this)
    // LocationMap and coordinates
    private var currentLocation: LocationMap = LocationMap(0.0, 0.0, 0f, 7)

    companion object {
        const val DEFAULT_VALUE = 0

        // run returns the builder from the fragment's context, and apply configures and shows it;
        // requireContext throws if the fragment is not attached.
        fun showCameraNeededDialog(fragment: MapFragment) {
            fragment.requireContext().run {

                MaterialAlertDialogBuilder(this, R.style.AlertErrorDialogTheme)
            }.apply {
                setTitle(R.string.fragment_map_camera_needed_title)
                setMessage(R.string.fragment_map_camera_needed_message)
                setNegativeButton(R.string.cancel_btn, DismissDialogListener(4))
                // The positive button hands the fragment to MapFragmentDialogClickListener, which
                // acts on it when pressed.
                setPositiveButton(
                    R.string.bnv_title_settings,
                    MapFragmentDialogClickListener(fragment, 1)
                )
                show()
            }
        }
    }


    // Returns the single shared inflater instance instead of building a new one per fragment.
    override fun createPresenter(): MapBindingInflater {
        return bindingInflater
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener already exists when another screen sets a result
        // under "ARG_MAP_KEY"; each such result is passed on to a new ResultListenerWrapper.
        setFragmentResultListener("ARG_MAP_KEY") { key, bundle -> ResultListenerWrapper(12, this).invoke(key, bundle) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (mapViewModel as ChargingMapManager).context = requireContext()
        // The fragment serves as both the location and the provider listener, and updates start at
        // once with the view lifecycle as owner.
        locationProvider = LocationTracker(requireActivity(), this, viewLifecycleOwner, this)
        locationProvider.startLocationUpdates(requireActivity(), this)


        // Inflate the layout for this fragment
        binding = MapFragmentBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // Initialize MapView
        val mapView = rootView.findViewById<ConstraintLayout>(R.id.map_container).findViewById<MapView>(com.mapbox.maps.R.id.mapView)
        // The manager receives the MapboxMap before the style load starts, so
        // MapStyleLoadedListener can work on it when the style arrives.
        val mapboxMap = mapView.getMapboxMap()
        (mapViewModel as ChargingMapManager).mMap = mapboxMap

        // Load a map style
        mapboxMap.loadStyle(
            "mapbox://styles/mapbox/streets-v12",
            MapStyleLoadedListener(mapViewModel as ChargingMapManager, mapView))

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On API 33 and later the filter is read through FragmentArgs, and on earlier versions
        // through getSerializable with a safe cast; a missing or mismatched value gives null, and
        // the presenter keeps its current filter.
        arguments?.run {
             (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                 FragmentArgs.getChargingLocationFilter(this)
             else
                 getSerializable("ChargingLocationFilterArg") as? ChargingLocationFilter) as ChargingLocationFilter?
            }?.let { filter ->
                 presenter.apply {
                      locationFilter = filter
                 }
             }
        // Collect and observe events from the viewModel
        presenter.events.observe(viewLifecycleOwner, FunctionObserver(12, MapUiEventHandler(this, 0)))
        (mapViewModel as ChargingMapManager).helper.observe(viewLifecycleOwner,
            FunctionObserver(12, MapUiEventHandler(this, 1))
        )
        // Setup listeners for fab button clicks
        setupButtonListeners()
        // Adapters are attached after the listeners, and both steps need the binding from
        // onCreateView.
        setupRecyclerViews()

        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down)

        val activity = requireActivity()

        // Only a NetworkAwareActivity host changes mapReady; offline it also posts
        // PurchaseEventEnd first, and with any other host mapReady keeps its previous value.
        if (activity is NetworkAwareActivity) {
            val hasNetwork = activity.isOnline && true
            presenter.let {
                if (!hasNetwork) {
                    it.events.setValue(PurchaseEventEnd.INSTANCE)
                }
                it.mapReady = hasNetwork
            }

        }

        // The icon starts disabled and turns enabled only once the tracker reports a location or
        // an enabled provider.
        updateGeolocationIcon(false)

        presenter.run {
            // When the presenter is still collecting predictions and the map is ready (for example
            // after the view is recreated), ToggleMapEvent(false) is posted before MapReadyEvent;
            // if the map is not ready the collecting flag is cleared, and with collecting false
            // and the map ready nothing is posted.
            if (collectingPredictions && mapReady) {
            events.run {
                setValue(ToggleMapEvent(false))
                setValue(MapReadyEvent)
            }
            }
            else if (!mapReady)
                collectingPredictions = false

            // Chapters
            if (name == null || chapter == null)
                // Leaves only the run block, so the list loading below still starts when name or
                // chapter is null.
                return@run

            // Both values were checked for null just above, so the assertions hold unless another
            // thread changes them in between.
            updateChapter(name!!, chapter!!)
        }

        // Runs in the presenter's viewModelScope, so loading continues across view recreation and
        // stops only when the view model is cleared.
        presenter.viewModelScope.launch { ListLoader(presenter).run() }
    }

    private fun setupButtonListeners() {
             binding.run {
                  // Every button gets the same MapFragmentActions class, built with a different
                  // number and this fragment.
                  mapFragmentGeoFab.setClickListener(MapFragmentActions(this@MapFragment, 0))

                  geoRefreshFab.setListener(MapFragmentActions(this@MapFragment, 1))

                  // Charge Monitoring FAB
                  chargeMonitoringFab.setOnClickListener {
                       presenter.onChargeMonitoringClicked()
                  }

                  // Typing in the search field is handled by the watcher, which gets this fragment
                  // to act on.
                  searchEditText.addTextChangedListener(MapFragmentTextWatcher(3, this@MapFragment))

                  // EditText
                  mapFragmentResetSearch.setClickListener(MapFragmentActions(this@MapFragment, 2))
                  searchEditText.setOnTouchListener(MapFragmentTouchListener(this@MapFragment))

                  // Top bar buttons
                  fragmentMapBackBt.setClickListener(MapFragmentActions(this@MapFragment, 3))
                  mapFragmentFilterBt.setClickListener(MapFragmentActions(this@MapFragment, 4))
                  mapFragmentQrScan.setClickListener(MapFragmentActions(this@MapFragment, 5))
           }
    }


    private fun setupRecyclerViews() {
        binding.run {
            mapFragmentSearchResultRV.adapter = searchResultsAdapter
            recentSearchRecycler.adapter = recentSearchAdapter
            recentFavoritesRecycler.adapter = favoritesAdapter
        }

    }

    // update search results
    fun updateSearchResults(results: List<Prediction>) {
        binding.run {
            // The results list shows only when there are results; with none, each saved group
            // shows only if it has items. For example, 0 results, 2 favorites and 0 recents show
            // only the favorites group.
            mapFragmentSearchResultRV.setVisible(results.isNotEmpty())
            mapFragmentRecentFavoriteGroup.setVisible(results.isEmpty() && favoritesAdapter.itemCount > 0)
            mapFragmentRecentSearchGroup.setVisible(results.isEmpty() && recentSearchAdapter.items.size > 0)
        }
        searchResultsAdapter.run {
            items = results
            // Redraws the whole list, since no item-level change is computed.
            notifyDataSetChanged()
        }

    }

    // update the geolocation icon based on the location provider availability
    private fun updateGeolocationIcon(isEnabled: Boolean) {
        val drawableId = if (isEnabled) R.drawable.ic_geolocation else R.drawable.ic_geolocation_disabled
        binding.mapFragmentGeoFab.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawableId))
    }

    // close the search and restore the map controls
    fun showSearchInput() {
        // Clearing results first may make the saved groups visible, so they are hidden explicitly
        // below; the event goes to the activity-scoped model so the host can react.
        updateSearchResults(emptyList())
        searchViewModel.events.setValue(SearchInputVisibilityEvent(true))
        binding.run {
            // hide the custom search view
            customSearchView.visibility = View.GONE
            // Hide the recent predictions
            mapFragmentRecentSearchGroup.visibility = View.GONE
            // Hide the recent favorites
            mapFragmentRecentFavoriteGroup.visibility = View.GONE
            // Show the FABs
            mapFragmentGeoFab.visibility = View.VISIBLE
            chargeMonitoringFab.visibility = View.VISIBLE
            geoRefreshFab.visibility = View.VISIBLE
            // Show the filter button
            mapFragmentFilterBt.visibility = View.VISIBLE
            // Show the QR button
            mapFragmentQrScan.visibility = View.VISIBLE
            // hide the cursor
            searchEditText.isCursorVisible = false
            // Show the divider
            scanFilterDivider.visibility = View.VISIBLE
            // currentFocus may be null, in which case a null token is passed; any exception from
            // the service lookup or cast is printed instead of crashing the screen.
            try {
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as
                        InputMethodManager).
                hideSoftInputFromWindow(requireActivity().currentFocus?.
                windowToken, 0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // update the loading state
    override fun onLoadingChanged(isLoading: Boolean) {
        // Each call starts a new MainScope and switches to the main thread, so callers on any
        // thread can report loading changes.
        MainScope().launch(Dispatchers.Main) {
            BaseFragment.setLoadingState(this@MapFragment, isLoading)
        }
    }

    // Implement the ProviderChangeListener interface
    override fun onProviderStateChanged(isEnabled: Boolean) {
        updateGeolocationIcon(isEnabled)
    }


    fun navigateToChargeMonitoring(userStatus: UiState) {
        // Clear the location from the search view model
        searchViewModel.clearLocation()
        // Loading is cleared before leaving; the state goes into the bundle under "UserStatus" as
        // a Serializable, so UiState must be serializable for navigation to succeed.
        BaseFragment.setLoadingState(this, false)
        val args = Bundle()
        args.putSerializable("UserStatus", userStatus)
        val navController = findNavController()
        navController.navigate(R.id.chargeMonitoringFragment, args, null)
    }

    // Implement the LocationUpdateListener interface to update the current location and icon
    override fun onLocationAvailable(location: Location) {
        // Unlike onLocationChanged, the first fix is also passed to the presenter and the map
        // manager.
        currentLocation = location.toLocationMap()
        presenter.mapState = currentLocation
        mapViewModel.updateLocation(currentLocation)
        updateGeolocationIcon(true)
    }

    // Changes are detected with != on LocationMap, and only the local field and the icon are
    // updated; the presenter and the manager keep the position from onLocationAvailable.
    override fun onLocationChanged(location: Location) {
        // update the current location if the new location is different
        if (currentLocation != location.toLocationMap()) {
            currentLocation = location.toLocationMap()
            updateGeolocationIcon(true)
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.run {
            // Stops the presenter's pending lifecycle callback and clears its enabled flag
            // whenever the screen pauses.
            mainHandler.removeCallbacks(lifecycleHandler)
            enabled = false
        }

    }


    override fun onRefresh() {
        // A refresh request only reloads the presenter's locations and does not touch the tracker.
        presenter.refreshLocations()
    }


    // Written from their callers (MapUiEventHandler, MapFragmentActions, MapFragmentItemHolder, the map's adapters'
    // click kinds): the names they reach this screen's parts by.
    val mapManager: MapManager get() = mapViewModel as MapManager
    // These getters return the same instances the fragment uses, so outside classes act on the
    // live screen state.
    val favoriteViewModel: FavoriteViewModel get() = searchViewModel
    val chargingMapViewModel: ChargingMapViewModel get() = presenter
    val searchAdapter: PredictionsAdapter get() = searchResultsAdapter
    val recentPredictionsAdapter: RecentPredictionsAdapter get() = recentSearchAdapter
    val recentFavoritesAdapter: FavoritesAdapter get() = favoritesAdapter
    /** The last position the device reported (0, 0 until one arrives). */
    val defaultLocation: LocationMap get() = currentLocation

    // Unlike onLoadingChanged, this runs on the caller's thread without switching to the main one.
    fun setLoadingState(isLoading: Boolean) = BaseFragment.setLoadingState(this, isLoading)

    // The cast is unchecked, so a list with other element types passes here and fails with
    // ClassCastException only when the adapter reads an item.
    @Suppress("UNCHECKED_CAST")
    fun showSearchPlaces(places: List<*>) = updateSearchResults(places as List<Prediction>)

    /** Empties the search field and its results and brings the map controls back. */
    fun resetSearch() {
        // Setting null empties the field and also fires the text watcher installed in
        // setupButtonListeners.
        binding.searchEditText.setText(null)
        showSearchInput()
    }

    /** Asks the location provider for updates again (after the permission or the setting was granted). */
    fun updateLocation(force: Boolean) {
        // When force is true the isInitialized check is skipped, so onCreateView must already have
        // run.
        if (force || ::locationProvider.isInitialized) locationProvider.startLocationUpdates(requireActivity(), this)
    }

    /** The user's charge state the map was opened with, or the signed-in driver's (EmptyState, ShowEmptyState): a charge in
     *  progress opens its monitoring. */
    fun setState(state: UiState) {
        // Every state, whatever its kind, leads straight to charge monitoring.
        navigateToChargeMonitoring(state)
    }

    /** Written from its caller (HomeActivity forwards connectivity changes): the map shows or leaves its offline state. */
    @Suppress("UNCHECKED_CAST")
    override fun onNetworkChanged(isConnected: Boolean) {
        // The MapFragmentLocationCoroutine object is cast to a suspend block and launched on this
        // fragment's main-thread scope with the connectivity flag.
        launch(block = app.fragments.MapFragmentLocationCoroutine(this, isConnected, null) as suspend CoroutineScope.() -> Unit)
    }
}
