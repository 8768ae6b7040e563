/*
 * Checks card registration from the profile's payment means screens in Robolectric, against the
 * test backend. The driver is signed in with FISERV as the preferred payment provider and a
 * delivery address copied from the billing address. The test then taps through the account host to
 * the card registration page, fills the card form, switches on the default option and saves. The
 * app starts AccountPendingAccessActivity for a result with a map of form fields. The test posts
 * those fields to the backend's form endpoint, reads the success redirect and returns an
 * UpdateOrder. The success message must show, and exactly one card mean of that provider, ending
 * in the typed digits, must exist.
 */
package com.draririo.ev.msp.fragments

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import api.service.AccountApi
import api.service.NetworkTest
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The bank-card page's Fiserv half through the app as it starts (TotalApplication, Koin, the stand-in backend and its Fiserv-style form). */
class CardRegistrationTest : NetworkTest() {

    /**
     * Groups the activity with the inner NavHostFragment; only the activity is read afterwards.
     */
    private class Profile(val activity: android.app.Activity, val host: NavHostFragment)

    /**
     * Polls done with the main looper drained and 20 ms sleeps, giving up silently after 20
     * seconds, so the assertion or cast that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * First EditText found depth-first at or under view, or null; the card form ids may name
     * wrappers around the fields.
     */
    private fun editTextIn(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Only means whose type prints as "CARD" are kept; the !! fails the test when the body is
     * missing.
     */
    private fun cardMeans() = runBlocking { service<AccountApi>().getPaymentMeans(USER_ID).body()!! }.filter { it.type?.toString() == "CARD" }

    /** Signs in a driver whose payment provider is Fiserv (preferences' defaultPsp) with a delivery address, and caches it. */
    @Suppress("UNCHECKED_CAST")
    private fun signInAsFiservDriver() = runBlocking {
        signIn()
        val api = service<AccountApi>()
        val me = api.getUser("en-GB").body()!!
        // Sets the delivery address to the billing address.
        api.updateUser(USER_ID, me.copy(deliveryAddress = me.billingAddress))
        // Keeps the account's language, or "en-GB" when it has none, and sets FISERV as the
        // default provider.
        api.updatePreferences(USER_ID, com.draririo.ev.msp.api.models.account.UserPreferencesModel(
            me.preferences?.language ?: "en-GB", defaultPsp = com.draririo.ev.msp.api.models.PSPProviderTypeModel.FISERV))
        // Caching comes after both updates.
        PaymentJourney.cacheTheSignedInUser()
    }

    @Test
    fun aCardIsRegisteredThroughTheFiservForm() {
        signInAsFiservDriver()
        // Existing card means are deleted so that the single() at the end sees only the new card.
        cardMeans().forEach { runBlocking { service<AccountApi>().deletePaymentMean(USER_ID, it.id!!) } }
        // The profile tab's account host (as ProfileFragment shows it), its payment means, then "Add a payment mean" and the card row.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
            .apply { setTheme(R.style.AppTheme) }
        val accountHost = com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, accountHost).commitNow()
        // Lets the account host create its view, so the nested host can be found by id.
        ShadowLooper.idleMainLooper()
        val host = accountHost.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_profile_account_information) as NavHostFragment
        val profile = Profile(activity, host)
        host.navController.navigate(R.id.profileAccountPaymentMeansFragment)
        ShadowLooper.idleMainLooper()
        // The payment means screen is the destination navigated to just above.
        val means = host.childFragmentManager.primaryNavigationFragment as com.draririo.ev.msp.fragments.profile.ProfileAccountPaymentMeansFragment
        UserSight.tap(means.requireView(), "Add a payment mean")
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ProfilePaymentMeanAddFragment }
        val add = host.childFragmentManager.primaryNavigationFragment as ProfilePaymentMeanAddFragment
        val list = (add.viewBinding as RecyclerBinding).recyclerView
        // The row list fills in asynchronously, so the tap waits until it has items.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        UserSight.tap(UserSight.row(list, "Bank card"))
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ModificationCardBankFiservFragment }
        val page = host.childFragmentManager.primaryNavigationFragment as ModificationCardBankFiservFragment
        assertEquals(R.id.modificationCardBankFiservFragment, host.navController.currentDestination?.id)

        // The card, then Save: the backend signs the form's fields, and the Fiserv form opens in the payment web view.
        val form = (page.viewBinding as app.binding3.FragmentProfileModificationCardBankBinding).paymentMeanForm
        editTextIn(form.findViewById<android.view.View>(R.id.viewCardInputCardHolderInput)!!)!!.setText("Camille Martin")
        editTextIn(form.findViewById<android.view.View>(R.id.viewCardInputCardNumberInput)!!)!!.setText("4970101122334455")
        editTextIn(form.findViewById<android.view.View>(R.id.viewCardInputExpirationDateInput)!!)!!.setText("1235")
        editTextIn(form.findViewById<android.view.View>(R.id.viewCardInputSecretCodeInput)!!)!!.setText("123")
        // Saved as the default payment mean: the registered mean is then looked up, and the saved message still shows.
        UserSight.tap((page.viewBinding as app.binding3.FragmentProfileModificationCardBankBinding).defaultPaymentSwitch)
        ShadowLooper.idleMainLooper()
        UserSight.tap(page.requireView(), "Save")
        idleUntil { shadowOf(profile.activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(profile.activity).nextStartedActivityForResult
        assertEquals(AccountPendingAccessActivity::class.java.name, started.intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val fields = started.intent.getSerializableExtra("ConfirmPaymentFiservFormArg") as Map<String, String>
        // The fields must ask for a token and carry the typed number unchanged.
        assertEquals("true", fields["assignToken"])
        assertEquals("4970101122334455", fields["cardnumber"])

        // The web view posts the form to the (stand-in) Fiserv page, which tokenises the card and answers on the success address;
        // the payment web view hands that answer back (FiservConfirmPaymentFragment).
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        // Redirects are off so the answer's Location can be read. Every field is sent in the form
        // body, as the web view would post it.
        val back = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(backend.baseUrl() + "fiserv/connect").post(body).build()).execute()
        val answer = android.net.Uri.parse(back.header("Location")!!)
        // The answer address must start with the path segment "success".
        assertEquals("success", answer.pathSegments.first())
        // The status is always "success". Transaction id, scheme transaction id and hosted data id
        // come from the query and are null when absent.
        val order = app.domain.UpdateOrder(answer.getQueryParameter("ipgTransactionId"), "success",
            answer.getQueryParameter("schemeTransactionId"), answer.getQueryParameter("hosteddataid"))
        shadowOf(profile.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("ConfirmPaymentAuthorizationArg", order))

        // The tokenised card is registered as the driver's payment mean (POST accounts/{id}/payment-means).
        idleUntil { page.bottomSheet.isAdded }
        // The sheet's arguments hold a ConfirmMessage, whose text must match the
        // added-successfully string.
        val message = page.bottomSheet.requireArguments().getSerializable("DialogMessageTypeArg") as app.charging.uimodel.ConfirmMessage
        assertEquals(page.getString(R.string.fragment_add_payment_method_successfully), message.text)
        // single() fails unless exactly one card mean exists after registration.
        val card = cardMeans().single()
        assertEquals("FISERV", card.pspProvider?.toString())
        // For the number typed above, the alias must end with its last four digits, "4455".
        assertTrue(card.alias!!, card.alias!!.endsWith("4455"))
    }
}
