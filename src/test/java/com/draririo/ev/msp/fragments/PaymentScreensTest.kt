/*
 * Drives the payment screens under Robolectric against the backend that NetworkTest provides.
 * Helpers open a fragment in a bare or nav-hosted activity and hand addresses to its web view
 * client. They also produce backend artefacts over real HTTP, such as a mandate page with its
 * answer or a card token. Tests then read the activity's result intent, the view model's latest
 * event or the current navigation destination. Most tests call signIn or signInAndCacheUser first
 * because the screens read the session and the cached user, and the no-session tests rely on
 * skipping that. Waiting helpers alternate main-looper idling with short sleeps, capped at 20
 * seconds.
 */
package com.draririo.ev.msp.fragments

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import api.service.AccountApi
import api.service.NetworkTest
import app.charging.uimodel.AuthorisationPayment
import app.domain.BankCard
import app.domain.UpdateOrder
import app.sync.CacheUserLambda
import app.sync.UserAccountRepositoryImpl
import app.ui.event.CardAdded
import app.ui.event.Confirm3DS
import app.ui.event.DefaultPaymentMeanExpired
import app.ui.event.DisplayErrorMessageById
import app.ui.event.DisplayErrorMessageResId
import app.ui.event.DisplayPaymentMeans
import app.ui.event.LoadingFlag
import app.viewmodel.PaymentMeansViewModel2
import app.viewmodel.PaymentMeansViewModel
import app.binding3.ScrollRecyclerBinding2
import app.ui.adapters.PaymentMeanSelectionAdapter
import app.ui.event.CardMeanState
import app.ui.event.MeanStateError
import org.robolectric.shadows.ShadowDialog
import app.binding3.RecyclerBinding
import app.ui.adapters.PaymentMeanTypeAdapter
import androidx.navigation.fragment.NavHostFragment
import com.draririo.ev.msp.slms.R
import app.viewmodel.HistoryFilterContinuation
import app.viewmodel.PaymentCardViewModel
import com.draririo.ev.msp.api.models.IbanMandateInformationModel
import com.draririo.ev.msp.api.models.fiserv.FiservSecureInfosRequestModel
import com.draririo.ev.msp.domain.models.CardType
import com.draririo.ev.msp.domain.models.PaymentMeanType
import com.draririo.ev.msp.domain.models.account.User
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.fragments.payment.ConfirmPaymentFragment
import com.draririo.ev.msp.fragments.payment.FiservConfirmPaymentFragment
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The payment screens as the user meets them, against the stand-in backend and its card and mandate pages: the 3-D Secure /
 * mandate confirmation page and the Fiserv hosted form, each opened from its host activity and handing its outcome
 * back as the activity's result.
 */
class PaymentScreensTest : NetworkTest() {

    /** [fragment] with [args] in a plain activity, as AccountPendingAccessActivity starts it. */
    private fun <F : Fragment> open(fragment: F, args: Bundle): Pair<FragmentActivity, F> {
        // The activity is driven to resumed first, so commitNow below brings the fragment straight
        // up with its view and web view built.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        // Arguments are set before the transaction so they are already present when the fragment
        // is created.
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Drains work posted to the main looper during setup so the caller's assertions see the
        // settled state.
        ShadowLooper.idleMainLooper()
        return activity to fragment
    }

    /** The page the web view of [fragment] goes to next, as the web view hands it to its client. */
    private fun navigate(webView: WebView, url: String): Boolean =
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)

    /**
     * The tests below open the page with the from-activity flag set and check the outcome on the
     * host activity: its result code, result intent and finishing state.
     */
    private fun confirmPage(url: String) = open(ConfirmPaymentFragment(), Bundle().apply {
        putString("ConfirmPaymentUrlArg", url)
        putBoolean("ConfirmPaymentIsFromActivityArg", true)
    })

    /** Submits a SEPA mandate for the signed-in driver and answers its page with [action] ("sign" or "cancel"): the address the
     *  mandate page sends the web view to. */
    private fun mandatePageAnswer(action: String): Pair<String, String> {
        signIn()
        // submitIbanMandate returns the mandate page address in redirectUrl, and the two !! fail
        // the test at once if there is no body or no page.
        val page = runBlocking {
            service<AccountApi>().submitIbanMandate(USER_ID, IbanMandateInformationModel("FR7630006000011234567890189", null, "https://redirect.example")).body()!!
        }.redirectUrl!!
        // Redirects are not followed, so the Location header of the page's answer can be read
        // instead of the page it leads to.
        val answer = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page).post(FormBody.Builder().add("action", action).build()).build()).execute()
        // use closes the response. The pair is the page to open in the web view and the address
        // its answer sends the web view to.
        return page to answer.use { it.header("Location")!! }
    }

    @Test
    fun aSignedMandateReturnsItsIdToTheCaller() {
        val (page, back) = mandatePageAnswer("sign")
        val (activity, fragment) = confirmPage(page)
        // The fragment loads the mandate page by itself from its argument.
        assertEquals(page, shadowOf(fragment.binding.webView).lastLoadedUrl)

        // The client returns false for the return address, leaving the load to the web view, yet
        // it has already set the result checked next.
        assertTrue(navigate(fragment.binding.webView, back).not())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A signed mandate returns a non-empty mandate id under ConfirmIbanMandateArg.
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("ConfirmIbanMandateArg")!!.isNotEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCancelledMandateReturnsNoMandate() {
        val (page, back) = mandatePageAnswer("cancel")
        val (activity, fragment) = confirmPage(page)

        navigate(fragment.binding.webView, back)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A cancel still returns RESULT_OK with the extra present but null, so the caller tells
        // cancel from signature by the value and not by the result code.
        assertTrue(shadowOf(activity).resultIntent.hasExtra("ConfirmIbanMandateArg"))
        assertNull(shadowOf(activity).resultIntent.getStringExtra("ConfirmIbanMandateArg"))
    }

    @Test
    fun theThreeDsReturnCarriesThePreAuthorisation() {
        // Opened as the payment screens open it: the pending-access host activity with the page's address.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AccountPendingAccessActivity::class.java)
            .putExtra("extraFragmentName", ConfirmPaymentFragment::class.java.name)
            .putExtra("extraConfirmPaymentUrl", backend.baseUrl() + "3ds/pa-1")
        // setup() runs the activity to resumed with the intent, and the activity picks the
        // fragment to show from extraFragmentName.
        val activity = Robolectric.buildActivity(AccountPendingAccessActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // The confirmation fragment lives inside the activity's nav host, so it is reached as that
        // host's primary navigation fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_account_pending_access) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as ConfirmPaymentFragment
        assertEquals(backend.baseUrl() + "3ds/pa-1", shadowOf(fragment.binding.webView).lastLoadedUrl)

        navigate(fragment.binding.webView, "app://redirect.example?preAuthorizationId=pa-1&orderId=o-1&code=0000&transactionId=t-1")
        val payment = shadowOf(activity).resultIntent.getSerializableExtra("ConfirmPaymentAuthorizationArg") as AuthorisationPayment
        assertEquals(AuthorisationPayment("pa-1", "o-1", "0000", "t-1"), payment)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theFiservFormIsPostedFromTheAppAndItsAnswerReturned() {
        // The form fields travel as a serializable HashMap argument, and the fragment loads a
        // bundled asset page for them instead of a remote address.
        val form = hashMapOf("oid" to "order-7", "txntype" to "preauth", "chargetotal" to "20.00")
        val (activity, fragment) = open(FiservConfirmPaymentFragment(), Bundle().apply { putSerializable("ConfirmPaymentFiservFormArg", form) })
        assertEquals("file:///android_asset/fiservForm.html", shadowOf(fragment.binding.webView).lastLoadedUrl)

        // The success callback is claimed (true), so the web view does not load it and the
        // fragment sets the result itself.
        assertTrue(navigate(fragment.binding.webView,
            "https://payment-callback.example/success/?ipgTransactionId=84000000001&oid=order-7&hosteddataid=hd-1&schemeTransactionId=5500"))
        val result = shadowOf(activity).resultIntent
        // The expected UpdateOrder takes ipgTransactionId, the "success" path segment as status,
        // schemeTransactionId and hosteddataid in that order, while oid comes back separately as
        // orderId.
        assertEquals(UpdateOrder("84000000001", "success", "5500", "hd-1"), result.getSerializableExtra("ConfirmPaymentAuthorizationArg"))
        assertEquals("order-7", result.getStringExtra("orderId"))
    }

    @Test
    fun aRefusedCardComesBackAsAFailedPayment() {
        // Only the order id is given, since the fail callback below needs nothing else.
        val (activity, fragment) = open(FiservConfirmPaymentFragment(), Bundle().apply { putSerializable("ConfirmPaymentFiservFormArg", hashMapOf("oid" to "order-8")) })

        // The fail path sets status "fail" and leaves ipgTransactionId null, because that callback
        // carries no transaction id.
        navigate(fragment.binding.webView, "https://payment-callback.example/fail/?oid=order-8&fail_reason=Invalid%20card%20number")
        val order = shadowOf(activity).resultIntent.getSerializableExtra("ConfirmPaymentAuthorizationArg") as UpdateOrder
        assertEquals("fail", order.transactionStatus)
        assertNull(order.ipgTransactionId)
        // Any other page of the hosted form is left to the web view.
        assertTrue(navigate(fragment.binding.webView, backend.baseUrl() + "fiserv/connect").not())
    }

    // --- Register or replace a bank card (PaymentCardViewModel, CardRegistrationUseCase) -----------------------------------

    /** Signs in and caches the driver as the app does after sign-in (the card's customer comes from the cached user). */
    @Suppress("UNCHECKED_CAST")
    private fun signInAndCacheUser() = runBlocking {
        signIn()
        val domain = GlobalContext.get().get<app.repository.AccountRepository>()
        // fetchUserInformation must emit exactly one result for single(), and the cast fails the
        // test unless it is a Success holding a User.
        val user = (domain.fetchUserInformation().single() as app.result.Success<*>).value as User
        // The same AccountRepository binding is cast to its implementation because CacheUserLambda
        // is given a UserAccountRepositoryImpl.
        val accounts = GlobalContext.get().get<app.repository.AccountRepository>() as UserAccountRepositoryImpl
        // CacheUserLambda is applied as a flatMapConcat step on a one-user flow, and single()
        // blocks until the caching step has emitted.
        flowOf(user).flatMapConcat(CacheUserLambda(accounts, null) as suspend (User) -> kotlinx.coroutines.flow.Flow<Any?>).single()
    }

    /** A card token of the stand-in: the hosted card form, signed by the backend (AccountApi.fetchFiservSecureInfos), stores [number]. */
    private fun cardToken(number: String): String {
        val signed = runBlocking {
            service<AccountApi>().fetchFiservSecureInfos(USER_ID, FiservSecureInfosRequestModel(mapOf("oid" to "card-1", "assignToken" to "true"))).body()!!
        }.paramsWithHashExtended!!
        // The backend's signed fields are copied unchanged and the card details are appended after
        // them.
        val form = FormBody.Builder().apply { signed.forEach { (k, v) -> add(k, v) } }
            .add("cardnumber", number).add("expmonth", "12").add("expyear", "2035").add("cvm", "123").build()
        // The connect endpoint answers with a redirect, and its Location header is read rather
        // than followed.
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(backend.baseUrl() + "fiserv/connect").post(form).build()).execute().use { it.header("Location")!! }
        // The token is the hosteddataid query parameter of that redirect, and the !! fails the
        // test if the redirect has none.
        return android.net.Uri.parse(back).getQueryParameter("hosteddataid")!!
    }

    private fun saveCard(token: String): Any? {
        val viewModel = GlobalContext.get().get<PaymentCardViewModel>()
        // The card fields are the same in every call, so only the token decides what the backend
        // answers.
        val card = BankCard("4970101122334455", "12/35", "123", true, CardType.CB_VISA_MASTERCARD, "Driver One")
        // The saveCard flow is collected to completion through HistoryFilterContinuation, built
        // from the view model and 2.
        runBlocking { viewModel.changeUserBankCard.saveCard(card, token).collect(HistoryFilterContinuation(viewModel, 2)) }
        // events.value holds only the latest event, so any earlier events of the save are not seen
        // here.
        return viewModel.events.value
    }

    @Test
    fun aNewCardIsRegisteredAndAsksForItsThreeDsPage() {
        signInAndCacheUser()
        val event = saveCard(cardToken("4970101122334455"))
        // The first payment of a new card is customer-initiated: the backend answers with its 3-D Secure page.
        assertTrue((event as Confirm3DS).url.startsWith(backend.baseUrl() + "3ds/"))
        assertFalse(event is CardAdded)
    }

    @Test
    fun aCardTheTokenizerNeverIssuedIsRefused() {
        signInAndCacheUser()
        val event = saveCard("no-such-token")
        // The backend's refusal is shown as its message, not as a failed payment.
        assertTrue(event is DisplayErrorMessageById)
    }

    // --- The payment means of the account (PaymentMeansViewModel2.loadPaymentMeans) -----------------------------------------

    /** Every event [viewModel] posts after [action], until [done] holds for one of them (at most 20 s). */
    private fun eventsOf(viewModel: PaymentMeansViewModel2, done: (Any?) -> Boolean, action: () -> Unit): List<Any?> {
        val seen = mutableListOf<Any?>()
        // The observer is registered before the action so the first events are caught, and
        // observeForever needs no lifecycle owner.
        viewModel.paymentMeanEvents.observeForever { seen.add(it) }
        action()
        val deadline = System.currentTimeMillis() + 20_000
        // Loops until some event satisfies done. On timeout the events seen so far are returned,
        // and the caller's assertions report the failure.
        while (seen.none(done) && System.currentTimeMillis() < deadline) {
            // Each pass delivers pending main-looper posts, then sleeps so background work can
            // progress.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return seen
    }

    @Test
    fun theAccountsPaymentMeansAreListedDefaultFirst() {
        signIn()
        val viewModel = GlobalContext.get().get<PaymentMeansViewModel2>()
        val events = eventsOf(viewModel, { it is DisplayPaymentMeans }) { viewModel.loadPaymentMeans() }
        // The loading flag is cleared before the list arrives, so LoadingFlag(false) is the first
        // event observed.
        assertEquals(LoadingFlag(false), events.first())
        val means = (events.last() as DisplayPaymentMeans).paymentMeans.map { it as app.domain.PaymentMean }
        // The seeded card is the default (other tests of this class may have added means after it).
        assertEquals("pm-0001", means.first().id)
        assertTrue(means.first().defaultMean)
        // Exactly one mean is marked default, however many other means the account holds.
        assertEquals(1, means.count { it.defaultMean })
        // The default card is valid: no expiry warning.
        assertFalse(events.contains(DefaultPaymentMeanExpired))
    }

    @Test
    fun withoutASessionThePaymentMeansFailWithAMessage() {
        // There is no signIn here, so the view model loads without a session.
        val viewModel = GlobalContext.get().get<PaymentMeansViewModel2>()
        val events = eventsOf(viewModel, { it is DisplayErrorMessageResId }) { viewModel.loadPaymentMeans() }
        assertTrue(events.last() is DisplayErrorMessageResId)
        assertFalse(events.any { it is DisplayPaymentMeans })
    }

    // --- Add a payment mean from the profile (ProfilePaymentMeanAddFragment) ------------------------------------------

    /** Runs the main looper (and the IO work it waits for) until [done] holds, for at most 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        // Unlike eventsOf it watches no events, only the given condition, and it returns silently
        // on timeout, leaving the failure to the next assertion.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theAddPageListsThePlatformsTypesAndRefusesASecondCard() {
        signInAndCacheUser()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the nav host and its fragments inflate any views.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The profile graph is inflated with its start destination moved, so the add page opens
        // directly.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.profile_account_host_nav_graph)
            .apply { setStartDestination(R.id.profilePaymentMeanAddFragment) }
        ShadowLooper.idleMainLooper()
        val fragment = host.childFragmentManager.primaryNavigationFragment as ProfilePaymentMeanAddFragment
        val list = (fragment.viewBinding as RecyclerBinding).recyclerView
        // The types arrive asynchronously, so the test waits for the adapter to have rows.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // The platform accepts cards, SEPA and BACS mandates; BACS only for business accounts, and the driver is a personal one.
        assertEquals(listOf(PaymentMeanType.CARD, PaymentMeanType.SEPA), (list.adapter as PaymentMeanTypeAdapter).paymentMeanTypes)
        UserSight.row(list, "SEPA direct debit")

        // The driver has a card already: a second one is refused with a message, and the page stays.
        UserSight.tap(UserSight.row(list, "Bank card"))
        // The refusal appears in the fragment's bottom sheet, and its message is read from the
        // sheet's arguments rather than from its view.
        idleUntil { fragment.bottomSheet.isAdded }
        val message = fragment.bottomSheet.requireArguments().getSerializable("DialogMessageTypeArg") as app.charging.uimodel.ErrorMessage
        assertEquals(fragment.getString(R.string.fragment_profile_payment_mean_add_existed), message.text)
        // The destination is unchanged, so the tap on Bank card navigated nowhere.
        assertEquals(R.id.profilePaymentMeanAddFragment, host.navController.currentDestination?.id)
    }

    /** Add a payment mean -> "Bank card" without a delivery address: "Missing information" -> the payer page filled -> the card page. */
    @Test
    fun withoutADeliveryAddressThePayerPageLeadsToTheCardPage() {
        PaymentJourney.useTheAppsHttpClients()
        signInAndCacheUser()
        // Every existing payment mean is deleted first, so the Bank card row is not refused as in
        // the previous test.
        runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!!.forEach { service<AccountApi>().deletePaymentMean(USER_ID, it.id!!) } }
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val accountHost = com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, accountHost).commitNow()
        ShadowLooper.idleMainLooper()
        // The account nav host nests a second NavHostFragment, and all navigation here happens in
        // that inner one.
        val host = accountHost.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_profile_account_information) as NavHostFragment
        host.navController.navigate(R.id.profileAccountPaymentMeansFragment)
        ShadowLooper.idleMainLooper()
        UserSight.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Add a payment mean")
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ProfilePaymentMeanAddFragment }
        val list = ((host.childFragmentManager.primaryNavigationFragment as ProfilePaymentMeanAddFragment).viewBinding as RecyclerBinding).recyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        UserSight.tap(UserSight.row(list, "Bank card"))
        // The missing-information dialog is reached as the latest dialog ShadowDialog saw.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        UserSight.text(dialog, "Missing information")
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(dialog, "Continue")
        idleUntil { host.childFragmentManager.primaryNavigationFragment is PaymentInformationFragment }
        val payer = host.childFragmentManager.primaryNavigationFragment as PaymentInformationFragment
        // The payer form is filled only once the view model has the user and the address
        // sub-fragment has a view.
        idleUntil { payer.createViewModel().user != null && payer.addressFragment.view != null }
        PaymentJourney.continueAsPayer(payer, "Camille", "Martin", "FR")
        idleUntil { host.navController.currentDestination?.id == R.id.modificationCardBankMangoPayFragment }
        // Waiting on the destination before asserting it makes a timeout fail with the destination
        // actually reached.
        assertEquals(R.id.modificationCardBankMangoPayFragment, host.navController.currentDestination?.id)
    }

    // --- Choose how to pay a subscription (PaymentMeanSubscriptionSelectionFragment) -------------------------------------

    private fun openSelection(): PaymentMeanSubscriptionSelectionFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The transaction graph is started directly at the subscription selection page.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.transaction_nav_graph)
            .apply { setStartDestination(R.id.paymentMeanSubscriptionSelectionFragmentTransaction) }
        ShadowLooper.idleMainLooper()
        return host.childFragmentManager.primaryNavigationFragment as PaymentMeanSubscriptionSelectionFragment
    }

    @Test
    fun theSelectionListsTheTypesAndOffersTheDefaultMeanForItsType() {
        signInAndCacheUser()
        val fragment = openSelection()
        val list = (fragment.viewBinding as ScrollRecyclerBinding2).recyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // One row per type the personal driver may use (BACS only for business accounts); the card row shows the saved default card.
        assertEquals(listOf(PaymentMeanType.CARD, PaymentMeanType.SEPA), (list.adapter as PaymentMeanSelectionAdapter).types)
        // The card row carries the default-mean title text because the saved default card is a
        // card.
        UserSight.text(UserSight.row(list, "Bank card"), fragment.getString(R.string.fragment_profile_account_default_means_payment_title_popup))

        // A type without the default mean goes on with that type (SEPA's state; this screen was opened with no offer to hand on).
        UserSight.tap(UserSight.row(list, "SEPA"))
        // SEPA has no default mean, so its tap shows no dialog: the spinner is hidden and SEPA
        // becomes the selected type.
        assertEquals(app.ui.event.DisplayLoadingSpinnerHidden.INSTANCE, fragment.createViewModel().messages.value)
        assertEquals(PaymentMeanType.SEPA, fragment.createViewModel().selectedType)

        // The default card's type asks first; accepting goes on with the card.
        UserSight.tap(UserSight.row(list, "Bank card"))
        // The latest dialog is the confirmation raised by the Bank card tap.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        UserSight.tap(dialog.window!!.decorView, "Confirm")
        // After Confirm, CardMeanState is the latest message and CARD the selected type.
        assertEquals(CardMeanState.INSTANCE, fragment.createViewModel().messages.value)
        assertEquals(PaymentMeanType.CARD, fragment.createViewModel().selectedType)
    }

    @Test
    fun withoutASessionTheSelectionShowsAnErrorAndNoRows() {
        val fragment = openSelection()
        val viewModel: PaymentMeansViewModel = fragment.createViewModel()
        // Without a session the load ends in MeanStateError, which the test waits for.
        idleUntil { viewModel.messages.value is MeanStateError }
        assertTrue((viewModel.messages.value as MeanStateError).errorMessageId != null)
        // The adapter exists but stays empty when loading fails.
        assertEquals(0, (fragment.viewBinding as ScrollRecyclerBinding2).recyclerView.adapter!!.itemCount)
    }
}
