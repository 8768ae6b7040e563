package app.viewmodel

import events.NavigateToSearchCharge
import events.ShowEmptyState
import kotlinx.coroutines.flow.firstOrNull
import app.ui.event.PurchaseEventStart
import android.os.Handler
import app.account.ChargingLocationsUseCase
import app.account.CurrentCountryUseCase
import app.account.LocationFetchUseCase
import app.account.LocationsUseCase
import app.account.NavigationTracker
import app.account.ProfileRepositoryHolder
import app.account.RegistrationUseCase
import app.account.TermsInteractor
import app.account.UserLocationsUseCase
import app.account.UserNameProvider
import app.charging.uimodel.LocationMap
import com.draririo.ev.msp.domain.models.SearchType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.ErrorMessageMapper
import app.main.SingleLiveEvent
import app.maintenance.MaintenanceDefaults
import app.sync.UserCacheStore
import app.ui.event.ClearMapState
import app.ui.event.ClearPredictions
import app.ui.event.ClearSearchResults
import app.ui.event.CoordinatesSearch
import app.ui.event.DisplayListSearchPlaces
import app.ui.event.GoToConnectorsType
import app.ui.event.LoadingPredictions
import app.ui.event.PredictionsLoaded
import app.ui.event.PurchaseEventEnd
import app.ui.event.SearchError
import app.ui2.BaseViewModel
import app.auth.AuthAction
import cta.state.CtaStateVariant19
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.Predictions
import app.error.ErrorCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Keeps the loaded locations and recent searches, and sends one-shot UI events through events.
 */
class ChargingMapViewModel(
    private val defaultVariable: MaintenanceDefaults,
    @JvmField val fetchUserId: UserNameProvider,
    @JvmField val fetchLocation: ChargingLocationsUseCase,
    @JvmField val fetchSearchPlaces: LocationFetchUseCase,
    @JvmField val mainHandler: Handler,
    @JvmField val fetchRecentSearches: ProfileRepositoryHolder,
    @JvmField val saveRecentSearches: RegistrationUseCase,
    @JvmField val sendGestureTrackerEvent: NavigationTracker,
    @JvmField val handlingErrorsServer:  ErrorMessageMapper,
    @JvmField val fetchTransactionHistory: UserLocationsUseCase,
    @JvmField val termsUseCase: TermsInteractor,
    @JvmField val currentLocalePositionUseCase: CurrentCountryUseCase,
    @JvmField val fetchUserFavoriteLocations: LocationsUseCase
) : BaseViewModel(CtaStateVariant19.INSTANCE, AuthAction.MAP){

    @JvmField var locations: List<Location> = emptyList()
    @JvmField var locationFilter: ChargingLocationFilter? = null
    @JvmField var mapState: LocationMap? = null
    @JvmField val events = SingleLiveEvent<Any?>()
    @JvmField var enabled = true

    private val logger = org.slf4j.LoggerFactory.getLogger(
        ChargingMapViewModel::class.java.simpleName
    )
    @JvmField var recentSearches: List<Predictions?> = ArrayList()

    @JvmField var collectingPredictions = false
    @JvmField var mapReady = false
    private val hasFlag = false
    // ActionRunnable kind 2: reloads the charging locations with the current filter (the five-minute refresh).
    @JvmField val lifecycleHandler = Runnable { viewModelScope.launch { ChargingLocationFilterCollector(this@ChargingMapViewModel, false, null, true).collectLocations() } }
    private var loadJob: Job? = null
    fun refreshLocations() {
        viewModelScope.launch { collectPendingList(this@ChargingMapViewModel) }
    }

    /**
     * A null id, or an id that matches no loaded location, posts nothing. The first match wins.
     */
    fun selectLocation(id: String?, b: Boolean) {
        id?.let {
            locations.find { location ->
                location.id == id
            }?.let { location ->
                events.post(GoToConnectorsType(location, b))
            }
        }
    }

    fun saveSearch(
        id: String?,
        title: String?,
        subtitle: String?,
        latitude: Double?,
        longitude: Double?,
        viewPort: List<Any?>?,
        type: SearchType
    ) {
        // Resetting the flag lets the next updateMapState call relaunch the prediction loaders.
        collectingPredictions = false
        // A place chosen ends the search still waiting for its answer.
        loadJob?.cancel()
        // Old predictions and results are cleared before any branch posts new output.
        events.post(ClearPredictions)
        events.post(ClearSearchResults)
        // LOCATION and FAVORITE are resolved in a coroutine. Otherwise a viewport takes priority
        // over coordinates, and a search with neither posts SearchError.
        if (type == SearchType.LOCATION || type == SearchType.FAVORITE) {
            events.post(LoadingPredictions(true))
            viewModelScope.launch { ChargingLocationFilterCollector(this@ChargingMapViewModel,false, id, false).collectLocations() }
        } else if (viewPort != null) {
            events.post(PredictionsLoaded(viewPort))
        } else if ((latitude != null) && (longitude != null)) {
            events.post(CoordinatesSearch(latitude, longitude))
        } else {
            events.post(
                SearchError(
                    ErrorMessageMapper.toMessageResId(ErrorCode.UNKNOWN)
                )
            )
        }
        // Son aramalar tekrarsız ve en fazla 5 kayıt olarak saklanır.
        recentSearches = recentSearches.plus(
            Predictions(
                id,
                title,
                subtitle,
                latitude,
                longitude,
                viewPort,
                SearchType.RECENT,
                0
            )
        ).distinct().takeLast(5)
        (saveRecentSearches.repository as UserCacheStore).preferences.putString(
            // Predictions is a Java class with a hand-written serializer: the plugin can't find it by type.
            Json.encodeToString(
                ListSerializer((Predictions.`$serializer`.INSTANCE as KSerializer<Predictions>).nullable), recentSearches
            ), "RECENT_SEARCH"
        )
    }

    fun updateMapState() {
        // Until the map is ready, only PurchaseEventEnd is posted and no loaders start.
        if (!mapReady) {
            events.post(PurchaseEventEnd.INSTANCE)
            return
        }
        if (!collectingPredictions) {
            events.post(LoadingPredictions(false))
            events.post(
                ClearMapState
            )
            viewModelScope.launch(block = LoadRecentSearchCoroutine(this))
            viewModelScope.launch(block = SyncPredictionsCoroutine(this))
            // Set after launching, so repeated calls start no duplicate loaders until saveSearch
            // clears the flag.
            collectingPredictions = true
        }
    }

    // Written from their callers (MapFragment, MapUiEventHandler), for the map screen:
    /** Loads the locations (with the current filter); with an id, the location of that id is selected once they are in. */
    fun loadLocations(id: String?) {
        viewModelScope.launch { ChargingLocationFilterCollector(this@ChargingMapViewModel, false, id, false).collectLocations() }
    }

    /** The refresh button: the locations are loaded again (a manual refresh ends with the search reset and the refresh shown done). */
    fun refreshLocations(manual: Boolean) {
        viewModelScope.launch { ChargingLocationFilterCollector(this@ChargingMapViewModel, manual, null, false).collectLocations() }
    }

    /** The device position is not known yet: ask for it (location setting, then permission). */
    fun checkUserCardsOnServer() {
        events.post(PurchaseEventStart.INSTANCE)
    }

    /**
     * The search field's text (the first commit's search lambda, LogWorkerCoroutine, whose member is lost): a query of
     * more than two characters starts a delayed place search (a newer query replaces the pending one), a shorter one
     * empties the list of places.
     */
    fun searchPlaces(message: CharSequence?) {
        val query = message.toString()
        loadJob?.cancel()
        if (query.length > 2) {
            loadJob = viewModelScope.launch { DelayedRequest(this@ChargingMapViewModel, query, null).invoke(this) }
        } else {
            events.post(DisplayListSearchPlaces(emptyList<Any>()))
        }
    }

    /** The charge-monitoring button: a signed-in driver with a charge in progress (account/{id}/current) opens the
     *  monitoring of their charges (ShowEmptyState), anyone else the search of a charge. */
    fun onChargeMonitoringClicked() {
        viewModelScope.launch {
            val service = org.koin.core.context.GlobalContext.get().get<app.account.ReservationTransactionService>()
            val current = runCatching { service.fetchInProgressTransactions().firstOrNull() }.getOrNull()
            val charges = ((current as? app.result.Success<*>)?.value as? List<*>).orEmpty()
            events.post(if (charges.isNotEmpty()) ShowEmptyState else NavigateToSearchCharge)
        }
    }
}

// Events are sent on the main thread and each one is delivered (postValue would keep only the last of several).
private fun <T> MutableLiveData<T>.post(value: T) { setValue(value) }
