/*
 * Tests subscribing an offer with a direct-debit mandate, against the backend that NetworkTest
 * provides. The SEPA tests host PaymentMeanSubscriptionSelectionFragment2 at the SEPA destination
 * of the transaction graph, with the offer and previous page as arguments. openSepaPage ticks the
 * terms, checks consent and fills the IBAN and BIC before Subscribe is clicked. The BACS test
 * drives the app from the splash screen through business sign-up, the offers, delivery, payer and
 * payment-mean pages. signTheOpenedPage then signs each mandate page by posting to it directly and
 * returns the mandate id as the web view's result. Every flow must end on the success page, or on
 * an error sheet with no activity started.
 */
package com.draririo.ev.msp.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.AccountApi
import api.service.NetworkTest
import app.binding3.FragmentAddressAutoCompletionBinding
import app.binding3.PaymentMandateBinding
import app.flows.ServiceProductRepository
import app.flows.loadServiceProducts
import app.sync.CacheUserLambda
import app.sync.UserAccountRepositoryImpl
import app.ui.adapters.OfferSelectionViewHolder
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.activities.SplashActivity
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The SEPA page, subscribing an offer with a SEPA direct debit (PaymentSepaPageFragment on PaymentMeanSubscriptionSelectionFragment2), through
 * the app as it starts (TotalApplication, its Koin modules, the stand-in backend and its mandate signing page), opened with the
 * arguments the payer page forwards: the offer and the page the driver came from; and the BACS page (PaymentBacsPageFragment), as a
 * new business account reaches it from the app's start, then its mandate's edit from the payment means.
 */
class MandateSubscriptionTest : NetworkTest() {

    /** Signs in, drops the driver's card (so the signed mandate becomes the default mean) and caches the driver as the app does. */
    @Suppress("UNCHECKED_CAST")
    private fun signInWithoutCardAndCacheUser() = runBlocking {
        // Sign-in comes first, because the deletion and the user caching both go through the
        // signed-in account.
        signIn()
        service<AccountApi>().deletePaymentMean(USER_ID, "pm-0001")
        PaymentJourney.cacheTheSignedInUser()
    }

    /**
     * Loads the personal offers for Lyon, FR through the app's ServiceProductRepository, so the
     * test subscribes exactly the product the app lists.
     */
    private fun offer(): ServiceProduct = runBlocking {
        flow<Collection<ServiceProduct>> {
            // The first single() requires the flow to yield exactly one collection. The second
            // requires exactly one product keyed SUB-ESSENTIAL-MONTH, and either one throws
            // otherwise.
            loadServiceProducts(GlobalContext.get().get<ServiceProductRepository>(), AccountType.PERSONAL, "Lyon", "FR")
        }.single().single { it.productKey == "SUB-ESSENTIAL-MONTH" }
    }

    /**
     * Polls the condition for up to 20 s, idling and sleeping 20 ms between checks. On timeout it
     * returns quietly, leaving the failure to the following assertion.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Holds the activity, the nav host and the page together, so the tests can reach navigation,
     * started activities and views.
     */
    private class Page(val activity: FragmentActivity, val host: NavHostFragment, val page: app.ui3.PaymentMeanSubscriptionSelectionFragment2) {
        /**
         * The binding is cast on each access, so a page whose binding is not a
         * PaymentMandateBinding fails where it is first used.
         */
        val binding get() = page.viewBinding as PaymentMandateBinding
    }

    /** The SEPA page as the payer page opens it; its service terms are ticked (as the terms list does) and the consent box checked. */
    private fun openSepaPage(iban: String, bic: String = "BNPAFRPP"): Page {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The page as the payer page forwards its arguments to it in the transaction graph: the offer and where the driver came from.
        val graph = host.navController.navInflater.inflate(R.navigation.transaction_nav_graph).apply { setStartDestination(R.id.paymentSepaPageFragment) }
        host.navController.setGraph(graph, Bundle().apply {
            // The offer is loaded from the backend while the Bundle is built, so sign-in must
            // already have happened.
            putSerializable("serviceProduct", offer())
            putSerializable("previousPage", PreviousPage.SELECTION_OFFER_PAGE)
        })
        ShadowLooper.idleMainLooper()
        val page = host.childFragmentManager.primaryNavigationFragment as app.ui3.PaymentMeanSubscriptionSelectionFragment2
        val vm = page.createViewModel()
        // The terms come asynchronously; ticking before the list is non-empty would tick nothing.
        idleUntil { vm.termsHandler.termsAcceptances?.isNotEmpty() == true }
        // Each acceptance index is ticked, as the terms list would do on a tap.
        vm.termsHandler.termsAcceptances!!.indices.forEach { page.checkboxChange(it, true) }
        val p = Page(activity, host, page)
        p.binding.switchSavedCard.isChecked = true
        val form = p.binding.fragmentPaymentMandatePageInput
        (form.dialogBinding.dialogActionLayoutButton as EditText).setText(iban)
        (form.dialogBinding.dialogActionLayoutIcon as EditText).setText(bic)
        // Idling lets validation run, so the submit button's enabled state reflects the filled
        // form.
        ShadowLooper.idleMainLooper()
        return p
    }

    @Test
    fun anIbanRegistersTheMandateItsSignedPageSubscribesTheOffer() {
        signInWithoutCardAndCacheUser()
        val p = openSepaPage("FR7630006000011234567890189")
        assertTrue(p.binding.fragmentPaymentMandatePageSubmitBt.isEnabled)

        // Subscribe registers the IBAN mandate (POST accounts/{id}/mandates/iban) and opens its signing page in the payment web view.
        p.binding.fragmentPaymentMandatePageSubmitBt.performClick()
        // Registering the mandate is asynchronous, so the test waits until its signing page has
        // been started for result.
        idleUntil { shadowOf(p.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(p.activity).nextStartedActivityForResult
        assertEquals(AccountPendingAccessActivity::class.java.name, started.intent.component!!.className)
        // The signing page's address must lie under the backend's mandate path.
        val signingPage = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        assertTrue(signingPage.startsWith(backend.baseUrl() + "mandate/"))

        // The driver signs on the stand-in's page; the web view comes back to the app with the mandate's id.
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(signingPage).post(FormBody.Builder().add("action", "sign").build()).build()).execute()
            .use { it.header("Location")!! }
        // The redirect target carries the signed mandate's id as its MandateId query parameter.
        val mandateId = android.net.Uri.parse(back).getQueryParameter("MandateId")
        // The result is delivered as the payment web view would return it, under
        // ConfirmIbanMandateArg.
        shadowOf(p.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ConfirmIbanMandateArg", mandateId))
        idleUntil { p.host.navController.currentDestination?.id == R.id.successFragment }

        // The offer is subscribed (paid by the signed mandate, now the driver's SEPA payment mean) and the success page opens.
        assertEquals(R.id.successFragment, p.host.navController.currentDestination?.id)
        // The backend now lists a SEPA payment mean for the driver, the signed mandate.
        assertTrue(runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!! }.any { it.type?.toString() == "SEPA" })
        val contracts = runBlocking { service<AccountApi>().fetchContracts(USER_ID, null).body()!! }
        // The Essential contract must exist with ACTIVE status, showing that the offer was
        // subscribed with that mandate.
        assertTrue(contracts.any { it.name == "Essential" && it.status?.toString() == "ACTIVE" })
    }

    @Test
    fun anIbanTheBankRefusesShowsTheErrorAndOpensNoPage() {
        signInWithoutCardAndCacheUser()
        // Well formed, but its check digits are wrong: the backend refuses the mandate.
        val p = openSepaPage("FR7630006000011234567890180")
        p.binding.fragmentPaymentMandatePageSubmitBt.performClick()
        // The refusal comes back asynchronously as the page's error bottom sheet.
        idleUntil { p.page.bottomSheet.isAdded }

        assertTrue(p.page.bottomSheet.isAdded)
        assertNull(shadowOf(p.activity).peekNextStartedActivityForResult())
        // The navigation stays on the SEPA page, so the driver can correct the IBAN.
        assertEquals(R.id.paymentSepaPageFragment, p.host.navController.currentDestination?.id)
    }

    /** A new business account from the app's start: sign-up with its e-mail code, "Business", its company: the offers page. */
    private fun businessSignUpToTheOffers(login: String): WelcomeActivity {
        // The whole start of the app runs here, so it uses the app's HTTP clients, as the other
        // journeys do.
        PaymentJourney.useTheAppsHttpClients()
        val app = RuntimeEnvironment.getApplication()
        // Location and notification permissions are granted before the splash screen starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var started: Intent? = null
        // The predicate also stores the intent the splash screen starts, since next… removes it
        // from the queue.
        PaymentJourney.runMainUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        // The welcome screen is built from that intent, as the system would start it.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, started).setup().get()
        val nav = (welcome.supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment).navController
        // Each tap first waits out the click delay, finds the view by its visible text, clicks it
        // and then idles the looper.
        fun tap(text: String, on: View = welcome.window.decorView) { PaymentJourney.afterTheClickDelay(); UserSight.text(on, text).performClick(); PaymentJourney.idle() }
        fun type(id: Int, text: String) = PaymentJourney.editTextIn(welcome.findViewById(id))!!.setText(text)
        tap("Create an account")
        val terms = welcome.findViewById<RecyclerView>(R.id.fragmentSignUpTermsRV)
        // The sign-up terms arrive asynchronously; the test expects exactly three rows before
        // ticking them.
        PaymentJourney.runMainUntil { terms.childCount == 3 }
        type(R.id.fragmentSignUpEmailAddress, login)
        type(R.id.fragmentSignUpPassword, "Password3!")
        (0 until terms.childCount).forEach { PaymentJourney.checkBoxIn(terms.getChildAt(it))!!.performClick() }
        tap("Continue")
        PaymentJourney.runMainUntil { nav.currentDestination!!.id == R.id.checkEmailFragment }
        // The backend issues the e-mail activation code for this login; the !! fails the test if
        // none was issued.
        val code = backend.activationCode(login)!!
        // The four code fields each take one character of the code, in order, so the code must
        // have at least four characters.
        listOf(R.id.fragmentCheckEmailInputCode1, R.id.fragmentCheckEmailInputCode2, R.id.fragmentCheckEmailInputCode3, R.id.fragmentCheckEmailInputCode4)
            .forEachIndexed { i, id -> type(id, code[i].toString()) }
        tap("Confirm")
        // The account type choices load asynchronously; a null list counts as zero rows.
        PaymentJourney.runMainUntil { welcome.findViewById<RecyclerView>(R.id.fragmentAccountTypeSelectionItems)?.childCount ?: 0 > 0 }
        tap("Business")
        type(R.id.fragmentAdditionalInformationBusinessNameInput, "Acme Logistics")
        type(R.id.fragmentAdditionalInformationVATNumberInput, "GB980780684")
        tap("Continue")
        // The company details are confirmed in a dialog, so the tap searches that dialog's window,
        // not the activity's.
        tap("Confirm", ShadowDialog.getLatestDialog().window!!.decorView)
        PaymentJourney.runMainUntil { nav.currentDestination!!.id == R.id.offerSelectionFragment }
        return welcome
    }

    @Test
    fun aNewBusinessSubscribesTheOfferWithoutDocumentsByBacsThenSignsANewMandateFromItsPaymentMeans() {
        val welcome = businessSignUpToTheOffers("fleet.manager@example.com")
        val host = welcome.supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment
        // Re-read on every call, because each step replaces the primary navigation fragment.
        fun current() = host.childFragmentManager.primaryNavigationFragment
        // The offers page: "Business", the offer that needs no documents ("Fleet" needs them).
        val offers = (current() as OfferSelectionFragment).getBinding().offersRecycler
        // The offers arrive asynchronously, so the selection waits until the adapter has items.
        PaymentJourney.runMainUntil { (offers.adapter?.itemCount ?: 0) > 0 }
        PaymentJourney.afterTheClickDelay()
        // The row showing "0.30 EUR / kWh" is the offer chosen; its own select button is tapped.
        UserSight.tap((offers.getChildViewHolder(UserSight.row(offers, "0.30 EUR / kWh")) as OfferSelectionViewHolder).selectButton)
        // The badge's delivery address.
        PaymentJourney.runMainUntil { (current() as? DeliveryBadgeFragment)?.receiveBadgeFragment?.view != null }
        val delivery = current() as DeliveryBadgeFragment
        val form = delivery.receiveBadgeFragment.getViewBinding() as FragmentAddressAutoCompletionBinding
        // More than one country entry means the country list has loaded, so the GB index from the
        // view model is valid.
        PaymentJourney.runMainUntil { (form.fragmentAddressAutoCompletionCountrySpinner.adapter?.count ?: 0) > 1 }
        form.fragmentAddressAutoCompletionPostalCodeInput.setText("EC1A 1BB")
        form.fragmentAddressAutoCompletionCityInput.setText("London")
        form.fragmentAddressAutoCompletionCountrySpinner.setSelection(delivery.receiveBadgeFragment.createViewModel().findCountryIndex("GB"))
        form.fragmentAddressAutoCompletionAddressInput.setText("1 King Edward Street")
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(delivery.getBinding().fragmentDeliveryAddressContinueBt)
        // The payer (with a phone: the new account has none), then the choice of payment mean: "BACS direct debit".
        PaymentJourney.runMainUntil { (current() as? PaymentInformationFragment)?.let { it.createViewModel().user != null && it.addressFragment.view != null } == true }
        val payer = current() as PaymentInformationFragment
        // A phone number is entered here because the new account has none.
        payer.getViewBinding().phoneInput.numberView.setText("612345678")
        PaymentJourney.continueAsPayer(payer, "Ada", "Lovelace", "GB")
        PaymentJourney.runMainUntil { current() is PaymentMeanSubscriptionSelectionFragment }
        // The payment mean types are listed in this page's scrolling recycler.
        val types = ((current() as PaymentMeanSubscriptionSelectionFragment).viewBinding as app.binding3.ScrollRecyclerBinding2).recyclerView
        PaymentJourney.runMainUntil { (types.adapter?.itemCount ?: 0) > 0 }
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(UserSight.row(types, "BACS direct debit"))
        // The BACS page: the offer's terms and the debit consent ticked, sort code and account number, Subscribe; the mandate page signed.
        PaymentJourney.runMainUntil { current() is PaymentBacsPageFragment }
        val binding = (current() as PaymentBacsPageFragment).viewBinding as PaymentMandateBinding
        // The BACS terms arrive asynchronously and are ticked only once rows exist.
        PaymentJourney.runMainUntil { binding.termsRecycler.childCount > 0 }
        (0 until binding.termsRecycler.childCount).forEach { UserSight.tap(PaymentJourney.checkBoxIn(binding.termsRecycler.getChildAt(it))!!) }
        // The consent switch is tapped, not set, so the page reacts as it would to a driver.
        UserSight.tap(binding.switchSavedCard)
        (binding.fragmentPaymentMandatePageInput.dialogBinding.dialogActionLayoutButton as EditText).setText("201575")
        (binding.fragmentPaymentMandatePageInput.dialogBinding.dialogActionLayoutIcon as EditText).setText("41234567")
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(welcome.window.decorView, "Subscribe")
        // Signing posts to the opened mandate page and returns its mandate id, which lets the flow
        // reach the confirmation page.
        signTheOpenedPage(welcome)

        // The success page's "See all subscriptions" opens home on My subscriptions: the offer's contract, active.
        PaymentJourney.runMainUntil { current() is ConfirmationPageFragment }
        PaymentJourney.afterTheClickDelay()
        // The link is found by its text inside the confirmation page's view.
        UserSight.text(current()!!.requireView(), "See all subscriptions").performClick()
        PaymentJourney.idle()
        // The success page starts HomeActivity, which is built from the intent the welcome
        // activity started.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(welcome).nextStartedActivity!!).setup().get()
        PaymentJourney.runMainUntil { (home.findViewById<RecyclerView>(R.id.fragmentProfileAccountSubscriptionsRv)?.adapter?.itemCount ?: 0) > 0 }
        // UserSight.text acts as the assertion: it fails when the "Business" row lacks "Active".
        // That is why the waits below wrap it in runCatching.
        UserSight.text(UserSight.row(home.findViewById(R.id.fragmentProfileAccountSubscriptionsRv), "Business"), "Active")
        // Back to the profile menu, Payment means: the signed BACS mandate; its "Modify" signs a new mandate, listed too.
        home.onBackPressedDispatcher.onBackPressed()
        // Waits until the menu shows the "Payment means" entry, using runCatching to turn the
        // missing text into false.
        PaymentJourney.runMainUntil { runCatching { UserSight.text(home.window.decorView, "Payment means") }.isSuccess }
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(home.window.decorView, "Payment means")
        PaymentJourney.runMainUntil { (home.findViewById<RecyclerView>(R.id.fragmentProfileAccountPaymentMeansRV)?.adapter?.itemCount ?: 0) > 0 }
        val bacs = UserSight.row(home.findViewById(R.id.fragmentProfileAccountPaymentMeansRV), "BACS direct debit")
        // The BACS row must show the account number masked to its last four digits.
        UserSight.text(bacs, "****4567")
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(bacs.findViewById<View>(R.id.paymentMeanRowMenuButton))
        // The row's menu opens as a popup window, and its list of entries is looked up there.
        val entries = PaymentJourney.listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView)!!
        // single() requires exactly one entry titled "Modify".
        val modify = (0 until entries.adapter.count).single { (entries.adapter.getItem(it) as android.view.MenuItem).title.toString() == "Modify" }
        // performItemClick needs the entry's view, position and id, taken from the popup's own
        // adapter.
        entries.performItemClick(entries.adapter.getView(modify, null, entries), modify, entries.adapter.getItemId(modify))
        PaymentJourney.runMainUntil { home.findViewById<View>(R.id.fragmentProfileModificationMandateInput) != null }
        // The new mandate's sort code and account number, entered in the modification form.
        home.findViewById<EditText>(R.id.viewSepaInputEditTextFirstArgument).setText("401276")
        home.findViewById<EditText>(R.id.viewSepaInputEditTextSecondArgument).setText("31926819")
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(home.window.decorView, "Save")
        signTheOpenedPage(home)
        // The new mandate is listed once a row shows "****6819", the last four digits of the new
        // account number 31926819.
        PaymentJourney.runMainUntil { home.findViewById<RecyclerView>(R.id.fragmentProfileAccountPaymentMeansRV)?.let { runCatching { UserSight.row(it, "****6819") }.isSuccess } == true }
    }

    /** The mandate page opened by [activity] in the payment web view is signed on the stand-in; the web view hands the mandate back. */
    private fun signTheOpenedPage(activity: Activity) {
        // Waits for and takes the payment web view activity started for result by the given
        // activity.
        val started = PaymentJourney.startedForResult(activity, AccountPendingAccessActivity::class.java.name)
        val signingPage = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        // The mandate is signed by posting action=sign to the page. Redirects are not followed, so
        // the Location header with the mandate id can be read.
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(signingPage).post(FormBody.Builder().add("action", "sign").build()).build()).execute()
            .use { it.header("Location")!! }
        // The mandate id is handed back under ConfirmIbanMandateArg, as the web view returns it on
        // success.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ConfirmIbanMandateArg", android.net.Uri.parse(back).getQueryParameter("MandateId")))
    }
}
