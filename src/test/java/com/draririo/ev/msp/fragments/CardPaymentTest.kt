/*
 * Checks the charge flow's card payment page end to end in Robolectric, against the test backend
 * reached over HTTP. Each test signs in and caches a driver with no saved payment means. It then
 * opens the payment page, either directly at its graph destination or from the payer page through
 * PaymentJourney, fills the terms and card form, and taps Pay. An accepted card starts
 * AccountPendingAccessActivity for a result, carrying a 3-D Secure URL. The test posts the
 * acceptance to that URL, turns the redirect's query into an AuthorisationPayment result and hands
 * it back, expecting the success destination. A refused card must show the error sheet and start
 * nothing.
 */
package com.draririo.ev.msp.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.AccountApi
import api.service.NetworkTest
import app.sync.CacheUserLambda
import app.sync.UserAccountRepositoryImpl
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.domain.models.ConnectorCode
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.product.Product
import com.draririo.ev.msp.domain.models.product.ProductType
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import app.charging.uimodel.AuthorisationPayment
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The MangoPay card page, the card payment of a pay-as-you-go charge with MangoPay (PaymentPageMangopayFragment), through the app as it starts
 * (TotalApplication, its Koin modules, the stand-in backend, its MangoPay-style tokenizer and 3-D Secure pages): the page opens
 * at its destination of the charge flow with the arguments the location page passes (previousPage = purchase, the purchase).
 */
class CardPaymentTest : NetworkTest() {

    /** Signs in and caches the driver as the app does after sign-in; the driver's saved card is removed, so a new card pays. */
    @org.junit.Before
    fun rebindHttpClients() {
        // Runs before every test, so each one starts with the HTTP clients PaymentJourney binds
        // and with no stored tokens; signInAndCacheUser signs in again afterwards.
        PaymentJourney.useTheAppsHttpClients()
        tokenStorage.clearTokens()
    }

    @Suppress("UNCHECKED_CAST")
    private fun signInAndCacheUser() = runBlocking {
        signIn()
        // The driver's saved cards are removed (also one a test before saved), so the card typed on the page pays.
        service<AccountApi>().getPaymentMeans(USER_ID).body()!!.forEach { service<AccountApi>().deletePaymentMean(USER_ID, it.id!!) }
        // Caching comes last, after the saved means are gone.
        PaymentJourney.cacheTheSignedInUser()
    }

    /**
     * Polls done, draining the main looper and sleeping 20 ms between checks so that work posted
     * from background threads can land. After 20 seconds it returns quietly with done still false,
     * so callers rely on a later assertion or cast to fail. A condition that becomes true on the
     * third check returns after about 40 ms of sleep.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search for the first EditText at or under view, so the ids used by pay() may
     * name either the field or a layout wrapping it. Returns null when there is none, which
     * callers turn into a NullPointerException with !!.
     */
    private fun editTextIn(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    /** The charge flow's payment page for the pay-as-you-go product of charge point [evse], once its terms are loaded. */
    private fun openPaymentPage(evse: String): Pair<FragmentActivity, PaymentPageMangopayFragment> {
        // Only the key, name, type and price text are set. The key has the product:evse form the
        // order calls in ChargeFollowTest use, e.g. "PAYG:FR*CPF*E0002*1".
        val charge = Product(null, null, "PAYG:$evse", "Charge", ProductType.PAY_AS_YOU_GO, null, null, listOf("0.30 EUR/kWh"),
            null, null, null, null, null, null, null, null, null)
        val purchase = app.charging.uimodel.PurchaseData(charge, "vendor-fr", "Bellecour fast", ConnectorCode.T2, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        // A MaterialComponents theme is applied because the page inflates material widgets, which
        // need such a theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.transaction_nav_graph)
        // The start destination becomes the payment page. The Bundle given to setGraph becomes its
        // arguments, which is how previousPage and ARG_PURCHASE_DATA reach it.
        graph.setStartDestination(R.id.paymentPageFragmentPurchase)
        host.navController.setGraph(graph, Bundle().apply {
            putSerializable("previousPage", PreviousPage.PURCHASE_PAGE)
            putSerializable("ARG_PURCHASE_DATA", purchase)
        })
        // Lets the navigation commit run, so primaryNavigationFragment is the payment page before
        // the cast.
        ShadowLooper.idleMainLooper()
        val page = host.childFragmentManager.primaryNavigationFragment as PaymentPageMangopayFragment
        // pay() reads termsNeeded, so until the terms have loaded it would tick nothing.
        idleUntil { page.createViewModel().termsHandler.termsAcceptances != null }
        return activity to page
    }

    /** Ticks the terms still to accept (as their boxes in the terms list do), types the card in (expiry as MMYY, as the card form
     *  keeps it) and taps Pay. */
    private fun pay(page: PaymentPageMangopayFragment, number: String) {
        val terms = page.createViewModel().termsHandler
        // Each needed term goes through checkboxChange as an Int, just as a tick in the terms list
        // does.
        terms.termsNeeded.forEach { page.checkboxChange(it as Int, true) }
        val form = page.getViewBinding().fragmentPaymentPageCardInput
        editTextIn(form.findViewById(R.id.viewCardInputCardNumberInput)!!)!!.setText(number)
        // "1235" is four digits in MMYY form: month 12, year 35.
        editTextIn(form.findViewById(R.id.viewCardInputExpirationDateInput)!!)!!.setText("1235")
        editTextIn(form.findViewById(R.id.viewCardInputSecretCodeInput)!!)!!.setText("123")
        // Lets the form's text handling settle before Pay is clicked.
        ShadowLooper.idleMainLooper()
        page.getViewBinding().fragmentPaymentPageSubmitBt.performClick()
    }

    @Test
    fun aCardPaysTheChargeOrderThroughItsThreeDSecurePageToTheSuccessPage() {
        signInAndCacheUser()
        val (activity, page) = openPaymentPage("FR*CPF*E0002*1")
        pay(page, "4970101122334455")

        // The order is placed, the card tokenised on its registration page and handed to the order: the backend's 3-D Secure
        // page for the order's pre-authorisation opens in the payment web view.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Consumes the recorded start; its intent is reused in receiveResult to match the waiting
        // request.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AccountPendingAccessActivity::class.java.name, started.intent.component!!.className)
        val secure = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        // The URL must sit under the backend base URL followed by "3ds/".
        assertTrue(secure, secure.startsWith(backend.baseUrl() + "3ds/"))
        // A separate OkHttpClient fetches the page, only to check that it renders the
        // authorisation text.
        val shown = OkHttpClient().newCall(Request.Builder().url(secure).build()).execute().body!!.string()
        assertTrue(shown, shown.contains("Payment of up to"))

        // The driver confirms on the stand-in's page; it sends the web view back to the app's return address with the
        // pre-authorisation, which the payment web view hands back as its result.
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(secure)
            .post(FormBody.Builder().add("result", "accept").build()).build()).execute()
        // Redirects are off so that the confirmation's Location header, the app's return address,
        // can be read.
        val returned = android.net.Uri.parse(back.header("Location")!!)
        // The four query parameters become an AuthorisationPayment; any that are missing become
        // null.
        val authorisation = AuthorisationPayment(returned.getQueryParameter("preAuthorizationId"), returned.getQueryParameter("orderId"),
            returned.getQueryParameter("code"), returned.getQueryParameter("transactionId"))
        // Delivers RESULT_OK with the authorisation under ConfirmPaymentAuthorizationArg, as the
        // payment web view would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ConfirmPaymentAuthorizationArg", authorisation))
        // The order's pre-authorisation is confirmed (PUT purchases/{id}/pre-auth): the success page of the charge flow opens.
        val nav = (page.parentFragment as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.successFragment }
        assertEquals(R.id.successFragment, nav.currentDestination?.id)
    }

    @Test
    fun aCardTheTokenizerRefusesShowsThePaymentMessageAndOpensNoPage() {
        signInAndCacheUser()
        // Uses a different charge point from the first test.
        val (activity, page) = openPaymentPage("FR*CPF*E0001*2")
        // A number that fails the card check digit: the tokenizer answers an error code instead of a token.
        pay(page, "4970101122334456")

        // Waits until the bottom sheet is added; its arguments carry the message as an
        // ErrorMessage.
        idleUntil { page.bottomSheet.isAdded }
        val message = page.bottomSheet.requireArguments().getSerializable("DialogMessageTypeArg") as app.charging.uimodel.ErrorMessage
        assertEquals(page.getString(R.string.fragment_payment_page_error_message), message.text)
        // Nothing was started for a result, so no 3-D Secure page was opened.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    /** Confirms the stand-in's 3-D Secure page [secure] as the driver does; what the payment web view hands back. */
    private fun confirmThreeDSecure(secure: String): Intent {
        // Repeats the first test's confirmation steps and returns the result intent rather than
        // delivering it.
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(secure)
            .post(FormBody.Builder().add("result", "accept").build()).build()).execute()
        val returned = android.net.Uri.parse(back.header("Location")!!)
        val authorisation = AuthorisationPayment(returned.getQueryParameter("preAuthorizationId"), returned.getQueryParameter("orderId"),
            returned.getQueryParameter("code"), returned.getQueryParameter("transactionId"))
        return Intent().putExtra("ConfirmPaymentAuthorizationArg", authorisation)
    }

    /**
     * "Charge now" at a location -> no badge -> the payer page, filled from the account (phone and billing address),
     * Continue -> the card page -> the card -> Pay -> 3-D Secure -> the success page; the stand-in holds the charge.
     */
    @Test
    fun aChargeChosenAtALocationIsPaidFromThePayerPageThroughThreeDSecureToTheSuccessPage() {
        signInAndCacheUser()
        // Splitting on "orderId" gives one more piece than there are occurrences. Two running
        // orders give a size of 3, and one more order must give 4, which equals before + 1.
        val before = PaymentJourney.backendGet("account/$USER_ID/current").split("\"orderId\"").size
        // Yields the activity, its NavHostFragment and the payer page.
        val (activity, host, payer) = PaymentJourney.payerPageOfACharge("loc-lyon-bellecour")
        val binding = payer.getViewBinding()
        // The account's phone and billing address are on the page.
        assertEquals("612345678", binding.phoneInput.numberView.text.toString())
        val address = payer.addressFragment.getViewBinding() as app.binding3.FragmentAddressAutoCompletionBinding
        assertEquals("45 Rue de la République", address.fragmentAddressAutoCompletionAddressInput.text.toString())
        PaymentJourney.continueAsPayer(payer, "Pierre", "Curie", "FR")
        // The payment page must be both the current destination and the last child fragment before
        // it is cast.
        PaymentJourney.runMainUntil { host.navController.currentDestination!!.id == R.id.paymentPageFragmentPurchase && host.childFragmentManager.fragments.last() is PaymentPageMangopayFragment }
        val page = host.childFragmentManager.fragments.last() as PaymentPageMangopayFragment
        idleUntil { page.createViewModel().termsHandler.termsAcceptances != null }
        // The recorded events are only used to describe the state if the activity start never
        // comes.
        val events = PaymentJourney.record(page.getPaymentViewModel().eventLiveData)
        pay(page, "4970101122334455")

        // The state lambda reports the recorded events and the bottom sheet's arguments.
        val started = PaymentJourney.startedForResult(activity, AccountPendingAccessActivity::class.java.name,
            state = { "events $events message " + page.bottomSheet.arguments })
        val secure = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, confirmThreeDSecure(secure))
        idleUntil { host.navController.currentDestination?.id == R.id.successFragment }
        assertEquals(R.id.successFragment, host.navController.currentDestination?.id)
        // The stand-in holds one more running charge of the driver, pre-authorised.
        val current = PaymentJourney.backendGet("account/$USER_ID/current")
        // The current body is the assertion message, so a failure shows what the backend holds.
        assertEquals(current, before + 1, current.split("\"orderId\"").size)
        // "Save this card" was left off: the card that paid is not kept among the account's means.
        assertTrue(runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!! }.isEmpty())
    }
}
