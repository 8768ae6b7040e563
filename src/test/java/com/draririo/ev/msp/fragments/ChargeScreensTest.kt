/*
 * Drives the charge screens of the home and transaction navigation graphs under Robolectric
 * against the backend that NetworkTest exposes, and checks what each screen shows and where it
 * navigates. Each test builds a fresh activity holding a NavHostFragment through open or
 * openRecap, and reaches the screen on show through screen(). Input goes in through the screen's
 * view model fields or through view clicks. Backend replies reach the screens on the main thread,
 * so the tests pump the main looper with runMainUntil until their condition holds.
 * signInAndCacheUser sets up the signed-in cases, and placeOrder creates a real order over HTTP so
 * the search screens have something to find.
 */
package com.draririo.ev.msp.fragments

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.AccountApi
import api.service.NetworkTest
import app.account.SaveUserCacheUseCase
import app.binding2.DialogMessageFragment
import app.charging.uimodel.EmptyState
import app.charging.uimodel.FavoriteMenuItem
import app.charging.uimodel.UnconnectedUser
import app.ui.event.LoadingUiState
import app.charging.uimodel.LocationFavoriteUiModel
import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment
import com.draririo.ev.msp.fragments.map.SearchChargeMonitoringAnonymousFragment
import com.draririo.ev.msp.fragments.map.SearchChargeMonitoringFragment
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The charge screens as the user meets them, in the home graph, against the stand-in backend: charge monitoring for a
 * signed-in driver and for a charge the backend does not know, the search by e-mail and order code, the search by
 * tracking code, the favourites list with its item menu, and the favourites of a driver not signed in.
 */
class ChargeScreensTest : NetworkTest() {

    /** The home graph in a plain activity, started at [destination] with [args]. */
    private fun open(destination: Int, args: Bundle? = null): NavHostFragment {
        // The activity is taken through create, start and resume, so the fragment transaction
        // below commits against a running host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        // Material views inflated by the screens need a MaterialComponents theme, which a plain
        // FragmentActivity does not carry.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController can be used on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.home_nav_graph)
        // Moving the start destination lets a test enter the graph directly at the screen under
        // test; setGraph then hands args to that destination.
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, args)
        // Idling the main looper lets the start destination's fragment be created and reach its
        // view before the caller reads it.
        ShadowLooper.idleMainLooper()
        return host
    }

    /**
     * The primary navigation fragment of the host's child manager is the screen now shown; the !!
     * fails the test at once if none is.
     */
    private fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper until [done] holds: the screens' coroutines answer on the main thread after the backend's reply. */
    private fun runMainUntil(done: () -> Boolean) {
        // A condition still false after ten seconds of wall-clock time ends the test with an
        // AssertionError instead of hanging it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Each pass runs the tasks queued on the main looper, so posted LiveData values and
            // navigation that follow a backend reply get applied; the sleep gives network threads
            // time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
    }

    /**
     * Error messages appear as DialogMessageFragment children of the host; only a dialog that is
     * still added counts as shown.
     */
    private fun NavHostFragment.messageShown() = childFragmentManager.fragments.any { it is DialogMessageFragment && it.isAdded }

    /** Signs in and caches the user, as the app does after sign-in. */
    private fun signInAndCacheUser() = runBlocking {
        signIn()
        val koin = GlobalContext.get()
        // The user read through AccountApi is mapped into the app's model by the repository's
        // userModelMapper and saved through SaveUserCacheUseCase, so screens that read the cached
        // user find the signed-in driver.
        val user = koin.get<app.flows.AccountRepository>().userModelMapper.mapUser(service<AccountApi>().getUser(USER_ID).body()!!)
        koin.get<SaveUserCacheUseCase>().save(user)
    }

    /** A pay-as-you-go charge ordered by the signed-in driver on a free charge point of the stand-in: its id and verification code. */
    private fun placeOrder(evse: String): Pair<String, String> {
        signIn()
        // Both raw OkHttp calls go around the app's services, so the access token saved by signIn
        // is sent by hand as a bearer header.
        val bearer = "Bearer " + tokenStorage.loadAuthentication()!!.accessToken
        // The driver first accepts the sale terms of a charge, as the payment page has them accepted.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/terms/accept?scope=PAYGO").header("Authorization", bearer)
            .put(ByteArray(0).toRequestBody()).build()).execute().close()
        // The product key is "PAYG:" followed by the EVSE id; the reply's order object yields its
        // id and verificationCode, and a reply without one fails the test with the body as
        // message.
        return OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "slms/purchases/order/pay_as_you_go")
                .header("Authorization", bearer)
                .post("""{"products":[{"productKey":"PAYG:$evse"}]}""".toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { it.body!!.string().let { text -> (JSONObject(text).optJSONObject("order") ?: throw AssertionError(text)).let { o -> o.getString("id") to o.getString("verificationCode") } } }
    }

    @Test
    fun chargeMonitoringShowsTheSignedInDriversChargesInProgress() {
        signInAndCacheUser()
        // The screen receives EmptyState.EMPTY under the "UserStatus" argument.
        val host = open(R.id.chargeMonitoringFragment, Bundle().apply { putSerializable("UserStatus", EmptyState.EMPTY) })
        val screen = host.screen() as ChargeMonitoringFragment
        val binding = screen.getViewBinding()
        // Once the backend has answered, the list holds the driver's charges in progress as the backend has them, and the
        // empty section shows only when there is none.
        runMainUntil { screen.createViewModel().resultLiveData.value == LoadingUiState(false) }
        // The expected count is read straight from the backend's current endpoint with the same
        // token, so the test holds for whatever charges the seed data has; only the array length
        // is compared.
        val current = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/account/$USER_ID/current")
            .header("Authorization", "Bearer " + tokenStorage.loadAuthentication()!!.accessToken).build()).execute()
            .use { JSONArray(it.body!!.string()).length() }
        assertEquals(current, screen.fetchAdapter().itemCount)
        // For example, with 0 current charges the adapter has 0 items and the empty view is
        // VISIBLE; with 2 it has 2 items and the view is GONE.
        assertEquals(if (current == 0) View.VISIBLE else View.GONE, binding.fragmentChargeMonitoringEmptyView.visibility)
    }

    @Test
    fun theSearchByEmailAndCodeNeedsBothEntriesFindsAPlacedOrderAndReportsAWrongCode() {
        val host = open(R.id.searchChargeMonitoringFragment)
        val screen = host.screen() as SearchChargeMonitoringFragment
        val binding = screen.getViewBinding()
        assertEquals(View.VISIBLE, binding.emailAndCodeGroup.visibility)
        // With both entries empty, the search starts disabled.
        assertFalse(binding.chargeButton.isEnabled)

        // Only the e-mail: the search stays disabled; with the code as well it is enabled.
        screen.createViewModel().holderName = NetworkTest.LOGIN
        // updateFormValidity is called after each field is set, and the looper is idled, so the
        // enabled state read below reflects both fields.
        screen.createViewModel().updateFormValidity()
        ShadowLooper.idleMainLooper()
        assertFalse(binding.chargeButton.isEnabled)
        // "123456" belongs to no order of LOGIN, so the click below must be refused.
        screen.createViewModel().cardNumber = "123456"
        screen.createViewModel().updateFormValidity()
        ShadowLooper.idleMainLooper()
        assertTrue(binding.chargeButton.isEnabled)

        // A code the backend does not know for this e-mail: the entries are reported as wrong and the screen stays.
        binding.chargeButton.performClick()
        runMainUntil { host.messageShown() }
        assertEquals(R.id.searchChargeMonitoringFragment, host.navController.currentDestination!!.id)

        // The e-mail and code of a placed order open the charge monitoring of that order.
        val (order, code) = placeOrder("FR*CPF*E0001*1")
        // The successful search runs on a freshly opened host, so the earlier screen's dialog and
        // entries are not part of it.
        val found = open(R.id.searchChargeMonitoringFragment)
        val foundScreen = found.screen() as SearchChargeMonitoringFragment
        foundScreen.createViewModel().holderName = NetworkTest.LOGIN
        foundScreen.createViewModel().cardNumber = code
        foundScreen.getViewBinding().chargeButton.performClick()
        // Navigation follows the backend's reply, so the loop polls the current destination.
        runMainUntil { found.navController.currentDestination!!.id == R.id.chargeMonitoringFragment }
        // The cast fails the test unless the monitoring screen's uiState is UnconnectedUser; its
        // orderId must be the placed order's id.
        assertEquals(order, ((found.screen() as ChargeMonitoringFragment).createViewModel().uiState as UnconnectedUser).orderId)

        // The "anonymous charge" link leads to the search by tracking code.
        val link = open(R.id.searchChargeMonitoringFragment)
        (link.screen() as SearchChargeMonitoringFragment).getViewBinding().anonymousChargeButton.performClick()
        ShadowLooper.idleMainLooper()
        // No reply is awaited here, so a single looper idle is enough before the destination is
        // read.
        assertEquals(R.id.searchChargeMonitoringAnonymousFragment, link.navController.currentDestination!!.id)
    }

    @Test
    fun aTrackingCodeOpensItsChargeAndAnUnknownCodeIsReportedAsWrong() {
        // A wrong tracking code: the screen tells the driver the entry is wrong and stays.
        val wrong = open(R.id.searchChargeMonitoringAnonymousFragment)
        val wrongScreen = wrong.screen() as SearchChargeMonitoringAnonymousFragment
        assertEquals(View.VISIBLE, wrongScreen.getViewBinding().trackingCodeGroup.visibility)
        // The tracking code is held in the view model's expiryDate field; "no-such-order" matches
        // no order id.
        wrongScreen.createViewModel().expiryDate = "no-such-order"
        wrongScreen.getViewBinding().chargeButton.performClick()
        runMainUntil { wrong.messageShown() }
        assertEquals(R.id.searchChargeMonitoringAnonymousFragment, wrong.navController.currentDestination!!.id)

        // An order the driver placed: its code opens the charge monitoring of that order.
        val (order, _) = placeOrder("FR*CPF*E0001*2")
        val host = open(R.id.searchChargeMonitoringAnonymousFragment)
        val screen = host.screen() as SearchChargeMonitoringAnonymousFragment
        // The tracking code entered is the order id itself; the verification code from placeOrder
        // is discarded.
        screen.createViewModel().expiryDate = order
        screen.getViewBinding().chargeButton.performClick()
        // The screen's type is checked as well, so the cast below never meets the search screen
        // while the destination has already changed.
        runMainUntil { host.navController.currentDestination!!.id == R.id.chargeMonitoringFragment && host.screen() is ChargeMonitoringFragment }
        assertEquals(order, ((host.screen() as ChargeMonitoringFragment).createViewModel().uiState as UnconnectedUser).orderId)
    }

    @Test
    fun theFavouritesListShowsTheDriversBookmarkAndItsMenuRemovesIt() {
        signInAndCacheUser()
        val host = open(R.id.favoriteFragment)
        val list = host.screen() as FavoriteFragment
        // The seed driver has one bookmark: it is listed with its station's name.
        runMainUntil { list.favoritesAdapter.itemCount == 1 }
        // single() fails the test unless exactly one favourite is listed, and the cast requires it
        // to be a location favourite.
        val favourite = list.favoritesAdapter.favorites.single() as LocationFavoriteUiModel
        assertEquals("Lyon Bellecour", favourite.name)

        // Its menu button opens the favourite menu, which offers to view, navigate to or remove it (not to add it again).
        list.onFavoriteItemClicked(favourite, true)
        // Idling lets the bottom sheet be added to the host's child fragments.
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<FavoriteMenuBottomSheet>().single()
        // The list is compared in order, so the menu's item order is asserted too.
        assertEquals(listOf(FavoriteMenuItem.VIEW_FAVORITE, FavoriteMenuItem.START_NAVIGATION, FavoriteMenuItem.REMOVE_FAVORITE), sheet.adapter.menuItems)

        // "Remove" (the row's click): the sheet closes, the list removes the bookmark on the backend and reads the list again.
        app.ui.MultiActionLambda(sheet.adapter, 15, FavoriteMenuItem.REMOVE_FAVORITE).invoke()
        // Both conditions are awaited: the emptied list and the favourites destination still
        // current once the sheet has closed.
        runMainUntil { list.favoritesAdapter.itemCount == 0 && host.navController.currentDestination!!.id == R.id.favoriteFragment }
        // The backend itself is asked, so the removal is checked on the server and not only in the
        // adapter; a null or empty list both pass.
        val bookmarks = runBlocking { service<AccountApi>().getUser(USER_ID).body()!!.preferences!!.bookmarks }
        assertTrue(bookmarks.isNullOrEmpty())
    }

    @Test
    fun withoutASignedInDriverTheFavouritesAskToSignInAndCreatingAnAccountOpensTheWelcomeScreen() {
        val host = open(R.id.favoriteFragment)
        val list = host.screen() as FavoriteFragment
        // No signInAndCacheUser call comes before this open, and one looper idle is enough before
        // the list is read.
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.favoritesAdapter.itemCount)
        val empty = list.getViewBinding().fragmentFavoritesEmptyView
        assertEquals(View.VISIBLE, empty.visibility)

        empty.binding.primaryButton.performClick()
        ShadowLooper.idleMainLooper()
        // The welcome screen is a separate activity, so it shows up as the next intent recorded by
        // the shadow activity, not as a navigation destination.
        val started = shadowOf(list.requireActivity()).nextStartedActivity
        assertEquals(com.draririo.ev.msp.activities.WelcomeActivity::class.java.name, started.component!!.className)
        // Reading with default 0 makes a missing fragmentId extra fail the comparison.
        assertEquals(R.id.signupFragment, started.getIntExtra("fragmentId", 0))
    }

    /** The transaction graph at the anonymous-charge recap with [args]; the payment page itself (the MangoPay card page) is tested
     *  elsewhere, so a plain fragment stands at its destination here. */
    private fun openRecap(args: Bundle?): NavHostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.transaction_nav_graph)
        graph.setStartDestination(R.id.paymentAnonymousInformationFragment)
        (graph.findNode(R.id.paymentPageFragmentPurchase) as androidx.navigation.fragment.FragmentNavigator.Destination).setClassName(Fragment::class.java.name)
        // The payment destination was retargeted to a plain Fragment before setGraph, so reaching
        // it builds an empty fragment and only its back stack entry is checked.
        host.navController.setGraph(graph, args)
        ShadowLooper.idleMainLooper()
        return host
    }

    @Test
    fun theAnonymousChargeRecapShowsThePurchaseAndGoesOnToPaymentAsAnAnonymousCharge() {
        // Only the name, the CHARGE type and a price label are set; every other field of the
        // product is null.
        val charge = com.draririo.ev.msp.domain.models.product.Product(
            null, null, null, "Charge", com.draririo.ev.msp.domain.models.product.ProductType.CHARGE, null, null, listOf("0.30 EUR/kWh"),
            null, null, null, null, null, null, null, null, null,
        )
        val purchase = app.charging.uimodel.PurchaseData(charge, "vendor-fr", "Bellecour 1", com.draririo.ev.msp.domain.models.ConnectorCode.T2, null)
        // The purchase goes in under ARG_PURCHASE_DATA, the same key the payment page's arguments
        // are read with below.
        val host = openRecap(Bundle().apply { putSerializable("ARG_PURCHASE_DATA", purchase) })
        val recap = host.screen() as AnonymousChargeInformationFragment
        assertEquals(View.VISIBLE, recap.getViewBinding().recapDetails.visibility)

        // "Continue": the payment page opens with the purchase, marked as an anonymous charge.
        recap.getViewBinding().button.performClick()
        // The card page of the vendor's payment provider opens once the platform configuration names it.
        runMainUntil { host.navController.currentDestination?.id != R.id.paymentAnonymousInformationFragment }
        // The destination has moved on, so the current back stack entry is the page that opened.
        val entry = host.navController.currentBackStackEntry!!
        assertEquals(R.id.paymentPageFragmentPurchase, entry.destination.id)
        assertTrue(entry.arguments!!.getBoolean("anonymousCharge"))
        // The purchase reaches the payment page unchanged, recognised by its evseName.
        assertEquals("Bellecour 1", (entry.arguments!!.getSerializable("ARG_PURCHASE_DATA") as app.charging.uimodel.PurchaseData).evseName)

        // Without a purchase the recap is hidden.
        val empty = openRecap(null).screen() as AnonymousChargeInformationFragment
        // With null arguments there is no purchase, so the recap details are GONE.
        assertEquals(View.GONE, empty.getViewBinding().recapDetails.visibility)
    }
}
