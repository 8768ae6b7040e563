/*
 * Robolectric tests of the payer information page, run against a local backend over HTTP. Two
 * routes reach the page: the welcome graph's subscription flow (offers, then badge delivery
 * address) and the transaction flow from a location's details. payerPage walks the first route and
 * waits until the page's view model holds the user and its address child has a view; the tests
 * then fill the form and press purchase. Results are checked in the cached user or straight from
 * the backend API, and in the destination reached. The card-page tests go on through the payment
 * mean choice, 3-D Secure and the contract.
 */
package com.draririo.ev.msp.fragments

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.HttpClients
import api.service.NetworkTest
import app.auth.AuthInterceptor
import app.auth.AuthService
import app.binding3.FragmentAddressAutoCompletionBinding
import app.binding3.TwoButtonBinding
import app.charging.uimodel.ServiceProductUiModel
import app.ui.adapters.OfferSelectionViewHolder
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.slms.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payer information as the sign-up flow reaches it: offers -> badge delivery address -> payer page,
 * against the stand-in backend.
 */
class PaymentInformationTest : NetworkTest() {

    /** As OfferScreensTest: the current Koin's interceptor and authenticator go back into the process-wide HTTP clients. */
    @Before
    fun rebindHttpClients() {
        // Same rebinding as in the offer tests: this Koin context's AuthInterceptor replaces the
        // old one in both shared builders, and tokens are cleared.
        val koin = GlobalContext.get()
        val interceptor = koin.get<AuthInterceptor>()
        for (builder in listOf(HttpClients.authenticatedClient, HttpClients.plainClient)) {
            builder.interceptors().replaceAll { if (it is AuthInterceptor) interceptor else it }
        }
        HttpClients.authenticatedClient.authenticator(koin.get<AuthService>())
        tokenStorage.clearTokens()
    }

    /**
     * Runs only the tasks already due on the paused main looper; the clock moves only in
     * afterTheClickDelay.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's buttons drop a second tap within half a second (extensions.setOnClick). */
    private fun afterTheClickDelay() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    /**
     * The last child fragment of the nav host is taken as the screen shown.
     */
    private fun NavHostFragment.screen(): Fragment = childFragmentManager.fragments.last()

    /**
     * Polls the main looper every 10 ms until the condition holds, with a final idle. It fails
     * with "timed out" after 10 s of wall-clock time, since network results come from real
     * threads.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
        idle()
    }

    /**
     * Signs in with the test account through the view model's own step and waits for the cached
     * user. Tests call it before payerPage, so the address save and the profile load have an
     * account.
     */
    private fun signInThroughTheViewModel(): app.viewmodel.SignInViewModel {
        val viewModel = GlobalContext.get().get<app.viewmodel.SignInViewModel>()
        viewModel.viewModelScope.launch { app.viewmodel.LocationUpdateCoroutine(viewModel, auth.UserSignIn(LOGIN, PASSWORD)).run() }
        runMainUntil { viewModel.userRepository.getUser() != null }
        return viewModel
    }

    /** Signed in: offers -> "Essential" -> the delivery address filled -> Continue: the payer page, its form loaded. */
    private fun payerPage(): Pair<NavHostFragment, PaymentInformationFragment> {
        // Opens the welcome graph on the offer proposal.
        val intent = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java).putExtra("fragmentId", R.id.offersProposalsFragment)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment
        ((host.screen() as OffersProposalsFragment).getViewBinding() as TwoButtonBinding).firstButton.performClick()
        idle()
        val offers = host.screen() as OfferSelectionFragment
        runMainUntil { offers.adapter.itemCount > 0 }
        val recycler: RecyclerView = offers.getBinding().offersRecycler
        // Measures and lays out the list, so the "Essential" row has a bound view holder to press.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 4000)
        val position = offers.adapter.offers.indexOfFirst { (it as ServiceProductUiModel).name == "Essential" }
        // Moves the clock past the repeat-tap window left by the "yes" tap.
        afterTheClickDelay()
        (recycler.findViewHolderForAdapterPosition(position) as OfferSelectionViewHolder).selectButton.performClick()
        idle()
        val delivery = host.screen() as DeliveryBadgeFragment
        runMainUntil { delivery.receiveBadgeFragment.view != null }
        val form = delivery.receiveBadgeFragment.getViewBinding() as FragmentAddressAutoCompletionBinding
        // Waits for the country list before selecting France; the index comes from the form's view
        // model.
        runMainUntil { (form.fragmentAddressAutoCompletionCountrySpinner.adapter?.count ?: 0) > 1 }
        form.fragmentAddressAutoCompletionPostalCodeInput.setText("69007")
        form.fragmentAddressAutoCompletionCityInput.setText("Lyon")
        form.fragmentAddressAutoCompletionCountrySpinner.setSelection(delivery.receiveBadgeFragment.createViewModel().findCountryIndex("FR"))
        form.fragmentAddressAutoCompletionAddressInput.setText("40 Rue de Gerland")
        idle()
        afterTheClickDelay()
        delivery.getBinding().fragmentDeliveryAddressContinueBt.performClick()
        // Both conditions are needed: the destination changes before the fragment transaction has
        // added the payer page.
        runMainUntil { host.navController.currentDestination!!.id == R.id.paymentInformationFragment && host.screen() is PaymentInformationFragment }
        val page = host.screen() as PaymentInformationFragment
        // The form is filled from the account (LoadProfileCoroutine): the billing address is the delivery address just saved.
        runMainUntil { page.createViewModel().user != null && page.addressFragment.view != null }
        // Runs what was posted while the profile filled the form, so the tests read settled
        // fields.
        idle()
        return host to page
    }

    /**
     * An InputFormView keeps its TextInputEditText in its binding's icon field; typing there is
     * what the page's validation reads.
     */
    private fun type(field: com.draririo.ev.msp.views.InputFormView, text: String) =
        (field.binding.icon as TextInputEditText).setText(text)

    @Test
    fun thePayerDetailsAreSavedOnTheAccountAndThePaymentMeanChoiceOpens() {
        val signIn = signInThroughTheViewModel()
        val (host, page) = payerPage()
        val binding = page.getViewBinding()
        type(binding.firstNameInput, "Marie")
        type(binding.lastNameInput, "Curie")
        // The account's phone is filled in (+33 612345678): the payer gives another one.
        assertEquals("612345678", binding.phoneInput.numberView.text.toString())
        // Replaces only the national number; the country prefix shown by the phone input is kept.
        binding.phoneInput.numberView.setText("698765432")
        // The billing address form shows the account's billing address; the payer chooses its country.
        val address = page.addressFragment.getViewBinding() as FragmentAddressAutoCompletionBinding
        // The billing address form is pre-filled from the account's billing address, not from the
        // delivery address entered on the page before.
        assertEquals("45 Rue de la République", address.fragmentAddressAutoCompletionAddressInput.text.toString())
        runMainUntil { (address.fragmentAddressAutoCompletionCountrySpinner.adapter?.count ?: 0) > 1 }
        // The country is selected once the list has loaded, since saving needs it.
        address.fragmentAddressAutoCompletionCountrySpinner.setSelection(page.addressFragment.createViewModel().findCountryIndex("FR"))
        idle()
        afterTheClickDelay()
        binding.fragmentPaymentInformationPurchaseBt.performClick()
        // PUT accounts/{id}, then the platform's payment means (card, SEPA, BACS: several) -> the choice of payment mean.
        runMainUntil { host.navController.currentDestination!!.id == R.id.paymentMeanSubscriptionSelectionFragment }
        // The stand-in backend answered the update with the saved account, which the app cached.
        val saved = signIn.userRepository.getUser()!!
        // The cached user comes from the backend's answer to the update, so it reflects what the
        // page sent.
        assertEquals("Marie", saved.identity!!.firstName)
        assertEquals("Curie", saved.identity!!.lastName)
        // The saved number is the prefix joined to the national digits typed, with no spaces.
        assertEquals("+33698765432", saved.contact!!.telephoneNumber)
        // Only the phone is sent in the contact: the account keeps its e-mail.
        assertEquals(LOGIN, saved.contact!!.email)
        // Both billing fields keep the account's address, because the payer left the form
        // unchanged.
        assertEquals("45 Rue de la République", saved.billingAddress!!.addressLine1)
        assertEquals("69002", saved.billingAddress!!.postalCode)
        // The delivery address chosen on the page before stays.
        assertEquals("40 Rue de Gerland", saved.deliveryAddress!!.addressLine1)
    }

    @Test
    fun withoutAPhoneNumberThePayerPageStaysWithThePhoneErrorAndSendsNothing() {
        val signIn = signInThroughTheViewModel()
        val (host, page) = payerPage()
        val binding = page.getViewBinding()
        type(binding.firstNameInput, "Zoé")
        type(binding.lastNameInput, "Durand")
        // An empty national number is what triggers the phone error.
        binding.phoneInput.numberView.setText("")
        idle()
        afterTheClickDelay()
        binding.fragmentPaymentInformationPurchaseBt.performClick()
        idle()
        // Still on the payer page, since validation stopped the purchase before any navigation.
        assertEquals(R.id.paymentInformationFragment, host.navController.currentDestination!!.id)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.phone_number_error_message),
            binding.phoneInput.numberView.error?.toString(),
        )
        // saveJob stays null, which shows the save was never started, not merely cut short.
        assertNull(page.createViewModel().saveJob)
        // The cached identity still has the account's first name, so nothing was sent.
        org.junit.Assert.assertNotEquals("Zoé", signIn.userRepository.getUser()!!.identity!!.firstName)
    }

    /** A driver with a contract chooses a charge at a location and says they have no badge: the payer page of the purchase. */
    @Test
    fun fromTheLocationDetailsThePayerPageSavesTheDetailsAndGoesToThePaymentPage() {
        // Signs in, then fetches the account from the backend and maps it with the repository's
        // mapper. Saving it to the user cache gives the transaction flow an account with its
        // contract.
        kotlinx.coroutines.runBlocking {
            signIn()
            val koin = GlobalContext.get()
            val user = koin.get<app.flows.AccountRepository>().userModelMapper.mapUser(service<api.service.AccountApi>().getUser(USER_ID).body()!!)
            koin.get<app.account.SaveUserCacheUseCase>().save(user)
        }
        val from = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The launcher starts TransactionActivity from the bare activity, aimed at the location
        // page; the intent is captured on the next line.
        app.home.state.TransactionLauncher.launch(com.draririo.ev.msp.activities.TransactionActivity.Companion, from, R.id.locationFullPageFragment, false,
            app.domain.Location2("loc-lyon-bellecour"), com.draririo.ev.msp.uiModel.PreviousPage.PURCHASE_PAGE, null, null, null, null, 0)
        // The activity is built from the intent the launcher started, so it gets the same extras
        // the app would pass.
        val activity = Robolectric.buildActivity(com.draririo.ev.msp.activities.TransactionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment) as NavHostFragment
        // The card payment page is tested elsewhere: a plain page stands in for it here.
        host.childFragmentManager.fragmentFactory = object : androidx.fragment.app.FragmentFactory() {
            // The factory must be set before navigation reaches the card page. That page's class
            // name then yields an empty Fragment, and every other class goes through the default
            // factory.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == PaymentPageMangopayFragment::class.java.name) Fragment() else super.instantiate(classLoader, className)
        }
        val details = host.childFragmentManager.primaryNavigationFragment as com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
        val root = activity.window.decorView
        // Exact 1080 by 4000 specs give the RecyclerView a real size, so it binds rows and their
        // buttons.
        fun layOut() {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
        }
        // Depth-first: a view that is itself an AppCompatButton comes first, then the buttons of
        // its children in child order.
        fun buttons(v: android.view.View): List<androidx.appcompat.widget.AppCompatButton> =
            (if (v is androidx.appcompat.widget.AppCompatButton) listOf(v) else emptyList()) +
                (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList())
        val list = details.getViewBinding().fragmentLocationDetailsPageRV
        // Lays out again on each pass, since rows loaded after the first layout have no buttons
        // until the list is laid out again.
        runMainUntil { layOut(); buttons(list).isNotEmpty() }
        // Picks the first product button not tagged as a reservation, so a charge is chosen.
        buttons(list).first { it.tag != com.draririo.ev.msp.domain.models.product.ProductType.RESERVATION }.performClick()
        idle()
        // The badge suggestion dialog opens on the charge choice; answering that the driver has no
        // badge sends them to the payer page of the purchase.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<android.view.View>(R.id.dialogBadgeSuggestionHasNotBadgeBt)!!.performClick()
        // Waits for both the destination and the added fragment, as on the subscription route.
        runMainUntil { host.navController.currentDestination!!.id == R.id.paymentInformationFragmentPurchase && host.childFragmentManager.fragments.last() is PaymentInformationFragment }
        val page = host.childFragmentManager.fragments.last() as PaymentInformationFragment
        runMainUntil { page.createViewModel().user != null && page.addressFragment.view != null }
        idle()
        val binding = page.getViewBinding()
        // The purchase is summed up above the form.
        assertEquals(android.view.View.VISIBLE, binding.purchaseSummaryView.visibility)
        // A first name that differs from the account's, so the save can be seen on the backend.
        type(binding.firstNameInput, "Pierre")
        type(binding.lastNameInput, "Curie")
        val address = page.addressFragment.getViewBinding() as FragmentAddressAutoCompletionBinding
        runMainUntil { (address.fragmentAddressAutoCompletionCountrySpinner.adapter?.count ?: 0) > 1 }
        // The country is selected after the list has loaded.
        address.fragmentAddressAutoCompletionCountrySpinner.setSelection(page.addressFragment.createViewModel().findCountryIndex("FR"))
        idle()
        afterTheClickDelay()
        binding.fragmentPaymentInformationPurchaseBt.performClick()
        // Saved, then back to the purchase: the card payment page of the purchase, with the page's arguments.
        runMainUntil { host.navController.currentDestination!!.id == R.id.paymentPageFragmentPurchase }
        // Read straight from the backend API, not from the cache, so this proves the update was
        // stored.
        assertEquals("Pierre", service<api.service.AccountApi>().let { api -> kotlinx.coroutines.runBlocking { api.getUser(USER_ID).body()!!.identity!!.firstName } })
    }

    /**
     * The card page of a subscription, opened by tapping "Bank card" on the choice of payment mean, which opens with
     * the arguments the payer page gives it (the offer chosen on the offers page); the card page's terms loaded.
     */
    private fun subscriptionCardPage(offer: String): Triple<androidx.fragment.app.FragmentActivity, NavHostFragment, PaymentPageMangopayFragment> {
        // Returns the activity, the host and the payment mean list, already opened with the chosen
        // offer.
        val (activity, host, list) = PaymentJourney.subscriptionChoice(offer)
        // findViewsWithText with FIND_VIEWS_WITH_TEXT collects views whose text contains the
        // label, ignoring case.
        fun cardRow() = arrayListOf<android.view.View>().also {
            list.findViewsWithText(it, activity.getString(R.string.payment_mean_type_bankcard), android.view.View.FIND_VIEWS_WITH_TEXT) }
        runMainUntil { cardRow().isNotEmpty() }
        var row = cardRow().first()
        // Climbs from the matched text view to the list's direct child, the row whose click the
        // list handles.
        while (row.parent !== list) row = row.parent as android.view.View
        afterTheClickDelay()
        row.performClick()
        runMainUntil { host.navController.currentDestination!!.id == R.id.paymentPageInformation && host.screen() is PaymentPageMangopayFragment }
        val page = host.screen() as PaymentPageMangopayFragment
        // Non-null terms acceptances mean the page's terms have loaded, so termsNeeded can be
        // ticked.
        runMainUntil { page.createViewModel().termsHandler.termsAcceptances != null }
        return Triple(activity, host, page)
    }

    private fun tickTermsAndPay(page: PaymentPageMangopayFragment, cardNumber: String?) {
        // Each needed term is an Int id, ticked through the page's own checkbox handler.
        page.createViewModel().termsHandler.termsNeeded.forEach { page.checkboxChange(it as Int, true) }
        // The subscription is paid by the card on this page only with the payer's consent ticked.
        page.getViewBinding().consentSwitch.performClick()
        // A null card number skips the card form for callers paying with a saved card.
        if (cardNumber != null) {
            val form = page.getViewBinding().fragmentPaymentPageCardInput
            // editTextIn finds the edit text inside each card field; its result is nullable, so a
            // missing field fails here.
            PaymentJourney.editTextIn(form.findViewById(R.id.viewCardInputCardNumberInput)!!)!!.setText(cardNumber)
            PaymentJourney.editTextIn(form.findViewById(R.id.viewCardInputExpirationDateInput)!!)!!.setText("1235")
            PaymentJourney.editTextIn(form.findViewById(R.id.viewCardInputSecretCodeInput)!!)!!.setText("123")
        }
        idle()
        afterTheClickDelay()
        // idle and afterTheClickDelay above let the typed values settle and clear the repeat-tap
        // window first.
        page.getViewBinding().fragmentPaymentPageSubmitBt.performClick()
    }

    /** "Bank card" on the choice of payment mean -> the card page, a subscription paid with a new card: the service order,
     *  the card tokenised, 3-D Secure, the confirmation; the contract. */
    @Test
    fun aSubscriptionPaidWithANewCardGoesThroughThreeDSecureToItsContract() {
        signInThroughTheViewModel()
        // Deletes the account's saved payment mean, so the card page takes a new card and does not
        // offer the saved one.
        kotlinx.coroutines.runBlocking { service<api.service.AccountApi>().deletePaymentMean(USER_ID, "pm-0001") }
        val (activity, host, page) = subscriptionCardPage("Essential yearly")
        // The recorded events only appear in failure messages, to show how far the payment got.
        val events = PaymentJourney.record(page.getPaymentViewModel().eventLiveData)
        tickTermsAndPay(page, "4970101122334455")

        // The order's 3-D Secure page opens in the payment web view; the driver confirms on the stand-in's page, which
        // sends the web view to the app's return address; the web view hands the answer back to the card page.
        val started = PaymentJourney.startedForResult(activity, com.draririo.ev.msp.activities.AccountPendingAccessActivity::class.java.name,
            state = { "events $events state " + page.createViewModel().stateLiveData.value + " message " + page.bottomSheet.arguments })
        // The card page passes the 3-D Secure address to the web view activity in this extra.
        val secure = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        org.junit.Assert.assertTrue(secure, secure.startsWith(backend.baseUrl() + "3ds/"))
        // Posts the confirmation with redirects off, so the response keeps the Location header
        // with the app's return address.
        val back = okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(okhttp3.Request.Builder().url(secure)
            .post(okhttp3.FormBody.Builder().add("result", "accept").build()).build()).execute()
        // The web view activity is built from the captured intent, as the system would start it
        // for a result.
        val p8 = Robolectric.buildActivity(com.draririo.ev.msp.activities.AccountPendingAccessActivity::class.java, started.intent).setup().get()
        idle()
        val webView = webViewIn(p8.window.decorView)!!
        // Giving the redirect target to the web view client acts as the web view loading the
        // return address, which sets the activity's result.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, back.header("Location")!!)
        idle()
        // Passes that result code and intent back to the card page's activity, as returning from
        // the activity would.
        shadowOf(activity).receiveResult(started.intent, shadowOf(p8).resultCode, shadowOf(p8).resultIntent)

        // The state lambda only builds the failure message: events, bottom sheet, destination and
        // the web view's result extras.
        PaymentJourney.runMainUntil(state = { "events $events message " + page.bottomSheet.arguments + " at " + host.navController.currentDestination + " p8 " + shadowOf(p8).resultCode + " " + shadowOf(p8).resultIntent?.extras?.keySet()?.map { it to shadowOf(p8).resultIntent.extras!!.get(it) } }) {
            host.navController.currentDestination!!.id == R.id.successFragment }
        // The contract is checked on the backend, not in the app, so the test proves the
        // subscription was created.
        val contracts = PaymentJourney.backendGet("accounts/$USER_ID/contracts")
        org.junit.Assert.assertTrue(contracts, contracts.contains("Essential yearly"))
    }

    /**
     * Depth-first search that returns the first WebView in the hierarchy, or null if there is
     * none.
     */
    private fun webViewIn(view: android.view.View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
