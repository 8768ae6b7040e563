/*
 * Exercises the profile tab's screens, with the app started together with its Koin modules and
 * backend: the tab itself, the profile menu, the personal-information menu, billing address,
 * charge history, payment means, invoices and marketing consent. Each test mounts
 * ProfileAccountInformationNavHostFragment, or ProfileFragment, in a newly built activity,
 * navigates to a destination through the nav controller or a menu-row tap, and then polls the
 * page's adapter or views while the main looper is idled. Signed-in tests first copy the tokens
 * into Koin's current token store, and for pages that need the account they also load it into the
 * user cache. Tests without a session check that each page stays empty or shows its error sheet.
 */
package com.draririo.ev.msp.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.NetworkTest
import app.account.SessionManager
import app.auth.TokenStorage
import app.account.SaveUserCacheUseCase
import app.result.Success
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationMenuFragment
import app.charging.uimodel.MenuSection
import app.charging.uimodel.ProfileMenuItem
import app.binding3.FragmentAddressAutoCompletionBinding
import app.ui3.AddressAutoCompletionFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountAddressInformationFragment
import app.ui.adapters.MenuAdapter
import app.ui.adapters.SingleItemPagerAdapter
import app.ui.adapters.TransactionHistoryAdapter
import com.draririo.ev.msp.fragments.profile.ProfileAccountFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment
import com.draririo.ev.msp.fragments.profile.ProfileFragment
import com.draririo.ev.msp.fragments.profile.ProfileTransactionsHistoryFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment
import com.draririo.ev.msp.fragments.profile.ProfileInvoicesFragment
import com.draririo.ev.msp.fragments.profile.MarketingConsentFragment
import androidx.appcompat.widget.SwitchCompat
import com.draririo.ev.msp.slms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The profile tab (host, menu, personal-information menu, charge history), through the app as it starts
 * (TotalApplication and its Koin modules, the stand-in backend): the profile host is put in an activity as
 * HomeActivity's tab does.
 */
class ProfileScreensTest : NetworkTest() {

    /**
     * Started activities are read from this application's shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Robolectric's paused main looper runs only what is already queued, so later posts from
     * background work need another call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and the IO work it waits for) until [done] holds, for at most 10 s. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
    }

    /** Runs the main looper (and the IO work it waits for) for [ms] milliseconds. */
    private fun settle(ms: Long = 2_000) {
        // Unlike waitUntil this always runs for the full period, for outcomes that are absences
        // with no condition to wait on.
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
    }

    /** Signs in and loads the account into the user cache, as the app's sign-in does before it opens home. */
    private fun signInWithAccount() {
        signIn()
        // The app's session check reads the current Koin's token store (the HTTP clients keep the first test's).
        GlobalContext.get().get<TokenStorage>().saveAuthentication(tokenStorage.loadAuthentication()!!)
        // The cast throws if loading the session did not succeed, which stops the test before the
        // cache is filled.
        val user = runBlocking { GlobalContext.get().get<SessionManager>().loadSession().first() } as Success<*>
        GlobalContext.get().get<SaveUserCacheUseCase>().save(user.value as User)
    }

    /**
     * Each call builds a new activity, brought up to resumed with the app theme, so tests never
     * share a view hierarchy.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    /** The profile account host (the profile tab's page) in an activity, as ProfileFragment shows it. */
    private fun openProfileHost(): NavHostFragment {
        val activity = activity()
        val host = ProfileAccountInformationNavHostFragment()
        // commitNow attaches the host synchronously, so its nested NavHostFragment can be found by
        // id right after one idle.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        return host.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_profile_account_information) as NavHostFragment
    }

    /**
     * The primary navigation fragment is the destination last shown; when none is set, the most
     * recently added child stands in for it.
     */
    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment ?: childFragmentManager.fragments.last()

    /**
     * The cast holds only while the profile menu is the shown destination.
     */
    private fun menuOf(nav: NavHostFragment): MenuAdapter = (nav.current() as ProfileAccountFragment).adapter

    /**
     * Reads the Boolean that Koin holds under this name, so the expectations follow whatever
     * configuration the modules load.
     */
    private fun flag(name: String): Boolean = GlobalContext.get().get(named(name))

    // --- The profile tab -----------------------------------------------------------------------------------------

    @Test
    fun theProfileTabShowsTheAccountHostForASignedInUser() {
        signInWithAccount()
        val activity = activity()
        val profile = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, profile).commitNow()
        // The pager adapter is set only after the session check, so its presence marks the end of
        // that check.
        waitUntil { profile.viewBinding.fragmentProfileViewPager.adapter != null }
        val pager = profile.viewBinding.fragmentProfileViewPager.adapter as SingleItemPagerAdapter
        // For a signed-in user the single page the pager shows is the account host.
        assertTrue(pager.pageSource is ProfileAccountInformationNavHostFragment)
    }

    @Test
    fun theProfileTabSendsAnAnonymousUserToTheWelcomeScreen() {
        // No sign-in here, so the tab finds no session and starts the welcome activity, checked by
        // its class name.
        val activity = activity()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment()).commitNow()
        idle()
        assertEquals("com.draririo.ev.msp.activities.WelcomeActivity", shadowOf(app).nextStartedActivity!!.component!!.className)
    }

    // --- The profile menu ----------------------------------------------------------------------------------------

    @Test
    fun theMenuShowsTheAccountAndTheEntriesTheFeatureFlagsAllow() {
        // signIn alone is enough here, since the menu needs a session but not the cached user.
        signIn()
        val nav = openProfileHost()
        assertEquals(R.id.profileAccountFragment, nav.navController.currentDestination!!.id)
        waitUntil { menuOf(nav).items.isNotEmpty() }
        val items = menuOf(nav).items
        assertTrue(items.contains(ProfileMenuItem.ACCOUNT))
        // Every entry of the top-level menu belongs to the PROFILE section.
        assertTrue(items.all { (it as ProfileMenuItem).section == MenuSection.PROFILE })
        // Comparing against the flag checks both directions: the entry is present when its flag is
        // on and absent when it is off.
        assertEquals(flag("displaySubscriptionSection"), items.contains(ProfileMenuItem.SUBSCRIPTIONS))
        assertEquals(flag("enableEmployerHostingButton"), items.contains(ProfileMenuItem.ADVANTAGEOUS_OFFER))
        assertEquals(flag("displayLegalDocuments"), items.contains(ProfileMenuItem.TERMS_OF_SALE))
        val email = nav.current().requireView().findViewById<TextView>(R.id.fragmentProfileAccountEmailAddress)!!
        // The header shows the signed-in login.
        assertEquals(LOGIN, email.text.toString())
    }

    @Test
    fun withoutASessionTheMenuStaysEmpty() {
        val nav = openProfileHost()
        settle()
        // With no session the menu stays empty, and the account-type header keeps an empty text.
        assertTrue(menuOf(nav).items.isEmpty())
        val type = nav.current().requireView().findViewById<TextView>(R.id.fragmentProfileAccountAccountType)!!
        assertEquals("", type.text.toString())
    }

    @Test
    fun aMenuRowOpensItsPageAndBackReturnsToTheMenu() {
        signIn()
        val nav = openProfileHost()
        waitUntil { menuOf(nav).items.isNotEmpty() }
        val list = nav.current().requireView().findViewById<RecyclerView>(R.id.fragmentProfileAccountMenuRV)!!
        // The account entry opens the personal-information menu.
        UserSight.tap(UserSight.row(list, "My account"))
        assertEquals(R.id.profileAccountPersonalInformationMenuFragment, nav.navController.currentDestination!!.id)
        // The page's back (toolbar home) forgets the saved page and returns to the menu, which stays there.
        (nav.current() as ProfileAccountPersonalInformationMenuFragment).navigateBack()
        // A short settle lets the pop finish before the current destination is read.
        settle(500)
        assertEquals(R.id.profileAccountFragment, nav.navController.currentDestination!!.id)
    }

    @Test
    fun confirmingTheDisconnectionSignsOutAndOpensTheWelcomeScreen() {
        signInWithAccount()
        val nav = openProfileHost()
        waitUntil { menuOf(nav).items.isNotEmpty() }
        // BaseFragment's disconnect dialog calls onContentReady once the user confirms.
        (nav.current() as ProfileAccountFragment).onContentReady()
        var started: android.content.Intent? = null
        // also captures the intent while the condition tests it, because nextStartedActivity
        // removes what it returns.
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals("com.draririo.ev.msp.activities.WelcomeActivity", started!!.component!!.className)
        // Signing out leaves no authentication in Koin's token store.
        assertEquals(null, GlobalContext.get().get<TokenStorage>().loadAuthentication())
    }

    // --- The personal-information menu ---------------------------------------------------------------------------

    @Test
    fun thePersonalInformationMenuListsTheAccountPages() {
        signIn()
        val nav = openProfileHost()
        nav.navController.navigate(R.id.profileAccountPersonalInformationMenuFragment)
        idle()
        val list = nav.current().requireView().findViewById<RecyclerView>(R.id.fragmentProfileAccountPersonalInformationMenuRV)!!
        // The personal-information menu lists exactly these two entries, in this order.
        assertEquals(listOf(ProfileMenuItem.PERSONAL_INFORMATION, ProfileMenuItem.ADDRESS), (list.adapter as MenuAdapter).items)
        // Both rows must be present with their titles shown.
        UserSight.row(list, "Personal information")
        UserSight.row(list, "Billing address")
    }

    // --- The billing address as the account holds it ------------------------------------------------------------

    @Test
    fun theBillingAddressOpensOnTheAccountsCountryAndKeepsItWhenSaved() {
        signInWithAccount()
        val nav = openProfileHost()
        nav.navController.navigate(R.id.profileAccountPersonalInformationMenuFragment)
        idle()
        val menu = nav.current().requireView().findViewById<RecyclerView>(R.id.fragmentProfileAccountPersonalInformationMenuRV)!!
        // The page is opened through the menu row, as the app does.
        UserSight.tap(UserSight.row(menu, "Billing address"))
        val page = nav.current() as ProfileAccountAddressInformationFragment
        val form = page.childFragmentManager.fragments.filterIsInstance<AddressAutoCompletionFragment>().first().viewBinding as FragmentAddressAutoCompletionBinding
        // The seeded city showing in the field marks the end of the load.
        waitUntil { form.fragmentAddressAutoCompletionCityInput.text.toString() == "Lyon" }
        // The seeded country shows, not "Choose a country"; saved without a pick, the country stays.
        UserSight.text(page.requireView(), "France")
        form.fragmentAddressAutoCompletionCityInput.setText("Villeurbanne")
        idle()
        UserSight.tap(page.requireView(), "Continue")
        // The saved address is read through the app's own AccountApi client rather than raw JSON,
        // so the city and country are compared as fields.
        fun billing() = runBlocking { service<api.service.AccountApi>().getUser(USER_ID).body()!!.billingAddress!! }
        waitUntil { billing().city == "Villeurbanne" }
        // The country was never picked in the page, yet the save must keep the one the account
        // already had.
        assertEquals("FR", billing().country)
    }

    // --- Charge history ------------------------------------------------------------------------------------------

    @Test
    fun theChargeHistoryListsTheUsersTransactions() {
        signInWithAccount()
        val nav = openProfileHost()
        nav.navController.navigate(R.id.profileTransactionsHistoryFragment)
        idle()
        val history = nav.current() as ProfileTransactionsHistoryFragment
        // Transactions load asynchronously; the list must be filled before it is checked.
        waitUntil { history.adapter.transactions.isNotEmpty() }
        // The seeded transaction's location must be among those listed.
        assertTrue(history.adapter.transactions.any { it.locationName == "Lyon Bellecour" })
        // The loading indicator must be hidden once the list has arrived.
        assertFalse(history.viewBinding.loading.visibility == View.VISIBLE)
    }

    @Test
    fun withoutASessionTheChargeHistoryStaysEmpty() {
        val nav = openProfileHost()
        nav.navController.navigate(R.id.profileTransactionsHistoryFragment)
        idle()
        val history = nav.current() as ProfileTransactionsHistoryFragment
        settle()
        // The adapter is taken from the RecyclerView itself, which checks what the list actually
        // shows.
        assertTrue((history.viewBinding.fragmentProfileTransactionsHistoryList.adapter as TransactionHistoryAdapter).transactions.isEmpty())
    }

    /** Opens the payment means page (profileAccountPaymentMeansFragment) in the profile host and returns it. */
    private fun openPaymentMeans(nav: NavHostFragment): ProfileAccountPaymentMeansFragment {
        // This navigates directly, skipping the menu row.
        nav.navController.navigate(R.id.profileAccountPaymentMeansFragment)
        idle()
        return nav.current() as ProfileAccountPaymentMeansFragment
    }

    @Test
    fun thePaymentMeansPageListsTheAccountsMeansAndAddOpensTheAddPage() {
        signInWithAccount()
        val nav = openProfileHost()
        val page = openPaymentMeans(nav)
        // The load ends with LoadingFlag(false) and DisplayPaymentMeans: the adapter's list is the account's means, default first.
        settle(3_000)
        val means = page.paymentMeansAdapter.paymentMeans
        // The adapter's list and the RecyclerView's item count must agree.
        assertEquals(means.size, page.getBinding().fragmentProfileAccountPaymentMeansRV.adapter!!.itemCount)
        // Only the first mean may be the default one; an empty or single-item list passes this
        // check trivially.
        assertTrue(means.drop(1).none { it.defaultMean })
        UserSight.tap(page.requireView(), "Add a payment mean")
        idle()
        // The add button navigates to the add page.
        assertEquals(R.id.profilePaymentMeanAddFragment, nav.navController.currentDestination!!.id)
    }

    @Test
    fun withoutASessionThePaymentMeansListStaysEmpty() {
        val nav = openProfileHost()
        val page = openPaymentMeans(nav)
        settle()
        assertTrue(page.paymentMeansAdapter.paymentMeans.isEmpty())
        // With no session nothing is listed, and the page does not navigate away.
        assertEquals(R.id.profileAccountPaymentMeansFragment, nav.navController.currentDestination!!.id)
    }

    // --- Invoices ------------------------------------------------------------------------------------------------

    private fun openInvoices(nav: NavHostFragment): ProfileInvoicesFragment {
        // This navigates directly, skipping the menu row.
        nav.navController.navigate(R.id.profileInvoicesFragment)
        idle()
        return nav.current() as ProfileInvoicesFragment
    }

    @Test
    fun theInvoicesPageListsTheSignedInUsersInvoices() {
        signInWithAccount()
        val page = openInvoices(openProfileHost())
        waitUntil { page.adapter.items.isNotEmpty() }
        assertTrue(page.adapter.items.isNotEmpty())
        assertEquals(page.adapter.items.size, page.viewBinding.fragmentProfileInvoicesList.adapter!!.itemCount)
        // A successful load shows no error sheet.
        assertFalse(page.getBottomSheet().isShowing)
    }

    @Test
    fun withoutASessionTheInvoicesPageShowsTheTechnicalError() {
        val page = openInvoices(openProfileHost())
        settle()
        // With no session the invoice list stays empty.
        assertTrue(page.adapter.items.isEmpty())
        // DocumentError(technical_error_message) reaches the handler, which shows it in the message sheet.
        assertTrue(page.getBottomSheet().isShowing)
    }

    // --- Marketing consent ---------------------------------------------------------------------------------------

    private fun openConsent(nav: NavHostFragment): MarketingConsentFragment {
        // This navigates directly, skipping the menu row.
        nav.navController.navigate(R.id.marketingConsentFragment)
        idle()
        return nav.current() as MarketingConsentFragment
    }

    @Test
    fun theConsentPageListsThePlatformCodesAndATogglesIsSavedToTheAccount() {
        signInWithAccount()
        val page = openConsent(openProfileHost())
        // The codes load asynchronously; the list must be filled before a row is read.
        waitUntil { page.adapter.items.isNotEmpty() }
        assertTrue(page.adapter.items.isNotEmpty())
        val list = page.viewBinding.recyclerView
        assertEquals(page.adapter.items.size, list.adapter!!.itemCount)
        // The first code identifies the row whose switch is flipped below.
        val code = (page.adapter.items[0] as com.draririo.ev.msp.domain.models.MarketingCode).code
        // The code's starting state is recorded, so the test works whether the account had it
        // selected or not.
        val was = page.adapter.selectedCodes.contains(code)
        // The user flips the switch of the row that reads the first code's label.
        UserSight.tap(UserSight.row(list, "News and offers by e-mail").findViewById<SwitchCompat>(R.id.marketingConsentSwitch)!!)
        // The update answers with the user's saved codes (MarketingOptionsLoaded): the row's code is in them or not, as toggled.
        waitUntil { page.adapter.selectedCodes.contains(code) != was }
        // After the update the code's selection is the reverse of its starting state.
        assertEquals(!was, page.adapter.selectedCodes.contains(code))
    }

    @Test
    fun withoutASessionTheConsentPageShowsTheErrorAndNoCodes() {
        val page = openConsent(openProfileHost())
        settle()
        assertTrue(page.adapter.items.isEmpty())
        // With no session no codes load, and the error is shown in the page's message bottom
        // sheet.
        assertTrue(page.getBottomSheet().isShowing)
    }
}
