/*
 * Drives the subscription payment screens and the profile's payment-means screens under
 * Robolectric against the backend that NetworkTest provides, and checks each outcome through that
 * backend's AccountApi. Every test starts with signInWithoutMeans, which signs in, deletes every
 * payment mean and caches the session user, so no mean is the default unless the test signs one.
 * The subscription tests open the selection screen in a bare FragmentActivity, then walk the
 * screens in a fixed order: tap a payment type, wait for its mandate page, tick the terms, fill
 * the form, tap subscribe and sign the page the app opens. Each step runs the main looper until
 * its view or destination shows, because loading and navigation are posted rather than immediate.
 */
package com.draririo.ev.msp.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import api.service.AccountApi
import api.service.NetworkTest
import app.account.SaveUserCacheUseCase
import app.account.SessionManager
import app.auth.TokenStorage
import app.binding3.PaymentMandateBinding
import app.binding3.ScrollRecyclerBinding2
import app.flows.ServiceProductRepository
import app.flows.loadServiceProducts
import app.result.Success
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.api.models.IbanMandateInformationModel
import com.draririo.ev.msp.api.models.account.AccountTypeModel
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment

/**
 * Subscribing an offer by how the driver chooses to pay (the choice of payment mean, PaymentMeanSubscriptionSelectionFragment, as the payer page
 * opens it with the offer and the page the driver came from): SEPA with a new IBAN, SEPA with the signed mandate saved as
 * the default mean, BACS for a business account; and the payment means of the profile: another mean set as the
 * default and one deleted. Through the app as it starts (TotalApplication, its Koin modules) and the stand-in backend with
 * its mandate signing page; the stand-in's state shows each result.
 */
class SubscriptionPaymentChoiceTest : NetworkTest() {

    /**
     * Polls [done] while running pending main-looper tasks every 20 ms and gives up after 20
     * seconds without failing, so callers assert the condition again afterwards when it matters.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The app's buttons drop a second tap within half a second (extensions.setOnClick). */
    private fun afterTheClickDelay() = ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

    /**
     * Lazy depth-first walk: the view itself, then each child's subtree in child order, so
     * firstOrNull stops at the first match without visiting the rest.
     */
    private fun View.descendants(): Sequence<View> = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).descendants())
    }

    /**
     * Exact, case-sensitive match on the text of shown views only (the view and all its ancestors
     * visible and attached); null when nothing matches.
     */
    private fun View.shownText(text: String): View? = descendants().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }

    /** Signs in with the driver's means dropped (so none is the default), optionally as a business account, and caches the driver as the app does. */
    private fun signInWithoutMeans(accountType: AccountTypeModel = AccountTypeModel.PERSONAL) = runBlocking {
        signIn()
        val api = service<AccountApi>()
        // Removes every mean the backend lists for USER_ID so none is left as the default; the !!
        // fails the test if the list call returns no body.
        api.getPaymentMeans(USER_ID).body()!!.forEach { api.deletePaymentMean(USER_ID, it.id!!) }
        setAccountType(accountType)
        // Copies the test's authentication into the app's own TokenStorage from Koin, so the app's
        // calls are made as the signed-in driver.
        GlobalContext.get().get<TokenStorage>().saveAuthentication(tokenStorage.loadAuthentication()!!)
        // Takes only the first session emission; anything other than Success fails the cast and
        // the test.
        val user = GlobalContext.get().get<SessionManager>().loadSession().first() as Success<*>
        GlobalContext.get().get<SaveUserCacheUseCase>().save(user.value as User)
    }

    /** Sets the driver's account type on the stand-in (its PUT accounts/{id}/defaults). */
    private fun setAccountType(type: AccountTypeModel) {
        // The type goes in the query string with an empty body, under the bearer token stored by
        // signIn.
        val request = Request.Builder().url(backend.baseUrl() + "slms/accounts/$USER_ID/defaults?accountType=$type")
            .header("Authorization", "Bearer " + tokenStorage.loadAuthentication()!!.accessToken).put(ByteArray(0).toRequestBody()).build()
        // Runs synchronously on the test thread; the response is closed to release its connection.
        OkHttpClient().newCall(request).execute().close()
    }

    /**
     * Loads the offers for [type] in Lyon, FR through the app's repository; single() fails if the
     * flow emits more or less than once, and single { } fails unless exactly one product has
     * [key].
     */
    private fun offer(type: AccountType, key: String): ServiceProduct = runBlocking {
        flow<Collection<ServiceProduct>> {
            loadServiceProducts(GlobalContext.get().get<ServiceProductRepository>(), type, "Lyon", "FR")
        }.single().single { it.productKey == key }
    }

    /** The driver signs [signingPage] on the stand-in's page: the mandate's id, as the web view hands it back. */
    private fun sign(signingPage: String): String {
        // Redirects are not followed, so the signing page's answer keeps the Location header that
        // carries the mandate id as MandateId.
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(signingPage).post(FormBody.Builder().add("action", "sign").build()).build()).execute()
            .use { it.header("Location")!! }
        return android.net.Uri.parse(back).getQueryParameter("MandateId")!!
    }

    /** A SEPA mandate registered and signed outside the screens under test (the first one of an account becomes its default). */
    private fun signedSepaMandate(iban: String) = runBlocking {
        // Registers the IBAN mandate with an app redirect address, then signs the returned
        // redirectUrl, so the result is the signed mandate's id.
        sign(service<AccountApi>().submitIbanMandate(USER_ID, IbanMandateInformationModel(iban, "BNPAFRPP", "app://redirect.example")).body()!!.redirectUrl!!)
    }

    /**
     * current is read on every access, so it follows navigation to whichever fragment is primary
     * in the host at that moment.
     */
    private class Screens(val activity: FragmentActivity, val host: NavHostFragment) {
        val current get() = host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The choice of payment mean as the payer page opens it: the offer and the page the driver came from. */
    private fun choosePaymentOf(product: ServiceProduct): Screens {
        // A plain FragmentActivity, so only the navigation graph set below decides what is shown.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        // Set so that views inflated afterwards resolve the app's theme attributes.
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists before the graph
        // is set on it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The start destination is moved to the selection screen so the flow is entered there
        // rather than at the graph's own start.
        val graph = host.navController.navInflater.inflate(R.navigation.transaction_nav_graph)
            .apply { setStartDestination(R.id.paymentMeanSubscriptionSelectionFragmentTransaction) }
        // The bundle becomes the start destination's arguments: the serialised offer and the page
        // it was reached from.
        host.navController.setGraph(graph, Bundle().apply {
            putSerializable("serviceProduct", product)
            putSerializable("previousPage", PreviousPage.SELECTION_OFFER_PAGE)
        })
        // Runs the pending work so the start fragment is created before Screens reads it.
        ShadowLooper.idleMainLooper()
        return Screens(activity, host)
    }

    /** Taps the row of the type named [name] in the choice of payment mean's list. */
    private fun tapType(s: Screens, name: String) {
        // The casts assume the current fragment is the selection screen with a recycler binding;
        // any other screen fails the test here.
        val list = ((s.current as PaymentMeanSubscriptionSelectionFragment).viewBinding as ScrollRecyclerBinding2).recyclerView
        idleUntil { list.shownText(name) != null }
        var row = list.shownText(name)!!
        // Climbs from the matched text to the view the recycler holds directly, which is the whole
        // row that gets clicked.
        while (row.parent !== list) row = row.parent as View
        afterTheClickDelay()
        row.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** On the mandate page: ticks each term of the offer in its list and, where shown, the debit consent. */
    private fun acceptTerms(page: PaymentMeanSubscriptionSelectionFragment2Page) {
        // Waits for both the view model's term acceptances and the recycler's rows, since
        // checkboxes found before the rows exist would be missed.
        idleUntil { page.vm.termsHandler.termsAcceptances?.isNotEmpty() == true && page.binding.termsRecycler.childCount > 0 }
        // Only unchecked boxes are clicked, so a term already ticked is not toggled off.
        page.binding.termsRecycler.descendants().filterIsInstance<CheckBox>().filter { !it.isChecked }.forEach { it.performClick() }
        if (page.binding.switchSavedCard.isShown && !page.binding.switchSavedCard.isChecked) page.binding.switchSavedCard.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * vm calls createViewModel on every access rather than keeping one instance.
     */
    private class PaymentMeanSubscriptionSelectionFragment2Page(val page: app.ui3.PaymentMeanSubscriptionSelectionFragment2) {
        val binding get() = page.viewBinding as PaymentMandateBinding
        val vm get() = page.createViewModel()
    }

    private fun mandatePage(s: Screens, destination: Int): PaymentMeanSubscriptionSelectionFragment2Page {
        // Waits for both the destination id and the fragment class, because the destination
        // changes before the new fragment is primary; the assert below then reports the ids if it
        // never arrived.
        idleUntil { s.host.navController.currentDestination?.id == destination && s.current is app.ui3.PaymentMeanSubscriptionSelectionFragment2 }
        assertEquals(destination, s.host.navController.currentDestination?.id)
        return PaymentMeanSubscriptionSelectionFragment2Page(s.current as app.ui3.PaymentMeanSubscriptionSelectionFragment2)
    }

    private fun type(page: PaymentMeanSubscriptionSelectionFragment2Page, first: String, second: String) {
        // Fills the form's two fields in order, the IBAN or sort code first and the BIC or account
        // number second; the casts assume both dialog-binding views are EditTexts.
        val form = page.binding.fragmentPaymentMandatePageInput
        (form.dialogBinding.dialogActionLayoutButton as EditText).setText(first)
        (form.dialogBinding.dialogActionLayoutIcon as EditText).setText(second)
        ShadowLooper.idleMainLooper()
    }

    private fun tapSubscribe(page: PaymentMeanSubscriptionSelectionFragment2Page) {
        // Found by its shown label; the enabled check shows that the filled form and ticked terms
        // satisfied the page before the click.
        val button = page.binding.root.shownText(page.page.getString(R.string.fragment_payment_mandate_page_submit_bt))!!
        assertTrue(button.isEnabled)
        afterTheClickDelay()
        button.performClick()
    }

    /** The mandate's signing page opened in the payment web view is signed; the web view hands the mandate back. */
    private fun signTheOpenedPage(s: Screens) {
        // The signing web view is opened as an activity for a result, so its intent shows up as
        // the next started-for-result activity.
        idleUntil { shadowOf(s.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(s.activity).nextStartedActivityForResult
        assertEquals(AccountPendingAccessActivity::class.java.name, started.intent.component!!.className)
        // The signing page address travels in the intent extra; it must lie under the backend's
        // mandate path.
        val signingPage = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        assertTrue(signingPage.startsWith(backend.baseUrl() + "mandate/"))
        // Signs the page on the backend and hands the mandate id back as the started activity's
        // RESULT_OK result, as the web view does.
        shadowOf(s.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ConfirmIbanMandateArg", sign(signingPage)))
    }

    /**
     * Counts the driver's contracts named [name]; tests compare counts before and after, so
     * contracts left by other tests don't matter.
     */
    private fun contracts(name: String) = runBlocking { service<AccountApi>().fetchContracts(USER_ID, null).body()!! }.count { it.name == name }

    @Test
    fun withNoDefaultMeanChoosingSepaOpensItsPageAndANewIbanSubscribesTheOffer() {
        signInWithoutMeans()
        val before = contracts("Essential")
        val s = choosePaymentOf(offer(AccountType.PERSONAL, "SUB-ESSENTIAL-MONTH"))
        tapType(s, s.activity.getString(R.string.payment_mean_type_sepa))

        val page = mandatePage(s, R.id.paymentSepaPageFragment)
        // The offer's price as the backend serves it (499 cents).
        idleUntil { page.binding.priceText.text.isNotEmpty() }
        // Matched as a substring, so the currency sign and formatting around 4.99 are not checked.
        assertTrue(page.binding.priceText.text.toString().contains("4.99"))
        acceptTerms(page)
        // IBAN first, BIC second, as type fills them.
        type(page, "FR7630006000011234567890189", "BNPAFRPP")
        tapSubscribe(page)
        signTheOpenedPage(s)

        idleUntil { s.host.navController.currentDestination?.id == R.id.successFragment }
        assertEquals(R.id.successFragment, s.host.navController.currentDestination?.id)
        // The new SEPA mean has to be the default, since the account had none before.
        assertTrue(runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!! }.any { it.type?.toString() == "SEPA" && it.defaultMean == true })
        // Exactly one more Essential contract: the subscription reached the backend once.
        assertEquals(before + 1, contracts("Essential"))
    }

    @Test
    fun theSavedMandateAsDefaultIsOfferedForSepaAndSubscribesTheOffer() {
        signInWithoutMeans()
        // Signed before the screen opens, so the selection screen already finds a default SEPA
        // mean.
        signedSepaMandate("FR7630006000011234567890189")
        val before = contracts("Essential")
        val s = choosePaymentOf(offer(AccountType.PERSONAL, "SUB-ESSENTIAL-MONTH"))
        tapType(s, s.activity.getString(R.string.payment_mean_type_sepa))

        // The default mean is SEPA: the screen asks before reusing it.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // The positive answer reuses the saved mandate instead of asking for a new IBAN.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The SEPA page shows the registered mandate; subscribing uses it (no IBAN to type, no signing page).
        val page = mandatePage(s, R.id.paymentSepaPageFragment)
        idleUntil { page.binding.fragmentPaymentMandatePageRegistredSepaView.root.isShown }
        assertTrue(page.binding.fragmentPaymentMandatePageRegistredSepaView.root.isShown)
        acceptTerms(page)
        tapSubscribe(page)

        idleUntil { s.host.navController.currentDestination?.id == R.id.successFragment }
        assertEquals(R.id.successFragment, s.host.navController.currentDestination?.id)
        assertEquals(before + 1, contracts("Essential"))
    }

    @Test
    fun aBusinessAccountChoosesBacsAndItsSignedMandateSubscribesTheOffer() {
        signInWithoutMeans(AccountTypeModel.BUSINESS)
        // The finally puts the account back to PERSONAL even when an assertion fails, so later
        // tests on the same backend start from a personal account.
        try {
            val before = contracts("Fleet")
            val s = choosePaymentOf(offer(AccountType.BUSINESS, "SUB-FLEET-MONTH"))
            tapType(s, s.activity.getString(R.string.payment_mean_type_bacs))

            val page = mandatePage(s, R.id.paymentBacsPageFragment)
            acceptTerms(page)
            // Sort code, then account number (the BACS scheme's rules).
            type(page, "201575", "41234567")
            tapSubscribe(page)
            signTheOpenedPage(s)

            idleUntil { s.host.navController.currentDestination?.id == R.id.successFragment }
            assertEquals(R.id.successFragment, s.host.navController.currentDestination?.id)
            // The BACS mean is listed with the type GB.
            assertTrue(runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!! }.any { it.type?.toString() == "GB" })
            assertEquals(before + 1, contracts("Fleet"))
        } finally {
            setAccountType(AccountTypeModel.PERSONAL)
        }
    }

    // --- The payment means of the profile ----------------------------------------------------------------------------

    private fun paymentMeansPage(): ProfileAccountPaymentMeansFragment {
        // The theme is applied on the started activity so the profile views inflate with the app's
        // attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get().apply { setTheme(R.style.AppTheme) }
        val holder = ProfileAccountInformationNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, holder).commitNow()
        ShadowLooper.idleMainLooper()
        // The holder's nested NavHostFragment is looked up by id only after idling, once the
        // holder's view has been created.
        val nav = holder.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_profile_account_information) as NavHostFragment
        nav.navController.navigate(R.id.profileAccountPaymentMeansFragment)
        ShadowLooper.idleMainLooper()
        // The payment-means fragment is the nested host's primary fragment once navigation has
        // run.
        return nav.childFragmentManager.primaryNavigationFragment as ProfileAccountPaymentMeansFragment
    }

    @Test
    fun theChargeHistoryShowsTheChargesAsTheBackendPricesThem() {
        signInWithoutMeans()
        val page = paymentMeansPage()
        val nav = page.findNavController()
        nav.navigate(R.id.profileTransactionsHistoryFragment)
        ShadowLooper.idleMainLooper()
        // The history fragment is read from the same nested host the payment-means page lives in,
        // after the navigation has been idled.
        val history = (page.parentFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment
            as com.draririo.ev.msp.fragments.profile.ProfileTransactionsHistoryFragment
        val list = history.viewBinding.fragmentProfileTransactionsHistoryList
        // The seeded charges of 13.05 and 4.03 EUR (served in cents, 1305 and 403).
        idleUntil { list.shownText("€13.05") != null && list.shownText("€4.03") != null }
        assertTrue(list.shownText("€13.05") != null)
        assertTrue(list.shownText("€4.03") != null)
    }

    /** Opens the row menu of the mean [id] (reached through the list) and taps its entry [entry]. */
    private fun rowMenu(page: ProfileAccountPaymentMeansFragment, id: String, entry: String) {
        val list: RecyclerView = page.getBinding().fragmentProfileAccountPaymentMeansRV
        // Waits until the adapter holds the mean and the recycler has one child per mean, so the
        // view holder at its position exists.
        idleUntil { page.paymentMeansAdapter.paymentMeans.any { it.id == id } && list.childCount == page.paymentMeansAdapter.paymentMeans.size }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; the !!
        // fails the test then.
        val row = list.findViewHolderForAdapterPosition(page.paymentMeansAdapter.paymentMeans.indexOfFirst { it.id == id })!!.itemView
        afterTheClickDelay()
        row.findViewById<View>(R.id.paymentMeanRowMenuButton).performClick()
        ShadowLooper.idleMainLooper()
        // The row's popup menu (AppCompat's, shown in a popup window): its entry [entry].
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val entries = window.contentView.descendants().filterIsInstance<ListView>().first()
        // single() fails when no entry, or more than one, has the title [entry].
        val position = (0 until entries.adapter.count).single { (entries.adapter.getItem(it) as MenuItem).title.toString() == entry }
        // The view is freshly built from the adapter; the position and item id are what select the
        // entry.
        entries.performItemClick(entries.adapter.getView(position, null, entries), position, entries.adapter.getItemId(position))
        ShadowLooper.idleMainLooper()
        // The confirmation dialog: its primary button.
        val dialog = ShadowDialog.getLatestDialog()
        // The same delete-confirm label is expected on the confirmation for both entries used by
        // the tests.
        val confirm = dialog.window!!.decorView.shownText(page.getString(R.string.fragment_delete_confirm_btn))!!
        afterTheClickDelay()
        confirm.performClick()
    }

    @Test
    fun anotherMeanIsSetAsDefaultAndOneIsDeletedFromTheRowMenus() {
        signInWithoutMeans()
        // The first mandate signed on the empty account becomes the default, so defaultMean tells
        // the two means apart below.
        val first = signedSepaMandate("FR7630006000011234567890189")
        val second = signedSepaMandate("DE89370400440532013000")
        val api = service<AccountApi>()
        fun means() = runBlocking { api.getPaymentMeans(USER_ID).body()!! }
        val firstId = means().single { it.defaultMean == true }.id!!
        val secondId = means().single { it.defaultMean != true }.id!!
        // The ids handed back by the two signings must differ.
        assertFalse(first == second)

        val page = paymentMeansPage()
        rowMenu(page, secondId, page.getString(R.string.payment_means_menu_default))
        // Waits until both the backend and the adapter show the second mean as the default.
        idleUntil { means().single { it.defaultMean == true }.id == secondId && page.paymentMeansAdapter.paymentMeans.first { it.defaultMean }.id == secondId }
        assertEquals(secondId, means().single { it.defaultMean == true }.id)
        idleUntil { page.bottomSheet.isAdded }
        // The confirmation text is read from the bottom sheet's arguments, not from its views.
        assertEquals(page.getString(R.string.fragment_profile_account_default_means_payment_confirmation),
            (page.bottomSheet.requireArguments().getSerializable("DialogMessageTypeArg") as app.charging.uimodel.ConfirmMessage).text)
        // The driver closes the message.
        afterTheClickDelay()
        page.bottomSheet.requireView().findViewById<View>(R.id.dialogMessageLayoutButton).performClick()
        // Waits for the sheet to close, so the next wait on isAdded sees the delete message rather
        // than this one.
        idleUntil { !page.bottomSheet.isAdded }

        rowMenu(page, firstId, page.getString(R.string.title_delete))
        idleUntil { page.bottomSheet.isAdded }
        val message = page.bottomSheet.requireArguments().getSerializable("DialogMessageTypeArg") as app.charging.uimodel.ConfirmMessage
        assertEquals(page.getString(R.string.fragment_delete_card_deleted), message.text)
        // Only the second mean remains, so the deletion reached the backend.
        assertEquals(listOf(secondId), means().map { it.id })
    }
}
