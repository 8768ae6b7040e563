/*
 * Drives the home screen under Robolectric. Each test opens HomeActivity, either directly or
 * through a real sign-in and the splash's redirect, and reaches the map or tab page through the
 * navigation host. It then pushes view-model events, taps or device positions, and checks views,
 * the camera or the backend's copy of the data. Nothing runs unless the test idles the main
 * looper, so any wait on network, delayed posts or animation goes through loops that idle, sleep
 * briefly and fail at a deadline. The search and favourites helpers force RecyclerView measure and
 * layout so that rows exist to be read and tapped. bookmarks() needs the access token that
 * launchHomeSignedIn stores, so it only works after that call.
 */
package com.draririo.ev.msp

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import api.service.NetworkTest
import app.binding3.HomeBinding
import app.charging.uimodel.LocationUiModel
import app.ui.event.DisplayChargingLocation
import com.draririo.ev.msp.activities.HomeActivity
import app.domain.CpoId
import app.domain.DataSource
import com.draririo.ev.msp.domain.models.Location
import com.draririo.ev.msp.fragments.map.MapFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.views.LocationListAction
import com.mapbox.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.draririo.ev.msp.fragments.FavoriteFragment
import com.draririo.ev.msp.fragments.UserSight
import com.mapbox.maps.MapboxMap
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import java.time.Duration
import app.account.AuthenticationRepositoryProvider
import auth.UserSignIn
import app.result.Success
import com.draririo.ev.msp.activities.SplashActivity
import kotlinx.coroutines.flow.toList

/**
 * The home screen and its map (search, sheet) as the app starts them: the real Application and Koin modules, the
 * stand-in backend, HomeActivity opened as the splash opens it.
 */
class HomeMapTest : NetworkTest() {

    /**
     * Location permission is granted before the activity is built, so its start-up checks already
     * see it. setup() takes the activity through create, start, resume and visible, and the idle
     * then runs whatever those steps posted to the main looper.
     */
    private fun launchHome(): HomeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /**
     * The navigation host keeps its current destination as the primary navigation fragment of its
     * child manager, so this returns the page the host shows now. It can return null, and the cast
     * throws if nav_host_fragment is not a NavHostFragment.
     */
    private fun currentScreen(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun homeActivityStartsOnTheMap() {
        val home = launchHome()
        // The home graph starts on the map tab; the map fragment shows its Mapbox view and the location sheet is hidden.
        val map = currentScreen(home)
        assertTrue("the map is the first screen, not $map", map is MapFragment)
        // Looks the view up by the Mapbox library's own id inside the fragment's view; requireView
        // throws if the fragment has no view yet.
        assertNotNull(map!!.requireView().findViewById<MapView>(com.mapbox.maps.R.id.mapView))
        val binding = home.binding as HomeBinding
        // The bottom bar's selected item id is compared with the map destination id, so the bar's
        // items share ids with the graph's destinations.
        assertEquals(R.id.mapFragment, binding.homeActivityBnv.selectedItemId)
        // State 5 is the value the later tests reach once the sheet has been closed with back or
        // by switching tabs.
        assertEquals(5, home.bottomSheetBehavior!!.state)
    }

    /**
     * A fixed location passed to the Location constructor by position, with the first constants of
     * DataSource and CpoId. The id and name are the two values the tests check later.
     */
    private fun bellecour() = Location(
        "loc-lyon-bellecour", "Lyon Bellecour", "AVAILABLE", "Lyon", "Place Bellecour", "1", "FR", "69002", 45.757, 4.832, "2",
        emptyList<Any>(), 22, "2", 2, false, DataSource.values().first(), "vendor-fr", CpoId.values().first(), "Place Bellecour, Lyon",
    )

    @Test
    fun aLocationChosenOnTheMapOpensTheLocationSheet() {
        val home = launchHome()
        val map = currentScreen(home) as MapFragment
        // The map's view model picks a location (a tap on the map, a favourite, a search): the map centres on it and the
        // home screen's location sheet shows it once its favourite state is looked up on the stand-in.
        map.presenter.events.value = DisplayChargingLocation(bellecour())
        // The sheet is part of the activity's binding, so this reference stays the same view for
        // the whole test.
        val sheet = (home.binding as HomeBinding).mapFragmentBottomSheet
        val deadline = System.currentTimeMillis() + 20_000
        // The sheet's location is filled in after a lookup that does not finish during a single
        // idle. The loop alternates idling and 20 ms sleeps until the location is set or 20 s of
        // real time have passed. The !! on the next line then fails the test if it never arrived.
        while (sheet.location == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("loc-lyon-bellecour", sheet.location!!.id)
        assertEquals("Lyon Bellecour", sheet.viewBinding.fragmentLocationBottomSheetLocationName.text.toString())
        // Any state other than 5 counts as the sheet being open, whichever open state the
        // behaviour chose.
        assertTrue(home.bottomSheetBehavior!!.state != 5)
    }

    @Test
    fun theMapShowsItsOfflineStateWhenTheNetworkIsLost() {
        val home = launchHome()
        val map = currentScreen(home) as MapFragment
        // The home screen passes the lost connection to the map, which shows its "no network" group and blocks the search.
        home.onNetworkChanged(false)
        // Runs the map's reaction to the network change before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, map.binding.checkNetworkGroup.visibility)
        // TYPE_NULL means the search field takes no keyboard input while offline.
        assertEquals(android.text.InputType.TYPE_NULL, map.binding.searchEditText.inputType)
        home.onNetworkChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the group's visibility is checked after the connection returns.
        assertEquals(View.GONE, map.binding.checkNetworkGroup.visibility)
    }

    @Test
    fun aFavouriteTappedWithoutASignedInAccountAsksToSignIn() {
        // Nobody is signed in (NetworkTest clears the tokens): the favourite of the sheet's location can't be kept, so the
        // home screen resets the button and opens the sign-in prompt instead of calling the backend.
        val home = launchHome()
        // The event is sent straight to the sheet's LiveData. No location is shown first; the
        // toggle carries its own LocationUiModel built from bellecour().
        val sheet = (home.binding as HomeBinding).mapFragmentBottomSheet
        sheet.uiLocationBottomSheetEvent.value = LocationListAction.ToggleFavorite(LocationUiModel(bellecour(), false, emptyList<Any>(), false), null)
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog returns the most recent dialog shown in the process. The cast requires
        // it to be an AlertDialog, and it is null if no dialog appeared.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(home.getString(R.string.sign_in_to_use_favorite_fragment),
            dialog.findViewById<TextView>(R.id.dialogActionLayoutText)!!.text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialogActionLayoutCloseIcon)!!.visibility)
    }

    @Test
    fun cancellingAReservationWithoutASignedInAccountShowsTheErrorNotASuccess() {
        // The reservation cancel call (PUT purchases/{id}/reservation/cancel) as the reservation sheet's view model sends it: nobody is
        // signed in, so the backend refuses it and the sheet gets an error message (not ActionSucceeded, not the 400 event).
        launchHome()
        // Resolved from the application's Koin graph, so the view model gets the same repositories
        // and HTTP clients the app uses.
        val viewModel = org.koin.core.context.GlobalContext.get().get<app.viewmodel.PurchaseViewModel>()
        // cancelReservation suspends, and runBlocking holds the test until the backend's answer
        // has been handled.
        kotlinx.coroutines.runBlocking { viewModel.cancelReservation("no-such-order") }
        // Lets any value posted to liveData from the call reach the main thread before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val event = viewModel.liveData.value
        assertTrue("got $event", event is app.ui.event.DisplayErrorMessageById2)
    }

    @Test
    fun aReservationInProgressOpensTheReservationSheetWithItsCancelButton() {
        // The map's view model found the user's reservation (StartReservation): the reservation sheet opens over the map
        // with the order as its argument, and shows its cancel button.
        val home = launchHome()
        val map = currentScreen(home) as MapFragment
        map.presenter.events.value = app.ui.event.StartReservation(com.draririo.ev.msp.domain.models.PurchaseChargeData("order-1"))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the event opened no reservation sheet or opened more than one in the
        // map's parent fragment manager.
        val sheet = map.parentFragmentManager.fragments.filterIsInstance<app.ui3.PurchaseReservationFragment>().single()
        assertEquals("order-1", sheet.viewModel2.chargeData!!.orderId)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.fragmentPurchaseReservationButtonCancel).visibility)
    }

    /** Runs the main looper, its clock moving on, until [done] holds (at most 10 s of real time). */
    private fun waitUntil(done: () -> Boolean) {
        // Unlike the loops in the tests above, each pass advances the main looper's clock by 20
        // ms, so delayed posts, debounces and camera animations get to run. The 10 ms sleep gives
        // background threads time to deliver results.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // Checks the condition once more, so a timeout fails the test with "timed out" instead of
        // returning quietly.
        assertTrue("timed out", done())
    }

    /**
     * Takes the MapboxMap of the fragment's MapView, whose camera state the search and geolocation
     * tests read.
     */
    private fun camera(map: MapFragment): MapboxMap = map.requireView().findViewById<MapView>(com.mapbox.maps.R.id.mapView).getMapboxMap()

    /** Taps the map's search field (it opens the search) and types [text] into it. */
    private fun typeInSearch(map: MapFragment, text: String) {
        val field = map.binding.searchEditText
        // A down then an up at (5, 5) inside the field, with zero times and no meta state, make
        // one full tap for the field's touch handling. A lone down would not complete a tap.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The tap's reaction runs before the text is set, so the search is open when the text
        // arrives.
        shadowOf(Looper.getMainLooper()).idle()
        field.setText(text)
    }

    /** The last row of the search's results whose first line contains [name], once the results show it (the list puts
     *  recent searches before the stations and favourites of the same name). */
    private fun resultRow(map: MapFragment, name: String): View {
        val results = map.binding.mapFragmentSearchResultRV
        fun row(): View? {
            // The list is not laid out on its own here, so no view holders exist until it is
            // measured and placed. It gets 1000 px of exact width and up to 4000 px of height.
            // Positions left unbound come back as null from findViewHolderForAdapterPosition and
            // are dropped by mapNotNull.
            results.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            results.layout(0, 0, 1000, 4000)
            return (0 until results.adapter!!.itemCount).mapNotNull { results.findViewHolderForAdapterPosition(it)?.itemView }
                .lastOrNull { it.findViewById<TextView>(R.id.favoritesListRowStationName).text.contains(name) }
        }
        // row() runs again on every pass, because results arrive and the adapter changes while the
        // test waits. The list must be visible as well as holding a matching row.
        waitUntil { results.visibility == View.VISIBLE && row() != null }
        return row()!!
    }

    @Test
    fun aPlaceSearchedOnTheMapMovesTheMapThere() {
        val home = launchHome()
        val map = currentScreen(home) as MapFragment
        // Map search: the user taps the search field and types "Nantes": the place search (the stand-in's /mapbox/ places) lists
        // the places of Nantes; the one tapped closes the search and moves the map to it.
        typeInSearch(map, "Nantes")
        assertEquals(View.VISIBLE, map.binding.customSearchView.visibility)
        val row = resultRow(map, "Boulevard de Stalingrad")
        assertTrue(row.findViewById<TextView>(R.id.favoritesListRowStationAddress).text.contains("Nantes"))
        row.performClick()
        // The camera moves over several looper frames, so the test waits until the centre is
        // within 0.01° of latitude, about 1.1 km, of the place.
        waitUntil { camera(map).getCameraState()?.center?.let { Math.abs(it.latitude() - 47.2173) < 0.01 } == true }
        val center = camera(map).getCameraState().center!!
        assertEquals(47.2173, center.latitude(), 0.01)
        assertEquals(-1.5423, center.longitude(), 0.01)
        // Choosing a result hides the result list and brings back the geolocation button.
        assertEquals(View.GONE, map.binding.mapFragmentSearchResultRV.visibility)
        assertEquals(View.VISIBLE, map.binding.mapFragmentGeoFab.visibility)
    }

    /**
     * Reads the account's bookmarks straight from the backend over HTTP, with the session's stored
     * access token as a Bearer header. The test can then check the server's state and not only the
     * sheet. loadAuthentication()!! throws when nobody is signed in, and use closes the response
     * after the body is read.
     */
    private fun bookmarks(): String = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/accounts/$USER_ID/bookmarks")
        .header("Authorization", "Bearer " + tokenStorage.loadAuthentication()!!.accessToken).build()).execute().use { it.body!!.string() }

    /** Searches [name] on the map and taps its station: the location sheet opens on it. */
    private fun openStation(home: HomeActivity, map: MapFragment, name: String) {
        typeInSearch(map, name)
        resultRow(map, name).performClick()
        val sheet = (home.binding as HomeBinding).mapFragmentBottomSheet
        // The sheet may still hold an earlier location, so the wait needs both the expected name
        // and the sheet being open.
        waitUntil { sheet.location?.name == name && home.bottomSheetBehavior!!.state != 5 }
    }

    private fun favouriteNames(home: HomeActivity): List<String> {
        // Found through the activity, so the favourites tab must be showing. Rows are forced into
        // being the same way as in resultRow, and only bound rows are read.
        val list = home.findViewById<RecyclerView>(R.id.fragmentFavoritesList)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .map { it.findViewById<TextView>(R.id.fragmentFavoritesNameStation).text.toString() }
    }

    /** Signs in as the sign-in screen does and opens HomeActivity as the splash opens it for a signed-in account. */
    private fun launchHomeSignedIn(): HomeActivity {
        val signInUseCase = org.koin.core.context.GlobalContext.get().get<AuthenticationRepositoryProvider>()
        // The sign-in flow emits several results, and only its last one tells whether the sign-in
        // worked.
        assertTrue(kotlinx.coroutines.runBlocking { signInUseCase(UserSignIn(LOGIN, PASSWORD)).toList() }.last() is Success<*>)
        // NetworkTest's signIn() runs after the use case, in the same order StartTest uses, so the
        // HTTP clients' token storage also holds the session.
        signIn()
        val app = RuntimeEnvironment.getApplication()
        // Grants the same permissions as StartTest's launchSplash before the splash starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: android.content.Intent? = null
        // nextStartedActivity hands each started intent out only once, so the first one seen is
        // kept in next rather than read again.
        waitUntil { next != null || shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        // HomeActivity is built from the intent the splash started, so it gets whatever extras the
        // splash put in.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun aFavouriteSavedAndRemovedFromTheLocationSheetShowsInTheFavouritesTab() {
        val home = launchHomeSignedIn()
        val map = currentScreen(home) as MapFragment
        val binding = home.binding as HomeBinding
        val sheet = binding.mapFragmentBottomSheet
        // Map sheet: the user finds "Nantes Gare Sud" with the search, and taps the sheet's favourite: the bookmark is saved
        // (POST bookmarks) and the button shows it.
        openStation(home, map, "Nantes Gare Sud")
        // Starts from a station the account has not bookmarked; the assertion fails if the backend
        // already holds it as a favourite.
        assertFalse(sheet.location!!.isFavorite)
        sheet.viewBinding.fragmentLocationBottomBtnFavorite.getChildAt(0).performClick()
        // The save goes to the backend before the sheet's location shows it as a favourite, so the
        // test waits for that change.
        waitUntil { sheet.location!!.isFavorite }
        assertTrue(bookmarks().contains("loc-nantes-gare"))
        // Home screen: the favourites tab hides the sheet and lists the new favourite.
        home.findViewById<View>(R.id.favoriteFragment).performClick()
        // Waits for the new entry too, because the favourites list fills in after the tab has
        // switched.
        waitUntil { currentScreen(home) is FavoriteFragment && favouriteNames(home).contains("Nantes Gare Sud") }
        assertEquals(5, home.bottomSheetBehavior!!.state)
        // Back on the map, the same station's favourite removes the bookmark, and the tab no longer lists it.
        home.findViewById<View>(R.id.mapFragment).performClick()
        waitUntil { currentScreen(home) is MapFragment }
        // The current screen is read again, because returning to the map tab may give a different
        // fragment instance than the one held before.
        val mapAgain = currentScreen(home) as MapFragment
        openStation(home, mapAgain, "Nantes Gare Sud")
        // The same sheet object is used as before, since it lives in the activity's binding and
        // survives the tab switches.
        assertTrue(sheet.location!!.isFavorite)
        sheet.viewBinding.fragmentLocationBottomBtnFavorite.getChildAt(0).performClick()
        waitUntil { !sheet.location!!.isFavorite }
        assertFalse(bookmarks().contains("loc-nantes-gare"))
        home.findViewById<View>(R.id.favoriteFragment).performClick()
        // Waits for a favourite that stays on the account, so the list is known to be loaded
        // before the removed one is checked as absent.
        waitUntil { currentScreen(home) is FavoriteFragment && favouriteNames(home).contains("Lyon Bellecour") }
        assertFalse(favouriteNames(home).contains("Nantes Gare Sud"))
    }

    @Test
    fun whileTheLocationSheetShowsBackClosesItAndTheFavouritesTabTakesATap() {
        val home = launchHomeSignedIn()
        // Home screen: a station's sheet shows; back closes it and the map stays.
        openStation(home, currentScreen(home) as MapFragment, "Nantes Gare Sud")
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { home.bottomSheetBehavior!!.state == 5 }
        // Back closed only the sheet; the activity is not finishing.
        assertFalse(home.isFinishing)
        assertTrue(currentScreen(home) is MapFragment)
        // Shown again, the sheet leaves the bottom bar free: a finger's tap on "Favorites" opens the favourites.
        openStation(home, currentScreen(home) as MapFragment, "Nantes Gare Sud")
        UserSight.tap(home.findViewById(R.id.favoriteFragment))
        waitUntil { currentScreen(home) is FavoriteFragment }
        // Opening the favourites tab also closes the sheet.
        assertEquals(5, home.bottomSheetBehavior!!.state)
    }

    /** The page a tab shows: the innermost fragment of the home host's current screen. */
    private fun page(home: HomeActivity): androidx.fragment.app.Fragment =
        generateSequence(currentScreen(home)) { it.childFragmentManager.fragments.lastOrNull() }.last()

    @Test
    fun theDevicesBackOnTheProfilesAndSettingsInnerPagesReturnsToTheirMenu() {
        val home = launchHomeSignedIn()
        UserSight.tap(home.findViewById<View>(R.id.ProfileFragment))
        // A missing list or adapter counts as zero rows, so the wait only ends once the profile
        // menu is filled.
        waitUntil { (home.findViewById<RecyclerView>(R.id.fragmentProfileAccountMenuRV)?.adapter?.itemCount ?: 0) > 0 }
        UserSight.tap(UserSight.row(home.findViewById<RecyclerView>(R.id.fragmentProfileAccountMenuRV), "Payment means"))
        waitUntil { page(home) is com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment }
        // Back returns to the profile's menu; on the menu, back leaves for the map as before.
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { page(home) is com.draririo.ev.msp.fragments.profile.ProfileAccountFragment }
        assertTrue(page(home) is com.draririo.ev.msp.fragments.profile.ProfileAccountFragment)
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { currentScreen(home) is MapFragment }
        // Settings: a page opened from its menu, then back: the settings menu.
        UserSight.tap(home.findViewById<View>(R.id.SettingsFragment))
        // The view must exist too, because the next tap searches inside page(home).requireView().
        waitUntil { page(home) is com.draririo.ev.msp.fragments.settings.SettingsMenuFragment && page(home).view != null }
        UserSight.tap(page(home).requireView(), home.getString(R.string.settings_menu_help))
        waitUntil { page(home) is com.draririo.ev.msp.fragments.settings.HelpFragment }
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { page(home) is com.draririo.ev.msp.fragments.settings.SettingsMenuFragment }
        assertTrue(page(home) is com.draririo.ev.msp.fragments.settings.SettingsMenuFragment)
        // On the settings menu, back leaves for the map too.
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { currentScreen(home) is MapFragment }
    }

    @Test
    fun theGeolocationButtonMovesTheMapToTheDevicePosition() {
        val home = launchHome()
        val map = currentScreen(home) as MapFragment
        // Map and device position: the device reports a position (Robolectric's location manager); the map's location updates receive it,
        // and the geolocation button moves the map there.
        val fix = android.location.Location(LocationManager.GPS_PROVIDER).apply {
            // The fix gets current wall-clock and elapsed-realtime timestamps and an accuracy of 5
            // m.
            latitude = 45.7578; longitude = 4.832; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(home.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment's location updates have already stored the fix as defaultLocation before
        // the button is pressed.
        assertEquals(45.7578, map.defaultLocation.latitude, 1e-6)
        map.binding.mapFragmentGeoFab.performClick()
        // The tolerance is 1e-6°, so the camera must be centred on the fix itself, not merely
        // close to it.
        waitUntil { camera(map).getCameraState()?.center?.let { Math.abs(it.latitude() - 45.7578) < 1e-6 } == true }
        val center = camera(map).getCameraState().center!!
        assertEquals(45.7578, center.latitude(), 1e-6)
        assertEquals(4.832, center.longitude(), 1e-6)
    }
}
