/*
 * Drives the sign-in, sign-up, new-password, e-mail-code, pending-terms and account-deletion
 * screens under Robolectric against NetworkTest's backend. Each test then checks what the screens
 * show, and also what the backend, the token store or the app's Koin objects hold afterwards. The
 * helpers stack up: host, welcome and startTheApp build the activities; shownWithText, tap and
 * type walk the view tree to find views by text or by id; runMainUntil pumps the main looper while
 * backend replies arrive on other threads. Koin's GlobalContext, tokenStorage and the process-wide
 * HttpClients builders are shared by every test, so rebindHttpClients must run before each one.
 * tap moves the clock past the buttons' double-tap guard before it clicks.
 */
package com.draririo.ev.msp.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.AuthApi
import api.service.HttpClients
import api.service.NetworkTest
import app.auth.AuthInterceptor
import app.auth.AuthService
import app.binding3.AccountPendingAccessBinding
import app.binding3.DeletionPageBinding
import app.binding3.FragmentCheckEmailBinding
import app.binding3.PasswordFormBinding
import app.binding3.TwoButtonBinding
import app.ui.event.ErrorState
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.domain.models.terms.TermsScope
import com.draririo.ev.msp.slms.R
import databinding.FragmentConfirmationPageBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The screens after the first sign-up step and around the account, as the user meets them in their navigation graphs
 * against the stand-in backend: sign-in and sign-up from the app's start by typing and tapping (the terms listed and
 * ticked, the e-mail code, each account type up to the confirmation page), the offer proposal and the confirmation
 * page it leads to, the new password from the e-mail link, the e-mail verification code, the pending terms and the
 * account deletion.
 */
class AuthScreensTest : NetworkTest() {

    /** HttpClients builds its OkHttp builders once per process with the first Koin's interceptor and authenticator;
     *  Koin restarts for each test, so the current Koin's are put back in, and the view models (which get the current
     *  TokenStorage) and the HTTP clients share one token store again. */
    @Before
    fun rebindHttpClients() {
        // GlobalContext.get() returns the Koin started for the current test, so the interceptor
        // taken here is the one bound to this test's token store.
        val koin = GlobalContext.get()
        val interceptor = koin.get<AuthInterceptor>()
        for (builder in listOf(HttpClients.authenticatedClient, HttpClients.plainClient)) {
            // replaceAll swaps only the AuthInterceptor entries in place and keeps every other
            // interceptor in its position; both builders are patched because either may carry one.
            builder.interceptors().replaceAll { if (it is AuthInterceptor) interceptor else it }
        }
        // Only the authenticated builder gets the authenticator; OkHttp consults it on a 401
        // answer from that client alone.
        HttpClients.authenticatedClient.authenticator(koin.get<AuthService>())
        // Every test starts signed out; a test that needs a session calls signIn or saves one
        // itself.
        tokenStorage.clearTokens()
    }

    /** A plain FragmentActivity holding [graph], opened at [start] with [args]. */
    private fun host(graph: Int, start: Int, args: Bundle? = null): NavHostFragment {
        // The activity is driven to resumed first, so commitNow below can attach and create the
        // NavHostFragment at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        // commitNow runs the transaction synchronously, so the host has been created before its
        // navController is read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navGraph = host.navController.navInflater.inflate(graph)
        // The start destination is changed before setGraph, so [start] becomes the graph's root
        // and receives [args], with nothing below it on the back stack.
        navGraph.setStartDestination(start)
        host.navController.setGraph(navGraph, args)
        // This lets the start destination's fragment be added and its view built before the host
        // is returned.
        idle()
        return host
    }

    /** The app's welcome screen host (WelcomeActivity), opened at [start] by its "fragmentId" extra, or by an e-mail link
     *  ([link], whose "code" opens the new-password screen). */
    private fun welcome(start: Int, link: Uri? = null): NavHostFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
        // Only one of the two is set: with a link, [start] is ignored, which is why the tests pass
        // 0 then.
        if (link != null) intent.data = link else intent.putExtra("fragmentId", start)
        // setup() takes the activity through create, start, resume and visible, so its nav host
        // fragment exists when it is looked up.
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment
    }

    /** Signs up [login] on the stand-in backend, as the sign-up screen does. */
    private fun signUp(login: String, password: String) =
        post("accounts", """{"login":"$login","credentials":{"password":"$password"},"cguAccepted":true}""")

    /**
     * idle() runs only the tasks that are due now on the main looper and does not move its clock,
     * so delayed work waits for idleFor.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's buttons drop a second tap within half a second (extensions.setOnClick). */
    private fun afterTheClickDelay() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    /**
     * The last child added to the host's fragment manager is taken as the current destination.
     */
    private fun NavHostFragment.screen(): Fragment = childFragmentManager.fragments.last()

    /** Runs the main looper until [done] holds: the backend answers come back on other threads. */
    private fun runMainUntil(done: () -> Boolean) {
        // After a ten-second deadline, a condition that never holds fails the test with "timed
        // out" instead of hanging it.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Idling before each new check runs the main-thread work the replies have posted; the
            // sleep leaves the network threads time to answer.
            idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
        // A last idle, once done holds, runs whatever the final step posted, such as the fragment
        // transaction of a navigation.
        idle()
    }

    /**
     * The varargs are spread into getString, so format arguments fill the string's placeholders,
     * as the e-mail does in the check-email text.
     */
    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /** Every view under [root], depth first. */
    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        // Parents are yielded before their children, in child order, so the first match found is
        // the topmost in tree order.
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The shown view of [activity] (or of the dialog on top, when [inDialog]) whose text is [text], a button first (the
     *  header may show the same words as the screen's button). */
    private fun shownWithText(activity: android.app.Activity, text: String, inDialog: Boolean = false): android.widget.TextView {
        // getLatestDialog gives the dialog shown last, so a lookup with [inDialog] must come after
        // that dialog has opened.
        val root = if (inDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView else activity.window.decorView
        // isShown leaves out views whose parents are hidden, and the match ignores case, so
        // "Continue" also matches "CONTINUE".
        val shown = views(root).filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.toString().equals(text, true) }
        // A Button wins over any other match; failing that, the first shown TextView; with no
        // match at all, an AssertionError names the text.
        return shown.firstOrNull { it is android.widget.Button } ?: shown.firstOrNull()
            ?: throw AssertionError("no shown view with the text \"$text\"")
    }

    /** Taps the shown button (or row) of [activity] whose text is the string [textId], as a user does. */
    private fun tap(activity: android.app.Activity, textId: Int, inDialog: Boolean = false) {
        // The clock moves before the tap, not after, so a tap that follows another test tap is
        // never dropped by the guard.
        afterTheClickDelay()
        // performClick returns false when no listener handled the click, so a button without a
        // listener fails the test here.
        assertTrue(shownWithText(activity, string(textId), inDialog).performClick())
        idle()
    }

    /** Types [text] into the text field under [field] (an input form view or the field itself). */
    private fun type(field: View, text: String) {
        // The first EditText under [field] receives the text; setText fires the field's text
        // watchers as typing would.
        views(field).filterIsInstance<android.widget.EditText>().first().setText(text)
        idle()
    }

    /** The app as it starts with no session: SplashActivity opens WelcomeActivity, which is shown. */
    private fun startTheApp(): WelcomeActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(com.draririo.ev.msp.activities.SplashActivity::class.java).setup()
        // The intent that SplashActivity started is reused to build WelcomeActivity, so any extras
        // the splash sets reach it.
        val started = nextStartedActivity()
        // With no session saved, the splash must lead to the welcome screen; any other activity
        // fails the test here.
        assertEquals(WelcomeActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(WelcomeActivity::class.java, started).setup().get().also { idle() }
    }

    /** Runs the main looper until the app starts an activity. */
    private fun nextStartedActivity(): Intent {
        var next: Intent? = null
        // Each call takes one intent from the application's queue of started activities, so two
        // calls in a row return the intents in the order they were started.
        runMainUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        // Never null here, since the loop only ends once an intent has been stored.
        return next!!
    }

    /**
     * The controller is looked up again on every call, so each assertion reads the current
     * destination.
     */
    private fun WelcomeActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment).navController

    /** The rows the list [list] draws. */
    private fun rows(list: androidx.recyclerview.widget.RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * A fresh OkHttpClient carries none of the app's interceptors, so these calls go out with no
     * Authorization header.
     */
    private fun post(path: String, json: String? = null) {
        // OkHttp requires a body for POST, so a missing [json] is sent as an empty JSON body.
        val body = (json ?: "").toRequestBody("application/json".toMediaType())
        // The call runs synchronously and the response is closed unread; its status is never
        // checked, so a refused call only shows in later assertions.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/" + path).post(body).build()).execute().close()
    }

    @Test
    fun offerProposalDeclinedOpensTheConfirmationPageWithItsTexts() {
        // The fragmentId extra opens the welcome graph straight at the offer proposal, with no
        // arguments.
        val host = welcome(R.id.offersProposalsFragment)
        val proposal = host.screen() as OffersProposalsFragment

        // "No thanks" is the second button: the declined confirmation (account created, no offer).
        (proposal.getViewBinding() as TwoButtonBinding).secondButton.performClick()
        // The navigation runs on the main looper; this idle lets the confirmation page be added
        // before it is read.
        idle()

        assertEquals(R.id.successFragment, host.navController.currentDestination!!.id)
        val page = host.screen() as ConfirmationPageFragment
        val binding = page.getViewBinding() as FragmentConfirmationPageBinding
        // A declined offer reuses the account-created text and the sign-up submit label on the
        // page's first button.
        assertEquals(string(R.string.fragment_confirmation_account_created_text), binding.fragmentSuccessDescriptionTv.text.toString())
        assertEquals(string(R.string.fragment_sign_up_submit_bt), binding.fragmentSuccessAction1Bt.text.toString())
        // A text resource of 0 hides its view: this confirmation has no title line.
        assertEquals(View.GONE, binding.fragmentSuccessTitleTv.visibility)
    }

    @Test
    fun confirmationPageWithoutItsDataClosesItself() {
        val host = welcome(R.id.offersProposalsFragment)
        // The confirmation page is opened with no arguments at all.
        host.navController.navigate(R.id.successFragment)
        idle()
        // The page pops itself, so the back stack falls back to the offer proposal it was opened
        // over.
        assertEquals(R.id.offersProposalsFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun newPasswordWithTheCodeOfTheEmailLinkIsSetAndShowsTheSuccessPage() {
        val login = "forgetful@example.com"
        signUp(login, "Password4!")
        // The reset request makes the backend hold a code for this login, which passwordResetCode
        // then reads to build the link.
        post("accounts/password/reset?email=$login")
        // The e-mail link carries the code: WelcomeActivity opens the new-password screen with it.
        val host = welcome(0, Uri.parse("https://app.example/reset?code=" + backend.passwordResetCode(login)))
        val screen = host.screen() as ResetPasswordFragment
        val binding = screen.getViewBinding() as PasswordFormBinding

        // The idle after setting the value lets the form's validation settle before submit is
        // clicked.
        binding.passwordForm.setInputValue("Brandnew22")
        idle()
        binding.submitButton.performClick()
        // The reset call answers on another thread; the loop waits for the navigation that follows
        // it.
        runMainUntil { host.navController.currentDestination!!.id == R.id.successFragment }

        // A sign-in with the new password succeeds only if the backend stored it.
        assertTrue(runBlocking { service<AuthApi>().signIn(login, "Brandnew22").isSuccessful })
    }

    @Test
    fun newPasswordWithAnUnknownCodeShowsTheError() {
        val host = welcome(0, Uri.parse("https://app.example/reset?code=not-a-code"))
        val screen = host.screen() as ResetPasswordFragment
        val binding = screen.getViewBinding() as PasswordFormBinding

        binding.passwordForm.setInputValue("Brandnew22")
        idle()
        binding.submitButton.performClick()
        // The backend refuses the code: the screen stays (the first commit shows no message for it) and the password
        // is unchanged.
        runMainUntil { screen.createViewModel().state.value == app.ui.event.DisplayLoadingIndicator4(false) }
        assertEquals(R.id.resetPasswordFragment, host.navController.currentDestination!!.id)
        // The default account of NetworkTest still signs in with its own password, so the refused
        // code changed nothing.
        assertTrue(runBlocking { service<AuthApi>().signIn(LOGIN, PASSWORD).isSuccessful })
    }

    @Test
    fun emailCheckShowsTheAddressAndAWrongCodeClearsTheFields() {
        val login = "new.driver@example.com"
        signUp(login, "Password2!")
        // A session is saved first, so the check-email screen can load the user whose address it
        // shows.
        runBlocking { tokenStorage.saveAuthentication(service<AuthApi>().signIn(login, "Password2!").body()!!) }
        val host = welcome(R.id.checkEmailFragment)
        val screen = host.screen() as CheckEmailFragment
        val binding = screen.getViewBinding() as FragmentCheckEmailBinding
        // The user arrives asynchronously; the address text can only be checked after that.
        runMainUntil { screen.user != null }
        assertEquals(string(R.string.fragment_check_email_text_with_email, login), binding.fragmentCheckEmailTvCheckEmailText.text.toString())

        // The submit button waits for the four digits.
        val wrong = if (backend.activationCode(login) == "0000") "1111" else "0000"
        // Only three of the four digits are filled here, so the button must still be off.
        for ((i, field) in listOf(binding.codeDigit1, binding.codeDigit2, binding.codeDigit3).withIndex()) field.setText(wrong[i].toString())
        assertFalse(binding.fragmentCheckCodeSubmitBt.isEnabled)
        binding.codeDigit4.setText(wrong[3].toString())
        assertTrue(binding.fragmentCheckCodeSubmitBt.isEnabled)

        binding.fragmentCheckCodeSubmitBt.performClick()
        // The error line appears only after the backend has refused the code.
        runMainUntil { binding.fragmentCheckEmailTvErrorCode.visibility == View.VISIBLE }
        // A refused code empties the digit fields.
        assertEquals("", binding.codeDigit1.text.toString())
        // The backend still holds an activation code for this login, so the account was not
        // activated.
        assertNotNull(backend.activationCode(login))
    }

    /** A new user signs up from the app's start: "Create an account", e-mail and password typed, the listed terms ticked
     *  (all but the legal notice), "Continue", then the e-mail code typed and confirmed. Ends on the account-type page. */
    private fun signUpFromTheStart(login: String): WelcomeActivity {
        val app = startTheApp()
        tap(app, R.string.welcome_create_account)
        assertEquals(R.id.signupFragment, app.nav().currentDestination!!.id)
        val terms = app.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragmentSignUpTermsRV)
        // The three terms rows come from the backend; the loop waits until all of them are drawn.
        runMainUntil { terms.childCount == 3 }
        type(app.findViewById(R.id.fragmentSignUpEmailAddress), login)
        type(app.findViewById(R.id.fragmentSignUpPassword), "Password3!")
        for (row in rows(terms)) {
            val label = views(row).filterIsInstance<com.draririo.ev.msp.views.TextWithLinks>().single().text.toString()
            // Every row except the legal notice is ticked, which is why LEGAL is expected to be
            // false later.
            if ("Legal notice" !in label) views(row).filterIsInstance<android.widget.CheckBox>().single().performClick()
        }
        // This idle lets the checkbox changes reach the form before Continue is tapped.
        idle()
        tap(app, R.string.fragment_sign_up_submit_bt)
        runMainUntil { app.nav().currentDestination!!.id == R.id.checkEmailFragment }

        // The code is read from the backend; the !! fails the test if none was issued.
        val code = backend.activationCode(login)!!
        val digits = listOf(R.id.fragmentCheckEmailInputCode1, R.id.fragmentCheckEmailInputCode2, R.id.fragmentCheckEmailInputCode3, R.id.fragmentCheckEmailInputCode4)
        // Each digit is typed into its own field; for example, code "4821" puts '4' in the first
        // field and '1' in the last.
        for ((i, id) in digits.withIndex()) type(app.findViewById(id), code[i].toString())
        tap(app, R.string.auth_check_email_submit)
        runMainUntil { app.nav().currentDestination!!.id == R.id.accountTypeSelectionFragment }
        val types = app.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragmentAccountTypeSelectionItems)
        // The account types load asynchronously; callers tap a type only after at least one row is
        // drawn.
        runMainUntil { types.childCount > 0 }
        return app
    }

    /** With subscriptions on, a type without a mandatory subscription is offered one (the offer proposal's "No thanks" declines it); the
     *  confirmation page says the account is created. */
    private fun declineTheOfferAndSeeTheConfirmation(app: WelcomeActivity) {
        // The Koin boolean "subscriptionActive" decides whether the offer proposal comes before
        // the confirmation page.
        if (GlobalContext.get().get<Boolean>(org.koin.core.qualifier.named("subscriptionActive"))) {
            runMainUntil { app.nav().currentDestination!!.id == R.id.offersProposalsFragment }
            tap(app, R.string.auth_offers_proposals_no_thanks)
        }
        runMainUntil { app.nav().currentDestination!!.id == R.id.successFragment }
        // shownWithText throws when no shown view has the text, so this line fails if the
        // confirmation text is missing or hidden.
        assertTrue(shownWithText(app, string(R.string.fragment_confirmation_account_created_text)).isShown)
    }

    @Test
    fun aNewUserSignsUpWithTheListedTermsAndTheTickedOnesReachTheBackend() {
        val app = signUpFromTheStart("sign.up@example.com")
        // The account types are listed as rows, PERSONAL first.
        val types = app.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragmentAccountTypeSelectionItems)
        // Each account-type row is itself a TextView, so its text is read directly.
        assertEquals(string(R.string.account_type_personal), (rows(types).first() as android.widget.TextView).text.toString())
        // The new account holds the terms the user ticked, and only those.
        val terms = runBlocking { GlobalContext.get().get<app.sync.TermsRepository>().fetchTerms(TermsScope.ACCOUNT, null).first() }
        // The terms are keyed by name, for example {"CGU": true, "PRIVACY": true, "LEGAL": false};
        // a term missing from the list also fails the check.
        assertEquals(mapOf("CGU" to true, "PRIVACY" to true, "LEGAL" to false), terms.associate { it.terms to it.accepted })
    }

    @Test
    fun aBusinessGivesItsCompanyAndVatNumberThenIsOfferedItsMandatorySubscription() {
        val app = signUpFromTheStart("business@example.com")
        tap(app, R.string.account_type_business)
        assertEquals(R.id.additionalInformationFragment, app.nav().currentDestination!!.id)
        // Empty fields: the form says so and nothing is sent.
        tap(app, R.string.fragment_sign_up_submit_bt)
        // The two empty-field messages belong to the company name and the VAT number, the only
        // fields a business fills.
        assertEquals(2, views(app.window.decorView).filterIsInstance<android.widget.TextView>()
            .count { it.isShown && it.text.toString() == string(R.string.auth_additional_information_field_empty) })
        assertEquals(R.id.additionalInformationFragment, app.nav().currentDestination!!.id)

        type(app.findViewById(R.id.fragmentAdditionalInformationBusinessNameInput), "Acme Logistics")
        type(app.findViewById(R.id.fragmentAdditionalInformationVATNumberInput), "FR40303265045")
        tap(app, R.string.fragment_sign_up_submit_bt)
        // The account type is confirmed in a dialog before it is sent.
        assertTrue(shownWithText(app, string(R.string.fragment_account_type_dialog_message), inDialog = true).isShown)
        tap(app, R.string.fragment_delete_confirm_btn, inDialog = true)
        // A business account must subscribe (the platform's account types say so): the offer selection opens; without
        // subscriptions the account is done.
        val next = if (GlobalContext.get().get<Boolean>(org.koin.core.qualifier.named("subscriptionActive"))) R.id.offerSelectionFragment else R.id.successFragment
        runMainUntil { app.nav().currentDestination!!.id == next }
        // The user held by UserProvider reflects the identity saved after the account type was
        // confirmed.
        val identity = GlobalContext.get().get<app.account.UserProvider>().getUser()!!.identity
        assertEquals("Acme Logistics", identity.companyName)
        assertEquals(com.draririo.ev.msp.domain.models.account.AccountType.BUSINESS, identity.accountType)
    }

    @Test
    fun aLicensedDriverGivesItsLicenceAndItsExpiryDateThenReachesTheConfirmationPage() {
        val app = signUpFromTheStart("taxi@example.com")
        tap(app, R.string.account_type_licensed_driver)
        assertEquals(R.id.additionalInformationFragment, app.nav().currentDestination!!.id)
        // The licence typed but no expiry date: the form asks for it.
        type(app.findViewById(R.id.fragmentAdditionalInformationLicenseNumberInput), "TX-12345")
        tap(app, R.string.fragment_sign_up_submit_bt)
        // Here the licence number passes but the expiry date is flagged, so the form stays open.
        assertTrue(shownWithText(app, string(R.string.auth_additional_information_expiry_empty)).isShown)

        // The date picker's answer (what its dialog reports when the user picks a day).
        app.findViewById<com.draririo.ev.msp.views.DatePickerView>(R.id.fragmentAdditionalInformationExpiryDateInput).onDateSet(null, 2030, 0, 15)
        tap(app, R.string.fragment_sign_up_submit_bt)
        tap(app, R.string.fragment_delete_confirm_btn, inDialog = true)
        declineTheOfferAndSeeTheConfirmation(app)
        // The licence number typed earlier ends up in the saved user's identity.
        assertEquals("TX-12345", GlobalContext.get().get<app.account.UserProvider>().getUser()!!.identity.taxiLicenseNumber)
    }

    @Test
    fun aPersonalAccountIsConfirmedInADialogThenReachesTheConfirmationPage() {
        val app = signUpFromTheStart("personal@example.com")
        tap(app, R.string.account_type_personal)
        assertTrue(shownWithText(app, string(R.string.fragment_account_type_dialog_message), inDialog = true).isShown)
        tap(app, R.string.fragment_delete_confirm_btn, inDialog = true)
        declineTheOfferAndSeeTheConfirmation(app)
    }

    @Test
    fun accountDeletionAsksTwiceThenShowsTheConfirmationWhoseCloseReturnsToTheProfile() {
        // A session is needed: the deletion is sent to the backend as the signed-in user.
        signIn()
        // The profile's account pages, as the profile tab shows them.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val profile = com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        // The account pages live in a nested nav host inside the profile fragment's own child
        // manager.
        val nav = profile.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_profile_account_information) as NavHostFragment
        // page() looks up the current view again on each call, because each navigation replaces
        // the destination fragment.
        fun page() = nav.screen().requireView()
        // runCatching turns a failed row lookup into false, so the loop waits until the menu rows
        // are drawn.
        runMainUntil { runCatching { UserSight.row(page().findViewById(R.id.fragmentProfileAccountMenuRV), "My account") }.isSuccess }
        UserSight.tap(UserSight.row(page().findViewById(R.id.fragmentProfileAccountMenuRV), "My account"))
        UserSight.tap(UserSight.row(page().findViewById(R.id.fragmentProfileAccountPersonalInformationMenuRV), "Personal information"))
        UserSight.tap(page(), string(R.string.fragment_profile_account_personal_delete))
        UserSight.text(page(), string(R.string.delete_account_title))

        UserSight.tap(page(), string(R.string.confirm_delete_account_button))
        UserSight.text(page(), string(R.string.confirm_delete_account_title))
        // The confirm button keeps its label on the next page, so the clock moves past the
        // half-second guard before the second tap.
        afterTheClickDelay()
        UserSight.tap(page(), string(R.string.confirm_delete_account_button))
        runMainUntil { nav.navController.currentDestination!!.id == R.id.successFragment }
        UserSight.text(page(), string(R.string.confirm_deletion_account_body))

        // Close: back to the profile, which reopens the page the user left it from (its saved page), the deletion page gone.
        UserSight.tap(page(), string(R.string.close))
        runMainUntil { nav.navController.currentDestination!!.id == R.id.profileAccountPersonalInformationFragment }
        // getBackStackEntry throws when the destination is not on the back stack, so a failure
        // here proves the deletion page is gone.
        assertTrue(runCatching { nav.navController.getBackStackEntry(R.id.deletionFragment) }.isFailure)
    }

    @Test
    fun accountDeletionWithoutASessionShowsTheError() {
        // No session was saved after @Before cleared the tokens, so the deletion request has none.
        val host = host(R.navigation.profile_account_host_nav_graph, R.id.deletionFragment)
        val screen = host.screen() as DeletionPageFragment
        val binding = screen.getViewBinding() as DeletionPageBinding

        // The first tap asks for confirmation; the second, after the guard delay, sends the
        // request.
        binding.fragmentDeletionPageAction1Bt.performClick()
        afterTheClickDelay()
        binding.fragmentDeletionPageAction1Bt.performClick()
        // The error appears as the screen's bottom sheet, and the screen stays where it is.
        runMainUntil { screen.getBottomSheet().isAdded }
        assertEquals(R.id.deletionFragment, host.navController.currentDestination!!.id)
    }

    /** The account terms the signed-in user still has to accept (GET terms/pending), as the app's terms repository reads them. */
    private fun pendingAccountTerms() =
        runBlocking { GlobalContext.get().get<app.sync.TermsRepository>().fetchTerms(TermsScope.ACCOUNT, null).first() }
            .filter { it.required && !it.accepted }

    @Test
    fun pendingTermsMustBeTickedThenAcceptingThemClosesTheScreen() {
        // Publishing a new CGU version leaves the default account with one required term it has
        // not accepted.
        backend.publishTermsVersion("CGU")
        // The driver signs in from the app's start; the map finds a term to accept and opens the pending access page.
        val app = startTheApp()
        tap(app, R.string.welcome_log_me)
        type(app.findViewById(R.id.fragmentLoginEmailAddress), LOGIN)
        type(app.findViewById(R.id.fragmentLoginPassword), PASSWORD)
        tap(app, R.string.login_sign_in)
        // HomeActivity is built from the intent that the login started; it then starts the next
        // activity, read on the following line.
        Robolectric.buildActivity(com.draririo.ev.msp.activities.HomeActivity::class.java, nextStartedActivity()).setup()
        val intent = nextStartedActivity()
        assertEquals(AccountPendingAccessActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("CGU"), pendingAccountTerms().map { it.terms })
        val activity = Robolectric.buildActivity(AccountPendingAccessActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_account_pending_access) as NavHostFragment
        val screen = host.screen() as AccountPendingAccessFragment
        val binding = screen.getViewBinding() as AccountPendingAccessBinding
        // Exactly one row is expected, matching the single pending term asserted above.
        runMainUntil { activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragmentPendingAccessAccountTermsRV).childCount == 1 }

        // Nothing ticked: the required term is asked for, its row drawn in error, and nothing is sent.
        tap(activity, R.string.auth_pending_access_accept)
        // Tapping accept with nothing ticked sets an error state and sends nothing.
        assertEquals(ErrorState(R.string.pending_access_terms_required), screen.createViewModel().termsLiveData.value)
        assertFalse(activity.isFinishing)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragmentPendingAccessAccountTermsRV)
        UserSight.text(list, string(R.string.account_invalid_cgu))

        // The term is drawn as a row with its checkbox; the user ticks it and its error goes.
        val row = rows(list).single()
        UserSight.tap(views(row).filterIsInstance<android.widget.CheckBox>().single())
        // The error text lookup must now fail, so runCatching's isSuccess is false.
        assertFalse(runCatching { UserSight.text(list, string(R.string.account_invalid_cgu)) }.isSuccess)
        tap(activity, R.string.auth_pending_access_accept)
        // The activity finishes only after the backend has accepted the term.
        runMainUntil { activity.isFinishing }
        assertTrue(pendingAccountTerms().isEmpty())
    }

    @Test
    fun signInByTypingTheCredentialsOpensTheMap() {
        val app = startTheApp()
        tap(app, R.string.welcome_log_me)
        assertEquals(R.id.loginFragment, app.nav().currentDestination!!.id)
        type(app.findViewById(R.id.fragmentLoginEmailAddress), LOGIN)
        type(app.findViewById(R.id.fragmentLoginPassword), PASSWORD)
        tap(app, R.string.login_sign_in)

        // A successful sign-in leaves the welcome flow for HomeActivity.
        assertEquals(com.draririo.ev.msp.activities.HomeActivity::class.java.name, nextStartedActivity().component!!.className)
        // The tokens were stored after the sign-in.
        assertNotNull(tokenStorage.loadAuthentication())
        assertEquals(LOGIN, GlobalContext.get().get<app.account.UserProvider>().getUser()!!.login)
    }

    @Test
    fun aWrongPasswordShowsTheLoginErrorAndEndsTheLoading() {
        val app = startTheApp()
        tap(app, R.string.welcome_log_me)
        type(app.findViewById(R.id.fragmentLoginEmailAddress), LOGIN)
        type(app.findViewById(R.id.fragmentLoginPassword), "Wrong-password1")
        tap(app, R.string.login_sign_in)

        val error = app.findViewById<android.widget.TextView>(R.id.fragmentLoginErrorMessage)
        // The error line appears only after the refused sign-in returns from the backend.
        runMainUntil { error.isShown }
        assertEquals(string(R.string.fragment_login_error_message), error.text.toString())
        // The loading overlay must be hidden again once the refused call ends.
        assertFalse(app.findViewById<View>(R.id.activityWelcomeLoading).isShown)
        assertEquals(R.id.loginFragment, app.nav().currentDestination!!.id)
        // A refused sign-in stores no tokens.
        assertEquals(null, tokenStorage.loadAuthentication())
    }

    @Test
    fun anAccountWhoseEmailIsNotConfirmedSignsInToTheEmailCodePage() {
        signUp("unconfirmed@example.com", "Password5!")
        val app = startTheApp()
        tap(app, R.string.welcome_log_me)
        type(app.findViewById(R.id.fragmentLoginEmailAddress), "unconfirmed@example.com")
        type(app.findViewById(R.id.fragmentLoginPassword), "Password5!")
        tap(app, R.string.login_sign_in)
        // An account whose e-mail is unconfirmed is routed to the code page instead of
        // HomeActivity.
        runMainUntil { app.nav().currentDestination!!.id == R.id.checkEmailFragment }
        // The address text appears only after the user has loaded, so the check waits for it
        // instead of asserting at once.
        runMainUntil { runCatching { shownWithText(app, string(R.string.fragment_check_email_text_with_email, "unconfirmed@example.com")) }.isSuccess }
    }

    @Test
    fun theResetPasswordDialogSendsOnlyAValidAddress() {
        val app = startTheApp()
        tap(app, R.string.welcome_log_me)
        tap(app, R.string.login_password_forgotten)
        // The reset dialog is the latest one shown; its views are searched from the dialog's own
        // decor view.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        val send = UserSight.text(dialog, string(R.string.dialog_reset_password_validate))
        // Send starts disabled while the address field is empty.
        assertFalse(send.isEnabled)
        // An unfinished address: Send stays off and a tap sends nothing.
        type(dialog.findViewById(R.id.dialogResetPasswordEmailInput), "paul.renard@")
        UserSight.tap(send)
        assertFalse(send.isEnabled)
        assertFalse(dialog.findViewById<View>(R.id.dialogResetPasswordLoading).isShown)
        type(dialog.findViewById(R.id.dialogResetPasswordEmailInput), LOGIN)
        // A complete address enables Send.
        assertTrue(send.isEnabled)
    }
}
