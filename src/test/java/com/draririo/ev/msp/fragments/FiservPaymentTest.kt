/*
 * Runs the card payment page for a pay-as-you-go charge inside Robolectric, against the backend
 * that NetworkTest provides. Before each test the app's HTTP clients are rebound and the tokens
 * cleared. Each test then signs in, deletes the saved card and caches the user before any page
 * reads it. Two tests host PaymentPageFiservFragment directly in a bare navigation graph, while
 * the third reaches it from the payer page. The pay helper ticks the terms, fills the card and
 * taps Pay. Success is shown by an AccountPendingAccessActivity started for result with the signed
 * form fields, and failure by the error bottom sheet with no activity started.
 */
package com.draririo.ev.msp.fragments

import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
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
import com.draririo.ev.msp.fragments.payment.FiservConfirmPaymentFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The Fiserv card page, the card payment of a pay-as-you-go charge with Fiserv (PaymentPageFiservFragment), through the app as it starts
 * (TotalApplication, its Koin modules, the stand-in backend and its Fiserv-style hosted form): the page stands at the charge
 * flow's payment destination with the arguments the location page passes, for a charge point of the Fiserv vendor.
 */
class FiservPaymentTest : NetworkTest() {

    /**
     * Runs before every test so that no test inherits HTTP clients or tokens from an earlier one;
     * the clients are rebound before the tokens are cleared.
     */
    @org.junit.Before
    fun rebindHttpClients() {
        PaymentJourney.useTheAppsHttpClients()
        tokenStorage.clearTokens()
    }

    @Suppress("UNCHECKED_CAST")
    private fun signInAndCacheUser() = runBlocking {
        // The sign-in must come first, because the deletion and the user caching both call the
        // backend as the signed-in user.
        signIn()
        // The card pm-0001 is deleted before the user is cached, so the cached user no longer has
        // it.
        service<AccountApi>().deletePaymentMean(USER_ID, "pm-0001")
        PaymentJourney.cacheTheSignedInUser()
    }

    /**
     * Polls the condition for up to 20 s, idling the main looper and sleeping 20 ms between
     * checks. On timeout it returns quietly, so the caller's next assertion is what reports the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first search that returns the view itself when it is an EditText, otherwise the first
     * EditText among its descendants, or null when there is none.
     */
    private fun editTextIn(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    /** The Fiserv payment page for the pay-as-you-go product of charge point [evse] (vendor-gb pays through Fiserv). */
    private fun openPaymentPage(evse: String): Pair<FragmentActivity, PaymentPageFiservFragment> {
        // Only the key, name, type and price are set. The key is built as "PAYG:" plus the charge
        // point, so the evse argument decides which charge point the backend's order is for.
        val charge = Product(null, null, "PAYG:$evse", "Charge", ProductType.PAY_AS_YOU_GO, null, null, listOf("0.30 GBP/kWh"),
            null, null, null, null, null, null, null, null, null)
        // The purchase names the vendor, the location's display name and a T2 connector; this
        // object is passed whole as the page's ARG_PURCHASE_DATA argument.
        val purchase = app.charging.uimodel.PurchaseData(charge, "vendor-gb", "Nantes Gare Sud", ConnectorCode.T2, null)
        // A bare FragmentActivity hosts the graph, so the page runs without TransactionActivity
        // and its own navigation host.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        // The theme is set before any fragment view is inflated, because Material components
        // inflate only under a MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists when the graph is
        // inflated on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.transaction_nav_graph)
        (graph.findNode(R.id.paymentPageFragmentPurchase) as FragmentNavigator.Destination).setClassName(PaymentPageFiservFragment::class.java.name)
        // Making it the start destination lets setGraph open the page directly, with no navigation
        // from a preceding page.
        graph.setStartDestination(R.id.paymentPageFragmentPurchase)
        // The Bundle becomes the start destination's arguments, so its keys must match the names
        // the page reads.
        host.navController.setGraph(graph, Bundle().apply {
            putSerializable("previousPage", PreviousPage.PURCHASE_PAGE)
            putSerializable("ARG_PURCHASE_DATA", purchase)
            // The payer, as the payer information page passes it on.
            putSerializable("customer", app.models.Customer(USER_ID, "driver@example.com", "Ada", "Driver", "GB", null, null, "en", false, null))
        })
        // Idling runs the navigation's pending fragment transaction, so the page is added before
        // it is looked up.
        ShadowLooper.idleMainLooper()
        // The primary navigation fragment is the fragment of the current destination, so this cast
        // fails at once if the class swap above did not take effect.
        val page = host.childFragmentManager.primaryNavigationFragment as PaymentPageFiservFragment
        // The terms must be loaded before pay(), which reads termsNeeded to know which boxes to
        // tick.
        idleUntil { page.createViewModel().termsHandler.termsAcceptances != null }
        return activity to page
    }

    /** Ticks the terms, types the card (holder required on this page) and taps Pay. */
    private fun pay(page: PaymentPageFiservFragment) {
        // Every needed term is ticked by its index, which is cast to Int for checkboxChange.
        page.createViewModel().termsHandler.termsNeeded.forEach { page.checkboxChange(it as Int, true) }
        val form = page.getViewBinding().fragmentPaymentPageCardInput
        // Each card field is a composite view, so editTextIn digs out its inner EditText. The !!
        // makes the test fail at once if the layout lacks the field.
        editTextIn(form.findViewById(R.id.viewCardInputCardHolderInput)!!)!!.setText("Ada Driver")
        editTextIn(form.findViewById(R.id.viewCardInputCardNumberInput)!!)!!.setText("4970101122334455")
        editTextIn(form.findViewById(R.id.viewCardInputExpirationDateInput)!!)!!.setText("1235")
        editTextIn(form.findViewById(R.id.viewCardInputSecretCodeInput)!!)!!.setText("123")
        // Idling lets the text watchers run, so the form is validated before Pay is clicked.
        ShadowLooper.idleMainLooper()
        page.getViewBinding().fragmentPaymentPageSubmitBt.performClick()
    }

    @Test
    fun theOrderOpensTheSignedFiservFormInThePaymentWebView() {
        signInAndCacheUser()
        // Charge point E0400*1 is the one for which the backend accepts the order.
        val (activity, page) = openPaymentPage("FR*CPG*E0400*1")
        pay(page)

        // The order is placed with the card's pre-authorisation parameters; the backend's signed hosted-form fields open in
        // the payment web view (FiservConfirmPaymentFragment).
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Unlike peek, next… takes the intent off the queue, so it can be read only once.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AccountPendingAccessActivity::class.java.name, started.intent.component!!.className)
        assertEquals(FiservConfirmPaymentFragment::class.java.name, started.intent.getStringExtra("extraFragmentName"))
        @Suppress("UNCHECKED_CAST")
        val form = started.intent.getSerializableExtra("ConfirmPaymentFiservFormArg") as Map<String, String>
        // The form must be a pre-authorisation, carry an order id and hold more than these two
        // fields. On failure the whole map is printed as the assertion message.
        assertEquals("preauth", form["txntype"])
        assertNotNull(form["oid"])
        assertTrue(form.toString(), form.size > 2)
    }

    @Test
    fun aChargePointOutOfOrderShowsTheErrorAndOpensNoForm() {
        signInAndCacheUser()
        // Charge point E0400*3 is the one for which the backend refuses the order.
        val (activity, page) = openPaymentPage("FR*CPG*E0400*3")
        pay(page)

        // The backend refuses the order (409 purchase.order.invalid): its message is shown, no payment page opens.
        idleUntil { page.bottomSheet.isAdded }
        // The sheet carries its message as a serialized ErrorMessage argument, whose text must be
        // the app's purchase_order_invalid string.
        val message = page.bottomSheet.requireArguments().getSerializable("DialogMessageTypeArg") as app.charging.uimodel.ErrorMessage
        assertEquals(page.getString(R.string.purchase_order_invalid), message.text)
        // Peek leaves the queue as it is; null proves no payment activity was started.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    /**
     * A charge at a charge point of the Fiserv vendor (the location details open the payer page for it; the purchase names its vendor, as the details page
     * builds it once its PurchaseData arguments are in order) -> Continue: the Fiserv card
     * page, as the vendor's payment provider says -> the card -> Pay -> the signed form posted by the payment web view
     * -> its answer handed back -> the order pre-authorised -> the success page; the stand-in holds the running charge.
     */
    @Test
    fun aChargeAtAFiservChargePointIsPaidThroughTheFiservFormToTheSuccessPage() {
        signInAndCacheUser()
        // The helper opens the location details for loc-nantes-gare and goes on to the payer page
        // with this purchase. It returns the activity, the nav host and the payer fragment.
        val (activity, host, payer) = PaymentJourney.payerPageOfACharge("loc-nantes-gare", app.charging.uimodel.PurchaseData(
            com.draririo.ev.msp.domain.models.product.Product(null, null, "PAYG:FR*CPG*E0400*1", "Charge", com.draririo.ev.msp.domain.models.product.ProductType.PAY_AS_YOU_GO,
                null, null, listOf("0.30 GBP/kWh"), null, null, null, null, null, null, null, null, null),
            "vendor-gb", "Nantes Gare Sud", com.draririo.ev.msp.domain.models.ConnectorCode.T2, null))
        // Fills in the payer's names and country and continues, which leads to the payment page
        // that the vendor's provider selects.
        PaymentJourney.continueAsPayer(payer, "Ada", "Driver", "GB")
        // The state lambda only builds the timeout message. Both conditions are checked because
        // the current destination changes before its fragment transaction has run.
        PaymentJourney.runMainUntil(state = { "at " + host.navController.currentDestination + " events " + payer.createViewModel().events.value }) { host.navController.currentDestination!!.id == R.id.paymentPageFiservFragmentPurchase && host.childFragmentManager.fragments.last() is PaymentPageFiservFragment }
        // The last child fragment is the page just added by the navigation above.
        val page = host.childFragmentManager.fragments.last() as PaymentPageFiservFragment
        idleUntil { page.createViewModel().termsHandler.termsAcceptances != null }
        pay(page)

        // Waits for and takes the activity started for result, after checking its class name. The
        // state lambda supplies the diagnostic shown on timeout.
        val started = PaymentJourney.startedForResult(activity, AccountPendingAccessActivity::class.java.name,
            state = { "state " + page.createViewModel().stateLiveData.value + " message " + page.bottomSheet.arguments })
        @Suppress("UNCHECKED_CAST")
        val form = started.intent.getSerializableExtra("ConfirmPaymentFiservFormArg") as Map<String, String?>
        // The payment web view posts the signed form to the hosted page; the stand-in's page answers with its callback.
        val post = okhttp3.FormBody.Builder().apply { form.forEach { (k, v) -> if (v != null) add(k, v) } }.build()
        // Redirects are not followed, so the hosted page's answer stays a redirect whose Location
        // header is the callback URL.
        val answer = okhttp3.OkHttpClient.Builder().followRedirects(false).build()
            .newCall(okhttp3.Request.Builder().url(backend.baseUrl() + "fiserv/connect").post(post).build()).execute()
        val callback = answer.header("Location")!!
        // The started intent is replayed into a real AccountPendingAccessActivity, so its payment
        // web view and web view client exist.
        val p9 = Robolectric.buildActivity(AccountPendingAccessActivity::class.java, started.intent).setup().get()
        PaymentJourney.idle()
        val webView = webViewIn(p9.window.decorView)!!
        // Calling the client's shouldOverrideUrlLoading with the callback acts as if the web view
        // had loaded it; the activity then sets its result.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, callback)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(p9).resultCode)
        // Hands that result back to the page's activity, as the system would on return, which
        // resumes the order flow.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, shadowOf(p9).resultIntent)

        // The success page comes only after the pre-authorisation, which is an asynchronous round
        // trip.
        idleUntil { host.navController.currentDestination?.id == R.id.successFragment }
        assertEquals(R.id.successFragment, host.navController.currentDestination?.id)
        // The account's current-charge resource must now mention the location, showing that the
        // backend holds a running charge there.
        val current = PaymentJourney.backendGet("account/$USER_ID/current")
        assertTrue(current, current.contains("Nantes"))
    }

    /**
     * Same depth-first search as editTextIn, but for the first WebView under the decor view.
     */
    private fun webViewIn(view: android.view.View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
