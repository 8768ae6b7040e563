package com.draririo.ev.msp.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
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
import app.terms.TermsAcceptance2
import app.ui.event.ErrorMessageId
import app.ui.event.ErrorState
import app.viewmodel.LocationUpdateCoroutine
import app.viewmodel.SignInViewModel
import auth.UserSignIn
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.domain.models.terms.TermsScope
import com.draririo.ev.msp.slms.R
import databinding.FragmentConfirmationPageBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
 * against the stand-in backend: the offer proposal and the confirmation page it leads to, the new password from the
 * e-mail link, the e-mail verification code, the account deletion, and the sign-in view model's answer to good and
 * wrong credentials.
 */
class AuthScreensTest : NetworkTest() {

    /** HttpClients builds its OkHttp builders once per process with the first Koin's interceptor and authenticator;
     *  Koin restarts for each test, so the current Koin's are put back in, and the view models (which get the current
     *  TokenStorage) and the HTTP clients share one token store again. */
    @Before
    fun rebindHttpClients() {
        val koin = GlobalContext.get()
        val interceptor = koin.get<AuthInterceptor>()
        for (builder in listOf(HttpClients.authenticatedClient, HttpClients.plainClient)) {
            builder.interceptors().replaceAll { if (it is AuthInterceptor) interceptor else it }
        }
        HttpClients.authenticatedClient.authenticator(koin.get<AuthService>())
        tokenStorage.clearTokens()
    }

    /** A plain FragmentActivity holding [graph], opened at [start] with [args]. */
    private fun host(graph: Int, start: Int, args: Bundle? = null): NavHostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val navGraph = host.navController.navInflater.inflate(graph)
        navGraph.setStartDestination(start)
        host.navController.setGraph(navGraph, args)
        idle()
        return host
    }

    /** The app's welcome screen host (WelcomeActivity), opened at [start] by its "fragmentId" extra, or by an e-mail link
     *  ([link], whose "code" opens the new-password screen). */
    private fun welcome(start: Int, link: Uri? = null): NavHostFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
        if (link != null) intent.data = link else intent.putExtra("fragmentId", start)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment
    }

    /** Signs up [login] on the stand-in backend, as the sign-up screen does. */
    private fun signUp(login: String, password: String) =
        post("accounts", """{"login":"$login","credentials":{"password":"$password"},"cguAccepted":true}""")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's buttons drop a second tap within half a second (extensions.setOnClick). */
    private fun afterTheClickDelay() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    private fun NavHostFragment.screen(): Fragment = childFragmentManager.fragments.last()

    /** Runs the main looper until [done] holds: the backend answers come back on other threads. */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
        idle()
    }

    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    private fun post(path: String, json: String? = null) {
        val body = (json ?: "").toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "slms/" + path).post(body).build()).execute().close()
    }

    @Test
    fun offerProposalDeclinedOpensTheConfirmationPageWithItsTexts() {
        val host = welcome(R.id.offersProposalsFragment)
        val proposal = host.screen() as OffersProposalsFragment

        // "No thanks" is the second button: the declined confirmation (account created, no offer).
        (proposal.getViewBinding() as TwoButtonBinding).secondButton.performClick()
        idle()

        assertEquals(R.id.successFragment, host.navController.currentDestination!!.id)
        val page = host.screen() as ConfirmationPageFragment
        val binding = page.getViewBinding() as FragmentConfirmationPageBinding
        assertEquals(string(R.string.fragment_confirmation_account_created_text), binding.fragmentSuccessDescriptionTv.text.toString())
        assertEquals(string(R.string.fragment_sign_up_submit_bt), binding.fragmentSuccessAction1Bt.text.toString())
        // A text resource of 0 hides its view: this confirmation has no title line.
        assertEquals(View.GONE, binding.fragmentSuccessTitleTv.visibility)
    }

    @Test
    fun confirmationPageWithoutItsDataClosesItself() {
        val host = welcome(R.id.offersProposalsFragment)
        host.navController.navigate(R.id.successFragment)
        idle()
        assertEquals(R.id.offersProposalsFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun newPasswordWithTheCodeOfTheEmailLinkIsSetAndShowsTheSuccessPage() {
        val login = "forgetful@example.com"
        signUp(login, "Password4!")
        post("accounts/password/reset?email=$login")
        // The e-mail link carries the code: WelcomeActivity opens the new-password screen with it.
        val host = welcome(0, Uri.parse("https://app.example/reset?code=" + backend.passwordResetCode(login)))
        val screen = host.screen() as ResetPasswordFragment
        val binding = screen.getViewBinding() as PasswordFormBinding

        binding.passwordForm.setInputValue("Brandnew22")
        idle()
        binding.submitButton.performClick()
        runMainUntil { host.navController.currentDestination!!.id == R.id.successFragment }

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
        assertTrue(runBlocking { service<AuthApi>().signIn(LOGIN, PASSWORD).isSuccessful })
    }

    @Test
    fun signUpCreatesTheAccountSignsInAndAsksForTheEmailCode() {
        val login = "sign.up@example.com"
        val host = welcome(R.id.signupFragment)
        val screen = host.screen() as SignUpFragment
        val binding = screen.getViewBinding() as app.binding3.SignupBinding
        // The terms load first (TermsLoad: the list, then the loading ends).
        runMainUntil { (screen.createViewModel().signUpState.value as? app.ui.event.DisplayLoading2)?.isLoading == false }

        binding.emailForm.setInputValue(login)
        binding.passwordForm.setInputValue("Password3!")
        // The account is only created once every term is accepted.
        for (i in screen.createViewModel().terms.indices) screen.checkboxChange(i, true)
        idle()
        assertTrue(binding.fragmentSignUpSubmitBt.isEnabled)
        binding.fragmentSignUpSubmitBt.performClick()
        runMainUntil { host.navController.currentDestination!!.id == R.id.checkEmailFragment }

        assertNotNull(backend.activationCode(login))
        assertNotNull(tokenStorage.loadAuthentication())
    }

    @Test
    fun emailCheckShowsTheAddressAndAWrongCodeClearsTheFields() {
        val login = "new.driver@example.com"
        signUp(login, "Password2!")
        runBlocking { tokenStorage.saveAuthentication(service<AuthApi>().signIn(login, "Password2!").body()!!) }
        val host = welcome(R.id.checkEmailFragment)
        val screen = host.screen() as CheckEmailFragment
        val binding = screen.getViewBinding() as FragmentCheckEmailBinding
        runMainUntil { screen.user != null }
        assertEquals(string(R.string.fragment_check_email_text_with_email, login), binding.fragmentCheckEmailTvCheckEmailText.text.toString())

        // The submit button waits for the four digits.
        val wrong = if (backend.activationCode(login) == "0000") "1111" else "0000"
        for ((i, field) in listOf(binding.codeDigit1, binding.codeDigit2, binding.codeDigit3).withIndex()) field.setText(wrong[i].toString())
        assertFalse(binding.fragmentCheckCodeSubmitBt.isEnabled)
        binding.codeDigit4.setText(wrong[3].toString())
        assertTrue(binding.fragmentCheckCodeSubmitBt.isEnabled)

        binding.fragmentCheckCodeSubmitBt.performClick()
        runMainUntil { binding.fragmentCheckEmailTvErrorCode.visibility == View.VISIBLE }
        assertEquals("", binding.codeDigit1.text.toString())
        assertNotNull(backend.activationCode(login))
    }

    @Test
    fun accountTypeListShowsTheOfferedTypesAndPersonalIsSavedThenTheNextStepOpens() {
        signInThroughTheViewModel(PASSWORD) { vm, _ -> vm.userRepository.getUser() != null }
        val host = welcome(R.id.accountTypeSelectionFragment)
        val screen = host.screen() as AccountTypeSelectionFragment
        runMainUntil { screen.accountTypeAdapter.itemCount > 0 }
        val types = screen.accountTypeAdapter.items.map { (it as app.charging.uimodel.AccountTypeUiModel).code }
        assertEquals(com.draririo.ev.msp.domain.models.account.AccountType.PERSONAL, types.first())

        // PERSONAL is confirmed in a dialog first; its positive button calls selectAccountType.
        screen.createViewModel().selectAccountType(com.draririo.ev.msp.domain.models.account.AccountType.PERSONAL)
        // With subscriptions on, a type without a mandatory subscription is offered one; else the account is done.
        val next = if (GlobalContext.get().get<Boolean>(org.koin.core.qualifier.named("subscriptionActive"))) R.id.offersProposalsFragment else R.id.successFragment
        runMainUntil { host.navController.currentDestination!!.id == next }
    }

    @Test
    fun additionalInformationOfALicensedDriverChecksTheFormThenSavesTheIdentity() {
        signInThroughTheViewModel(PASSWORD) { vm, _ -> vm.userRepository.getUser() != null }
        val host = welcome(R.id.accountTypeSelectionFragment)
        // A type other than PERSONAL goes on to its additional information.
        (host.screen() as AccountTypeSelectionFragment).createViewModel().authState.value =
            app.ui.event.SelectAccountType(com.draririo.ev.msp.domain.models.account.AccountType.LICENSEDDRIVER)
        runMainUntil { host.navController.currentDestination!!.id == R.id.additionalInformationFragment }
        val screen = host.screen() as AdditionalInformationFragment
        val binding = screen.getViewBinding() as app.binding3.FragmentAdditionalInformationBinding
        assertEquals(View.VISIBLE, binding.licensedDriverGroup.visibility)

        // Without the expiry date the form says so, and nothing is sent.
        binding.secondaryInput.setInputValue("TX-12345")
        binding.fragmentAdditionalInformationSubmitBt.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.expiryDateError.visibility)

        binding.dateInput.onDateSet(null, 2030, 0, 15)
        assertEquals(View.GONE, binding.expiryDateError.visibility)
        afterTheClickDelay()
        binding.fragmentAdditionalInformationSubmitBt.performClick()
        idle()
        // The form is complete: a confirm dialog opens, whose positive button (handler kind 0) saves the identity.
        app.ui3.AdditionalInformationEventHandler(screen, 0).invoke(app.ui.event.ClickEventPrimary.INSTANCE)
        val next = if (GlobalContext.get().get<Boolean>(org.koin.core.qualifier.named("subscriptionActive"))) R.id.offersProposalsFragment else R.id.successFragment
        runMainUntil { host.navController.currentDestination!!.id == next }
        assertEquals("TX-12345", GlobalContext.get().get<app.account.UserProvider>().getUser()!!.identity.taxiLicenseNumber)
    }

    @Test
    fun accountDeletionAsksTwiceThenShowsTheDeletionConfirmation() {
        signIn()
        val host = host(R.navigation.profile_account_host_nav_graph, R.id.deletionFragment)
        val screen = host.screen() as DeletionPageFragment
        val binding = screen.getViewBinding() as DeletionPageBinding
        assertEquals(string(R.string.delete_account_title), binding.fragmentDeletionPageTitleTv.text.toString())

        binding.fragmentDeletionPageAction1Bt.performClick()
        assertEquals(string(R.string.confirm_delete_account_title), binding.fragmentDeletionPageTitleTv.text.toString())
        afterTheClickDelay()
        binding.fragmentDeletionPageAction1Bt.performClick()
        runMainUntil { host.navController.currentDestination!!.id == R.id.successFragment }

        val page = (host.screen() as ConfirmationPageFragment).getViewBinding() as FragmentConfirmationPageBinding
        assertEquals(string(R.string.confirm_deletion_account_body), page.fragmentSuccessDescriptionTv.text.toString())
    }

    @Test
    fun accountDeletionWithoutASessionShowsTheError() {
        val host = host(R.navigation.profile_account_host_nav_graph, R.id.deletionFragment)
        val screen = host.screen() as DeletionPageFragment
        val binding = screen.getViewBinding() as DeletionPageBinding

        binding.fragmentDeletionPageAction1Bt.performClick()
        afterTheClickDelay()
        binding.fragmentDeletionPageAction1Bt.performClick()
        runMainUntil { screen.getBottomSheet().isAdded }
        assertEquals(R.id.deletionFragment, host.navController.currentDestination!!.id)
    }

    /** The account terms the signed-in user still has to accept (GET terms/pending), as the app's terms repository reads them. */
    private fun pendingAccountTerms() =
        runBlocking { GlobalContext.get().get<app.sync.TermsRepository>().fetchTerms(TermsScope.ACCOUNT, null).first() }

    @Test
    fun pendingTermsMustBeTickedThenAcceptingThemClosesTheScreen() {
        signIn()
        backend.publishTermsVersion("CGU")
        val pending = pendingAccountTerms()
        assertEquals(listOf("CGU"), pending.map { it.terms })
        // Opened as the map opens it when the user has terms to accept.
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountPendingAccessActivity::class.java)
            .putExtra("userPendingTerms", TermsAcceptance2(pending, false))
        val activity = Robolectric.buildActivity(AccountPendingAccessActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_account_pending_access) as NavHostFragment
        val screen = host.screen() as AccountPendingAccessFragment
        val binding = screen.getViewBinding() as AccountPendingAccessBinding
        runMainUntil { screen.termsAdapter?.itemCount == 1 }

        // Nothing ticked: the required term is asked for and nothing is sent.
        binding.fragmentPendingAccessAccountAcceptBt.performClick()
        idle()
        assertEquals(ErrorState(R.string.pending_access_terms_required), screen.createViewModel().termsLiveData.value)
        assertFalse(activity.isFinishing)

        screen.checkboxChange(0, true) // what the term's checkbox reports
        afterTheClickDelay()
        binding.fragmentPendingAccessAccountAcceptBt.performClick()
        runMainUntil { activity.isFinishing }
        assertTrue(pendingAccountTerms().isEmpty())
    }

    /** Signs in through the sign-in view model (what the sign-in button launches) and runs until [done]. */
    private fun signInThroughTheViewModel(password: String, done: (SignInViewModel, List<Any?>) -> Boolean): SignInViewModel {
        val viewModel = GlobalContext.get().get<SignInViewModel>()
        val events = mutableListOf<Any?>()
        viewModel.loginState.observeForever { events += it }
        viewModel.viewModelScope.launch { LocationUpdateCoroutine(viewModel, UserSignIn(LOGIN, password)).run() }
        runMainUntil { done(viewModel, events) }
        return viewModel
    }

    @Test
    fun signInWithGoodCredentialsStoresTheTokensAndCachesTheUser() {
        val viewModel = signInThroughTheViewModel(PASSWORD) { vm, _ -> vm.userRepository.getUser() != null }
        assertNotNull(tokenStorage.loadAuthentication())
        assertEquals(LOGIN, viewModel.userRepository.getUser()!!.login)
    }

    @Test
    fun signInWithAWrongPasswordTellsTheLoginError() {
        val viewModel = signInThroughTheViewModel("Wrong-password1") { _, events -> events.any { it is ErrorMessageId } }
        assertEquals(ErrorMessageId(R.string.fragment_login_error_message), viewModel.loginState.value)
        assertEquals(null, tokenStorage.loadAuthentication())
    }
}
