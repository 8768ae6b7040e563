/*
 * Tests the profile's mandate and card pages end to end, against the backend that `NetworkTest`
 * serves. Each test signs in and caches the user through `PaymentJourney`, then opens a page
 * inside a NavHostFragment on a bare activity, fills it and taps Save. Save starts the app's
 * payment web view activity for a result, which Robolectric only records. The tests then request
 * the signing or 3-D Secure page directly with OkHttp, read the redirect, and deliver the outcome
 * back with `receiveResult`. Assertions check both the UI state and the payment means the backend
 * holds afterwards.
 */
package com.draririo.ev.msp.fragments

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.AccountApi
import api.service.NetworkTest
import app.binding3.ProfileModificationMandateBinding
import app.binding3.RecyclerBinding
import app.sync.CacheUserLambda
import app.sync.UserAccountRepositoryImpl
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The payment pages reached from the payment screens and the profile, through the app as it starts (TotalApplication, its
 * Koin modules, the stand-in backend and its mandate pages): the mandate edit, a SEPA mandate added from the profile's payment means.
 */
class PaymentPagesTest : NetworkTest() {

    /** Signs in and caches the driver as the app does after sign-in (the mandate's account comes from the cached user). */
    @Suppress("UNCHECKED_CAST")
    private fun signInAndCacheUser() = runBlocking {
        // `signIn` comes from `NetworkTest`; caching follows, because the mandate pages read the
        // account from the cached user.
        signIn()
        PaymentJourney.cacheTheSignedInUser()
    }

    /** Runs the main looper (and the IO work it waits for) until [done] holds, for at most 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        // Unlike `PaymentJourney.runMainUntil`, this never throws. After 20,000 ms it simply
        // returns, and the caller's next assertion reports the failure.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // There is no final drain after `done` holds, so work posted by the last step may
            // still be pending when this returns.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    // --- Add / replace a SEPA or BACS mandate from the profile (ModificationSepaFragment) -----------------------------------

    private class Profile(val activity: FragmentActivity, val host: NavHostFragment)

    /** The profile's payment means, then "Add a payment mean" and the row showing [row], as the driver taps them. */
    private fun openFromAddPage(row: String): Profile {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        /**
         * The theme is set before the host is added, so the pages inflated afterwards use a
         * Material theme.
         */
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        /**
         * The start destination is replaced, so the profile graph opens directly on the payment
         * means.
         */
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.profile_account_host_nav_graph)
            .apply { setStartDestination(R.id.profileAccountPaymentMeansFragment) }
        ShadowLooper.idleMainLooper()
        UserSight.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Add a payment mean")
        /**
         * The tap leads to navigation, which is asynchronous, so this polls until the add page is
         * the primary fragment before its list is read.
         */
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ProfilePaymentMeanAddFragment }
        val list = ((host.childFragmentManager.primaryNavigationFragment as ProfilePaymentMeanAddFragment).viewBinding as RecyclerBinding).recyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        /**
         * `row` is looked up only after the list has rows, so a row whose text matches `row`
         * exists to tap.
         */
        UserSight.tap(UserSight.row(list, row))
        return Profile(activity, host)
    }

    /** The SEPA page, as the driver reaches it from the profile (add a payment mean -> the mandate edit). */
    private fun openSepaPage(): Pair<Profile, ModificationSepaFragment> {
        val profile = openFromAddPage("SEPA")
        // Choosing the row navigates to the mandate edit, which is polled for before the cast.
        idleUntil { profile.host.childFragmentManager.primaryNavigationFragment is ModificationSepaFragment }
        return profile to profile.host.childFragmentManager.primaryNavigationFragment as ModificationSepaFragment
    }

    private fun fill(page: app.ui3.ProfileModificationBaseFragment, iban: String, bic: String) {
        // Works for both SEPA and BACS pages, since they share this binding. The first field takes
        // the IBAN or sort code, the second the BIC or account number.
        val form = (page.viewBinding as ProfileModificationMandateBinding).form
        (form.dialogBinding.dialogActionLayoutButton as EditText).setText(iban)
        (form.dialogBinding.dialogActionLayoutIcon as EditText).setText(bic)
    }

    /** The account's SEPA payment means, as the backend holds them. */
    private fun sepaMeans() = runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!! }.filter { it.type?.toString() == "SEPA" }

    @Test
    fun aSepaMandateIsRegisteredSignedOnItsPageAndListed() {
        signInAndCacheUser()
        val (profile, page) = openSepaPage()
        // The submit button is read from the binding so its enabled state can be checked as the
        // fields change.
        val binding = page.viewBinding as ProfileModificationMandateBinding
        // Save stays off until both fields follow the scheme's rules.
        fill(page, "FR763000", "BNPAFRPP")
        assertFalse(binding.fragmentProfileModificationMandateSubmitBt.isEnabled)
        // Counting before Save makes the later checks relative, so means left on the account by
        // other tests do not matter.
        val meansBefore = sepaMeans().size
        fill(page, "FR7630006000011234567890189", "BNPAFRPP")
        assertTrue(binding.fragmentProfileModificationMandateSubmitBt.isEnabled)

        // Save registers the mandate (POST accounts/{id}/mandates/iban) and opens its signing page in the payment web view.
        UserSight.tap(page.requireView(), "Save")
        // `peek` leaves the recorded start in the queue, so the following `next…` call still
        // returns it.
        idleUntil { shadowOf(profile.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(profile.activity).nextStartedActivityForResult
        assertEquals(AccountPendingAccessActivity::class.java.name, started.intent.component!!.className)
        val signingPage = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        // The backend returns the signing page's URL in the intent extra, and its path shows that
        // a mandate page was created.
        assertTrue(signingPage.startsWith(backend.baseUrl() + "mandate/"))
        // Not yet a payment mean: it counts once signed.
        assertEquals(meansBefore, sepaMeans().size)

        // The driver signs on the stand-in's page; it sends the web view back to the app's return address with the mandate.
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(signingPage).post(FormBody.Builder().add("action", "sign").build()).build()).execute()
            .use { it.header("Location")!! }
        assertTrue(back.startsWith("https://redirect.example"))
        // The mandate id travels as the `MandateId` query parameter of the return address.
        val mandateId = android.net.Uri.parse(back).getQueryParameter("MandateId")
        // Plays the part of the web view activity finishing with RESULT_OK and the mandate id,
        // which is what makes the page complete the flow.
        shadowOf(profile.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ConfirmIbanMandateArg", mandateId))
        // Completion is shown by navigation back to the payment means.
        idleUntil { profile.host.navController.currentDestination?.id == R.id.profileAccountPaymentMeansFragment }

        // Back on the payment means, with the signed mandate among them.
        assertEquals(R.id.profileAccountPaymentMeansFragment, profile.host.navController.currentDestination?.id)
        // Exactly one more SEPA mean after signing, where the count was unchanged before.
        assertEquals(meansBefore + 1, sepaMeans().size)
    }

    @Test
    fun anIbanTheBankRefusesShowsTheErrorAndOpensNoPage() {
        signInAndCacheUser()
        val (profile, page) = openSepaPage()
        // Well formed, but its check digits are wrong: the backend refuses the mandate.
        fill(page, "FR7630006000011234567890180", "BNPAFRPP")
        UserSight.tap(page.requireView(), "Save")
        // The error is shown in a bottom sheet, so the test waits for it to be added.
        idleUntil { page.bottomSheet.isAdded }

        assertTrue(page.bottomSheet.isAdded)
        // No activity was started for a result, so no signing page was opened.
        assertNull(shadowOf(profile.activity).peekNextStartedActivityForResult())
        // The driver stays on the SEPA page after the refusal.
        assertEquals(R.id.modificationSepaFragment, profile.host.navController.currentDestination?.id)
    }

    @Test
    fun aBacsMandateFromItsPaymentMeanRowOpensItsSigningPage() {
        signInAndCacheUser()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Same host set-up as `openFromAddPage`, but the BACS page is then reached by its
        // navigation action with explicit arguments.
        host.navController.graph = host.navController.navInflater.inflate(R.navigation.profile_account_host_nav_graph)
            .apply { setStartDestination(R.id.profileAccountPaymentMeansFragment) }
        ShadowLooper.idleMainLooper()
        // As the payment means' BACS row opens it (PaymentMeansEventHandler): its title and the "default" flag.
        host.navController.navigate(R.id.action_profileAccountPaymentMeansFragment_to_modificationBacsFragment, android.os.Bundle().apply {
            putInt("titleHeader", R.string.fragment_modification_mandate_title_header)
            putBoolean("defaultPayment", false)
        })
        ShadowLooper.idleMainLooper()
        val page = host.childFragmentManager.primaryNavigationFragment as ModificationBacsFragment

        // Sort code, then account number (the BACS scheme's rules).
        fill(page, "201575", "41234567")
        val binding = page.viewBinding as ProfileModificationMandateBinding
        // The switch follows the `defaultPayment` argument, which was false.
        assertFalse(binding.defaultSwitch.isChecked)
        UserSight.tap(page.requireView(), "Save")
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val signingPage = shadowOf(activity).nextStartedActivityForResult.intent.getStringExtra("extraConfirmPaymentUrl")!!
        assertTrue(signingPage.startsWith(backend.baseUrl() + "mandate/"))
        // The stand-in's page names the scheme it signs for.
        val text = OkHttpClient().newCall(Request.Builder().url(signingPage).build()).execute().use { it.body!!.string() }
        assertTrue(text.contains("BACS direct debit"))
    }

    // --- Register or replace a bank card from the profile (ModificationCardBankMangoPayFragment) ----------------------------

    /** The first EditText at or under [view]. */
    private fun editTextIn(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    /** Signs in with a delivery address on the account (a card needs address, name and phone), and caches the driver. */
    @Suppress("UNCHECKED_CAST")
    private fun signInWithAddressAndCacheUser() = runBlocking {
        // The address added below goes through the API, so it needs the signed-in session that
        // `signIn` provides.
        signIn()
        val api = service<AccountApi>()
        val me = api.getUser("en-GB").body()!!
        // Copies the billing address into the delivery address, so the account has every field a
        // card needs.
        api.updateUser(USER_ID, me.copy(deliveryAddress = me.billingAddress))
        // Caching happens after the update, so the cached user already has the delivery address.
        PaymentJourney.cacheTheSignedInUser()
    }

    /** The driver's cards are deleted, then "Add a payment mean" and the card row open the MangoPay card page. */
    private fun openCardPage(): Pair<Profile, ModificationCardBankMangoPayFragment> {
        // Deleting existing cards first makes `cardMeans()` hold only the card each test adds,
        // which `single()` and the `listOf("INVALID")` checks rely on. `it.id!!` throws if a card
        // has no id.
        cardMeans().forEach { runBlocking { service<AccountApi>().deletePaymentMean(USER_ID, it.id!!) } }
        val profile = openFromAddPage("Bank card")
        idleUntil { profile.host.childFragmentManager.primaryNavigationFragment is ModificationCardBankMangoPayFragment }
        return profile to profile.host.childFragmentManager.primaryNavigationFragment as ModificationCardBankMangoPayFragment
    }

    private fun fillCard(page: ModificationCardBankMangoPayFragment, number: String, expiry: String, code: String) {
        val form = page.binding.paymentMeanForm
        // Each input is found by its container's id, then the first EditText under it. Any missing
        // view throws NullPointerException.
        editTextIn(form.findViewById<android.view.View>(R.id.viewCardInputCardNumberInput)!!)!!.setText(number)
        editTextIn(form.findViewById<android.view.View>(R.id.viewCardInputExpirationDateInput)!!)!!.setText(expiry)
        editTextIn(form.findViewById<android.view.View>(R.id.viewCardInputSecretCodeInput)!!)!!.setText(code)
        // Drains the looper so that validation posted by the text watchers has run before the
        // button's state is read.
        ShadowLooper.idleMainLooper()
    }

    /** The account's card payment means, as the backend holds them. */
    private fun cardMeans() = runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!! }.filter { it.type?.toString() == "CARD" }

    @Test
    fun theCardPageOpensFromTheAddPageAndSaveWaitsForACardTheAppTakes() {
        signInWithAddressAndCacheUser()
        val (profile, page) = openCardPage()
        assertEquals(R.id.modificationCardBankMangoPayFragment, profile.host.navController.currentDestination?.id)
        val save = page.binding.fragmentProfileModificationCardBankSubmitBt
        // Save starts disabled while the form is empty.
        assertFalse(save.isEnabled)
        // A Visa card with its expiry and code: Save is on.
        fillCard(page, "4970101122334455", "12/35", "123")
        assertTrue(save.isEnabled)
        // American Express is not taken (ModificationCardBankEventHandler): Save goes off again.
        fillCard(page, "378282246310005", "12/35", "1234")
        // A number of a brand the app does not take turns Save off even though the other fields
        // are filled.
        assertFalse(save.isEnabled)
    }

    /** Save on the filled card page: the registration is opened, the card tokenised and registered; its 3-D Secure page opens. */
    private fun saveCardUpTo3ds(profile: Profile, page: ModificationCardBankMangoPayFragment): Pair<Intent, String> {
        // Uses the same accepted card number as the earlier test, so the later alias check can
        // rely on its last four digits.
        fillCard(page, "4970101122334455", "1235", "123")
        UserSight.tap(page.requireView(), "Save")
        // Save makes several backend calls (opening the registration, tokenising, registering)
        // before the 3-D Secure page is started.
        idleUntil { shadowOf(profile.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(profile.activity).nextStartedActivityForResult
        assertEquals(AccountPendingAccessActivity::class.java.name, started.intent.component!!.className)
        val secure = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        // The URL is passed as the assertion message, so a failure shows where the page pointed
        // instead.
        assertTrue(secure, secure.startsWith(backend.baseUrl() + "3ds/"))
        // Returns the started intent, needed for `receiveResult`, together with the 3-D Secure URL
        // to post to.
        return started.intent to secure
    }

    /** The driver answers [answer] on the stand-in's 3-D Secure page; the payment web view hands its return back to the card page. */
    private fun answer3ds(profile: Profile, started: Pair<Intent, String>, answer: String) {
        // The chosen answer is posted with redirects off, so the Location header carries the
        // return address.
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(started.second)
            .post(FormBody.Builder().add("result", answer).build()).build()).execute()
        val returned = android.net.Uri.parse(back.header("Location")!!)
        // The return address's query parameters fill the authorisation in the constructor's order.
        // Any parameter that is absent becomes null.
        val authorisation = app.charging.uimodel.AuthorisationPayment(returned.getQueryParameter("preAuthorizationId"),
            returned.getQueryParameter("orderId"), returned.getQueryParameter("code"), returned.getQueryParameter("transactionId"))
        // Delivered as the payment web view would deliver it, which lets the card page finish the
        // registration.
        shadowOf(profile.activity).receiveResult(started.first, Activity.RESULT_OK, Intent().putExtra("ConfirmPaymentAuthorizationArg", authorisation))
    }

    @Test
    fun aCardIsRegisteredThroughTheTokenizerAndItsThreeDSecurePage() {
        signInWithAddressAndCacheUser()
        val (profile, page) = openCardPage()
        // Save opens a card registration at the backend, has the card tokenised on its page and registers it; the card waits for
        // its 3-D Secure page (a customer-initiated first payment).
        val started = saveCardUpTo3ds(profile, page)
        // After tokenising and registering, and before 3-D Secure, the backend holds the card as
        // INVALID.
        assertEquals(listOf("INVALID"), cardMeans().map { it.validity?.toString() })

        answer3ds(profile, started, "accept")
        idleUntil { page.bottomSheet.isAdded }
        // The cast throws ClassCastException if the sheet carries an error message instead of a
        // confirmation.
        val message = page.bottomSheet.requireArguments().getSerializable("DialogMessageTypeArg") as app.charging.uimodel.ConfirmMessage
        assertEquals(page.getString(R.string.fragment_add_payment_method_successfully), message.text)
        // `single()` fails unless exactly one card exists, which the deletion in `openCardPage`
        // ensures before the test.
        val card = cardMeans().single()
        assertEquals("VALID", card.validity?.toString())
        // The alias ends with "4455", the last four digits of the number typed in
        // `saveCardUpTo3ds`.
        assertTrue(card.alias!!, card.alias!!.endsWith("4455"))
    }

    @Test
    fun aCardWhose3dsIsRefusedShowsThe3dsMessageAndStaysInvalid() {
        signInWithAddressAndCacheUser()
        val (profile, page) = openCardPage()
        // A refused 3-D Secure answer takes the same path as an accepted one, up to the result
        // delivered to the page.
        answer3ds(profile, saveCardUpTo3ds(profile, page), "refuse")
        idleUntil { page.bottomSheet.isAdded }
        // Here the sheet's argument must be an `ErrorMessage`, and the cast fails otherwise.
        val message = page.bottomSheet.requireArguments().getSerializable("DialogMessageTypeArg") as app.charging.uimodel.ErrorMessage
        assertEquals(page.getString(R.string.fragment_payment_page_error_message), message.text)
        // After the refusal, the card remains on the account and stays INVALID.
        assertEquals(listOf("INVALID"), cardMeans().map { it.validity?.toString() })
    }
}
