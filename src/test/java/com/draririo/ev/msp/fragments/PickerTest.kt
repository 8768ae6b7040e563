/*
 * Drives the country and dial-code picker under Robolectric, both from the pending-access screen's
 * phone field and shown on its own as a dialog. Helpers read the filtered list from the picker's
 * adapter, type into its search view, and tap a row by building and binding a view holder by hand.
 * runMainUntil idles the main looper and sleeps in a loop, throwing after 30 seconds so a stuck
 * load fails the test.
 */
package com.draririo.ev.msp.fragments

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.binding2.SearchFragment
import app.binding3.AccountPendingAccessBinding
import app.binding3.DialogCountryPickerBinding
import app.domain.CountryCallingCode
import app.terms.TermsAcceptance2
import com.draririo.ev.msp.activities.AccountPendingAccessActivity
import com.draririo.ev.msp.domain.models.terms.TermsScope
import com.draririo.ev.msp.slms.R
import api.service.NetworkTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The country / dial-code picker as the phone input of a screen opens it: its list comes from the app's
 * CountryCallingCode.json asset with the countries' names, the search field filters it, and the chosen country's dial
 * code goes back to the phone input and to the screen's view model.
 */
class PickerTest : NetworkTest() {

    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the list is loaded in a coroutine, the filter runs on its own thread). */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
        // One last idle delivers anything posted in the pass that made done true.
        idle()
    }

    /**
     * filteredItems is the list currently shown after filtering, cast row by row.
     */
    private fun SearchFragment.countries() = adapter.filteredItems.map { it as CountryCallingCode }

    /**
     * Submit is false, so only the text-change listener fires, as when typing.
     */
    private fun SearchFragment.search(text: String) = (binding as DialogCountryPickerBinding).searchView.setQuery(text, false)

    /** Taps the row of [dialCode] as the user would. */
    private fun SearchFragment.choose(dialCode: String) {
        // The position is taken in the filtered list, so the code must be among the rows currently
        // shown.
        val position = countries().indexOfFirst { it.dialCode == dialCode }
        val recycler = (binding as DialogCountryPickerBinding).recyclerView
        // A view holder is created and bound by hand instead of being laid out in the list, and
        // its item view is then clicked.
        val row = adapter.onCreateViewHolder(recycler, 0)
        adapter.onBindViewHolder(row, position)
        row.itemView.performClick()
        idle()
    }

    @Test
    fun theDialCodeOfThePendingAccessPhoneOpensThePickerAndTheChosenCountrySetsIt() {
        signIn()
        // Publishing a terms version gives the account pending terms, which the pending-access
        // screen receives in its intent.
        backend.publishTermsVersion("CGU")
        val pending = runBlocking { GlobalContext.get().get<app.sync.TermsRepository>().fetchTerms(TermsScope.ACCOUNT, null).first() }
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountPendingAccessActivity::class.java)
            .putExtra("userPendingTerms", TermsAcceptance2(pending, false))
        val activity = Robolectric.buildActivity(AccountPendingAccessActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_account_pending_access) as NavHostFragment
        val screen = host.childFragmentManager.fragments.last() as AccountPendingAccessFragment
        val phone = (screen.getViewBinding() as AccountPendingAccessBinding).phoneNumberView
        idle()

        phone.dialCodeView.performClick()
        idle()
        // The picker opens as a child of the nav host, and single() also checks that only one is
        // open.
        val picker = host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        runMainUntil { picker.adapter.itemCount > 0 }
        // Every country of the asset, named in the device's language and sorted by name.
        val names = picker.countries().map { it.name }
        assertEquals(12, names.size)
        assertEquals(names.sorted(), names)
        assertTrue("Germany" in names)

        picker.search("germ")
        // "germ" leaves exactly one row.
        runMainUntil { picker.adapter.itemCount == 1 }
        picker.choose("+49")

        assertEquals("+49", phone.dialCodeView.text.toString())
        // The chosen dial code also reaches the screen's view model as the first element of
        // termsState.
        assertEquals("+49", screen.createViewModel().termsState?.first)
        assertTrue(!picker.isAdded || picker.isRemoving)
    }

    @Test
    fun theSearchMatchesNameCodeOrDialCodeIgnoringCaseAndAnUnknownTextShowsNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val picker = SearchFragment()
        // Shown on its own as a dialog fragment, with no screen to hand the choice back to.
        picker.show(activity.supportFragmentManager, "picker")
        idle()
        runMainUntil { picker.adapter.itemCount == 12 }

        picker.search("IT")            // Italy's code and name, and the names "Switzerland" and "United Kingdom"
        // Waits until the filter has changed the count, which means it has run.
        runMainUntil { picker.adapter.itemCount != 12 }
        assertEquals(setOf("IT", "CH", "GB"), picker.countries().map { it.countryCode }.toSet())

        picker.search("+35")           // dial codes beginning +35
        // Waits on the rows' content rather than their count, since the count after this query
        // differs from the previous one's by chance.
        runMainUntil { picker.countries().all { it.dialCode.startsWith("+35") } }
        assertEquals(setOf("+351", "+352", "+353"), picker.countries().map { it.dialCode }.toSet())

        picker.search("no such country")
        runMainUntil { picker.adapter.itemCount == 0 }

        picker.search("")              // an empty search brings every country back
        runMainUntil { picker.adapter.itemCount == 12 }
    }
}
