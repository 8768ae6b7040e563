/*
 * Tests two screens against NetworkTest's backend: the reservation badge choice, hosted in the
 * transaction graph with a purchase bundle, and the map filters, opened from HomeActivity. Each
 * test compares what the screen holds with what the backend returns when the test asks it directly
 * with OkHttp. For the badge choice that is the contract list, then the live reservation; for the
 * filters it is the power list, then the filter the map's presenter keeps after "apply". open
 * hosts a graph at a chosen destination, and runMainUntil pumps the main looper while replies
 * arrive on other threads. The badge tests must call signInAndCacheUser first, so the screen finds
 * a cached user and bearer() finds a token.
 */
package com.draririo.ev.msp.fragments

import android.Manifest
import android.os.Bundle
import android.view.View
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.AccountApi
import api.service.NetworkTest
import app.account.SaveUserCacheUseCase
import app.binding2.DialogMessageFragment
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.charging.uimodel.PurchaseData
import app.ui2.PaymentResultHandler
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.fragments.map.MapFragment
import com.draririo.ev.msp.domain.models.ConnectorCode
import com.draririo.ev.msp.domain.models.account.UserContract
import com.draririo.ev.msp.domain.models.product.Product
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The subscription-badge choice of a reservation, opened in the transaction graph as the location page opens it, and
 * the map filters, opened by the map's filter button in HomeActivity, against the stand-in backend.
 */
class BadgeFilterScreensTest : NetworkTest() {

    /** [graph] in a plain activity, started at [destination] with [args]. */
    private fun open(graph: Int, destination: Int, args: Bundle? = null): NavHostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navGraph = host.navController.navInflater.inflate(graph)
        // The destination is made the graph's start before setGraph, so [args] are delivered to it
        // and nothing sits below it.
        navGraph.setStartDestination(destination)
        host.navController.setGraph(navGraph, args)
        // This runs the due main-looper tasks, so the start fragment exists before the host is
        // returned.
        ShadowLooper.idleMainLooper()
        return host
    }

    /**
     * The primary navigation fragment is the one NavHostFragment marks as the current destination;
     * the !! fails the test if there is none.
     */
    private fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /**
     * The loop stops as soon as [done] holds and does no final idle, so work posted by the last
     * step may still be queued.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
    }

    /**
     * A message counts as shown while a DialogMessageFragment is added to the host's child
     * manager.
     */
    private fun NavHostFragment.messageShown() = childFragmentManager.fragments.any { it is DialogMessageFragment && it.isAdded }

    private fun signInAndCacheUser() = runBlocking {
        signIn()
        val koin = GlobalContext.get()
        // The API user is mapped with the repository's own mapper before it is cached, so the
        // screens read the same model the app would build.
        val user = koin.get<app.flows.AccountRepository>().userModelMapper.mapUser(service<AccountApi>().getUser(USER_ID).body()!!)
        koin.get<SaveUserCacheUseCase>().save(user)
    }

    /**
     * The !! throws when no session is stored, so this works only after signIn.
     */
    private fun bearer() = "Bearer " + tokenStorage.loadAuthentication()!!.accessToken

    /** The reservation of a free fast charge point of the stand-in, as the location page hands it to the badge choice. */
    private fun reservation() = bundleOf(
        "ARG_PURCHASE_DATA" to PurchaseData(
            Product(null, null, "RESA:FR*CPF*E0002*1", "Reserve", ProductType.RESERVATION, "FR*CPF*E0002*1", null, null, null, null, null, null, null, null, null, null, null),
            "vendor-fr", "Bellecour fast", ConnectorCode.T2, "30",
        ),
        "previousPage" to PreviousPage.PURCHASE_PAGE,
    )

    @Test
    fun theBadgeChoiceListsTheDriversContractsAndReservesWithTheChosenOne() {
        signInAndCacheUser()
        val host = open(R.navigation.transaction_nav_graph, R.id.multipleSubscriptionChoice, reservation())
        val screen = host.screen() as BadgeSelectionFragment
        val binding = screen.getViewBinding()
        // The list holds the driver's contracts as the backend has them; a single one is chosen at once, enabling "confirm".
        runMainUntil { screen.contractAdapter.itemCount > 0 }
        // The contracts endpoint needs the bearer token; use closes the response after the body is
        // read.
        val contracts = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/accounts/$USER_ID/contracts")
            .header("Authorization", bearer()).build()).execute().use { JSONArray(it.body!!.string()) }
        // Both the ids and their order must match the backend's list.
        assertEquals((0 until contracts.length()).map { contracts.getJSONObject(it).getString("id") },
            screen.contractAdapter.contracts.map { (it as UserContract).id })
        // With a single contract, it is selected at position 0 without a tap.
        assertEquals(0, screen.contractAdapter.selectedPosition)
        assertEquals(screen.contractAdapter.contracts[0], screen.createViewModel().userContract)
        assertTrue(binding.confirmButton.isEnabled)

        // Confirm: the reservation is placed with the chosen badge (no page of its path offers the charge's sale terms, and none
        // are asked) and the success page follows; the backend has it live.
        binding.confirmButton.performClick()
        // The reservation call answers on another thread; the loop waits for the success page.
        runMainUntil { host.navController.currentDestination!!.id == R.id.successFragment }
        // The current endpoint lists the account's live reservations; exactly one is expected.
        val live = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/account/$USER_ID/current")
            .header("Authorization", bearer()).build()).execute().use { JSONArray(it.body!!.string()) }
        // On failure, the backend's answer is shown as the message.
        assertTrue(live.toString(), live.length() == 1)
        assertFalse(host.messageShown())
    }

    @Test
    fun aPaymentConfirmationThatComesBackWithoutTheAuthorisationFailsTheReservation() {
        signInAndCacheUser()
        val host = open(R.navigation.transaction_nav_graph, R.id.multipleSubscriptionChoice, reservation())
        val screen = host.screen() as BadgeSelectionFragment
        runMainUntil { screen.contractAdapter.itemCount > 0 }
        // The 3-D Secure page answered "done" but its address carried no pre-authorisation: nothing is confirmed, the screen says so.
        PaymentResultHandler(screen, 1).onActivityResult(ActivityResult(-1, Intent()))
        // The error message is posted after the handler runs, so the loop waits for it.
        runMainUntil { host.messageShown() }
        // The screen stays on the badge choice after the failure.
        assertEquals(R.id.multipleSubscriptionChoice, host.navController.currentDestination!!.id)
    }

    private fun HomeActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The map's filter button opens the filter screen with the map's current filter. */
    private fun openFilters(home: HomeActivity): ChargingLocationFilterFragment {
        (home.screen() as MapFragment).binding.mapFragmentFilterBt.performClick()
        // The map's filter button navigates away from the map, and the loop waits for the filter
        // screen to become the primary fragment.
        runMainUntil { home.screen() is ChargingLocationFilterFragment }
        val screen = home.screen() as ChargingLocationFilterFragment
        // The options show once the backend's connector types and powers are in.
        runMainUntil { screen.filterAdapter.itemCount > 0 && screen.binding.powerSlider.powers.isNotEmpty() }
        return screen
    }

    @Test
    fun theMapFiltersComeFromTheBackendAndApplyingThemChangesTheMapsFilter() {
        // The location permission is granted before HomeActivity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The slider offers the powers the backend has; without an employer-hosting contract (nobody signed in) the
        // private-location option stays hidden.
        val first = openFilters(home)
        // The powers endpoint is called with no token, as no one is signed in here.
        val powers = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/infra/powers").build()).execute()
            .use { JSONArray(it.body!!.string()) }
        // The slider holds the backend's powers, in the same order.
        assertEquals((0 until powers.length()).map { powers.getInt(it) }, first.binding.powerSlider.powers)
        assertEquals(View.GONE, first.binding.privateLocationGroup.visibility)
        first.binding.applyButton.performClick()
        // Apply returns to the map, whose presenter then holds the new filter.
        runMainUntil { home.screen() is MapFragment }
        (home.screen() as MapFragment).presenter.locationFilter!!.let {
            // Nothing touched: the slider sits on the lowest power the backend has, no other option is set.
            assertEquals(powers.getInt(0), it.minimalPower)
            // None of these three options is on, since nothing was touched.
            assertFalse(it.availableEnabled || it.showExternalLocation || it.showPrivateLocation)
            assertTrue(it.parkingRestrictions.isEmpty() && it.connectorPreferences.isEmpty())
        }

        // "Only available" and "disabled access" set: the map's view model now filters by them.
        val second = openFilters(home)
        second.binding.availableSwitch.isChecked = true
        second.binding.disabledSwitch.isChecked = true
        // Apply is clicked after both switches are set, so the new filter carries both.
        second.binding.applyButton.performClick()
        runMainUntil { home.screen() is MapFragment }
        val filter = (home.screen() as MapFragment).presenter.locationFilter!!
        // filterEnabled is expected to be true once an option is set.
        assertTrue(filter.filterEnabled)
        assertTrue(filter.availableEnabled)
        // Disabled access is the only parking restriction expected in the map's filter.
        assertEquals(listOf(com.draririo.ev.msp.domain.models.account.ParkingRestrictionType.DISABLED), filter.parkingRestrictions)
    }
}
