/*
 * Pays for a charge and for a subscription on the card page of a driver whose saved card is kept,
 * and checks that the page shows that card instead of the card form. Each test signs in, walks the
 * PaymentJourney steps to the card page, and ticks the terms and pays with acceptAndPay. It then
 * waits for the success destination and checks the backend: one more order, a new contract, or the
 * newly saved card. Before each test the app's HTTP clients are rebound and the stored tokens
 * cleared, so no session carries over from the previous test.
 */
package com.draririo.ev.msp.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import api.service.NetworkTest
import app.sync.CacheUserLambda
import app.sync.UserAccountRepositoryImpl
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The card page of a driver with a saved card: the seeded account's default MangoPay card, valid and recurring (the other
 * card-page tests remove it, so these run on a stand-in of their own). The page shows the card, and Pay goes on with it with no
 * card typed: a charge chosen at a location (details -> payer page -> card page) and a subscription ("Bank card" on the choice of payment mean -> card page).
 */
class SavedCardPaymentTest : NetworkTest() {

    @Before
    fun rebindHttpClients() {
        PaymentJourney.useTheAppsHttpClients()
        tokenStorage.clearTokens()
    }

    /** Signs in and caches the driver as the app does after sign-in; the driver's saved card stays. */
    @Suppress("UNCHECKED_CAST")
    private fun signInAndCacheUser() = runBlocking {
        signIn()
        PaymentJourney.cacheTheSignedInUser()
    }

    /**
     * A lazy depth-first walk that yields every CheckBox, the view itself first.
     */
    private fun View.boxes(): Sequence<CheckBox> = sequence {
        if (this@boxes is CheckBox) yield(this@boxes)
        if (this@boxes is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).boxes())
    }

    /** The saved card is shown on [page] in place of the card form: the number as the account keeps it. */
    private fun assertSavedCardShown(page: PaymentPageMangopayFragment) {
        val binding = page.getViewBinding()
        // isShown needs the view and all its ancestors visible, so the wait ends only when the
        // filled card is really on screen.
        PaymentJourney.runMainUntil { binding.fragmentPaymentPageCardFilled.isShown }
        // Only the last four digits are checked, the part of the number the account keeps.
        assertTrue(binding.fragmentPaymentPageCardFilled.binding.cardNumber.text.toString().endsWith("4242"))
        UserSight.text(binding.fragmentPaymentPageCardFilled, page.getString(R.string.view_card_input_card_number))
        // isShown false means the card form is hidden, not necessarily absent.
        assertFalse(binding.fragmentPaymentPageCardInput.isShown)
    }

    /** Ticks the terms in their list (and, for a subscription, the consent box), types [card] (none: the saved card), taps Pay. */
    private fun acceptAndPay(page: PaymentPageMangopayFragment, consent: Boolean, card: String? = null, saveCard: Boolean = false) {
        val binding = page.getViewBinding()
        // Terms rows appear only after the acceptances load; ticking before that would find no
        // boxes.
        PaymentJourney.runMainUntil { binding.fragmentPaymentPageTermsRV.childCount > 0 }
        // The unticked boxes are collected into a list before tapping, so the taps do not run
        // during the tree walk; ticked boxes are skipped because a tap would untick them.
        binding.fragmentPaymentPageTermsRV.boxes().filter { !it.isChecked }.toList().forEach { UserSight.tap(it) }
        // A tap toggles the box, so this assumes the consent box starts unticked; the same holds
        // for saveCardSwitch below.
        if (consent) UserSight.tap(binding.consentSwitch)
        // The card form the switch shows under the saved card: the number, the expiry (MMYY) and the security code typed.
        if (card != null) listOf(R.id.viewCardInputCardNumberInput to card, R.id.viewCardInputExpirationDateInput to "1235", R.id.viewCardInputSecretCodeInput to "123")
            .forEach { (id, text) -> PaymentJourney.editTextIn(binding.fragmentPaymentPageCardInput.findViewById(id)!!)!!.setText(text) }
        if (saveCard) UserSight.tap(binding.saveCardSwitch)
        PaymentJourney.afterTheClickDelay()
        // The Pay button is found by its localised text.
        UserSight.tap(page.requireView(), page.getString(R.string.payb_pay_button))
    }

    /**
     * The card page of a subscription, as PaymentInformationTest opens it: "Bank card" tapped on the choice of payment
     * mean (with the offer chosen on the offers page); with the default card, the choice asks first and "Confirm".
     */
    private fun subscriptionCardPage(offer: String): Pair<NavHostFragment, PaymentPageMangopayFragment> {
        // subscriptionChoice returns the activity, the nav host and the list of payment means.
        val (activity, host, list) = PaymentJourney.subscriptionChoice(offer)
        PaymentJourney.afterTheClickDelay()
        UserSight.tap(UserSight.row(list, activity.getString(R.string.payment_mean_type_bankcard)))
        // The card is the default mean's type: the choice asks first ("Your default payment mean will be used."); Confirm.
        val confirm = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        // The positive button reuses the delete dialog's confirm string, so its label is checked
        // through that resource.
        assertEquals(activity.getString(R.string.fragment_delete_confirm_btn), confirm.text.toString())
        confirm.performClick()
        PaymentJourney.runMainUntil { host.navController.currentDestination!!.id == R.id.paymentPageInformation && host.childFragmentManager.fragments.last() is PaymentPageMangopayFragment }
        val page = host.childFragmentManager.fragments.last() as PaymentPageMangopayFragment
        // Waits until the terms acceptances are loaded, which acceptAndPay relies on.
        PaymentJourney.runMainUntil { page.createViewModel().termsHandler.termsAcceptances != null }
        return host to page
    }

    @Test
    fun aChargeIsPaidWithTheSavedCardAndThePagePromisesTheProductsPreAuthorisation() {
        signInAndCacheUser()
        // Counts orders by splitting on the "orderId" key: n orders give n + 1 pieces. For
        // example, 2 orders give 3 pieces, and 4 are expected after paying.
        val before = PaymentJourney.backendGet("account/$USER_ID/current").split("\"orderId\"").size
        val (activity, host, payer) = PaymentJourney.payerPageOfACharge("loc-lyon-bellecour")
        PaymentJourney.continueAsPayer(payer, "Pierre", "Curie", "FR")
        PaymentJourney.runMainUntil { host.navController.currentDestination!!.id == R.id.paymentPageFragmentPurchase && host.childFragmentManager.fragments.last() is PaymentPageMangopayFragment }
        val page = host.childFragmentManager.fragments.last() as PaymentPageMangopayFragment
        // The product's pre-authorisation (served as 5000 cents), not its price per kWh.
        UserSight.text(page.requireView(), page.getString(R.string.fragment_payment_page_pre_authorization_amount, "€50.00"))
        assertSavedCardShown(page)
        // Events are recorded so the wait below can print them if it times out.
        val events = PaymentJourney.record(page.getPaymentViewModel().eventLiveData)
        acceptAndPay(page, consent = false)

        // The recurring saved card is pre-authorised with no 3-D Secure page: the success page; the stand-in holds the charge.
        PaymentJourney.runMainUntil(state = { "events $events state " + page.createViewModel().stateLiveData.value }) {
            host.navController.currentDestination?.id == R.id.successFragment }
        // Drains every activity started for result until the queue returns null; none may be the
        // 3-D Secure screen.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .none { it.intent.component?.className == com.draririo.ev.msp.activities.AccountPendingAccessActivity::class.java.name })
        val current = PaymentJourney.backendGet("account/$USER_ID/current")
        // The raw response is the assertion message, so a mismatch prints the orders found.
        assertEquals(current, before + 1, current.split("\"orderId\"").size)
    }

    @Test
    fun aSubscriptionIsPaidWithTheSavedCardUnderItsOfferPrice() {
        // This test signs in through the app's SignInViewModel instead of signIn: the sign-in
        // coroutine runs on the view model's scope, and the wait ends when the user repository
        // holds a user.
        val viewModel = GlobalContext.get().get<app.viewmodel.SignInViewModel>()
        viewModel.viewModelScope.launch { app.viewmodel.LocationUpdateCoroutine(viewModel, auth.UserSignIn(LOGIN, PASSWORD)).run() }
        PaymentJourney.runMainUntil { viewModel.userRepository.getUser() != null }
        val (host, page) = subscriptionCardPage("Essential yearly")
        // "Your offer": its price (served as 4990 cents).
        assertSavedCardShown(page)
        // The offer's 4990 cents are shown formatted as "€49.90".
        UserSight.text(page.requireView(), "€49.90")
        val events = PaymentJourney.record(page.getPaymentViewModel().eventLiveData)
        // Pay with the consent box unticked: refused, the box marked with "Required field" under it (and no technical error);
        // ticked, both go.
        val states = PaymentJourney.record(page.createViewModel().stateLiveData)
        acceptAndPay(page, consent = false)
        val binding = page.getViewBinding()
        // The shown errorTv is the "Required field" mark under the consent box.
        PaymentJourney.runMainUntil { binding.errorTv.isShown }
        assertFalse("$states", states.any { it is app.ui.event.DisplayErrorMessage4 })
        UserSight.tap(binding.consentSwitch)
        // Ticking the box hides the mark at once, with no pumping.
        assertFalse(binding.errorTv.isShown)
        assertTrue(androidx.core.widget.CompoundButtonCompat.getButtonDrawable(binding.consentSwitch) is android.graphics.drawable.StateListDrawable)
        PaymentJourney.afterTheClickDelay()
        // A second Pay with the box ticked; the terms are still ticked from the first attempt.
        UserSight.tap(page.requireView(), page.getString(R.string.payb_pay_button))

        // Subscribed with the saved card (no card registration, no 3-D Secure): the confirmation; the stand-in holds the contract.
        PaymentJourney.runMainUntil(state = { "events $events state " + page.createViewModel().stateLiveData.value }) {
            host.navController.currentDestination?.id == R.id.successFragment }
        // The raw JSON text is searched for the offer's name.
        val contracts = PaymentJourney.backendGet("accounts/$USER_ID/contracts")
        assertTrue(contracts, contracts.contains("Essential yearly"))
    }

    @Test
    fun aNewCardTypedUnderTheSavedOnePaysTheChargeThroughThreeDSecure() {
        signInAndCacheUser()
        val (activity, host, payer) = PaymentJourney.payerPageOfACharge("loc-nantes-ile")
        PaymentJourney.continueAsPayer(payer, "Pierre", "Curie", "FR")
        PaymentJourney.runMainUntil { host.navController.currentDestination!!.id == R.id.paymentPageFragmentPurchase && host.childFragmentManager.fragments.last() is PaymentPageMangopayFragment }
        val page = host.childFragmentManager.fragments.last() as PaymentPageMangopayFragment
        assertSavedCardShown(page)
        val events = PaymentJourney.record(page.getPaymentViewModel().eventLiveData)
        // "Save this card for my next payments" switched on: the new card is kept.
        acceptAndPay(page, consent = true, card = "4970101122334455", saveCard = true)

        // The new card, tokenised on the order's card registration, goes through its 3-D Secure page (the saved one needs none).
        val started = PaymentJourney.startedForResult(activity, com.draririo.ev.msp.activities.AccountPendingAccessActivity::class.java.name,
            state = { "events $events message " + page.bottomSheet.arguments })
        // The 3-D Secure page is answered as in the reservation test: a POST with result=accept,
        // the redirect not followed, and its Location parsed for the authorisation.
        val back = okhttp3.OkHttpClient.Builder().followRedirects(false).build().newCall(okhttp3.Request.Builder().url(started.intent.getStringExtra("extraConfirmPaymentUrl")!!)
            .post(okhttp3.FormBody.Builder().add("result", "accept").build()).build()).execute()
        val returned = android.net.Uri.parse(back.header("Location")!!)
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("ConfirmPaymentAuthorizationArg",
            app.charging.uimodel.AuthorisationPayment(returned.getQueryParameter("preAuthorizationId"), returned.getQueryParameter("orderId"),
                returned.getQueryParameter("code"), returned.getQueryParameter("transactionId"))))
        PaymentJourney.runMainUntil { host.navController.currentDestination?.id == R.id.successFragment }
        // The stand-in kept the card that paid: the new one (its last digits) beside the saved one.
        val means = PaymentJourney.backendGet("accounts/$USER_ID/payment-means")
        // Both the new card's masked number and the saved card's ending must appear; the closing
        // quote anchors each at the end of a JSON string value.
        assertTrue(means, means.contains("XX4455\"") && means.contains("4242\""))
    }
}
