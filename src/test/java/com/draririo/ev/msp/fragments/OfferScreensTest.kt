/*
 * Robolectric tests of the welcome graph's subscription screens, run against a local backend over
 * HTTP. Covered are the offer list and its decline, validation and error paths, the standalone
 * address autocompletion form, and the badge delivery address that leads to the payer page.
 * rebindHttpClients runs before every test, and tokens are cleared, so each test starts signed out
 * unless it signs in itself. Network work finishes off the main thread, so runMainUntil polls the
 * main looper until a condition holds. The buttons ignore quick repeat taps, so afterTheClickDelay
 * comes before each button press. offers, row and deliveryPage each build on the one before.
 */
package com.draririo.ev.msp.fragments

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.HttpClients
import api.service.NetworkTest
import app.auth.AuthInterceptor
import app.auth.AuthService
import app.binding3.TwoButtonBinding
import app.charging.uimodel.ServiceProductUiModel
import app.ui.adapters.OfferSelectionViewHolder
import app.viewmodel.AccountSetupCoroutine
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.slms.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The subscription screens of the payment flow as the user meets them in the welcome graph, against the stand-in backend:
 * the offers opened from the offer proposal.
 */
class OfferScreensTest : NetworkTest() {

    /** As AuthScreensTest: the current Koin's interceptor and authenticator go back into the process-wide HTTP clients. */
    @Before
    fun rebindHttpClients() {
        // Koin's global context for the current test; its AuthInterceptor and AuthService are the
        // ones the app's view models use.
        val koin = GlobalContext.get()
        val interceptor = koin.get<AuthInterceptor>()
        for (builder in listOf(HttpClients.authenticatedClient, HttpClients.plainClient)) {
            // Replaces every AuthInterceptor instance found in the shared builders and keeps every
            // other interceptor in its place. Requests made by this test then go through this Koin
            // context's interceptor.
            builder.interceptors().replaceAll { if (it is AuthInterceptor) interceptor else it }
        }
        // Only the authenticated client gets the authenticator; the plain client keeps none.
        HttpClients.authenticatedClient.authenticator(koin.get<AuthService>())
        // Without stored tokens the app has no session. The first test relies on this to get the
        // personal-account offers.
        tokenStorage.clearTokens()
    }

    private fun welcome(start: Int): NavHostFragment {
        // The "fragmentId" extra chooses which destination of the welcome graph the activity opens
        // on.
        val intent = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java).putExtra("fragmentId", start)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment
    }

    /**
     * Runs only the tasks already due on the paused main looper, without moving its clock;
     * afterTheClickDelay moves the clock by a second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The app's buttons drop a second tap within half a second (extensions.setOnClick). */
    private fun afterTheClickDelay() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    /**
     * The last fragment added to the nav host's child manager is taken as the current screen.
     */
    private fun NavHostFragment.screen(): Fragment = childFragmentManager.fragments.last()

    /**
     * The deadline is wall-clock time, since the work being waited for runs on real background
     * threads.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass runs the main looper, then sleeps 10 ms so network threads can post their
        // results. For example, if the condition first holds on the third check, there were two
        // idles and about 20 ms of sleep, then one final idle. Past 10 s the wait fails with
        // "timed out".
        while (!done()) {
            idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
        // One more idle runs any tasks posted by the work that made the condition true.
        idle()
    }

    /** "Yes" on the offer proposal opens the offers. */
    private fun offers(): Pair<NavHostFragment, OfferSelectionFragment> {
        val host = welcome(R.id.offersProposalsFragment)
        ((host.screen() as OffersProposalsFragment).getViewBinding() as TwoButtonBinding).firstButton.performClick()
        idle()
        // Confirms that the "yes" button navigated before the screen is cast.
        assertEquals(R.id.offerSelectionFragment, host.navController.currentDestination!!.id)
        return host to host.screen() as OfferSelectionFragment
    }

    /** The row of the offer named [name], laid out. */
    private fun row(screen: OfferSelectionFragment, name: String): OfferSelectionViewHolder {
        val recycler: RecyclerView = screen.getBinding().offersRecycler
        // measure(0, 0) passes unspecified specs, and the layout then gives a 1000 by 4000 area.
        // This binds the visible rows, so findViewHolderForAdapterPosition can return them.
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 4000)
        // indexOfFirst returns -1 when no offer has that name. The lookup then yields null and the
        // cast below throws.
        val position = screen.adapter.offers.indexOfFirst { (it as ServiceProductUiModel).name == name }
        return recycler.findViewHolderForAdapterPosition(position) as OfferSelectionViewHolder
    }

    /** Reloads the offers for [type], as the screen's retry does. */
    private fun reload(screen: OfferSelectionFragment, type: AccountType) {
        // The offer list is loaded for the view model's accountType, so the type is changed first.
        val viewModel = screen.getViewModel()
        viewModel.accountType = type
        // Emptying the adapter makes the callers' wait for itemCount > 0 see only the new load,
        // not the rows already shown.
        screen.adapter.offers = emptyList<Any>()
        // Runs the account setup step in the view model's own scope, with null as its second
        // argument, just as the screen's retry does.
        viewModel.viewModelScope.launch { AccountSetupCoroutine(viewModel, null).invoke(this) }
    }

    @Test
    fun offersOfTheAccountTypeAreListedAndDenyingOpensTheDeclinedPage() {
        val (host, screen) = offers()
        // Without a session the offers are those of a personal account (the stand-in's seed: two).
        runMainUntil { screen.adapter.itemCount > 0 }
        // The order matters: the adapter must keep the backend's order of the offers.
        assertEquals(listOf("Essential", "Essential yearly"), screen.adapter.offers.map { (it as ServiceProductUiModel).name })
        assertEquals("Essential", row(screen, "Essential").name.text.toString())

        // Moves the clock a second, so this tap is not dropped as a repeat of the earlier "yes"
        // tap.
        afterTheClickDelay()
        screen.getBinding().denyBt.performClick()
        idle()
        // Declining goes to the success destination, which shows the account-created confirmation
        // text checked below.
        assertEquals(R.id.successFragment, host.navController.currentDestination!!.id)
        val page = host.screen() as ConfirmationPageFragment
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.fragment_confirmation_account_created_text),
            (page.getViewBinding() as databinding.FragmentConfirmationPageBinding).fragmentSuccessDescriptionTv.text.toString(),
        )
    }

    @Test
    fun anOfferNeedingValidationIsConfirmedThenSentToTheSubscriptionWebsite() {
        val (_, screen) = offers()
        runMainUntil { screen.adapter.itemCount > 0 }
        // Reloads the offers for an account type whose offer needs validation; the wait on the
        // next line needs the cleared list from reload.
        reload(screen, AccountType.LICENSEDDRIVER)
        runMainUntil { screen.adapter.itemCount > 0 }
        val row = row(screen, "Licensed driver")
        // Only offers that need validation show this marker on their row.
        assertEquals(android.view.View.VISIBLE, row.validationRequired.visibility)

        afterTheClickDelay()
        row.selectButton.performClick()
        idle()
        // The latest dialog is the one that selecting the validated offer just opened.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        UserSight.text(dialog.window!!.decorView, "Upload your documents")
        afterTheClickDelay()
        UserSight.tap(dialog.window!!.decorView, "Continue")
        // The offer's subscription page opens in the browser.
        val browser = shadowOf(screen.requireActivity()).nextStartedActivity
        // Action and URL are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to "https://www.charging-portal.example/subscription/TAXI", browser.action to browser.dataString)
    }

    @Test
    fun offersOfAnAccountTypeTheBackendRefusesShowTheErrorAndNoRows() {
        val (_, screen) = offers()
        runMainUntil { screen.adapter.itemCount > 0 }
        // An account type the backend does not know: GET products/services answers 400.
        reload(screen, AccountType.UNKNOWN)
        // The handler shows the failure's message in the error sheet.
        runMainUntil { screen.getBottomSheet().isShowing }
        // Because reload emptied the adapter, no rows means the failed request added nothing.
        assertEquals(0, screen.adapter.itemCount)
    }

    /** The address form as its hosts embed it: a child fragment with its title argument. */
    private fun addressForm(): app.ui3.AddressAutoCompletionFragment {
        // A bare FragmentActivity with a Material theme, so the form's Material widgets inflate
        // without the app's activities.
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val form = app.ui3.AddressAutoCompletionFragment()
        // The form reads its title resource from this argument key.
        form.arguments = android.os.Bundle().apply { putInt("ADDRESS_AUTO_COMPLETION_TITLE", R.string.fragment_address_auto_completion_address) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        idle()
        return form
    }

    @Test
    fun typingAnAddressListsTheGeocodingSuggestionsAndPickingOneFillsTheForm() {
        val form = addressForm()
        val binding = form.getViewBinding() as app.binding3.FragmentAddressAutoCompletionBinding
        // More than one entry means the country list has loaded beyond its first "choose a
        // country" entry.
        runMainUntil { (binding.fragmentAddressAutoCompletionCountrySpinner.adapter?.count ?: 0) > 1 }

        binding.fragmentAddressAutoCompletionAddressInput.setText("Rue de Gerland")
        // Typing starts the autocompletion; predictions fill in from the geocoding request that
        // follows.
        runMainUntil { form.autocompleteHelper!!.predictions.isNotEmpty() }
        val first = form.autocompleteHelper!!.predictions.first()
        // The first argument is the failure message, so a mismatch prints the prediction's two
        // texts.
        assertTrue(first.mainText + " / " + first.secondaryText, (first.mainText + " " + first.secondaryText).contains("Gerland"))

        // Calls the suggestion listener directly for position 0, with null views, just as a tap on
        // the first suggestion would.
        binding.fragmentAddressAutoCompletionAddressInput.onItemClickListener.onItemClick(null, null, 0, 0)
        // The chosen suggestion's details resolve asynchronously; the city being filled in marks
        // the end of that step.
        runMainUntil { binding.fragmentAddressAutoCompletionCityInput.text.toString() == "Lyon" }
        assertEquals("69007", binding.fragmentAddressAutoCompletionPostalCodeInput.text.toString())
        val viewModel = form.createViewModel()
        assertEquals("Lyon", viewModel.address.city)
        // The country spinner shows the suggestion's country (position = the view model's index, after "choose a country").
        assertEquals(viewModel.findCountryIndex("FR"), binding.fragmentAddressAutoCompletionCountrySpinner.selectedItemPosition)
    }

    @Test
    fun pickingWithoutASuggestionFlagsTheEmptyFieldsAndShowsTheError() {
        val form = addressForm()
        val binding = form.getViewBinding() as app.binding3.FragmentAddressAutoCompletionBinding
        // The same pick with no predictions loaded must not fill the form; it flags the empty
        // fields instead.
        binding.fragmentAddressAutoCompletionAddressInput.onItemClickListener.onItemClick(null, null, 0, 0)
        // The error sheet shows asynchronously, so the wait is on the sheet, not on the field
        // messages.
        runMainUntil { form.getBottomSheet().isShowing }
        assertEquals(android.view.View.VISIBLE, binding.fragmentAddressAutoCompletionAddressInputErrorMessage.visibility)
        assertEquals(android.view.View.VISIBLE, binding.fragmentAddressAutoCompletionCityErrorMessage.visibility)
    }

    /** Signs in through the sign-in view model (what the sign-in button launches), as AuthScreensTest does. */
    private fun signInThroughTheViewModel(): app.viewmodel.SignInViewModel {
        val viewModel = GlobalContext.get().get<app.viewmodel.SignInViewModel>()
        // Runs the same sign-in step the button launches, with the test account's credentials. A
        // cached user marks that the sign-in has finished.
        viewModel.viewModelScope.launch { app.viewmodel.LocationUpdateCoroutine(viewModel, auth.UserSignIn(LOGIN, PASSWORD)).run() }
        runMainUntil { viewModel.userRepository.getUser() != null }
        return viewModel
    }

    /** The offers, then "Essential" chosen: the badge delivery page with its address form. */
    private fun deliveryPage(host: NavHostFragment, screen: OfferSelectionFragment): DeliveryBadgeFragment {
        runMainUntil { screen.adapter.itemCount > 0 }
        val row = row(screen, "Essential")
        // Separates this tap from the "yes" tap made in offers().
        afterTheClickDelay()
        row.selectButton.performClick()
        idle()
        assertEquals(R.id.deliveryBadgeFragment3, host.navController.currentDestination!!.id)
        val page = host.screen() as DeliveryBadgeFragment
        // The address form is a child fragment whose view appears after the page's own view, so
        // the wait is for it.
        runMainUntil { page.receiveBadgeFragment.view != null }
        return page
    }

    @Test
    fun choosingAnOfferOpensTheBadgeDeliveryWhoseContinueSavesTheAddressAndGoesToThePayerInformation() {
        // Signing in first gives the account the address is saved to; the cached user is read back
        // after Continue.
        val signIn = signInThroughTheViewModel()
        val (host, screen) = offers()
        val page = deliveryPage(host, screen)
        assertEquals("Essential", page.createViewModel().serviceProduct!!.name)

        val form = page.receiveBadgeFragment.getViewBinding() as app.binding3.FragmentAddressAutoCompletionBinding
        // The country can only be selected once the list has loaded; findCountryIndex gives the
        // position in that list.
        runMainUntil { (form.fragmentAddressAutoCompletionCountrySpinner.adapter?.count ?: 0) > 1 }
        form.fragmentAddressAutoCompletionAdditionalInformationInput.setText("Bat. B")
        form.fragmentAddressAutoCompletionPostalCodeInput.setText("69007")
        form.fragmentAddressAutoCompletionCityInput.setText("Lyon")
        form.fragmentAddressAutoCompletionCountrySpinner.setSelection(page.receiveBadgeFragment.createViewModel().findCountryIndex("FR"))
        form.fragmentAddressAutoCompletionAddressInput.setText("40 Rue de Gerland")
        idle()

        afterTheClickDelay()
        page.getBinding().fragmentDeliveryAddressContinueBt.performClick()
        // Navigation follows the backend's answer to the address update, so it is waited for and
        // not checked right after the tap.
        runMainUntil { host.navController.currentDestination!!.id == R.id.paymentInformationFragment }
        // The payer-information page is shown.
        runMainUntil { host.screen() is PaymentInformationFragment }
        // The stand-in backend answered the update with the saved address, which the app cached.
        val saved = signIn.userRepository.getUser()!!.deliveryAddress!!
        // The cached user comes from the backend's answer, so these values show what was sent and
        // stored.
        assertEquals("40 Rue de Gerland", saved.addressLine1)
        assertEquals("Lyon", saved.city)
        assertEquals("FR", saved.country)

        // Back from the payer page: the delivery page again, with its address form.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        // isShown needs the view attached and visible up its parent chain, so this waits until the
        // delivery page is back on screen.
        runMainUntil { (host.screen() as? DeliveryBadgeFragment)?.receiveBadgeFragment?.view?.isShown == true }
    }

    @Test
    fun anIncompleteDeliveryAddressIsNotSent() {
        // Signing in makes getUser non-null, so the check below only tests the delivery address.
        val signIn = signInThroughTheViewModel()
        val (host, screen) = offers()
        val page = deliveryPage(host, screen)
        afterTheClickDelay()
        page.getBinding().fragmentDeliveryAddressContinueBt.performClick()
        idle()
        // The destination is unchanged: the incomplete form blocked the save and the navigation.
        assertEquals(R.id.deliveryBadgeFragment3, host.navController.currentDestination!!.id)
        // The safe call gives null both when there is no delivery address and when it has no first
        // line.
        assertEquals(null, signIn.userRepository.getUser()!!.deliveryAddress?.addressLine1)
    }

    @Test
    fun aRequiredFieldMessageGoesOnceTheFieldIsFilled() {
        signInThroughTheViewModel()
        val (host, screen) = offers()
        val page = deliveryPage(host, screen)
        val form = page.receiveBadgeFragment.getViewBinding() as app.binding3.FragmentAddressAutoCompletionBinding
        afterTheClickDelay()
        page.getBinding().fragmentDeliveryAddressContinueBt.performClick()
        idle()
        // The empty city is flagged; typing it takes the flag away, while the still-empty postal code keeps its own.
        assertEquals(android.view.View.VISIBLE, form.fragmentAddressAutoCompletionCityErrorMessage.visibility)
        // Both required fields are flagged after the failed Continue.
        assertEquals(android.view.View.VISIBLE, form.fragmentAddressAutoCompletionPostalCodeErrorMessage.visibility)
        form.fragmentAddressAutoCompletionCityInput.setText("Lyon")
        idle()
        // Filling a field clears its own message at once, with no second Continue; the other field
        // keeps its flag.
        assertEquals(android.view.View.GONE, form.fragmentAddressAutoCompletionCityErrorMessage.visibility)
        assertEquals(android.view.View.VISIBLE, form.fragmentAddressAutoCompletionPostalCodeErrorMessage.visibility)
    }
}
