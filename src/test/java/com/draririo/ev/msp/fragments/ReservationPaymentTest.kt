/*
 * Runs a reservation from a location's details to its payment. The test launches
 * TransactionActivity as the launcher does, taps the reservation button and confirms the badge
 * choice. It then either answers the bank's 3-D Secure page itself and feeds the result back, or
 * shows that the journey stops when the driver has no payment mean. signInAndCacheUser must run
 * first: it rebinds the app's HTTP clients, caches the user and makes the backend demand card
 * authentication. Both tests share one backend, so their order matters: "aReservationC…" sorts
 * before "aReservationW…" because C precedes W.
 */
package com.draririo.ev.msp.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.AccountApi
import api.service.NetworkTest
import app.account.SaveUserCacheUseCase
import app.charging.uimodel.AuthorisationPayment
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.activities.TransactionActivity
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A reservation paid by the driver's saved card through 3-D Secure: the location's details (opened as the map's sheet opens
 * them), its reservation, the badge choice, Confirm, the bank's 3-D Secure page, the success page; the stand-in holds the
 * reservation paid, and the map shows its reservation sheet.
 */
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING) // one stand-in serves the class: the paid one first
class ReservationPaymentTest : NetworkTest() {

    /**
     * Order matters: clients are rebound first, then sign-in, then the user is read with the new
     * token.
     */
    private fun signInAndCacheUser() = runBlocking {
        PaymentJourney.useTheAppsHttpClients()
        signIn()
        val koin = GlobalContext.get()
        // The user is fetched through the API and converted by the repository's own mapper before
        // it is cached.
        val user = koin.get<app.flows.AccountRepository>().userModelMapper.mapUser(service<AccountApi>().getUser(USER_ID).body()!!)
        koin.get<SaveUserCacheUseCase>().save(user)
        // The driver never accepted a charge's sale terms (no page of the reservation path offers them); the bank now wants the
        // saved card authenticated on its next payment.
        backend.requireCardAuthentication(LOGIN)
    }

    /**
     * Collects every AppCompatButton in the tree depth first, the view itself before its children;
     * any other leaf yields an empty list.
     */
    private fun buttons(v: View): List<AppCompatButton> =
        (if (v is AppCompatButton) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList())

    /** The details of Bellecour as the map's sheet opens them, its reservation tapped; on the badge choice the driver's
     *  single contract is chosen at once, and Confirm places the reservation with its badge. */
    private fun reserveAtBellecour(): Pair<TransactionActivity, NavHostFragment> {
        // An empty activity serves only as the caller: launch starts TransactionActivity from it,
        // and Robolectric records the intent instead of opening anything.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.home.state.TransactionLauncher.launch(TransactionActivity.Companion, from, R.id.locationFullPageFragment, false,
            app.domain.Location2("loc-lyon-bellecour"), com.draririo.ev.msp.uiModel.PreviousPage.PURCHASE_PAGE, null, null, null, null, 0)
        // The recorded intent, with the extras launch put on it, builds the real
        // TransactionActivity; nextStartedActivity is null if launch started nothing.
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment) as NavHostFragment
        val details = host.childFragmentManager.primaryNavigationFragment as com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
        val root = activity.window.decorView
        val list = details.getViewBinding().fragmentLocationDetailsPageRV
        // The reservation button is recognised by its tag, not by its text.
        fun reserve() = buttons(list).firstOrNull { it.tag == ProductType.RESERVATION }
        PaymentJourney.runMainUntil {
            // RecyclerView creates item views only during layout, so each poll forces a measure
            // and layout pass at 1080 × 4000 px until the button exists.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            reserve() != null
        }
        reserve()!!.performClick()

        // Waits until the destination id and the top child fragment agree, because the cast below
        // needs the fragment itself.
        PaymentJourney.runMainUntil { host.navController.currentDestination!!.id == R.id.multipleSubscriptionChoice && host.childFragmentManager.fragments.last() is BadgeSelectionFragment }
        val badges = host.childFragmentManager.fragments.last() as BadgeSelectionFragment
        // Confirm turns enabled once a badge is chosen; with a single contract that happens
        // without a tap.
        PaymentJourney.runMainUntil { badges.getViewBinding().confirmButton.isEnabled }
        PaymentJourney.afterTheClickDelay()
        badges.getViewBinding().confirmButton.performClick()
        return activity to host
    }

    @Test
    fun aReservationChosenAtALocationIsPaidByTheSavedCardThroughThreeDSecure() {
        signInAndCacheUser()
        val (activity, host) = reserveAtBellecour()

        // The saved card's 3-D Secure page opens in the payment web view; the driver confirms there.
        val started = PaymentJourney.startedForResult(activity, AccountPendingAccessActivity::class.java.name)
        // !! fails if the payment screen was started without the 3-D Secure URL.
        val secure = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        assertTrue(secure, secure.startsWith(backend.baseUrl() + "3ds/"))
        // Redirects are off so that the backend's Location header, which carries the outcome, is
        // read rather than followed.
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(secure)
            .post(FormBody.Builder().add("result", "accept").build()).build()).execute()
        val returned = android.net.Uri.parse(back.header("Location")!!)
        // The four query parameters form the AuthorisationPayment that the payment screen returns;
        // any missing parameter becomes null.
        val authorisation = AuthorisationPayment(returned.getQueryParameter("preAuthorizationId"), returned.getQueryParameter("orderId"),
            returned.getQueryParameter("code"), returned.getQueryParameter("transactionId"))
        // Delivers RESULT_OK to the request that started the screen, as if the driver had returned
        // from it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ConfirmPaymentAuthorizationArg", authorisation))
        PaymentJourney.runMainUntil { host.navController.currentDestination!!.id == R.id.successFragment }

        // The stand-in holds the driver's reservation, paid.
        val live = JSONArray(PaymentJourney.backendGet("account/$USER_ID/current"))
        assertEquals(live.toString(), 1, live.length())
        // Exactly one current reservation, and it is the order the bank just authorised.
        assertEquals(returned.getQueryParameter("orderId"), live.getJSONObject(0).getString("orderId"))
        val order = org.json.JSONObject(PaymentJourney.backendGet("purchases/" + returned.getQueryParameter("orderId")))
        // optString yields an empty string for a missing field, so an absent status also fails,
        // with the whole order printed.
        assertEquals(order.toString(), "PAYMENT_PRE_AUTH_ACCEPTED", order.optString("paymentStatus"))

        // The map shows the reservation's sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Searches two levels below the activity's fragments, keeping each child as well as its
        // own children, for reservation sheets.
        fun sheets() = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<app.ui3.PurchaseReservationFragment>()
        fun texts(v: View): List<String> = (if (v is android.widget.TextView) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())
        // The sheet counts as shown once any TextView in it ends with "min left".
        PaymentJourney.runMainUntil { sheets().any { it.view != null && texts(it.requireView()).any { t -> t.endsWith("min left") } } }
    }

    /** A driver with no saved payment mean: nothing pays the reservation, so the badge choice says it failed, stays, and nothing is held. */
    @Test
    fun aReservationWithNoSavedPaymentMeanIsRefusedAndNotConfirmed() {
        signInAndCacheUser()
        // Deletes every payment mean through the API so that nothing can pay; id!! fails on a mean
        // without an id.
        runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!!.forEach { service<AccountApi>().deletePaymentMean(USER_ID, it.id!!) } }
        // A raw-string snapshot of the current reservations, compared as is after the attempt.
        val before = PaymentJourney.backendGet("account/$USER_ID/current")
        val (_, host) = reserveAtBellecour()
        // An added DialogMessageFragment is the failure message on the badge choice.
        PaymentJourney.runMainUntil { host.childFragmentManager.fragments.any { it is app.binding2.DialogMessageFragment && it.isAdded } }
        assertEquals(R.id.multipleSubscriptionChoice, host.navController.currentDestination!!.id)
        // The backend's current reservations must match the snapshot character for character.
        assertEquals(before, PaymentJourney.backendGet("account/$USER_ID/current"))
    }
}
