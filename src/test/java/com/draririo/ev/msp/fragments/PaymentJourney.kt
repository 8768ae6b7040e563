/*
 * Drives the app's payment screens under Robolectric the way a driver would, for several test
 * classes to share. Every step follows one pattern: act on a view or the navigation controller,
 * then poll the paused main looper until the expected page, list item, dialog or started activity
 * shows up. `runMainUntil` is the polling loop; `idle` and `afterTheClickDelay` advance the
 * looper; the recursive view finders locate controls inside inflated layouts. The helpers read
 * Koin's global context, so a test must start the app's Koin before calling them.
 * `useTheAppsHttpClients` must run before `backendGet` so the shared HTTP clients carry the
 * signed-in driver's token.
 */
package com.draririo.ev.msp.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.HttpClients
import api.service.NetworkTest
import app.binding3.FragmentAddressAutoCompletionBinding
import com.draririo.ev.msp.activities.TransactionActivity
import com.draririo.ev.msp.slms.R
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The steps the payment tests share, as a driver takes them: a location's details opened as the map's sheet opens them
 * (TransactionLauncher -> TransactionActivity), a charge chosen there, "no badge" in the badge dialog, the payer page
 * filled and Continue. Also a GET on the stand-in with the driver's token, to read its state.
 */
internal object PaymentJourney {

    /**
     * Robolectric holds the main looper paused, so posted work such as navigation, fragment
     * transactions and LiveData dispatch only runs when this drains the tasks that are due.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Caches the signed-in driver as the app does after sign-in (the account's user through CacheUserLambda). */
    @Suppress("UNCHECKED_CAST")
    fun cacheTheSignedInUser() = kotlinx.coroutines.runBlocking {
        // Reads the repository from Koin's global context, so it fails if no Koin context has been
        // started.
        val domain = org.koin.core.context.GlobalContext.get().get<app.repository.AccountRepository>()
        // `single()` throws unless the flow emits exactly one value, and the casts throw
        // ClassCastException if the result is not a `Success` holding a `User`.
        val user = (domain.fetchUserInformation().single() as app.result.Success<*>).value as com.draririo.ev.msp.domain.models.account.User
        // Runs the app's caching step as a `flatMapConcat` transform on that one user. `single()`
        // then blocks until the caching flow emits, so the cache is filled before this returns.
        flowOf(user).flatMapConcat(app.sync.CacheUserLambda(domain as app.sync.UserAccountRepositoryImpl, null)
            as suspend (com.draririo.ev.msp.domain.models.account.User) -> kotlinx.coroutines.flow.Flow<Any?>).single()
    }

    /** As OfferScreensTest: the current Koin's interceptor and authenticator go back into the process-wide HTTP clients, so the
     *  token a test signs in with is the one the app's session reads. */
    fun useTheAppsHttpClients() {
        val koin = org.koin.core.context.GlobalContext.get()
        val interceptor = koin.get<app.auth.AuthInterceptor>()
        // Each builder's interceptor list is edited in place: any `AuthInterceptor` is swapped for
        // the Koin one at the same position, and nothing is added if none is present. Clients
        // built afterwards pick up the change.
        for (builder in listOf(HttpClients.authenticatedClient, HttpClients.plainClient)) {
            builder.interceptors().replaceAll { if (it is app.auth.AuthInterceptor) interceptor else it }
        }
        // Only the authenticated client gets the authenticator, so only it can renew the token on
        // a 401.
        HttpClients.authenticatedClient.authenticator(koin.get<app.auth.AuthService>())
    }

    fun runMainUntil(seconds: Long = 20, state: () -> Any? = { null }, done: () -> Boolean) {
        // Sets an absolute deadline, so the default of 20 s ends 20,000 ms after the call, however
        // long each pass takes.
        val end = System.currentTimeMillis() + seconds * 1000
        // `done` is checked before each pass, so a condition that already holds returns after a
        // single `idle`.
        while (!done()) {
            idle()
            // The timeout message appends the caller's snapshot of page state, or nothing when
            // `state` returns null.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out " + (state() ?: ""))
            // The short sleep lets background threads (network, IO dispatchers) post their results
            // before the next drain.
            Thread.sleep(10)
        }
        // Drains once more, so work posted by the step that satisfied `done` has run before the
        // caller continues.
        idle()
    }

    /** The app's buttons drop a second tap within half a second (extensions.setOnClick). */
    /**
     * The choice of payment mean of a subscription, opened with the arguments the payer page gives it: the offer
     * [offer] chosen on the offers page. Its activity, navigation host and list of payment means, once listed.
     */
    fun subscriptionChoice(offer: String): Triple<FragmentActivity, NavHostFragment, androidx.recyclerview.widget.RecyclerView> {
        // The `fragmentId` extra makes `WelcomeActivity` open on the offers proposals page, from
        // which the offers list is reached as a driver would reach it.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.draririo.ev.msp.activities.WelcomeActivity::class.java)
            .putExtra("fragmentId", R.id.offersProposalsFragment)
        val welcome = Robolectric.buildActivity(com.draririo.ev.msp.activities.WelcomeActivity::class.java, intent).setup().get()
        idle()
        val offersHost = welcome.supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment
        ((offersHost.screen() as com.draririo.ev.msp.fragments.OffersProposalsFragment).getViewBinding() as app.binding3.TwoButtonBinding).firstButton.performClick()
        idle()
        val offers = offersHost.screen() as OfferSelectionFragment
        runMainUntil { offers.adapter.itemCount > 0 }
        // `first` throws NoSuchElementException if no listed offer has the given name.
        val product = offers.adapter.offers.map { (it as app.charging.uimodel.ServiceProductUiModel) }.first { it.name == offer }.serviceProduct
        // A bare activity then hosts the welcome graph, started directly at the payment-mean
        // selection with the arguments the payer page would pass.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        activity.setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        // `commitNow` attaches the host synchronously, so its `navController` can be used on the
        // next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.welcome_nav_graph)
        graph.setStartDestination(R.id.paymentMeanSubscriptionSelectionFragment)
        host.navController.setGraph(graph, androidx.core.os.bundleOf("serviceProduct" to product, "previousPage" to com.draririo.ev.msp.uiModel.PreviousPage.INSCRIPTION_PAGE))
        idle()
        val list = ((host.screen() as PaymentMeanSubscriptionSelectionFragment).viewBinding as app.binding3.ScrollRecyclerBinding2).recyclerView
        // The payment means load asynchronously, so the list is polled until its adapter reports
        // at least one row.
        runMainUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return Triple(activity, host, list)
    }

    fun afterTheClickDelay() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

    /**
     * The last child fragment is the one added most recently, which is the current destination.
     * This throws NoSuchElementException if the host has no children yet.
     */
    fun NavHostFragment.screen(): Fragment = childFragmentManager.fragments.last()

    /**
     * Collects the buttons in depth-first order, parent before children, so `first` on the result
     * matches the order on screen.
     */
    private fun buttons(v: View): List<AppCompatButton> =
        (if (v is AppCompatButton) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList())

    /**
     * Returns the first EditText in the same depth-first order, or null when the subtree holds
     * none.
     */
    fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The details of [locationId], its first charge (not a reservation) tapped, "I have no badge": the payer page.
     * With [purchase], the details page opens the payer page for that purchase (InfraDetailsFragment.navigateToPaymentInformation,
     * as its event handler does for a driver without a contract).
     */
    fun payerPageOfACharge(locationId: String, purchase: app.charging.uimodel.PurchaseData? = null): Triple<TransactionActivity, NavHostFragment, PaymentInformationFragment> {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The launcher records the TransactionActivity intent on `from` instead of starting it.
        // The next line takes that intent from the shadow and builds the activity with it.
        app.home.state.TransactionLauncher.launch(TransactionActivity.Companion, from, R.id.locationFullPageFragment, false,
            app.domain.Location2(locationId), com.draririo.ev.msp.uiModel.PreviousPage.PURCHASE_PAGE, null, null, null, null, 0)
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment) as NavHostFragment
        // The details page must be the host's primary navigation fragment, or the cast throws.
        val details = host.childFragmentManager.primaryNavigationFragment as com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
        val root = activity.window.decorView
        fun layOut() {
            // Measures the whole window at a fixed 1080 × 4000 px. A RecyclerView only creates
            // item views during layout, so without this pass no row buttons exist to find.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
        }
        val list = details.getViewBinding().fragmentLocationDetailsPageRV
        // The location's products arrive asynchronously, so layout is redone on every poll until a
        // button appears.
        runMainUntil { layOut(); buttons(list).isNotEmpty() }
        if (purchase != null) {
            com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment.navigateToPaymentInformation(details, purchase)
        } else {
            // Row buttons carry their product type as a tag, and reservation buttons are skipped
            // so that a charge is chosen.
            buttons(list).first { it.tag != com.draririo.ev.msp.domain.models.product.ProductType.RESERVATION }.performClick()
            idle()
            // Tapping a charge opens the badge dialog. Both `!!` throw NullPointerException if no
            // dialog was shown or it has no "no badge" button.
            org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.dialogBadgeSuggestionHasNotBadgeBt)!!.performClick()
        }
        // Requires both the destination id and the fragment instance, since the navigation
        // controller can switch destination before the new fragment is added.
        runMainUntil { host.navController.currentDestination!!.id == R.id.paymentInformationFragmentPurchase && host.screen() is PaymentInformationFragment }
        val page = host.screen() as PaymentInformationFragment
        // The page is only ready for input once its view model holds the user and the nested
        // address fragment has a view.
        runMainUntil { page.createViewModel().user != null && page.addressFragment.view != null }
        idle()
        return Triple(activity, host, page)
    }

    /**
     * Same depth-first search as `editTextIn`, for the first CheckBox.
     */
    fun checkBoxIn(view: View): android.widget.CheckBox? = when (view) {
        is android.widget.CheckBox -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { checkBoxIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Same depth-first search, for the first ListView.
     */
    fun listIn(view: View): android.widget.ListView? = when (view) {
        is android.widget.ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { listIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Writes straight into the form's inner TextInputEditText, so the field's text watchers run as
     * if typed. The cast throws if `icon` is any other view.
     */
    fun type(field: com.draririo.ev.msp.views.InputFormView, text: String) = (field.binding.icon as TextInputEditText).setText(text)

    /** The payer's names typed, the billing country chosen, Continue. */
    fun continueAsPayer(page: PaymentInformationFragment, firstName: String, lastName: String, country: String) {
        val binding = page.getViewBinding()
        type(binding.firstNameInput, firstName)
        type(binding.lastNameInput, lastName)
        val address = page.addressFragment.getViewBinding() as FragmentAddressAutoCompletionBinding
        // Waits until the country spinner's adapter holds more than one entry, showing that the
        // country list has loaded.
        runMainUntil { (address.fragmentAddressAutoCompletionCountrySpinner.adapter?.count ?: 0) > 1 }
        // `findCountryIndex` maps the country to its spinner position, which avoids depending on
        // the order of the list.
        address.fragmentAddressAutoCompletionCountrySpinner.setSelection(page.addressFragment.createViewModel().findCountryIndex(country))
        idle()
        // Advances the clock by one second, past the buttons' half-second tap window, so the
        // Continue tap is not dropped as a repeat of an earlier tap.
        afterTheClickDelay()
        binding.fragmentPaymentInformationPurchaseBt.performClick()
    }

    /** The next activity [activity] started for a result that is [className] (activities started before are passed over). */
    fun startedForResult(activity: android.app.Activity, className: String, state: () -> Any? = { null }): org.robolectric.shadows.ShadowActivity.IntentForResult {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        runMainUntil(state = state) {
            // Each `nextStartedActivityForResult` removes one entry from the shadow's queue, so
            // activities started for other classes are consumed and discarded.
            val next = shadowOf(activity).nextStartedActivityForResult
            // Once a match is stored it is kept, so later polls cannot overwrite it.
            if (next != null && next.intent.component?.className == className) found = next
            found != null
        }
        return found!!
    }

    /** Every value [live] takes from now on (to say what a page went through when a step does not come). */
    fun record(live: androidx.lifecycle.LiveData<*>): MutableList<Any?> = mutableListOf<Any?>().also { seen -> live.observeForever { seen.add(it) } }

    /** GET [path] under the stand-in's /slms/ with the signed-in driver's token. */
    fun backendGet(path: String): String =
        HttpClients.authenticatedClient.build().newCall(Request.Builder().url(NetworkTest.backend.baseUrl() + "slms/" + path).build())
            .execute().use { it.body!!.string() }
}
