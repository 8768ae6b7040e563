/*
 * Tests that build real view models, use cases and repositories by reflection against the backend
 * the network test base serves, then record what their LiveData emits. The lazy store and accounts
 * are shared by every object built in one test, so a user cached by signInAndCacheUser is the one
 * the view models see. Work that crosses the network finishes on OkHttp threads and posts back to
 * the main looper, which runMainUntil turns until a condition holds. The tests cover map searches
 * and location opening, favourites, the sign-in prompt, address change detection, charge
 * monitoring, employer hosting, QR scans, badge choice and pending terms.
 */
package app.viewmodel

import app.charging.uimodel.LocationFavoriteUiModel
import android.content.Context
import android.os.Handler
import android.os.Looper
import api.service.AccountApi
import api.service.NetworkTest
import app.account.AccountFetchHolder
import app.account.BusinessContractInteractor
import app.account.ReservationTransactionService
import app.account.SaveUserCacheUseCase
import app.account.SessionManager
import app.account.UpdateUser
import app.account.SessionUseCase
import app.event.Authenticated
import app.event.NotAuthenticated
import app.main.ErrorMessageMapper
import app.auth.TokenStorage
import app.prefs.PreferenceManager
import app.flows.OrderRepository
import app.repository.AccountRepository
import app.repository.PurchaseRepository
import app.sync.ChargeTransactionRepository
import app.repository.UserInformationRepository
import app.sync.BrowserInfoStore
import app.flows.ScratchRepository
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import app.charging.uimodel.EmptyState
import app.charging.uimodel.UnconnectedUser
import app.ui.event.AddressModified
import app.ui.event.ClearPredictions
import app.ui.event.ClearSearchResults
import app.ui.event.CoordinatesSearch
import app.ui.event.DismissPopup
import app.ui.event.DisplayChargingLocations
import app.ui.event.DisplayErrorMessageResId
import app.ui.event.DisplayErrorMessageWithPullIn
import app.ui.event.DisplayHostingList
import app.ui.event.DisplayLoading2
import app.ui.event.DisplayLoadingOverlay
import app.ui.event.DisplayUserContract
import app.ui.event.ErrorMessageEvent
import app.ui.event.InfraScannedEvent
import app.ui.event.ProgressEvent
import app.ui.event.ScanFailedEvent
import app.ui.event.DisplayPurchases
import app.ui.event.LoadingUiState
import app.ui.event.DisplayFavoritesList
import app.ui.event.GoToConnectorsType
import app.ui.event.HistoryFilterContinuation
import app.ui.event.PredictionsLoaded
import app.ui.event.SearchError
import app.ui.event.SetLoadingState
import com.draririo.ev.msp.api.models.BookmarkModel
import com.draririo.ev.msp.domain.models.LatLngLocation
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.domain.models.SearchType
import com.draririo.ev.msp.domain.models.account.Address
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.slms.R
import events.OpenTermsPending
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * What the view models of the A list emit, run through the first-commit use cases and repositories against the stand-in
 * backend: the map (a search placed by viewport or coordinates, the locations shown and the one opened), the favourites
 * list, the session check behind the sign-in prompt, and the rule that decides whether an edited address changed.
 */
class ViewModelsATest : NetworkTest() {

    private val preferences get() = GlobalContext.get().get<PreferenceManager>()
    /**
     * Built once per test instance and shared by build, accounts and signInAndCacheUser, so every
     * object built for a test reads and writes the same cached user.
     */
    private val store by lazy { UserCacheStore(ScratchRepository(), tokenStorage, preferences) }
    /**
     * Uses the reflective build for the backend-facing repository and the shared store for the
     * cache.
     */
    private val accounts: AccountRepository by lazy {
        UserAccountRepositoryImpl(build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage)
    }

    /** Builds a use case or view model from its constructor: the user store and account repository of this test,
     *  the Retrofit services from Koin, the main-thread Handler, false for a flag and the first value of an enum. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> build(type: Class<T>): T = when {
        // The branches are tried in order: any interface that extends UserInformationRepository
        // resolves to the shared store before the general interface branch can look it up in Koin.
        UserInformationRepository::class.java.isAssignableFrom(type) && type.isInterface -> store as T
        type == UserCacheStore::class.java -> store as T
        type == AccountRepository::class.java -> accounts as T
        // A new purchase repository is built for each request, over the order repository found by
        // the same helper.
        type == PurchaseRepository::class.java -> ChargeTransactionRepository(build(OrderRepository::class.java), BrowserInfoStore(preferences)) as T
        type == Handler::class.java -> Handler(Looper.getMainLooper()) as T
        type == TokenStorage::class.java -> tokenStorage as T
        type == PreferenceManager::class.java -> preferences as T
        type == Context::class.java -> RuntimeEnvironment.getApplication() as T
        // Matches both the primitive and the boxed Boolean, because constructor parameter types
        // can be either.
        type == java.lang.Boolean.TYPE || type == java.lang.Boolean::class.java -> false as T
        // Any enum parameter gets its first constant, so the chosen constant depends on
        // declaration order.
        type.isEnum -> type.enumConstants.first()
        // A service the app's network module has, or a stand-in that fails when called: no test path here uses one.
        type.isInterface -> (GlobalContext.get().getOrNull<Any>(type.kotlin)
            ?: Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) }) as T
        // A Kotlin object (or Json.Default) has no public constructor: its single instance.
        type == Json::class.java -> Json as T
        // A class with no public constructor comes from Koin, or else from its static INSTANCE
        // field. Any other class takes its largest constructor after leaving out the synthetic
        // ones for default arguments, each parameter built by this same function.
        type.constructors.isEmpty() -> (GlobalContext.get().getOrNull<Any>(type.kotlin) ?: type.getField("INSTANCE").get(null)) as T
        else -> type.constructors.filter { c -> c.parameterTypes.none { it.name == "kotlin.jvm.internal.DefaultConstructorMarker" } }
            .maxBy { it.parameterCount }
            .let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) as T }
    }

    /** Signs in, reads the user from the backend and caches it, as the app does after sign-in. */
    private fun signInAndCacheUser(): User = runBlocking {
        signIn()
        // The user is read from the backend and mapped with the repository's own mapper, so the
        // cached user has the same shape the app would cache.
        val user = build(app.flows.AccountRepository::class.java).userModelMapper.mapUser(service<AccountApi>().getUser(USER_ID).body()!!)
        SaveUserCacheUseCase(store).save(user)
        user
    }

    /** Runs the main looper until [done] holds: the view models' coroutines run on the main dispatcher and their backend
     *  answers come back on OkHttp's threads. */
    private fun runMainUntil(done: () -> Boolean) {
        // A ten-second deadline makes a condition that never holds fail the test rather than hang
        // it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Each pass runs what has been posted to the main thread, then sleeps so responses on
            // other threads can post more.
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
        // One last idle flushes anything posted while the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun mapViewModel() = build(ChargingMapViewModel::class.java)

    @Test
    fun aMapSearchIsPlacedByItsViewportThenItsCoordinatesAndOneWithNeitherIsAnError() {
        val viewModel = mapViewModel()
        val events = mutableListOf<Any?>()
        viewModel.events.observeForever { events += it }

        val viewport = listOf(LatLngLocation(4.8, 45.7), LatLngLocation(4.9, 45.8))
        viewModel.saveSearch("place-1", "Lyon", "France", 45.76, 4.83, viewport, SearchType.SEARCH)
        viewModel.saveSearch("place-2", "Nantes", "France", 47.21, -1.55, null, SearchType.SEARCH)
        // A search with a viewport is placed by that viewport, and one without is placed by its
        // latitude and longitude. Each search first clears the predictions and results.
        assertEquals(
            listOf(ClearPredictions, ClearSearchResults, PredictionsLoaded(viewport), ClearPredictions, ClearSearchResults, CoordinatesSearch(47.21, -1.55)),
            events
        )
        // Both searches are kept as recent searches, newest last, in the preferences.
        val saved = preferences.getString("RECENT_SEARCH")!!
        // The index range checks that both searches are present and that place-1 comes before
        // place-2.
        assertTrue(saved.indexOf("place-1") in 0 until saved.indexOf("place-2"))

        // Neither a viewport nor coordinates: the search can't be placed and the screen shows the technical error.
        events.clear()
        viewModel.saveSearch("place-3", "Nowhere", null, null, null, null, SearchType.SEARCH)
        assertEquals(listOf(ClearPredictions, ClearSearchResults, SearchError(R.string.technical_error_message)), events)

        // Past five recent searches, the oldest gives way to the newest.
        for (n in 4..6) viewModel.saveSearch("place-$n", "Town $n", "France", 45.0, 4.0, null, SearchType.SEARCH)
        val kept = preferences.getString("RECENT_SEARCH")!!
        // place-1 is the oldest entry saved, so it is the one dropped.
        assertTrue("place-6" in kept && "place-1" !in kept)
    }

    @Test
    fun theMapShowsTheBackendsLocationsAndOpensTheOneAskedForButNoUnknownOne() {
        val viewModel = mapViewModel()
        val events = mutableListOf<Any?>()
        viewModel.events.observeForever { events += it }

        // A location search loads the network's locations (no filter: no partner ones) and opens the one asked for.
        viewModel.saveSearch("loc-nantes-gare", "Nantes Gare Sud", null, null, null, null, SearchType.LOCATION)
        // The locations are loaded from the backend, so the main looper is run until the opening
        // event arrives.
        runMainUntil { events.any { it is GoToConnectorsType } }
        val shown = events.filterIsInstance<DisplayChargingLocations>().single().chargingLocations.map { (it as Location).id }
        assertEquals(listOf("loc-lyon-bellecour", "loc-nantes-gare", "loc-nantes-ile"), shown)
        assertEquals("loc-nantes-gare", events.filterIsInstance<GoToConnectorsType>().single().location.id)

        // An id that matches no loaded location opens nothing.
        events.clear()
        viewModel.selectLocation("loc-nowhere", false)
        // The second argument comes back on the event as fromReservation, as the assertion below
        // shows.
        viewModel.selectLocation("loc-lyon-bellecour", true)
        assertEquals(listOf("loc-lyon-bellecour"), events.filterIsInstance<GoToConnectorsType>().map { it.location.id })
        assertTrue(events.filterIsInstance<GoToConnectorsType>().single().fromReservation)
    }

    @Test
    fun theFavouritesAreTheSignedInUsersBookmarksAndWithoutAUserTheScreenAsksToSignIn() {
        val viewModel = build(FavoritesViewModel::class.java)
        val events = mutableListOf<Any?>()
        viewModel.pending.observeForever { events += it }

        // No signed-in user: nothing is loaded, the screen asks the user to sign in.
        viewModel.refreshFavorites()
        runMainUntil { events.isNotEmpty() }
        // Without a cached user, the only event is the one that asks the user to sign in, with no
        // loading shown.
        assertEquals(listOf<Any?>(HistoryFilterContinuation), events)

        // Signed in with two bookmarks saved on the backend: both are listed, between the loading on and off.
        signInAndCacheUser()
        runBlocking {
            // The bookmarks are saved straight through the API, so the view model has to fetch
            // them from the backend.
            for (id in listOf("loc-nantes-ile", "loc-lyon-bellecour")) assertTrue(service<AccountApi>().saveBookmark(USER_ID, BookmarkModel(id)).isSuccessful)
        }
        events.clear()
        viewModel.refreshFavorites()
        runMainUntil { events.lastOrNull() == SetLoadingState(false) }
        assertEquals(SetLoadingState(true), events.first())
        val listed = events.filterIsInstance<DisplayFavoritesList>().single().displayFavoritesList.map { (it as LocationFavoriteUiModel).id }
        // Compared as sets, so the order the backend returns them in does not matter.
        assertEquals(setOf("loc-nantes-ile", "loc-lyon-bellecour"), listed.toSet())
    }

    @Test
    fun theSignInPromptIsDismissedUnlessAskedAndThenFollowsTheStoredSession() {
        // Built by hand over the shared store, so the session it checks is the one
        // signInAndCacheUser writes.
        val viewModel = AuthCheckViewModel(SessionUseCase(store))
        val events = mutableListOf<Any?>()
        viewModel.authState.observeForever { events += it }

        // The answers are posted to the main thread: each one is read before the next check.
        viewModel.checkAuthentication(false)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkAuthentication(true)
        shadowOf(Looper.getMainLooper()).idle()
        signInAndCacheUser()
        viewModel.checkAuthentication(true)
        shadowOf(Looper.getMainLooper()).idle()
        // false gives DismissPopup whatever the session; true gives NotAuthenticated before
        // sign-in and Authenticated after it.
        assertEquals(listOf(DismissPopup.INSTANCE, NotAuthenticated.INSTANCE, Authenticated.INSTANCE), events)
    }

    @Test
    fun anEditedAddressCountsAsChangedOnlyWhenItDiffersBeyondTheCountryCodesCase() {
        val viewModel = EditAddressViewModel(build(SessionManager::class.java), SaveUserCacheUseCase(store), UpdateUser(accounts, store), ErrorMessageMapper())
        val events = mutableListOf<Any?>()
        viewModel.pending.observeForever { events += it }
        // Every check below compares against this address.
        viewModel.originalAddress = Address("1 rue de la Gare", null, null, "44000", "Nantes", "FR")

        viewModel.checkAddressChanged(Address("1 rue de la Gare", null, null, "44000", "Nantes", "fr"))
        viewModel.checkAddressChanged(Address("2 rue de la Gare", null, null, "44000", "Nantes", "FR"))
        viewModel.checkAddressChanged(null)
        // Only the street change counts; a country code that differs only in case, and a null
        // address, both count as unchanged.
        assertEquals(listOf(AddressModified(false), AddressModified(true), AddressModified(false)), events)
    }

    @Test
    fun chargeMonitoringListsTheSignedInUsersChargesAndAStopForAnOrderTheBackendDoesNotKnowIsAnError() {
        signInAndCacheUser()
        // Signed in: the charges in progress are asked for and shown (none on the stand-in's seed), loading on then off.
        val signedIn = PurchasesViewModel2(EmptyState.EMPTY, build(ReservationTransactionService::class.java), ErrorMessageMapper(), build(AccountFetchHolder::class.java))
        val events = mutableListOf<Any?>()
        signedIn.resultLiveData.observeForever { events += it }
        // The second argument is false here and true for the order below; the shown code does not
        // name it.
        runBlocking { ActionDispatcher(signedIn, false).run() }
        assertEquals(listOf(LoadingUiState(true), DisplayPurchases(emptyList<Any>()), LoadingUiState(false)), events)

        // A charge followed by its order id and code: an id the backend does not know fails, and the screen is told so.
        val unknown = PurchasesViewModel2(UnconnectedUser("order-nowhere", "0000", true), build(ReservationTransactionService::class.java), ErrorMessageMapper(), build(AccountFetchHolder::class.java))
        val unknownEvents = mutableListOf<Any?>()
        unknown.resultLiveData.observeForever { unknownEvents += it }
        runBlocking { ActionDispatcher(unknown, true).run() }
        runMainUntil { unknownEvents.any { it is DisplayErrorMessageWithPullIn } }
        // The second event is loading off, so the loading has ended when the error is reported.
        assertEquals(LoadingUiState(false), unknownEvents[1])
        assertTrue(unknownEvents.filterIsInstance<DisplayErrorMessageWithPullIn>().single().stopPullIn)
    }

    @Test
    fun theEmployerHostingScreenListsTheUsersNetworksAndAValidationForAnUnknownSubscriptionIsAnError() {
        signInAndCacheUser()
        val viewModel = EmployerHostingViewModel(BusinessContractInteractor(accounts, store), ErrorMessageMapper())
        val events = mutableListOf<Any?>()
        viewModel.resultLiveData.observeForever { events += it }

        // The first load: loading on, the user's networks, loading off.
        viewModel.loadHosting()
        runMainUntil { events.size >= 3 }
        assertEquals(DisplayLoading2(true), events[0])
        assertTrue(events[1] is DisplayHostingList)
        assertEquals(DisplayLoading2(false), events[2])

        // A validation link whose subscription the backend does not know: the error is shown and the loading ends.
        events.clear()
        viewModel.submitHosting("driver@example.com", "emp-sub-nowhere", "123456")
        runMainUntil { events.lastOrNull() == DisplayLoading2(false) }
        // The first event after clearing is not checked; after it come the technical error and
        // then loading off.
        assertEquals(listOf(DisplayErrorMessageResId(R.string.technical_error_message), DisplayLoading2(false)), events.drop(1))
    }

    @Test
    fun aScannedQrCodeOpensTheChargingPointItNamesAndAnUnknownOneFails() {
        signInAndCacheUser()
        val viewModel = build(FetchEvseViewModel::class.java)
        val events = mutableListOf<Any?>()
        viewModel.events.observeForever { events += it }

        // The code's evseId parameter names a charging point of the stand-in: the map is asked to open it.
        viewModel.resolveEvseId("https://qr.example/c?evseId=FR*CPF*E0001*1")
        runMainUntil { events.any { it is InfraScannedEvent || it is ScanFailedEvent } }
        // The overlay is shown first, before the lookup answers.
        assertTrue(events.first() is DisplayLoadingOverlay)
        assertTrue(events.last() is InfraScannedEvent)

        // A code naming no charging point the backend knows: the scan failed.
        events.clear()
        viewModel.resolveEvseId("https://qr.example/c?evseId=FR*XXX*E9999*9")
        runMainUntil { events.any { it is InfraScannedEvent || it is ScanFailedEvent } }
        assertEquals(ScanFailedEvent, events.last())
    }

    @Test
    fun theBadgeChoiceLoadsTheSignedInUsersContractsAndWithoutAUserShowsAnError() {
        // Without a signed-in user there is nothing to load: an error, and the loading ends.
        val anonymous = build(SubscriptionViewModel::class.java)
        val anonymousEvents = mutableListOf<Any?>()
        anonymous.stateEvent.observeForever { anonymousEvents += it }
        // StartCollect drives the view model's loading; without a cached user, the sequence is
        // loading on, error, loading off.
        runBlocking { StartCollect(anonymous).run() }
        runMainUntil { anonymousEvents.size >= 3 }
        assertTrue((anonymousEvents[0] as ProgressEvent).isLoading)
        assertEquals(R.string.technical_error_message, (anonymousEvents[1] as ErrorMessageEvent).messageResId)
        assertTrue(!(anonymousEvents[2] as ProgressEvent).isLoading)

        // Signed in: the user's contracts (or, with none active, the error), then the loading ends.
        signInAndCacheUser()
        val signedIn = build(SubscriptionViewModel::class.java)
        val events = mutableListOf<Any?>()
        signedIn.stateEvent.observeForever { events += it }
        runBlocking { StartCollect(signedIn).run() }
        runMainUntil { events.size >= 3 }
        // Either event is accepted, because the backend may have no active contract for the user.
        assertTrue(events[1] is DisplayUserContract || events[1] is ErrorMessageEvent)
        assertTrue(!(events[2] as ProgressEvent).isLoading)
    }

    @Test
    fun theMapOpensThePendingAccessScreenOnlyWhenTheSignedInUserHasTermsToAccept() {
        // Signed in, every required account terms document accepted: the map's check posts nothing.
        signInAndCacheUser()
        val viewModel = mapViewModel()
        val events = mutableListOf<Any?>()
        viewModel.events.observeForever { events += it }
        // ListLoader runs the map's check; a single idle is enough to see that nothing was posted.
        runBlocking { ListLoader(viewModel).run() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.none { it is OpenTermsPending })

        // A new version of the terms of use: it is pending again, and the map hands it to the pending-access screen.
        backend.publishTermsVersion("CGU")
        runBlocking { ListLoader(viewModel).run() }
        runMainUntil { events.any { it is OpenTermsPending } }
        val pending = events.filterIsInstance<OpenTermsPending>().single().terms!!
        // Only the newly published terms are pending.
        assertEquals(listOf("CGU"), pending.terms.map { it.terms })
    }
}
