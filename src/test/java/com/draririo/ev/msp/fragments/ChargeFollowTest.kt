/*
 * Follows charges through the app's monitoring screens in Robolectric, with taps and typing only,
 * against the test backend. Orders are placed straight through call(), after earlier running ones
 * on the same class's backend are ended. Screens are reached either through HomeActivity or
 * through a NavHostFragment in a plain activity started at a chosen home-graph destination. Views
 * are found by walking the laid-out tree for shown text or for field hints. The backend's clock
 * and Robolectric's looper clock are advanced to make figures change and timed refreshes run. The
 * last tests walk the anonymous purchase path from a location to the card page and on to 3-D
 * Secure, then find and stop the charge.
 */
package com.draririo.ev.msp.fragments

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.AccountApi
import api.service.NetworkTest
import app.account.SaveUserCacheUseCase
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.fragments.map.ChargeMonitoringFragment
import com.draririo.ev.msp.fragments.map.MapFragment
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * Following a charge as the driver does it, with taps and typing only, against the stand-in backend: a charge in progress
 * opened from the map with its figures refreshed while it runs, a charge found by e-mail and order code, an
 * anonymous charge found by its tracking code and stopped from the list, the time left on a reservation and
 * the map filters reopened with the applied values.
 */
class ChargeFollowTest : NetworkTest() {

    /**
     * Drains the main looper until done holds. It throws AssertionError once 10 seconds pass,
     * checking only after an idle, so a slow condition fails the test instead of returning.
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
     * Maps the backend user with the AccountRepository's mapper and saves it through
     * SaveUserCacheUseCase, as the app does after sign-in.
     */
    private fun signInAndCacheUser() = runBlocking {
        signIn()
        val koin = GlobalContext.get()
        val user = koin.get<app.flows.AccountRepository>().userModelMapper.mapUser(service<AccountApi>().getUser(USER_ID).body()!!)
        koin.get<SaveUserCacheUseCase>().save(user)
    }

    /**
     * Raw request to the backend under "slms/", with the stored access token as a bearer header
     * when one is present. A non-GET call without a body gets an empty body, because OkHttp
     * refuses a POST or PUT without one. use() closes the response after the body is read.
     */
    private fun call(method: String, path: String, body: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(backend.baseUrl() + "slms/" + path)
            .apply { tokenStorage.loadAuthentication()?.let { header("Authorization", "Bearer " + it.accessToken) } }
            .method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody()).build(),
    ).execute().use { it.body!!.string() }

    /** An order of the signed-in driver for [product] on [evse], paid with the driver's saved card: its id and code. The
     *  driver's earlier charges and reservations of this class (one stand-in serves it) are ended first. */
    private fun order(kind: String, product: String, evse: String, scope: String): Pair<String, String> {
        // Every in-progress order of the driver, up to 100, is both terminated and has its
        // reservation cancelled before the new order is placed.
        val active = JSONArray(call("GET", "accounts/$USER_ID/transactions?status=IN_PROGRESS&size=100"))
        (0 until active.length()).map { active.getJSONObject(it).getString("orderId") }
            .forEach { call("PUT", "purchases/$it/terminate"); call("PUT", "purchases/$it/reservation/cancel") }
        // The terms of scope are accepted before ordering.
        call("PUT", "terms/accept?scope=$scope")
        // For product "PAYG" on "FR*CPF*E0001*1", the key sent is "PAYG:FR*CPF*E0001*1".
        val text = call("POST", "purchases/order/$kind", """{"products":[{"productKey":"$product:$evse"}]}""")
        // A response without an order object fails with the whole response text.
        val order = JSONObject(text).optJSONObject("order") ?: throw AssertionError(text)
        return order.getString("id") to order.getString("verificationCode")
    }

    private fun launchHome(): HomeActivity {
        // The fine location permission is granted before setup, so HomeActivity finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /**
     * The fragment at the home NavHostFragment's current destination.
     */
    private fun HomeActivity.screen(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The home graph in a plain activity, started at [destination]. */
    private fun openGraphAt(destination: Int): NavHostFragment {
        // Same hosting as the payment tests: a plain activity, a material theme, and the home
        // graph with its start moved to destination and no arguments.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.home_nav_graph)
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, null)
        ShadowLooper.idleMainLooper()
        return host
    }

    private fun NavHostFragment.screen(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /**
     * Measures and lays out at exactly 1080 by 2400 px. A RecyclerView only creates its row views
     * during layout, so rows and text searches depend on this call.
     */
    private fun lay(root: View) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
    }

    /**
     * Pre-order list of root and all its descendants.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The shown view whose text is [text]. */
    private fun byText(root: View, text: String): TextView =
        views(root).filterIsInstance<TextView>().singleOrNull { it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no \"$text\" shown in " + views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text })

    /**
     * Only shown text views are included, so views that are gone or under hidden parents are
     * skipped.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Types [text] into the field that shows [hint]. */
    private fun type(root: View, hint: String, text: String) {
        // A field's hint is its own, or else that of the nearest TextInputLayout above it, since
        // that layout may hold the hint in place of the EditText.
        fun hintOf(v: View): CharSequence? = (v as? EditText)?.hint
            ?: generateSequence(v.parent) { it.parent }.filterIsInstance<com.google.android.material.textfield.TextInputLayout>().firstOrNull()?.hint
        val field = views(root).filterIsInstance<EditText>().singleOrNull { hintOf(it)?.toString() == hint && it.isShown }
            ?: throw AssertionError("no field \"$hint\" in " + views(root).filterIsInstance<EditText>().map { hintOf(it) to it.isShown })
        field.setText(text)
        // Lets listeners posted by the text change run.
        ShadowLooper.idleMainLooper()
    }

    /** The rows the charge list draws. */
    private fun rows(screen: ChargeMonitoringFragment): List<View> {
        // Lays the whole screen out again on each call, so rows bound since the last call exist as
        // children.
        val list = screen.getViewBinding().fragmentChargeMonitoringRV
        lay(screen.requireView())
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The transaction the stand-in has for [order]. */
    private fun transaction(order: String) = JSONObject(call("GET", "purchases/$order/transaction"))

    @Test
    fun aSignedInDriverFollowsTheirChargeFromTheMapWithItsFiguresRefreshedWhileItRuns() {
        signInAndCacheUser()
        // The backend clock moves 30 minutes before launch, so the charge already has time behind
        // it.
        val (order, _) = order("pay_as_you_go", "PAYG", "FR*CPF*E0001*1", "PAYGO")
        backend.advanceClock(Duration.ofMinutes(30))
        val home = launchHome()
        // The map's charge button: a charge is in progress, so the charges in progress open.
        (home.screen() as MapFragment).binding.mapFragmentChargeMonitoring.performClick()
        runMainUntil { home.screen() is ChargeMonitoringFragment }
        val screen = home.screen() as ChargeMonitoringFragment
        runMainUntil { rows(screen).isNotEmpty() }
        val row = rows(screen).single()
        assertEquals("IN_PROGRESS", transaction(order).getString("transactionStatus"))
        assertTrue(texts(row).toString(), texts(row).containsAll(listOf("Lyon Bellecour", "Consumption", "Duration", "Price")))
        // The kWh text is kept so the refresh can be detected by its change.
        val kwh = texts(row).single { it.endsWith(" kWh") }
        // A signed-in driver stops the charge at the station: no stop button, the station banner instead.
        assertEquals(View.GONE, row.findViewById<View>(R.id.fragmentPurchaseChargeButtonStop).visibility)
        assertEquals(View.GONE, screen.getViewBinding().fragmentChargeMonitoringAnonymousChargeBanner.visibility)

        // Fifteen seconds on, the list is read again and shows the energy delivered since.
        backend.advanceClock(Duration.ofMinutes(10))
        // Advances Robolectric's main looper clock by 15 seconds, running any delayed messages due
        // in that time, such as the list's timed re-read.
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS)
        // Passes once the single row no longer shows the earlier kWh text.
        runMainUntil { rows(screen).isNotEmpty() && !texts(rows(screen).single()).contains(kwh) }
        assertTrue(texts(rows(screen).single()).any { it.endsWith(" kWh") })
    }

    @Test
    fun aChargeFoundByEmailAndOrderCodeOpensWithItsFigures() {
        signInAndCacheUser()
        // The order's verification code is the code typed into the search.
        val (order, code) = order("pay_as_you_go", "PAYG", "FR*CPF*E0001*2", "PAYGO")
        val host = openGraphAt(R.id.searchChargeMonitoringFragment)
        val root = host.screen().requireView()
        lay(root)
        // The e-mail field is found by its hint, and the signed-in LOGIN is typed.
        type(root, "name@example.com", LOGIN)
        type(root, "The code of your order", code)
        byText(root, "Search").performClick()
        runMainUntil { host.screen() is ChargeMonitoringFragment }
        val screen = host.screen() as ChargeMonitoringFragment
        runMainUntil { rows(screen).isNotEmpty() }
        val row = rows(screen).single()
        assertTrue(texts(row).toString(), texts(row).contains("Lyon Bellecour"))
        assertTrue(texts(row).toString(), texts(row).any { it.endsWith(" kWh") })
        assertEquals("IN_PROGRESS", transaction(order).getString("transactionStatus"))
        assertEquals(View.GONE, screen.getViewBinding().fragmentChargeMonitoringAnonymousChargeBanner.visibility)
    }

    @Test
    fun anAnonymousChargeFoundByItsTrackingCodeIsStoppedFromTheList() {
        signInAndCacheUser()
        // The order id is typed below as the tracking code.
        val (order, _) = order("pay_as_you_go", "PAYG", "FR*CPF*E0002*1", "PAYGO")
        val host = openGraphAt(R.id.searchChargeMonitoringAnonymousFragment)
        val root = host.screen().requireView()
        lay(root)
        type(root, "Your tracking code", order)
        byText(root, "Search").performClick()
        runMainUntil { host.screen() is ChargeMonitoringFragment }
        val screen = host.screen() as ChargeMonitoringFragment
        runMainUntil { rows(screen).isNotEmpty() }
        // An anonymous charge: the help banner shows and the row offers the stop button.
        assertEquals(View.VISIBLE, screen.getViewBinding().fragmentChargeMonitoringAnonymousChargeBanner.visibility)
        byText(rows(screen).single(), "Stop").performClick()
        ShadowLooper.idleMainLooper()
        // The dialog asks to confirm: its "Stop" stops the charge on the backend, and the list is read again.
        byText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Stop").performClick()
        // The backend transaction must reach FINISHED, then the list re-read must come back empty.
        runMainUntil { transaction(order).getString("transactionStatus") == "FINISHED" }
        runMainUntil { screen.fetchAdapter().itemCount == 0 }
    }

    @Test
    fun theReservationSheetShowsTheTimeLeftOnAReservationJustPlaced() {
        signInAndCacheUser()
        order("reservation", "RESA", "FR*CPF*E0002*1", "RESERVATION")
        val home = launchHome()
        // The reservation sheet is searched for in the activity's fragments, their children and
        // their children's children.
        runMainUntil { home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments + it }
            .any { it is app.ui3.PurchaseReservationFragment } }
        val sheet = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<app.ui3.PurchaseReservationFragment>().single()
        runMainUntil { sheet.view != null && texts(sheet.requireView()).any { it.endsWith("min left") } }
        val left = texts(sheet.requireView()).single { it.endsWith("min left") }
        // Either 30 or 29 is accepted, in case a minute ticks over between placing the reservation
        // and reading the sheet; progress must be at least 95.
        assertTrue(left, left == "30 min left" || left == "29 min left")
        assertTrue(sheet.requireView().findViewById<ProgressBar>(R.id.progressBarReservation).progress >= 95)
        assertTrue(texts(sheet.requireView()).contains("Cancel the reservation"))
    }

    @Test
    fun theFiltersReopenWithTheAppliedPowerAndCancelKeepsTheMapsFilter() {
        val home = launchHome()
        fun openFilters(): ChargingLocationFilterFragment {
            (home.screen() as MapFragment).binding.mapFragmentFilterBt.performClick()
            runMainUntil { home.screen() is ChargingLocationFilterFragment }
            val screen = home.screen() as ChargingLocationFilterFragment
            runMainUntil { screen.filterAdapter.itemCount > 0 && screen.binding.powerSlider.powers.isNotEmpty() }
            return screen
        }
        // Reads the power steps the backend offers.
        val powers = JSONArray(call("GET", "infra/powers")).let { p -> (0 until p.length()).map { p.getInt(it) } }
        // Picks the index of 50 when present, else the last index; for [3, 22, 50, 150] that is 2,
        // giving a power of 50.
        val chosen = powers.indexOf(50).takeIf { it >= 0 } ?: (powers.size - 1)
        val first = openFilters()
        val root = first.requireView()
        lay(root)
        // The slider's progress is an index into the power list, set directly.
        views(root).filterIsInstance<SeekBar>().single().progress = chosen
        byText(root, "Apply").performClick()
        runMainUntil { home.screen() is MapFragment }
        // The map presenter's filter must hold the power at that index.
        assertEquals(powers[chosen], (home.screen() as MapFragment).presenter.locationFilter!!.minimalPower)

        // Reopened: the slider stands on the applied power.
        val second = openFilters()
        lay(second.requireView())
        assertEquals(chosen, views(second.requireView()).filterIsInstance<SeekBar>().single().progress)
        // "Cancel": back on the map, whose filter is still the applied one.
        byText(second.requireView(), "Cancel").performClick()
        runMainUntil { home.screen() is MapFragment }
        assertEquals(powers[chosen], (home.screen() as MapFragment).presenter.locationFilter!!.minimalPower)
    }
    @Test
    fun aChargeChosenOnALocationShowsItsChargePointNameAndPriceOnTheAnonymousRecap() {
        // The details of a location as the map's sheet opens them, nobody signed in.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Starts TransactionActivity at the location details with no one signed in, and the
        // started intent is then used to build the real activity.
        app.home.state.TransactionLauncher.launch(com.draririo.ev.msp.activities.TransactionActivity.Companion, from, R.id.locationFullPageFragment, false,
            app.domain.Location2("loc-lyon-bellecour"), com.draririo.ev.msp.uiModel.PreviousPage.PURCHASE_PAGE, null, null, null, null, 0)
        val activity = Robolectric.buildActivity(com.draririo.ev.msp.activities.TransactionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment) as NavHostFragment
        val details = host.screen() as com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
        // Each round lays out the window. The charge button is an AppCompatButton whose tag is set
        // and is not the RESERVATION product type.
        runMainUntil { lay(activity.window.decorView); details.infraAdapter.itemCount > 0 && views(details.requireView()).any { it is androidx.appcompat.widget.AppCompatButton && it.tag != null && it.tag != com.draririo.ev.msp.domain.models.product.ProductType.RESERVATION } }
        views(details.requireView()).first { it is androidx.appcompat.widget.AppCompatButton && it.tag != null && it.tag != com.draririo.ev.msp.domain.models.product.ProductType.RESERVATION }.performClick()
        // The payer information: its "continue anonymously" link leads to the anonymous charge recap.
        runMainUntil { host.navController.currentDestination!!.id == R.id.paymentInformationFragmentPurchase && host.screen().view != null &&
            views(host.screen().requireView()).any { it.id == R.id.fragmentPaymentInformationAnonymousPath && it.isShown } }
        val link = host.screen().requireView().findViewById<TextView>(R.id.fragmentPaymentInformationAnonymousPath)
        (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single().onClick(link)
        runMainUntil { host.screen() is AnonymousChargeInformationFragment }
        val recap = host.screen().requireView()
        lay(activity.window.decorView)
        // The recap names the product and the charge point (not its id) and, opened, the connector and the product's price.
        val names = listOf("Bellecour 1", "Bellecour 2", "Bellecour fast")
        assertTrue(texts(recap).toString(), texts(recap).any { it in names })
        (byText(recap, "Charge now").parent as View).performClick()
        lay(activity.window.decorView)
        assertTrue(texts(recap).toString(), texts(recap).contains("0.45 EUR / kWh"))
        byText(recap, "Continue").performClick()
        // The card page of the vendor's payment provider opens once the platform configuration names it.
        runMainUntil { host.screen() !is AnonymousChargeInformationFragment }
        val entry = host.navController.currentBackStackEntry!!
        assertEquals(R.id.paymentPageFragmentPurchase, entry.destination.id)
        // The purchase data passed to the card page must name the vendor and one of the charge
        // point names.
        val purchase = entry.arguments!!.getSerializable("ARG_PURCHASE_DATA") as app.charging.uimodel.PurchaseData
        assertEquals("vendor-fr", purchase.vendorId)
        assertTrue(purchase.evseName in names)
    }

    /**
     * Without an account: "Charge now" at a location (one the other tests' charges leave free) -> the payer page with its e-mail -> Continue -> the card page
     * -> Pay -> 3-D Secure -> success; the charge is found by e-mail and order code and by its tracking code, and stopped.
     */
    @Test
    fun aChargePaidWithoutAnAccountIsFoundAndStoppedFromTheList() {
        // Binds the app's HTTP clients without signing in, so the whole path runs without an
        // account.
        PaymentJourney.useTheAppsHttpClients()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        app.home.state.TransactionLauncher.launch(com.draririo.ev.msp.activities.TransactionActivity.Companion, from, R.id.locationFullPageFragment, false,
            app.domain.Location2("loc-nantes-ile"), com.draririo.ev.msp.uiModel.PreviousPage.PURCHASE_PAGE, null, null, null, null, 0)
        val activity = Robolectric.buildActivity(com.draririo.ev.msp.activities.TransactionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment) as NavHostFragment
        val details = host.screen() as com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
        // The charge button is found the same way as in the previous test, by its set tag that is
        // not RESERVATION.
        fun charge() = views(details.requireView()).firstOrNull { it is androidx.appcompat.widget.AppCompatButton && it.tag != null && it.tag != com.draririo.ev.msp.domain.models.product.ProductType.RESERVATION }
        runMainUntil { lay(activity.window.decorView); charge() != null }
        charge()!!.performClick()
        runMainUntil { host.screen() is PaymentInformationFragment && host.screen().view != null &&
            views(host.screen().requireView()).any { it.id == R.id.fragmentPaymentInformationAnonymousPath && it.isShown } }
        val payer = host.screen() as PaymentInformationFragment
        val root = payer.requireView()
        // Continue with the names empty: refused, with the message of a required field.
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(root, "Continue")
        UserSight.text(root, "Required field")
        PaymentJourney.type(payer.getViewBinding().firstNameInput, "Anna")
        PaymentJourney.type(payer.getViewBinding().lastNameInput, "Weber")
        payer.getViewBinding().phoneInput.numberView.setText("612345678")
        val address = payer.addressFragment.getViewBinding() as app.binding3.FragmentAddressAutoCompletionBinding
        address.fragmentAddressAutoCompletionAddressInput.setText("3 Quai Perrache")
        address.fragmentAddressAutoCompletionPostalCodeInput.setText("69002")
        address.fragmentAddressAutoCompletionCityInput.setText("Lyon")
        // The country list loads asynchronously; once it has more than one entry, the index
        // findCountryIndex gives for "FR" is selected.
        runMainUntil { (address.fragmentAddressAutoCompletionCountrySpinner.adapter?.count ?: 0) > 1 }
        address.fragmentAddressAutoCompletionCountrySpinner.setSelection(payer.addressFragment.createViewModel().findCountryIndex("FR"))
        // All but the e-mail: Continue is refused with "Required field" under the e-mail input, and the page stays.
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(root, "Continue")
        // The refusal text must show under the e-mail input, and the payer page stays current.
        UserSight.text(payer.getViewBinding().formInput, "Required field")
        assertTrue(host.screen() === payer)
        PaymentJourney.type(payer.getViewBinding().formInput, "anna@example.org")
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(root, "Continue")
        runMainUntil { host.screen() is PaymentPageMangopayFragment && (host.screen() as PaymentPageMangopayFragment).createViewModel().termsHandler.termsAcceptances != null }
        val page = host.screen() as PaymentPageMangopayFragment
        runMainUntil { page.getViewBinding().fragmentPaymentPageTermsRV.childCount > 0 }
        // Every checkbox in the terms list is tapped, accepting all the terms shown.
        views(page.getViewBinding().fragmentPaymentPageTermsRV).filterIsInstance<android.widget.CheckBox>().forEach { UserSight.tap(it) }
        val form = page.getViewBinding().fragmentPaymentPageCardInput
        PaymentJourney.editTextIn(form.findViewById(R.id.viewCardInputCardNumberInput)!!)!!.setText("4970101122334455")
        PaymentJourney.editTextIn(form.findViewById(R.id.viewCardInputExpirationDateInput)!!)!!.setText("1235")
        PaymentJourney.editTextIn(form.findViewById(R.id.viewCardInputSecretCodeInput)!!)!!.setText("123")
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(page.requireView(), page.getString(R.string.payb_pay_button))

        // 3-D Secure on the stand-in's page, handed back by the payment web view: the success page.
        val started = PaymentJourney.startedForResult(activity, com.draririo.ev.msp.activities.AccountPendingAccessActivity::class.java.name,
            state = { "message " + page.bottomSheet.arguments })
        // The 3-D Secure confirmation is posted with redirects off, so its Location can be read.
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(started.intent.getStringExtra("extraConfirmPaymentUrl")!!)
            .post(okhttp3.FormBody.Builder().add("result", "accept").build()).build()).execute()
        val returned = android.net.Uri.parse(back.header("Location")!!)
        // The order id from the return address is also the tracking code used below.
        val order = returned.getQueryParameter("orderId")!!
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("ConfirmPaymentAuthorizationArg",
            app.charging.uimodel.AuthorisationPayment(returned.getQueryParameter("preAuthorizationId"), order, returned.getQueryParameter("code"), returned.getQueryParameter("transactionId"))))
        runMainUntil { host.navController.currentDestination?.id == R.id.successFragment }
        // After success, the backend must hold the charge in progress.
        assertEquals("IN_PROGRESS", transaction(order).getString("transactionStatus"))

        // Search by e-mail and order code: the e-mail given and the order's code (the stand-in's) find the charge with its figures.
        val byCode = openGraphAt(R.id.searchChargeMonitoringFragment)
        lay(byCode.screen().requireView())
        type(byCode.screen().requireView(), "name@example.com", "anna@example.org")
        // The verification code is read from the backend's purchase, because no code was returned
        // to the test.
        type(byCode.screen().requireView(), "The code of your order", JSONObject(call("GET", "purchases/$order")).getString("verificationCode"))
        byText(byCode.screen().requireView(), "Search").performClick()
        // The condition both waits for the monitoring screen and lays out its rows.
        runMainUntil { byCode.screen() is ChargeMonitoringFragment && rows(byCode.screen() as ChargeMonitoringFragment).isNotEmpty() }
        assertTrue(texts(rows(byCode.screen() as ChargeMonitoringFragment).single()).any { it.endsWith(" kWh") })

        // Search by tracking code: the charge's tracking code finds it; stopped from the list.
        val byTracking = openGraphAt(R.id.searchChargeMonitoringAnonymousFragment)
        lay(byTracking.screen().requireView())
        type(byTracking.screen().requireView(), "Your tracking code", order)
        byText(byTracking.screen().requireView(), "Search").performClick()
        runMainUntil { byTracking.screen() is ChargeMonitoringFragment && rows(byTracking.screen() as ChargeMonitoringFragment).isNotEmpty() }
        byText(rows(byTracking.screen() as ChargeMonitoringFragment).single(), "Stop").performClick()
        ShadowLooper.idleMainLooper()
        byText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Stop").performClick()
        // Stopping from the list must finish the charge on the backend.
        runMainUntil { transaction(order).getString("transactionStatus") == "FINISHED" }
    }
}
