/*
 * Drives the profile pages end to end. Each test signs in (or on purpose does not), hosts the
 * profile navigation graph in a bare activity, and opens a page through the menu or straight
 * through the NavController. It then reads the page's adapter and views, and the activities the
 * page starts. The helpers run in a fixed order: signInWithAccount fills the app's token store and
 * user cache, openProfileHost builds the host and returns its nested NavHostFragment, and
 * openFromMenu or a direct navigate picks the page. Waits pump the main looper while the backend
 * answers on other threads. Backend data written by one test stays visible to later tests of the
 * class.
 */
package com.draririo.ev.msp.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.NetworkTest
import app.account.SaveUserCacheUseCase
import app.account.SessionManager
import app.auth.TokenStorage
import app.charging.uimodel.ProfileMenuItem
import app.models.UserContractOffer
import app.result.Success
import app.ui.adapters.MenuAdapter
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.fragments.profile.ProfileAccountFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountSubscriptionsFragment
import com.draririo.ev.msp.fragments.profile.ProfileLegalDocumentsFragment
import com.draririo.ev.msp.fragments.profile.EmployerHostingFragment
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork
import app.domain.EmployerHostingNetworkStatus
import com.draririo.ev.msp.fragments.profile.ProfileBadgeActivationFragment
import android.os.Bundle
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The profile's subscriptions, badge activation, legal documents and employer hosting pages,
 * opened from the profile menu as the app does, through the real Application, Koin modules and the stand-in backend.
 */
class ProfileSubscriptionsTest : NetworkTest() {

    /**
     * Runs every task due on the main looper's queue, so posted UI work and work resumed on the
     * main thread happen; the loops below call it on each poll.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done every 10 ms for up to 30 000 ms and pumps the main looper each time; the sleep
     * lets network and background threads progress between polls. On timeout it returns without
     * failing, so the caller's next assertion is what reports the miss.
     */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Pumps the main looper for a fixed time, 2 000 ms by default, with no exit condition; used
     * where the awaited state equals the starting state, so no condition can mark the load as
     * done.
     */
    private fun settle(ms: Long = 2_000) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
    }

    /** Signs in and loads the account into the user cache, as the app's sign-in does before it opens home. */
    private fun signInWithAccount() {
        // After signIn the session sits in the test's own token store; copying it into the store
        // Koin gives the app lets the app's calls authenticate, and loadAuthentication must be
        // non-null or !! throws.
        signIn()
        GlobalContext.get().get<TokenStorage>().saveAuthentication(tokenStorage.loadAuthentication()!!)
        // Takes the first emission of the session flow; the cast throws ClassCastException when
        // that emission is not a Success, failing the test at once.
        val user = runBlocking { GlobalContext.get().get<SessionManager>().loadSession().first() } as Success<*>
        // The value is cast to User before caching, so a session holding any other type throws
        // here.
        GlobalContext.get().get<SaveUserCacheUseCase>().save(user.value as User)
    }

    private fun openProfileHost(): NavHostFragment {
        // The theme is set on the built activity before any fragment is added, so the host's views
        // inflate under the app's theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val host = ProfileAccountInformationNavHostFragment()
        // commitNow attaches the host synchronously, so its nested NavHostFragment exists when
        // looked up below; idle then runs what its creation posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        return host.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_profile_account_information) as NavHostFragment
    }

    /**
     * Prefers the primary navigation fragment and falls back to the most recently added child;
     * with no children, last() throws NoSuchElementException.
     */
    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment ?: childFragmentManager.fragments.last()

    /** Taps the profile menu's [entry] row, as the user opens a page. */
    private fun openFromMenu(nav: NavHostFragment, entry: ProfileMenuItem) {
        // The cast requires the menu page to be the current destination, as it is right after
        // openProfileHost.
        val menu: MenuAdapter = (nav.current() as ProfileAccountFragment).adapter
        // Menu rows exist only once the adapter has items, so the row lookup waits for them.
        waitUntil { menu.items.isNotEmpty() }
        val list = nav.current().requireView().findViewById<RecyclerView>(R.id.fragmentProfileAccountMenuRV)!!
        // The row is matched by the entry's title as resolved in the current locale, the same text
        // the user sees.
        UserSight.tap(UserSight.row(list, app.getString(entry.titleRes)))
    }

    // --- Subscriptions -----------------------------------------------------------------------------------------------

    @Test
    fun theSubscriptionsPageListsTheUsersContractsWithTheirBadge() {
        signInWithAccount()
        val nav = openProfileHost()
        openFromMenu(nav, ProfileMenuItem.SUBSCRIPTIONS)
        // Checked right after the tap with no pumping, so the menu's navigation must complete
        // within the click itself.
        assertEquals(R.id.profileAccountSubscriptionsFragment, nav.navController.currentDestination!!.id)
        val page = nav.current() as ProfileAccountSubscriptionsFragment
        // Contracts load asynchronously, and the adapter stays empty until they arrive.
        waitUntil { page.adapter.items.isNotEmpty() }
        // The first item must be a UserContractOffer, or the cast throws.
        val contract = page.adapter.items[0] as UserContractOffer
        assertEquals("ctr-0001", contract.offerId)
        // The contract's row shows its offer, badge and status.
        val row = UserSight.row(page.viewBinding.fragmentProfileAccountSubscriptionsRv, "Essential")
        UserSight.text(row, "BADGE-0001")
        UserSight.text(row, app.getString(R.string.fragment_profile_account_subscription_row_status_active))
        // "Add a subscription" opens the offer selection in TransactionActivity.
        UserSight.tap(page.requireView(), "Add a subscription")
        // Robolectric records startActivity calls on the application's shadow; nextStartedActivity
        // pops the oldest one and is null when nothing was started, which !! turns into a failure.
        val started = shadowOf(app).nextStartedActivity!!
        assertEquals("com.draririo.ev.msp.activities.TransactionActivity", started.component!!.className)
        // The fragment id travels as an Int extra; 0 is the default when the extra is missing, and
        // no resource id is 0.
        assertEquals(R.id.offerSelectionFragmentPurchase, started.getIntExtra("fragmentId", 0))
    }

    @Test
    fun withoutASessionTheSubscriptionsPageShowsTheErrorAndNoContracts() {
        // No signInWithAccount here, so the page loads without the session it needs.
        val nav = openProfileHost()
        nav.navController.navigate(R.id.profileAccountSubscriptionsFragment)
        idle()
        val page = nav.current() as ProfileAccountSubscriptionsFragment
        // A fixed wait rather than waitUntil: an empty list is also the starting state.
        settle()
        assertTrue(page.adapter.items.isEmpty())
        // The bottom sheet is where the page shows the load error.
        assertTrue(page.getBottomSheet().isShowing)
    }

    // --- Activate a badge --------------------------------------------------------------------------------------------

    /** The activation page for [contractId], opened as a subscription row's "activate" does (MultiActionLambda kind 23). */
    private fun openBadgeActivation(nav: NavHostFragment, contractId: String): ProfileBadgeActivationFragment {
        // Passes through the subscriptions page first, so the activation page sits above it on the
        // back stack as when a row opens it.
        nav.navController.navigate(R.id.profileAccountSubscriptionsFragment)
        idle()
        // The contract id is passed as a String argument under the key
        // ProfileBadgeSubscriptionIdArg.
        nav.navController.navigate(R.id.activationBadgeFragment, Bundle().apply { putString("ProfileBadgeSubscriptionIdArg", contractId) })
        idle()
        return nav.current() as ProfileBadgeActivationFragment
    }

    @Test
    fun activatingABadgeNumberTiesItToTheSubscriptionAndOpensTheSuccessPage() {
        signInWithAccount()
        // A licensed driver's subscription, paid with the saved card, comes without a badge.
        val token = tokenStorage.loadAuthentication()!!.accessToken
        // A local helper that calls the backend directly, outside the app, with the bearer token;
        // execute runs synchronously, and close drops the response without checking its status.
        fun call(method: String, path: String, body: okhttp3.RequestBody) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.baseUrl() + "slms/" + path)
            .header("Authorization", "Bearer $token").method(method, body).build()).execute().close()
        // A PUT with an empty body sets the account's defaults to the licensed-driver type before
        // the subscription is ordered.
        call("PUT", "accounts/$USER_ID/defaults?accountType=LICENSEDDRIVER", ByteArray(0).toRequestBody())
        // Orders the monthly subscription with its terms accepted, which gives the account a
        // second contract.
        call("POST", "purchases/order/service", """{"products":[{"productKey":"SUB-TAXI-MONTH"}],"terms":[{"terms":"CGV-SERVICE","accepted":true}]}""".toRequestBody("application/json".toMediaType()))
        val nav = openProfileHost()
        openFromMenu(nav, ProfileMenuItem.SUBSCRIPTIONS)
        val subscriptions = nav.current() as ProfileAccountSubscriptionsFragment
        // Exactly two rows: the seeded contract and the one just ordered.
        waitUntil { subscriptions.adapter.items.size == 2 }
        // Its row's "Activate my badge" opens the activation page for that contract.
        val row = UserSight.row(subscriptions.viewBinding.fragmentProfileAccountSubscriptionsRv, "Activate my badge")
        UserSight.tap(row, "Activate my badge")
        assertEquals(R.id.activationBadgeFragment, nav.navController.currentDestination!!.id)
        val page = nav.current() as ProfileBadgeActivationFragment
        // The number is typed in lower case while the backend check below looks for upper case, so
        // the check passes only if the number is upper-cased on its way to the backend.
        page.binding.dialogBadgeActivationBadgeNumberInput.setText("badge-0002")
        // Checked before the tap, because tapping a disabled button would do nothing and the wait
        // below would only time out.
        assertTrue(page.binding.dialogBadgeActivationValidateBt.isEnabled)
        UserSight.tap(page.requireView(), "Validate")
        // waitUntil returns silently on timeout, so the assertion after it is what fails.
        waitUntil { nav.navController.currentDestination!!.id == R.id.successFragment }
        assertEquals(R.id.successFragment, nav.navController.currentDestination!!.id)
        // The backend now lists the badge on the contract.
        val userId = GlobalContext.get().get<app.account.UserProvider>().getUser()!!.id
        // Calls the API service directly; body()!! fails on a response without a body.
        val contracts = runBlocking { service<api.service.AccountApi>().fetchContracts(userId, null).body()!! }
        // A plain search over the body's toString, so it only proves the number appears somewhere
        // among the contracts.
        assertTrue(contracts.toString().contains("BADGE-0002"))
    }

    @Test
    fun anUnknownBadgeNumberShowsTheBackendsRefusalAndStaysOnThePage() {
        signInWithAccount()
        val nav = openProfileHost()
        // "ctr-0001" is the seeded contract, so only the badge number can be refused.
        val page = openBadgeActivation(nav, "ctr-0001")
        page.binding.dialogBadgeActivationBadgeNumberInput.setText("NOT-A-BADGE")
        UserSight.tap(page.requireView(), "Validate")
        // The bottom sheet carries the refusal; the destination check after it shows no navigation
        // to the success page took place.
        waitUntil { page.getBottomSheet().isShowing }
        assertTrue(page.getBottomSheet().isShowing)
        assertEquals(R.id.activationBadgeFragment, nav.navController.currentDestination!!.id)
    }

    // --- Legal documents accepted by the user -----------------------------------------------------------------------

    @Test
    fun theLegalDocumentsPageListsTheTermsTheUserAccepted() {
        signInWithAccount()
        val nav = openProfileHost()
        openFromMenu(nav, ProfileMenuItem.TERMS_OF_SALE)
        assertEquals(R.id.profileLegalDocumentsFragment, nav.navController.currentDestination!!.id)
        val page = nav.current() as ProfileLegalDocumentsFragment
        // documentsAdapter is nullable, and !! throws if the page has not created it yet.
        waitUntil { page.documentsAdapter!!.documents.isNotEmpty() }
        val documents = page.documentsAdapter!!.documents.map { it as TermsAcceptance }
        // The seed account accepted CGU, PRIVACY and LEGAL (and the subscription terms once another test of this class buys one).
        assertEquals(setOf("CGU", "PRIVACY", "LEGAL"), documents.map { it.terms }.toSet() - "CGV-SERVICE")
        assertTrue(documents.all { it.accepted })
        assertTrue(!page.getBottomSheet().isShowing)
        // The terms of use's row: its button opens the document (the terms' link).
        val row = UserSight.row(page.viewBinding.fragmentProfileLegalDocumentsRv, "TERMS OF USE")
        UserSight.tap(row, "View the document")
        val opened = shadowOf(app).nextStartedActivity!!
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        // single throws unless exactly one CGU entry exists, and the intent's data must equal that
        // entry's URL unchanged.
        assertEquals(documents.single { it.terms == "CGU" }.documentUrl, opened.dataString)
    }

    @Test
    fun withoutASessionTheLegalDocumentsPageShowsTheErrorAndNoDocuments() {
        val nav = openProfileHost()
        // Same pattern as the subscriptions check: no session, a fixed wait, then an empty list
        // and the error sheet.
        nav.navController.navigate(R.id.profileLegalDocumentsFragment)
        idle()
        val page = nav.current() as ProfileLegalDocumentsFragment
        settle()
        // The adapter must exist even after a failed load, as !! requires.
        assertTrue(page.documentsAdapter!!.documents.isEmpty())
        assertTrue(page.getBottomSheet().isShowing)
    }

    // --- Employer hosting --------------------------------------------------------------------------------------------

    /** The page as the profile menu's "advantageous offer" entry opens it (the entry shows when enableEmployerHostingButton is on). */
    private fun openEmployerHosting(nav: NavHostFragment): EmployerHostingFragment {
        // No arguments are passed, unlike the e-mail link case further down, which passes a code,
        // a contract and an address.
        nav.navController.navigate(R.id.employerHostingFragment)
        idle()
        return nav.current() as EmployerHostingFragment
    }

    @Test
    fun theEmployerHostingPageListsTheNetworksTheUserJoined() {
        signInWithAccount()
        // The user joins the Acme network with its company code, as the page's submit does.
        val userId = GlobalContext.get().get<app.account.UserProvider>().getUser()!!.id
        // Joins through the API before the page opens, so the page's first load already includes
        // the network.
        val joined = runBlocking {
            service<api.service.AccountApi>().submitBusinessContract(userId, com.draririo.ev.msp.api.models.terms.CreateBusinessContractModel(userId,
                com.draririo.ev.msp.api.models.terms.ProfessionalIdModel(com.draririo.ev.msp.api.models.ProfessionalIdTypeModel.CODE, "ACME-2024")))
        }
        // isSuccessful holds for any 2xx status.
        assertTrue(joined.isSuccessful)
        val page = openEmployerHosting(openProfileHost())
        waitUntil { page.networkAdapter.networks.isNotEmpty() }
        val networks = page.networkAdapter.networks.map { it as EmployerHostingNetwork }
        // indexOfFirst gives -1 when no network has this code, and networks[-1] then throws
        // IndexOutOfBoundsException.
        val position = networks.indexOfFirst { it.professionalId.value == "ACME-2024" }
        val network = networks[position]
        assertEquals("Acme Logistics", network.name)
        val row = UserSight.row(page.viewBinding.recyclerView, "ACME-2024")
        UserSight.text(row, "Acme Logistics")
        // The row shows the status enum's name verbatim.
        UserSight.text(row, network.status.name)
    }

    @Test
    fun aWrongVerificationCodeFromTheEmailLinkShowsTheBackendsRefusal() {
        signInWithAccount()
        // Joining with a professional e-mail leaves the network waiting for the code sent by e-mail.
        val userId = GlobalContext.get().get<app.account.UserProvider>().getUser()!!.id
        val email = "driver@acme.example"
        // body()!! is needed because the link arguments below carry the returned
        // subscriptionContractId.
        val joined = runBlocking {
            service<api.service.AccountApi>().submitBusinessContract(userId, com.draririo.ev.msp.api.models.terms.CreateBusinessContractModel(userId,
                com.draririo.ev.msp.api.models.terms.ProfessionalIdModel(com.draririo.ev.msp.api.models.ProfessionalIdTypeModel.EMAIL, email))).body()!!
        }
        val nav = openProfileHost()
        // The e-mail link opens the page with the code, the subscription and the e-mail; this code is not the one sent.
        nav.navController.navigate(R.id.employerHostingFragment, Bundle().apply {
            // "000000" stands in for the code the page receives; it is a code the backend did not
            // send.
            putString("code", "000000"); putString("subContractId", joined.subscriptionContractId); putString("professionalIdValue", email)
        })
        idle()
        val page = nav.current() as EmployerHostingFragment
        // The page checks the code as it opens, so the refusal arrives without any tap.
        waitUntil { page.getBottomSheet().isShowing }
        assertTrue(page.getBottomSheet().isShowing)
    }

    /**
     * A getter, so each use fetches the Application that Robolectric created for the current test.
     */
    private val app get() = org.robolectric.RuntimeEnvironment.getApplication()
}
