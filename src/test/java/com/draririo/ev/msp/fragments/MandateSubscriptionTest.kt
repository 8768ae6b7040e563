package com.draririo.ev.msp.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import api.service.AccountApi
import api.service.NetworkTest
import app.binding3.PaymentMandateBinding
import app.flows.loadServiceProducts
import app.flows.ServiceProductRepository
import app.sync.CacheUserLambda
import app.sync.UserAccountRepositoryImpl
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.domain.models.account.AccountType
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.domain.models.product.ServiceProduct
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * P10, subscribing an offer with a SEPA direct debit (PaymentSepaPageFragment on PaymentMeanSubscriptionSelectionFragment2), through
 * the app as it starts (TotalApplication, its Koin modules, the stand-in backend and its mandate signing page), opened with the
 * arguments the payer page (P3) forwards: the offer and the page the driver came from; and P11, BACS (PaymentBacsPageFragment), whose
 * mandate is registered through its own call.
 */
class MandateSubscriptionTest : NetworkTest() {

    /** Signs in, drops the driver's card (so the signed mandate becomes the default mean) and caches the driver as the app does. */
    @Suppress("UNCHECKED_CAST")
    private fun signInWithoutCardAndCacheUser() = runBlocking {
        signIn()
        service<AccountApi>().deletePaymentMean(USER_ID, "pm-0001")
        val domain = GlobalContext.get().get<app.repository.AccountRepository>()
        val user = (domain.fetchUserInformation().single() as app.result.Success<*>).value as User
        flowOf(user).flatMapConcat(CacheUserLambda(domain as UserAccountRepositoryImpl, null) as suspend (User) -> kotlinx.coroutines.flow.Flow<Any?>).single()
    }

    private fun offer(): ServiceProduct = runBlocking {
        flow<Collection<ServiceProduct>> {
            loadServiceProducts(GlobalContext.get().get<ServiceProductRepository>(), AccountType.PERSONAL, "Lyon", "FR")
        }.single().single { it.productKey == "SUB-ESSENTIAL-MONTH" }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private class Page(val activity: FragmentActivity, val host: NavHostFragment, val page: app.ui3.PaymentMeanSubscriptionSelectionFragment2) {
        val binding get() = page.viewBinding as PaymentMandateBinding
    }

    /** The SEPA page as the payer page opens it; its service terms are ticked (as the terms list does) and the consent box checked. */
    private fun openSepaPage(iban: String, bic: String = "BNPAFRPP", destination: Int = R.id.paymentSepaPageFragment): Page {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().resume().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The page as the payer page (P3) forwards its arguments to it in the transaction graph: the offer and where the driver came from.
        val graph = host.navController.navInflater.inflate(R.navigation.transaction_nav_graph).apply { setStartDestination(destination) }
        host.navController.setGraph(graph, Bundle().apply {
            putSerializable("serviceProduct", offer())
            putSerializable("previousPage", PreviousPage.SELECTION_OFFER_PAGE)
        })
        ShadowLooper.idleMainLooper()
        val page = host.childFragmentManager.primaryNavigationFragment as app.ui3.PaymentMeanSubscriptionSelectionFragment2
        val vm = page.createViewModel()
        idleUntil { vm.termsHandler.termsAcceptances?.isNotEmpty() == true }
        vm.termsHandler.termsAcceptances!!.indices.forEach { page.checkboxChange(it, true) }
        val p = Page(activity, host, page)
        p.binding.switchSavedCard.isChecked = true
        val form = p.binding.fragmentPaymentMandatePageInput
        (form.dialogBinding.dialogActionLayoutButton as EditText).setText(iban)
        (form.dialogBinding.dialogActionLayoutIcon as EditText).setText(bic)
        ShadowLooper.idleMainLooper()
        return p
    }

    @Test
    fun anIbanRegistersTheMandateItsSignedPageSubscribesTheOffer() {
        signInWithoutCardAndCacheUser()
        val p = openSepaPage("FR7630006000011234567890189")
        assertTrue(p.binding.fragmentPaymentMandatePageSubmitBt.isEnabled)

        // Subscribe registers the IBAN mandate (POST accounts/{id}/mandates/iban) and opens its signing page in the payment web view.
        p.binding.fragmentPaymentMandatePageSubmitBt.performClick()
        idleUntil { shadowOf(p.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(p.activity).nextStartedActivityForResult
        assertEquals(AccountPendingAccessActivity::class.java.name, started.intent.component!!.className)
        val signingPage = started.intent.getStringExtra("extraConfirmPaymentUrl")!!
        assertTrue(signingPage.startsWith(backend.baseUrl() + "mandate/"))

        // The driver signs on the stand-in's page; the web view comes back to the app with the mandate's id.
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(signingPage).post(FormBody.Builder().add("action", "sign").build()).build()).execute()
            .use { it.header("Location")!! }
        val mandateId = android.net.Uri.parse(back).getQueryParameter("MandateId")
        shadowOf(p.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ConfirmIbanMandateArg", mandateId))
        idleUntil { p.host.navController.currentDestination?.id == R.id.successFragment }

        // The offer is subscribed (paid by the signed mandate, now the driver's SEPA payment mean) and the success page opens.
        assertEquals(R.id.successFragment, p.host.navController.currentDestination?.id)
        assertTrue(runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!! }.any { it.type?.toString() == "SEPA" })
        val contracts = runBlocking { service<AccountApi>().fetchContracts(USER_ID, null).body()!! }
        assertTrue(contracts.any { it.name == "Essential" && it.status?.toString() == "ACTIVE" })
    }

    @Test
    fun anIbanTheBankRefusesShowsTheErrorAndOpensNoPage() {
        signInWithoutCardAndCacheUser()
        // Well formed, but its check digits are wrong: the backend refuses the mandate.
        val p = openSepaPage("FR7630006000011234567890180")
        p.binding.fragmentPaymentMandatePageSubmitBt.performClick()
        idleUntil { p.page.bottomSheet.isAdded }

        assertTrue(p.page.bottomSheet.isAdded)
        assertNull(shadowOf(p.activity).peekNextStartedActivityForResult())
        assertEquals(R.id.paymentSepaPageFragment, p.host.navController.currentDestination?.id)
    }

    @Test
    fun aBacsAccountRegistersItsOwnMandateAndOpensItsSigningPage() {
        signInWithoutCardAndCacheUser()
        // Sort code, then account number (the BACS scheme's rules); BACS registers through its own call (mandates/bacs).
        val p = openSepaPage("201575", "41234567", R.id.paymentBacsPageFragment)
        p.binding.fragmentPaymentMandatePageSubmitBt.performClick()
        idleUntil { shadowOf(p.activity).peekNextStartedActivityForResult() != null }
        val signingPage = shadowOf(p.activity).nextStartedActivityForResult.intent.getStringExtra("extraConfirmPaymentUrl")!!
        assertTrue(signingPage.startsWith(backend.baseUrl() + "mandate/"))
        val text = OkHttpClient().newCall(Request.Builder().url(signingPage).build()).execute().use { it.body!!.string() }
        assertTrue(text.contains("BACS direct debit"))
    }
}
