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

/**
 * The home screen (job S5) and its map (M1, M2) as the app starts them: the real Application and Koin modules, the
 * stand-in backend, HomeActivity opened as the splash opens it.
 */
class HomeMapTest : NetworkTest() {

    private fun launchHome(): HomeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    private fun currentScreen(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun homeActivityStartsOnTheMap() {
        val home = launchHome()
        // The home graph starts on the map tab; the map fragment shows its Mapbox view and the location sheet is hidden.
        val map = currentScreen(home)
        assertTrue("the map is the first screen, not $map", map is MapFragment)
        assertNotNull(map!!.requireView().findViewById<MapView>(com.mapbox.maps.R.id.mapView))
        val binding = home.binding as HomeBinding
        assertEquals(R.id.mapFragment, binding.homeActivityBnv.selectedItemId)
        assertEquals(5, home.bottomSheetBehavior!!.state)
    }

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
        val sheet = (home.binding as HomeBinding).mapFragmentBottomSheet
        val deadline = System.currentTimeMillis() + 20_000
        while (sheet.location == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("loc-lyon-bellecour", sheet.location!!.id)
        assertEquals("Lyon Bellecour", sheet.viewBinding.fragmentLocationBottomSheetLocationName.text.toString())
        assertTrue(home.bottomSheetBehavior!!.state != 5)
    }

    @Test
    fun theMapShowsItsOfflineStateWhenTheNetworkIsLost() {
        val home = launchHome()
        val map = currentScreen(home) as MapFragment
        // The home screen passes the lost connection to the map, which shows its "no network" group and blocks the search.
        home.onNetworkChanged(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, map.binding.checkNetworkGroup.visibility)
        assertEquals(android.text.InputType.TYPE_NULL, map.binding.searchEditText.inputType)
        home.onNetworkChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, map.binding.checkNetworkGroup.visibility)
    }

    @Test
    fun aFavouriteTappedWithoutASignedInAccountAsksToSignIn() {
        // Nobody is signed in (NetworkTest clears the tokens): the favourite of the sheet's location can't be kept, so the
        // home screen resets the button and opens the sign-in prompt instead of calling the backend.
        val home = launchHome()
        val sheet = (home.binding as HomeBinding).mapFragmentBottomSheet
        sheet.uiLocationBottomSheetEvent.value = LocationListAction.ToggleFavorite(LocationUiModel(bellecour(), false, emptyList<Any>(), false), null)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(home.getString(R.string.sign_in_to_use_favorite_fragment),
            dialog.findViewById<TextView>(R.id.dialogActionLayoutText)!!.text.toString())
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialogActionLayoutCloseIcon)!!.visibility)
    }

    @Test
    fun cancellingAReservationWithoutASignedInAccountShowsTheErrorNotASuccess() {
        // M11's cancel (O13 PUT purchases/{id}/reservation/cancel) as the reservation sheet's view model sends it: nobody is
        // signed in, so the backend refuses it and the sheet gets an error message (not ActionSucceeded, not the 400 event).
        launchHome()
        val viewModel = org.koin.core.context.GlobalContext.get().get<app.viewmodel.PurchaseViewModel>()
        kotlinx.coroutines.runBlocking { viewModel.cancelReservation("no-such-order") }
        shadowOf(Looper.getMainLooper()).idle()
        val event = viewModel.liveData.value
        assertTrue("got $event", event is app.ui.event.DisplayErrorMessageById2)
    }

    @Test
    fun aReservationInProgressOpensTheReservationSheetWithItsCancelButton() {
        // M11: the map's view model found the user's reservation (StartReservation): the reservation sheet opens over the map
        // with the order as its argument, and shows its cancel button.
        val home = launchHome()
        val map = currentScreen(home) as MapFragment
        map.presenter.events.value = app.ui.event.StartReservation(com.draririo.ev.msp.domain.models.PurchaseChargeData("order-1"))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = map.parentFragmentManager.fragments.filterIsInstance<app.ui3.PurchaseReservationFragment>().single()
        assertEquals("order-1", sheet.viewModel2.chargeData!!.orderId)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.fragmentPurchaseReservationButtonCancel).visibility)
    }
}
