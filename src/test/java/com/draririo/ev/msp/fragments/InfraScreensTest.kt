/*
 * Tests the location details screen as the map opens it, against the backend that NetworkTest
 * provides. openDetails has TransactionLauncher start TransactionActivity from a throwaway
 * activity, replays the captured intent, and returns the InfraDetailsFragment found under the nav
 * host. runMainUntil pumps the main looper until a condition holds and fails after 10 s. Tests
 * that need a signed-in driver first cache the user as the app does after sign-in. The tests cover
 * a location with charge points and the badge dialog a subscribed driver sees, the back key from
 * the payer page, and a location the backend does not know.
 */
package com.draririo.ev.msp.fragments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.AccountApi
import api.service.NetworkTest
import app.account.SaveUserCacheUseCase
import app.binding2.DialogMessageFragment
import app.domain.Location2
import app.home.state.TransactionLauncher
import com.draririo.ev.msp.activities.TransactionActivity
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The location details screen as the map opens it (its location sheet's "details" hands the location to
 * TransactionLauncher, which starts TransactionActivity on locationFullPageFragment), against the stand-in backend: the
 * location's charge points with the products they sell, a product choice, and a location the backend does not know.
 */
class InfraScreensTest : NetworkTest() {

    /** Opens the details of [locationId] as HomeStateHandler does, and returns the screen once TransactionActivity shows it. */
    private fun openDetails(locationId: String): Pair<TransactionActivity, InfraDetailsFragment> {
        // The launcher needs a started activity, and only the intent it starts is used afterwards.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TransactionLauncher.launch(TransactionActivity.Companion, from, R.id.locationFullPageFragment, false, Location2(locationId),
            PreviousPage.PURCHASE_PAGE, null, null, null, null, 0)
        // Takes the intent off the shadow's queue and checks that it names TransactionActivity
        // before replaying it.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(TransactionActivity::class.java.name, intent.component!!.className)
        // setup() runs the whole lifecycle, so the activity's nav host has shown the start
        // destination the intent asks for.
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
        // The nav host holds the details screen as its primary navigation fragment, which the cast
        // requires.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment) as NavHostFragment
        return activity to host.childFragmentManager.primaryNavigationFragment as InfraDetailsFragment
    }

    /**
     * Checks the condition first, then idles the main looper and sleeps 10 ms. It throws
     * AssertionError once 10 s have passed, unlike the polling in the other tests, which returns
     * quietly.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
    }

    /** Signs in and caches the user, as the app does after sign-in. */
    private fun signInAndCacheUser() = runBlocking {
        signIn()
        val koin = GlobalContext.get()
        // The account is fetched from the API and turned into a User by the repository's own
        // mapper. The !! fails the test if the body is missing.
        val user = koin.get<app.flows.AccountRepository>().userModelMapper.mapUser(service<AccountApi>().getUser(USER_ID).body()!!)
        // Saving through SaveUserCacheUseCase puts the user in the same cache the app reads at
        // start.
        koin.get<SaveUserCacheUseCase>().save(user)
    }

    /** The product buttons of every EVSE row the screen shows. */
    private fun productButtons(screen: InfraDetailsFragment): List<AppCompatButton> {
        // Walks the whole list recursively, so every AppCompatButton in every row is collected,
        // whatever the row layout.
        val list = screen.getViewBinding().fragmentLocationDetailsPageRV
        val buttons = mutableListOf<AppCompatButton>()
        fun walk(v: android.view.View) {
            if (v is AppCompatButton) buttons += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return buttons
    }

    /**
     * RecyclerView binds rows only once it is measured and laid out. The decor view is laid out at
     * 1080 by 4000 px, tall enough for several rows.
     */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
    }

    @Test
    fun theDetailsOfALocationShowItsChargePointsAndAChargeChosenBySubscribedDriverAsksAboutTheirBadge() {
        signInAndCacheUser()
        val (activity, screen) = openDetails("loc-lyon-bellecour")
        // The header shows the location and the list one group per physical reference, as the backend has its EVSEs.
        runMainUntil { screen.infraAdapter.itemCount > 0 }
        assertEquals("loc-lyon-bellecour", screen.getViewBinding().fragmentLocationDetailsPageHeaderView.location!!.id)
        assertEquals("Lyon Bellecour", screen.createViewModel().location!!.name)
        // The driver's active contract is known to the list (the reservation settings and contracts load first).
        assertTrue(screen.infraAdapter.filter.userIsSubscribed)

        // A charge product chosen by a driver with an active contract: the screen asks whether they charge with their badge.
        layOut(activity)
        // The layout is repeated on each poll because rows can arrive after an earlier layout pass
        // has left the list empty.
        runMainUntil { layOut(activity); productButtons(screen).isNotEmpty() }
        // Buttons carry their product type as tag; the first one not tagged RESERVATION is a
        // charge product.
        val charge = productButtons(screen).first { it.tag != ProductType.RESERVATION }
        charge.performClick()
        // Idling lets the click's dialog be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The badge suggestion layout is recognised by its title view.
        assertNotNull(dialog!!.findViewById(R.id.dialogBadgeSuggestionTitle))
        // "Understood": the dialog closes and the details stay.
        dialog.findViewById<AppCompatButton>(R.id.dialogBadgeSuggestionUnderstoodBt)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After "Understood" the dialog is dismissed; the next assertion checks that no navigation
        // happened.
        assertTrue(!dialog.isShowing)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment) as NavHostFragment
        assertEquals(R.id.locationFullPageFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theBackKeyOnThePayerPageGoesBackToTheLocationDetails() {
        // This test uses the app's HTTP clients, as the card payment tests do, before signing in.
        PaymentJourney.useTheAppsHttpClients()
        signInAndCacheUser()
        // The details -> a charge -> "no badge" -> the payer page; the system back key returns to the details.
        val (activity, host, _) = PaymentJourney.payerPageOfACharge("loc-lyon-bellecour")
        // Dispatches the system back key through the activity's dispatcher, as the device would.
        activity.onBackPressedDispatcher.onBackPressed()
        runMainUntil { host.navController.currentDestination!!.id == R.id.locationFullPageFragment }
        // The activity must still be running, so the back key popped the navigation stack rather
        // than closing the screen.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aLocationTheBackendDoesNotKnowShowsTheErrorAndNoChargePoint() {
        // No sign-in is needed, because the unknown location fails before any user data matters.
        val (activity, screen) = openDetails("loc-nowhere")
        // The backend answers 404: the screen shows the error message and lists nothing.
        runMainUntil { activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment)!!.childFragmentManager
            .fragments.any { it is DialogMessageFragment && it.isAdded } }
        // With the location missing, the adapter stays empty and the view model keeps a null
        // location.
        assertEquals(0, screen.infraAdapter.itemCount)
        assertNull(screen.createViewModel().location)
    }
}
