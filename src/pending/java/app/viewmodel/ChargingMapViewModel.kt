package app.viewmodel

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
import app.domain.SearchType
import app.domain.scopeOf
import app.main.ErrorMessageMapper
import app.main.SingleLiveEvent
import app.maintenance.MaintenanceConfig
import app.sync.UserCacheStore
import app.ui.event.ClearMapState
import app.ui.event.ClearPredictions
import app.ui.event.ClearSearchResults
import app.ui.event.CoordinatesSearch
import app.ui.event.GoToConnectorsType
import app.ui.event.LoadingPredictions
import app.ui.event.PredictionsLoaded
import app.ui.event.PurchaseEventEnd
import app.ui.event.SearchError
import app.ui3.ActionRunnable
import app.ui2.BaseViewModel
import cta.state.AuthAction
import cta.state.CtaStateVariant19
import com.draririo.ev.msp.domain.models.ChargingLocationFilter
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.Predictions
import coroutine.CoroutineLauncher
import errors.ErrorCode
import kotlinx.coroutines.Job
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Keeps the loaded locations and recent searches, and sends one-shot UI events through events.
 */
class ChargingMapViewModel(
    private val defaultVariable: MaintenanceConfig,
    private val fetchUserId: UserNameProvider,
    private val fetchLocation: ChargingLocationsUseCase,
    private val fetchSearchPlaces: LocationFetchUseCase,
    private val mainHandler: Handler,
    private val fetchRecentSearches: ProfileRepositoryHolder,
    private val saveRecentSearches: RegistrationUseCase,
    private val sendGestureTrackerEvent: NavigationTracker,
    private val handlingErrorsServer:  ErrorMessageMapper,
    private val fetchTransactionHistory: UserLocationsUseCase,
    private val termsUseCase: TermsInteractor,
    private val currentLocalePositionUseCase: CurrentCountryUseCase,
    private val fetchUserFavoriteLocations: LocationsUseCase
) : BaseViewModel(CtaStateVariant19, AuthAction.MAP){

    private var locations: List<Location> = emptyList()
    private var locationFilter: ChargingLocationFilter? = null
    private var mapState: LocationMap? = null
    private val events = SingleLiveEvent()
    private var enabled = true

    private val logger = xi.c_2.c(
        ChargingMapViewModel::class.java.simpleName
    )
    private var recentSearches: List<Predictions?> = ArrayList()

    private var collectingPredictions = false
    private var mapReady = false
    private val hasFlag = false
    private val lifecycleHandler = ActionRunnable(2, this)
    private var loadJob: Job? = null
    fun refreshLocations() {
        CoroutineLauncher.launchIn(scopeOf(),
            action = PendingListCollector(this, null)
        )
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
        // Old predictions and results are cleared before any branch posts new output.
        events.post(ClearPredictions)
        events.post(ClearSearchResults)
        // LOCATION and FAVORITE are resolved in a coroutine. Otherwise a viewport takes priority
        // over coordinates, and a search with neither posts SearchError.
        if (type == SearchType.LOCATION || type == SearchType.FAVORITE) {
            events.post(LoadingPredictions(true))
            CoroutineLauncher.launchIn(scopeOf(),
                action = ChargingLocationFilterCollector(this,false, id, false, null)
            )
        } else if (viewPort != null) {
            events.post(PredictionsLoaded(viewPort))
        } else if ((latitude != null) && (longitude != null)) {
            events.post(CoordinatesSearch(latitude, longitude))
        } else {
            events.post(
                SearchError(
                    handlingErrorsServer.toMessageResId(ErrorCode)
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
                SearchType.RECENT
            )
        ).distinct().take(5)
        (saveRecentSearches.repository as UserCacheStore).storage.put(
            Json.encodeToString(
                recentSearches
            ), "RECENT_SEARCH"
        )
    }

    fun updateMapState() {
        // Until the map is ready, only PurchaseEventEnd is posted and no loaders start.
        if (!mapReady) {
            events.post(PurchaseEventEnd)
            return
        }
        if (!collectingPredictions) {
            events.post(LoadingPredictions(false))
            events.post(
                ClearMapState
            )
            CoroutineLauncher.launchIn(scopeOf(),
                action = LoadRecentSearchCoroutine(this, null)
            )
            CoroutineLauncher.launchIn(scopeOf(),
                action = SyncPredictionsCoroutine(this, null)
            )
            // Set after launching, so repeated calls start no duplicate loaders until saveSearch
            // clears the flag.
            collectingPredictions = true
        }
    }
}
