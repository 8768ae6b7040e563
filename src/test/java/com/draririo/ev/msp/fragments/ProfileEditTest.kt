/*
 * Drives the profile's billing-address and personal-information editing pages end to end. Each
 * test signs in through NetworkTest, copies the tokens into the token store that Koin currently
 * holds, primes the user cache, mounts ProfileAccountInformationNavHostFragment in a bare
 * AppCompatActivity, and then reaches the page by tapping its row in the personal-information
 * menu. Backend state is arranged and read over plain OkHttp calls carrying the signed-in access
 * token, separately from the app's own clients. The app loads and saves off the main thread, so
 * every step alternates main-looper idling with short sleeps, and each assertion comes after the
 * waitUntil that proves the data it reads has arrived.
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
import app.binding3.FragmentAddressAutoCompletionBinding
import app.charging.uimodel.ProfileMenuItem
import app.result.Success
import app.ui3.AddressAutoCompletionFragment
import com.draririo.ev.msp.domain.models.account.User
import com.draririo.ev.msp.fragments.profile.ProfileAccountAddressInformationFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountInformationNavHostFragment
import com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationMenuFragment
import com.draririo.ev.msp.fragments.profile.getBinding
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The profile's editing pages opened from the personal-information menu (billing address, personal information),
 * through the app as it starts (TotalApplication and its Koin modules, the stand-in backend), in the profile host.
 */
class ProfileEditTest : NetworkTest() {

    /**
     * Robolectric's paused main looper runs only what is already queued when idle() is called, so
     * results posted later by background work need another call; that is why the waits below loop.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and the IO work it waits for) until [done] holds, for at most 10 s. */
    private fun waitUntil(done: () -> Boolean) {
        // The deadline turns a condition that never holds into a fall-through rather than a hang,
        // so the assertion that follows fails with its own message.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            // The sleep gives the IO threads time to post their results before the next idle.
            Thread.sleep(10)
        }
    }

    /** The page loads the account twice on its first display (on view creation and on resume): both answers are in. */
    private fun formLoaded() {
        // This is a fixed pause rather than a condition, because an answer that arrives late
        // refills the fields and could overwrite edits made before it.
        Thread.sleep(500)
        idle()
    }

    /** Signs in and loads the account into the user cache, as the app's sign-in does before it opens home. */
    private fun signInWithAccount() {
        signIn()
        // The app resolves TokenStorage from GlobalContext while signIn leaves its tokens in the
        // test's own tokenStorage, so copying them across is what lets the app see a session.
        GlobalContext.get().get<TokenStorage>().saveAuthentication(tokenStorage.loadAuthentication()!!)
        // first() takes the session's first emission, and the cast to Success throws if sign-in
        // produced anything else, which stops the test before any page opens.
        val user = runBlocking { GlobalContext.get().get<SessionManager>().loadSession().first() } as Success<*>
        // Putting the user in the cache mirrors the app's sign-in, so pages that read the cached
        // user find one.
        GlobalContext.get().get<SaveUserCacheUseCase>().save(user.value as User)
    }

    private fun openProfileHost(): NavHostFragment {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // is brought straight up to the resumed state.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
        val host = ProfileAccountInformationNavHostFragment()
        // commitNow attaches the host synchronously, so after one idle its nested NavHostFragment
        // can already be looked up by id.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        return host.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_profile_account_information) as NavHostFragment
    }

    /**
     * The primary navigation fragment is the one navigation last showed; when none is set, the
     * most recently added child is taken instead.
     */
    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment ?: childFragmentManager.fragments.last()

    /** The user as the stand-in backend holds it (with [json]: first changed as another device or the web portal would). */
    private fun backendUser(json: String? = null): String {
        // The !! needs signIn to have run first; without a stored authentication this throws a
        // NullPointerException.
        val token = tokenStorage.loadAuthentication()!!.accessToken
        val body = json?.toRequestBody("application/json".toMediaType())
        // With json null the request is a GET without a body; otherwise it is a PUT carrying the
        // JSON. Either way the method returns the backend's response body as a string.
        val request = Request.Builder().url(backend.baseUrl() + "slms/accounts/$USER_ID").header("Authorization", "Bearer $token")
            .method(if (json == null) "GET" else "PUT", body).build()
        // use closes the response once its body has been read.
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /**
     * Only the billingAddress object is sent, always with country "FR", and the tests later check
     * that this country survives an edit made in the page.
     */
    private fun setBillingAddress(line: String, postalCode: String, city: String) = backendUser(
        """{"billingAddress":{"addressLine1":"$line","postalCode":"$postalCode","city":"$city","country":"FR"}}""")

    /** Opens a page as the app does: the profile's personal-information menu, then its row. */
    private fun openFromPersonalInformationMenu(nav: NavHostFragment, entry: ProfileMenuItem): androidx.fragment.app.Fragment {
        // Navigating to the menu first puts it on the back stack, so the page is reached the way
        // the app reaches it, and back returns to the menu.
        nav.navController.navigate(R.id.profileAccountPersonalInformationMenuFragment)
        idle()
        val menu = nav.current() as ProfileAccountPersonalInformationMenuFragment
        val list: RecyclerView = menu.viewBinding.recyclerView
        // The row is found by its visible title, read from entry.titleRes, and tapped, so
        // navigation goes through the adapter's click handling rather than a direct navigate call.
        UserSight.tap(UserSight.row(list, menu.getString(entry.titleRes)))
        // This confirms that the tap reached entry.destinationId before the shown fragment is
        // handed back to the caller.
        assertEquals(entry.destinationId, nav.navController.currentDestination!!.id)
        return nav.current()
    }

    // --- Billing address -------------------------------------------------------------------------------------------

    private fun addressForm(page: ProfileAccountAddressInformationFragment): FragmentAddressAutoCompletionBinding =
        page.childFragmentManager.fragments.filterIsInstance<AddressAutoCompletionFragment>().first().viewBinding as FragmentAddressAutoCompletionBinding

    /**
     * The address is set on the backend before the page opens, so the form's first load shows it,
     * and the city text turning up is the sign that loading is done.
     */
    @Test
    fun theBillingAddressPageSavesAChangedAddressOnTheBackendAndShowsItBack() {
        signInWithAccount()
        setBillingAddress("45 Rue de la République", "69002", "Lyon")
        val nav = openProfileHost()
        val page = openFromPersonalInformationMenu(nav, ProfileMenuItem.ADDRESS) as ProfileAccountAddressInformationFragment
        val form = addressForm(page)
        waitUntil { form.fragmentAddressAutoCompletionCityInput.text.toString() == "Lyon" }
        assertEquals("45 Rue de la République", form.fragmentAddressAutoCompletionAddressInput.text.toString())

        // Changing the city and postal code makes the form differ from the loaded address, which
        // is what enables Continue.
        form.fragmentAddressAutoCompletionCityInput.setText("Villeurbanne")
        form.fragmentAddressAutoCompletionPostalCodeInput.setText("69100")
        idle()
        val continueBt = UserSight.text(page.requireView(), "Continue")
        assertTrue(continueBt.isEnabled)
        UserSight.tap(continueBt)
        // The save is asynchronous, so completion is polled on the backend rather than in the UI.
        waitUntil { backendUser().contains("Villeurbanne") }
        val saved = backendUser()
        // The pattern takes the billingAddress object up to its first closing brace, which
        // captures it whole only while it holds no nested object.
        val billing = Regex("\"billingAddress\":\\{[^}]*\\}").find(saved)!!.value
        // The street line was never edited yet must still be saved, and the country must stay as
        // it was loaded.
        assertTrue(billing, billing.contains("\"postalCode\":\"69100\"") && billing.contains("\"country\":\"FR\"") && billing.contains("République"))
        // Saved: nothing left to save until the next change.
        waitUntil { !continueBt.isEnabled }
        assertFalse(continueBt.isEnabled)

        // Opened again, the page shows the saved address.
        val again = openFromPersonalInformationMenu(openProfileHost(), ProfileMenuItem.ADDRESS) as ProfileAccountAddressInformationFragment
        val form2 = addressForm(again)
        waitUntil { form2.fragmentAddressAutoCompletionCityInput.text.toString() == "Villeurbanne" }
        assertEquals("69100", form2.fragmentAddressAutoCompletionPostalCodeInput.text.toString())
    }

    @Test
    fun anAddressEditedBackToTheLoadedOneCannotBeSaved() {
        signInWithAccount()
        setBillingAddress("3 Quai Perrache", "69002", "Lyon")
        val page = openFromPersonalInformationMenu(openProfileHost(), ProfileMenuItem.ADDRESS) as ProfileAccountAddressInformationFragment
        val form = addressForm(page)
        waitUntil { form.fragmentAddressAutoCompletionCityInput.text.toString() == "Lyon" }
        val continueBt = UserSight.text(page.requireView(), "Continue")
        // Straight after loading, the form equals the loaded address, so Continue starts disabled.
        assertFalse(continueBt.isEnabled)
        // Example: "Lyo" is one letter short of the loaded city, so the form differs and Continue
        // enables; typing "Lyon" back makes the form equal again and disables it.
        form.fragmentAddressAutoCompletionCityInput.setText("Lyo")
        idle()
        assertTrue(continueBt.isEnabled)
        // Back to what was loaded: unchanged, so Continue is off again (EditAddressViewModel.checkAddressChanged).
        form.fragmentAddressAutoCompletionCityInput.setText("Lyon")
        idle()
        assertFalse(continueBt.isEnabled)
        // Nothing was saved, so the backend still holds the address the test set up.
        assertTrue(backendUser().contains("Quai Perrache"))
    }

    // --- Personal information ------------------------------------------------------------------------------------

    private fun editText(form: com.draririo.ev.msp.views.InputFormView): android.widget.EditText =
        form.findViewById<android.widget.EditText>(R.id.inputFormViewEditText)!!

    @Test
    fun thePersonalInformationPageSavesAChangedNameAndPhoneWithAnotherCountry() {
        signInWithAccount()
        val page = openFromPersonalInformationMenu(openProfileHost(), ProfileMenuItem.PERSONAL_INFORMATION)
            as com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationFragment
        val binding = page.getBinding()
        // The seeded last name showing in the name field marks the end of the page's load.
        waitUntil { editText(binding.nameInput).text.toString() == "Martin" }
        // The stored phone is shown split in two, with the dial code in its own view and the
        // national number in the number view.
        assertEquals("+33", binding.phoneInput.dialCodeView.text.toString())
        assertEquals("612345678", binding.phoneInput.numberView.text.toString())
        // Confirm stays disabled until something differs from the loaded values.
        assertFalse(binding.fragmentProfileAccountPersonalConfirmBt.isEnabled)

        // Another country from the picker its dial code opens, then the name and the number.
        val nav = page.parentFragment as NavHostFragment
        UserSight.tap(page.requireView(), "+33")
        val picker = nav.childFragmentManager.fragments.filterIsInstance<app.binding2.SearchFragment>().single()
        // The list has to be filled before the search, or filtering an empty list would prove
        // nothing.
        waitUntil { picker.adapter.itemCount > 0 }
        // The user searches the dial code and taps its row.
        val pickerBinding = picker.binding as app.binding3.DialogCountryPickerBinding
        // With submit false the query only filters, and waiting for exactly one item makes sure
        // the filter has narrowed the list before its row is tapped.
        pickerBinding.searchView.setQuery("+49", false)
        waitUntil { picker.adapter.itemCount == 1 }
        UserSight.tap(UserSight.row(pickerBinding.recyclerView, "+49"))
        assertEquals("+49", binding.phoneInput.dialCodeView.text.toString())
        editText(binding.nameInput).setText("Martin-Durand")
        binding.phoneInput.numberView.setText("15123456789")
        idle()
        assertTrue(binding.fragmentProfileAccountPersonalConfirmBt.isEnabled)
        UserSight.tap(page.requireView(), "Confirm")
        waitUntil { backendUser().contains("Martin-Durand") }
        val saved = backendUser()
        // The saved telephone number is the new dial code followed directly by the national
        // digits, with no separator, and the edited name lands in lastName.
        assertTrue(saved, saved.contains("\"lastName\":\"Martin-Durand\"") && saved.contains("\"telephoneNumber\":\"+4915123456789\""))
        // The first name was never touched and must be kept by the save.
        assertTrue(saved, saved.contains("\"firstName\":\"Camille\""))
        waitUntil { !binding.fragmentProfileAccountPersonalConfirmBt.isEnabled }
        assertFalse(binding.fragmentProfileAccountPersonalConfirmBt.isEnabled)
    }

    @Test
    fun anEmptiedNameIsRefusedWithTheRequiredFieldMessage() {
        signInWithAccount()
        val page = openFromPersonalInformationMenu(openProfileHost(), ProfileMenuItem.PERSONAL_INFORMATION)
            as com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationFragment
        waitUntil { editText(page.getBinding().nameInput).text.toString() == "Martin" }
        // This waits until the page's load is complete, so a late answer cannot refill the name
        // after it has been emptied.
        formLoaded()
        editText(page.getBinding().nameInput).setText("")
        idle()
        UserSight.tap(page.requireView(), "Confirm")
        // The check here is simply that the required-field message can be found in the page's
        // view.
        UserSight.text(page.requireView(), "Required field")
    }

    @Test
    fun anEmptiedPhoneIsRefusedAndNothingIsSaved() {
        signInWithAccount()
        val page = openFromPersonalInformationMenu(openProfileHost(), ProfileMenuItem.PERSONAL_INFORMATION)
            as com.draririo.ev.msp.fragments.profile.ProfileAccountPersonalInformationFragment
        val binding = page.getBinding()
        waitUntil { binding.phoneInput.numberView.text.toString() == "612345678" }
        formLoaded()
        editText(binding.nameInput).setText("Martin-Leroy")
        binding.phoneInput.numberView.setText("")
        idle()
        UserSight.tap(page.requireView(), "Confirm")
        // The account had a phone: an empty one is an error on the phone input (PhoneNumberError), not a save.
        assertEquals(binding.phoneInput.errorMessage, binding.phoneInput.numberView.error?.toString())
        // A short pause and an idle give any save that might have started the time to reach the
        // backend before the check that none did.
        Thread.sleep(300); idle()
        assertFalse(backendUser().contains("Martin-Leroy"))
        // Back (the toolbar's up) leads to the personal-information menu, which stays shown.
        val nav = page.parentFragment as NavHostFragment
        // navigateBack is the page's own up action, so this checks its pop rather than the
        // activity's back handling.
        page.navigateBack()
        idle()
        assertEquals(R.id.profileAccountPersonalInformationMenuFragment, nav.navController.currentDestination!!.id)
    }
}
