/*
 * Covers the orders-awaiting-validation page, the invoice details sheet and how these pages behave
 * without a session. Tests sign in, copy the tokens into the token store Koin currently holds,
 * prime the user cache, mount the profile host in a bare activity, and reach a page either by
 * tapping its menu row or by navigating straight to it. backendCall sets up backend state over
 * HTTP as the signed-in user, for example switching the account type and then placing an order.
 * Outcomes are read from page adapters, from the latest shown dialog, and from the intents that
 * Robolectric's shadows record when an activity is started.
 */
package com.draririo.ev.msp.fragments

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.NetworkTest
import app.account.SaveUserCacheUseCase
import app.account.SessionManager
import app.auth.TokenStorage
import app.charging.uimodel.OrderUiModel
import app.charging.uimodel.ProfileMenuItem
import app.result.Success
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountOrdersFragment
import com.draririo.ev.msp.fragments.profile.ProfileInvoicesBottomSheet
import com.draririo.ev.msp.fragments.profile.ProfileInvoicesFragment
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile's order, invoice-detail and account-editing pages (orders awaiting validation, the invoice sheet, personal
 * information, billing address), through the app as it starts (TotalApplication and its Koin modules, the stand-in
 * backend), in the profile host as HomeActivity's tab shows it.
 */
class ProfileOrdersTest : NetworkTest() {

    /**
     * The getter returns the Robolectric application, whose shadow records activities started
     * through it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and the IO work it waits for) until [done] holds, for at most 10 s. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
    }

    /**
     * Unlike waitUntil, this always runs for the whole period. It is used where the expected
     * outcome is an absence, which no condition can wait for.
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
        signIn()
        GlobalContext.get().get<TokenStorage>().saveAuthentication(tokenStorage.loadAuthentication()!!)
        val user = runBlocking { GlobalContext.get().get<SessionManager>().loadSession().first() } as Success<*>
        GlobalContext.get().get<SaveUserCacheUseCase>().save(user.value as User)
    }

    private fun openProfileHost(): NavHostFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val host = ProfileAccountInformationNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        return host.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_profile_account_information) as NavHostFragment
    }

    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment ?: childFragmentManager.fragments.last()

    /** Calls the stand-in backend as the signed-in user (what another app or the web portal would do). */
    private fun backendCall(method: String, path: String, json: String? = null): String {
        val token = tokenStorage.loadAuthentication()!!.accessToken
        // The body is the JSON when one is given, nothing for a GET, and otherwise an empty body,
        // because OkHttp refuses a POST or PUT that has no body.
        val body = json?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else ByteArray(0).toRequestBody()
        // path is relative to the backend's "slms/" root, and the bearer token makes the call as
        // the signed-in user.
        val request = Request.Builder().url(backend.baseUrl() + "slms/" + path).header("Authorization", "Bearer $token").method(method, body).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** A licensed driver buys the subscription that needs documents: paid with the saved card, it awaits validation. */
    private fun buySubscriptionAwaitingDocuments(): String {
        // The account type is changed first, so the order that follows is placed by an account of
        // that type.
        backendCall("PUT", "accounts/$USER_ID/defaults?accountType=LICENSEDDRIVER")
        val placed = backendCall("POST", "purchases/order/service",
            """{"products":[{"productKey":"SUB-TAXI-MONTH"}],"terms":[{"terms":"CGV-SERVICE","accepted":true}]}""")
        // The first "id" whose value starts with "order-" is taken as the order id; the !! fails
        // the test if the answer holds none.
        return Regex("\"id\":\"(order-[^\"]+)\"").find(placed)!!.groupValues[1]
    }

    // --- Orders awaiting validation --------------------------------------------------------------------------------

    private fun openOrders(nav: NavHostFragment): ProfileAccountOrdersFragment {
        // This goes straight to the orders destination, skipping the menu row.
        nav.navController.navigate(R.id.profileAccountOrdersFragment)
        idle()
        return nav.current() as ProfileAccountOrdersFragment
    }

    @Test
    fun theOrdersPageListsTheOrdersAwaitingDocumentsAndUploadOpensThePortal() {
        signInWithAccount()
        val orderId = buySubscriptionAwaitingDocuments()
        // Opened as the app opens it: the profile menu's orders row.
        val nav = openProfileHost()
        // The menu fills asynchronously, so its items must be present before the row can be found.
        val menu = (nav.current() as com.draririo.ev.msp.fragments.profile.ProfileAccountFragment).adapter
        waitUntil { menu.items.isNotEmpty() }
        val menuList = nav.current().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragmentProfileAccountMenuRV)!!
        UserSight.tap(UserSight.row(menuList, "My orders"))
        assertEquals(R.id.profileAccountOrdersFragment, nav.navController.currentDestination!!.id)
        val page = nav.current() as ProfileAccountOrdersFragment
        waitUntil { page.ordersAdapter.orders.isNotEmpty() }
        // single() also asserts that exactly one order is waiting, namely the one just placed.
        val order = page.ordersAdapter.orders.single() as OrderUiModel
        assertEquals(orderId, order.orderId)
        // The order's row shows its creation date and what it waits for, each in its own line, and its upload button.
        val row = UserSight.row(page.viewBinding.fragmentProfileAccountOrdersRv, orderId)
        // The expected creation-date text is built from the same string resource, with vendorId as
        // its argument, so it matches whatever format the resource defines.
        UserSight.text(row, app.getString(R.string.fragment_profile_account_order_creation_date, order.vendorId))
        UserSight.text(row, app.getString(R.string.fragment_profile_account_orders_upload_document))
        UserSight.tap(row, "Upload documents")
        // The confirmation dialog: Continue opens the portal's upload page for this order.
        UserSight.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Continue")
        // The portal opening is seen as the next activity started on the application, with the
        // address carried as the intent's data.
        val url = shadowOf(app).nextStartedActivity!!.data.toString()
        // The expected address uses the order id twice, first with "-renew" appended and then on
        // its own.
        assertEquals("https://www.charging-portal.example/subscription/$orderId-renew/$orderId/upload", url)
    }

    @Test
    fun cancellingTheUploadDialogOpensNothing() {
        signInWithAccount()
        buySubscriptionAwaitingDocuments()
        val page = openOrders(openProfileHost())
        waitUntil { page.ordersAdapter.orders.isNotEmpty() }
        UserSight.tap(page.viewBinding.fragmentProfileAccountOrdersRv, "Upload documents")
        UserSight.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Cancel")
        // Cancel must leave the application's queue of started activities empty.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withoutASessionTheOrdersPageShowsTheErrorAndNoOrders() {
        val page = openOrders(openProfileHost())
        // Nothing signals that the load failed, so the test waits a fixed time before checking
        // what is missing.
        settle()
        assertTrue(page.ordersAdapter.orders.isEmpty())
        // Without a session the load fails, and the error is shown in the page's message bottom
        // sheet.
        assertTrue(page.getBottomSheet().isShowing)
    }

    // --- An invoice's details sheet ---------------------------------------------------------------------------------

    @Test
    fun tappingAnInvoiceRowShowsItsDetailsAndDownloadAsksWhereToSaveThePdf() {
        signInWithAccount()
        val nav = openProfileHost()
        nav.navController.navigate(R.id.profileInvoicesFragment)
        idle()
        val page = nav.current() as ProfileInvoicesFragment
        // Invoices load asynchronously; the list must be filled before a row can be found.
        waitUntil { page.adapter.items.isNotEmpty() }
        // Newest first: the seeded invoice may follow one of a subscription bought by another test of this class.
        UserSight.tap(UserSight.row(page.viewBinding.fragmentProfileInvoicesList, "INV-2024-0042"))
        assertEquals(R.id.profileInvoiceDetailsBottomSheet, nav.navController.currentDestination!!.id)
        // The sheet is a child of the nav host; the last such fragment is the one just opened.
        val sheet = nav.childFragmentManager.fragments.last { it is ProfileInvoicesBottomSheet } as ProfileInvoicesBottomSheet
        // The seeded invoice INV-2024-0042: 13.05 EUR, paid (closed), so no remaining amount is shown.
        UserSight.text(sheet.requireView(), "INV-2024-0042")
        UserSight.text(sheet.requireView(), "30/11/2024")
        assertEquals(app.getString(R.string.fragment_profile_invoices_title), sheet.binding.bottomSheetInvoicesTitle.text.toString())
        assertTrue(sheet.binding.itemInvoicesDetailsAmount.text.toString().contains("13"))
        // A paid invoice leaves nothing to pay, so the remaining-amount line is gone.
        assertEquals(View.GONE, sheet.binding.itemInvoicesDetailRemainingDu.visibility)
        // Download: the sheet closes and the invoices page fetches the PDF, then asks where to save it.
        UserSight.tap(sheet.requireView(), "Download")
        var picker: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so also captures it while the
        // condition tests it; otherwise the intent would be lost for the checks below.
        waitUntil { shadowOf(page.requireActivity()).nextStartedActivity?.also { picker = it } != null }
        // CREATE_DOCUMENT is the system's save-as picker, which asks the user where the PDF should
        // be written.
        assertEquals("android.intent.action.CREATE_DOCUMENT", picker!!.action)
        // The suggested file name is "Invoice" followed by the invoice number and ".pdf".
        assertEquals("InvoiceINV-2024-0042.pdf", picker!!.getStringExtra("android.intent.extra.TITLE"))
        // The page keeps the invoice's key while the save location is being chosen.
        assertTrue(page.invoiceKey!!.isNotEmpty())
    }
}
