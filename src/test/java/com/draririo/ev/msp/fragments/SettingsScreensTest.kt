/*
 * Exercises the settings tab and push handling against the running application. openSettings
 * places GeneralNavHostFragment in a plain AppCompatActivity and returns its nested
 * NavHostFragment; current, menuEntries and openMenuRow then read and tap whatever screen it
 * shows. Screens that load through a request are awaited with waitUntil, which idles the main
 * looper for up to 10 s. Shared objects such as PreferenceManager come from Koin's GlobalContext,
 * and one test overrides the customer-service definition. Push tests feed hand-built RemoteMessage
 * bundles to an FCMService while a WelcomeActivity is open and check which destination its nav
 * host shows.
 */
package com.draririo.ev.msp.fragments

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.NetworkTest
import app.charging.uimodel.ProfileMenuItem
import app.domain.CustomerService
import app.domain.CustomerServiceInformation
import app.prefs.PreferenceManager
import app.ui.adapters.MenuAdapter
import com.draririo.ev.msp.activities.WelcomeActivity
import com.draririo.ev.msp.fragments.settings.GeneralNavHostFragment
import com.draririo.ev.msp.fragments.settings.LanguageFragment
import com.draririo.ev.msp.fragments.settings.SettingsMenuFragment
import com.draririo.ev.msp.services.FCMService
import com.draririo.ev.msp.slms.R
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The settings tab (host, menu, language) and the push messages, through the app as it starts (TotalApplication and its
 * Koin modules, the stand-in backend): the settings host is put in an activity as HomeActivity's tab does, the FCM
 * service is the one the manifest names.
 */
class SettingsScreensTest : NetworkTest() {

    /**
     * A getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Spinners report a selection as Android does (once laid out), not at once on setSelection as Robolectric's
     *  legacy shadow does by default. */
    @Before
    fun realSpinnerSelection() {
        // Set before each test and cleared after it, so other test classes keep Robolectric's
        // default behaviour.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun legacySpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and the IO work it waits for) until [done] holds, for at most 10 s. */
    private fun waitUntil(done: () -> Boolean) {
        // Unlike a failing wait, reaching the deadline just returns; the caller's next assertion
        // then reports the failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
    }

    /** The settings tab: GeneralNavHostFragment in an activity, with [arguments] as HomeActivity hands them on. */
    private fun openSettings(arguments: Bundle? = null): NavHostFragment {
        // setup() takes the activity to resumed, so the fragment added below goes straight to a
        // resumed state.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = GeneralNavHostFragment().apply { this.arguments = arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        // The settings destinations live in a NavHostFragment nested inside GeneralNavHostFragment
        // under this id, not in GeneralNavHostFragment itself.
        return host.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_general) as NavHostFragment
    }

    /**
     * Falls back to the last child fragment when no primary navigation fragment has been set yet.
     */
    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment ?: childFragmentManager.fragments.last()

    private fun menuEntries(nav: NavHostFragment): List<Any?> {
        // The cast fails if the current screen is not the menu, so menuEntries also checks where
        // navigation stands.
        val menu = nav.current() as SettingsMenuFragment
        val list = menu.requireView().findViewById<RecyclerView>(R.id.fragmentSettingsMenuRV)!!
        // The adapter's items are ProfileMenuItem values, compared in order with the expected
        // menus.
        return (list.adapter as MenuAdapter).items
    }

    // --- G1 / G2: the settings tab opens on its menu, which follows the system's notification setting -------------

    @Test
    fun theSettingsTabOpensOnTheMenuWhichShowsNotificationsAsAllowed() {
        val nav = openSettings()
        assertEquals(R.id.main_page_setting, nav.navController.currentDestination!!.id)
        assertEquals(
            listOf(ProfileMenuItem.LEGAL_INFORMATION, ProfileMenuItem.LANGUAGE, ProfileMenuItem.NOTIFICATION_ENABLED, ProfileMenuItem.HELP),
            menuEntries(nav),
        )
    }

    @Test
    fun withNotificationsTurnedOffTheMenuShowsThemAsDisabled() {
        // Notifications are switched off through the shadow NotificationManager before the screen
        // opens, so the menu is built from the disabled state.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val nav = openSettings()
        assertEquals(
            listOf(ProfileMenuItem.LEGAL_INFORMATION, ProfileMenuItem.LANGUAGE, ProfileMenuItem.NOTIFICATION_DISABLED, ProfileMenuItem.HELP),
            menuEntries(nav),
        )
    }

    @Test
    fun aMenuRowOpensItsPage() {
        val nav = openSettings()
        openMenuRow(nav, "Language")
        // The Language row leads to generalFragment, the same destination the refresh flag opens.
        assertEquals(R.id.generalFragment, nav.navController.currentDestination!!.id)
    }

    // --- G4: legal information ---------------------------------------------------------------------------------

    /** Taps the settings menu's row that reads [title]. */
    private fun openMenuRow(nav: NavHostFragment, title: String) {
        val list = nav.current().requireView().findViewById<RecyclerView>(R.id.fragmentSettingsMenuRV)!!
        // Finds the row by its visible text and taps it as a user would.
        UserSight.tap(UserSight.row(list, title))
    }

    @Test
    fun theLegalPageListsThePlatformTermsAndATapOpensTheDocument() {
        val nav = openSettings()
        openMenuRow(nav, "Legal information")
        assertEquals(R.id.informationLegalFragment, nav.navController.currentDestination!!.id)
        val list = nav.current().requireView().findViewById<RecyclerView>(R.id.listInformationLegalRecyclerView)!!
        // The list fills only after its content has loaded, so the test waits for the first item.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The account-scope terms of the platform (no vendor's), as anyone may read them.
        assertEquals(3, list.adapter!!.itemCount)
        UserSight.row(list, "Terms of use")
        UserSight.row(list, "Personal data policy")
        UserSight.tap(UserSight.row(list, "Legal notice"))
        // Tapping a document hands it to another app as an ACTION_VIEW intent on a PDF address.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith(".pdf"))
    }

    // --- G3: help and customer service ----------------------------------------------------------------------------

    /** The menu's help row. */
    private fun openHelp(): android.view.View {
        val nav = openSettings()
        openMenuRow(nav, "Help and customer service")
        assertEquals(R.id.helpFragment, nav.navController.currentDestination!!.id)
        return nav.current().requireView()
    }

    @Test
    fun helpShowsTheCustomerServiceOfTheChosenCountryAndItsCallButtonDials() {
        val help = openHelp()
        // The build's one customer-service entry (country NONE, the chosen one with no country list): a phone, no e-mail.
        assertEquals(android.view.View.VISIBLE, help.findViewById<android.view.View>(R.id.fragmentHelpViewPagerPhoneGroup).visibility)
        assertEquals(android.view.View.GONE, help.findViewById<android.view.View>(R.id.fragmentHelpViewPagerEmailGroup).visibility)
        // The tap hits the view that shows this phone number.
        UserSight.tap(help, "+00 0000000000")
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+00 0000000000", dial.dataString)
    }

    @Test
    fun withNoCustomerServiceForTheCountryHelpHidesThePhone() {
        // allowOverride lets this definition replace the customer-service information loaded at
        // start, and it is loaded before the help page reads it.
        GlobalContext.get().loadModules(
            listOf(org.koin.dsl.module { single { CustomerServiceInformation(emptyList<CustomerService>()) } }),
            allowOverride = true,
        )
        val help = openHelp()
        assertEquals(android.view.View.GONE, help.findViewById<android.view.View>(R.id.fragmentHelpViewPagerPhoneGroup).visibility)
        // With no entry, the phone button is left with an empty text as well as hidden.
        assertEquals("", help.findViewById<TextView>(R.id.fragmentHelpViewPagerPhoneBt).text.toString())
    }

    // --- G5: language --------------------------------------------------------------------------------------------

    @Test
    fun theRestartAfterALanguageChangeOpensTheLanguagePage() {
        // The flag skips the menu: the tab opens straight on the language page.
        val nav = openSettings(Bundle().apply { putBoolean("settingsRefreshLanguage", true) })
        assertEquals(R.id.generalFragment, nav.navController.currentDestination!!.id)
        // The flag is consumed, so coming back to the menu does not open the language page again.
        assertTrue(nav.navController.popBackStack())
        idle()
        assertEquals(R.id.main_page_setting, nav.navController.currentDestination!!.id)
    }

    @Test
    fun choosingALanguageSavesItAndRestartsHomeOnTheSettingsWithTheRefreshFlag() {
        val nav = openSettings(Bundle().apply { putBoolean("settingsRefreshLanguage", true) })
        val language = nav.current() as LanguageFragment
        val spinner = language.viewBinding.languageSpinner
        // The spinner gets its adapter only once the languages have loaded.
        waitUntil { spinner.adapter != null }
        // One entry per supported language (the build knows en-GB only).
        assertEquals("English", spinner.adapter.getItem(0))
        // The spinner's own first selection (when it is filled) changes nothing.
        idle()
        // Null means no restart has been started yet.
        assertNull(shadowOf(app).nextStartedActivity)
        // The user picks a language.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.selectedView, 0, 0L)
        var started: Intent? = null
        // The intent is captured inside the condition because reading nextStartedActivity removes
        // it.
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals("com.draririo.ev.msp.activities.HomeActivity", started!!.component!!.className)
        assertEquals(GeneralNavHostFragment::class.java.name, started!!.getStringExtra("extraFragmentName"))
        // The restart carries the refresh flag, which is what opens the language page as tested
        // above.
        assertEquals(true, started!!.getBooleanExtra("settingsRefreshLanguage", false))
        // The chosen tag is stored under DEFAULT_LANGUAGE.
        assertEquals("en-GB", GlobalContext.get().get<PreferenceManager>().getString("DEFAULT_LANGUAGE"))
    }

    // --- Push messages -------------------------------------------------------------------------------------------

    private fun pushMessage(type: String?, notification: Boolean = true) = RemoteMessage(Bundle().apply {
        // A null type leaves the key out, which gives the message with no type.
        if (type != null) putString("type", type)
        // With notification false the bundle lacks "gcm.n.e"; the drop test sends such a message
        // as its data-only case.
        if (notification) putString("gcm.n.e", "1")
        putString("gcm.n.title", "Charge ended")
        // The title here is the text the notification sheet must show.
        putString("gcm.n.body", "Your car is charged")
    })

    private fun welcomeWithService(): Pair<WelcomeActivity, FCMService> {
        // The activity is open and idled before the service is made, so a push finds a screen to
        // show its sheet on.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle()
        // The service is only created, not bound; onMessageReceived is called on it directly.
        return welcome to Robolectric.buildService(FCMService::class.java).create().get()
    }

    /**
     * The id of the welcome nav host's current destination tells whether a sheet was opened.
     */
    private fun WelcomeActivity.sheet() =
        (supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun anEndOfChargePushShowsTheNotificationSheetOnTheOpenScreen() {
        val (welcome, service) = welcomeWithService()
        service.onMessageReceived(pushMessage("END_CHARGE"))
        idle()
        // The notification sheet becomes the current destination of the welcome graph.
        assertEquals(R.id.notificationBottomSheetWelcome, welcome.sheet())
        val sheet = (welcome.supportFragmentManager.findFragmentById(R.id.nav_welcome_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<NotificationBottomSheet>().single()
        assertEquals("Charge ended", sheet.requireView().findViewById<TextView>(R.id.notificationBottomSheetTitle)!!.text.toString())
    }

    @Test
    fun otherPushTypesAndDataOnlyMessagesAreDropped() {
        val (welcome, service) = welcomeWithService()
        // The destination is recorded before the pushes, so the test can check that none of the
        // three changed it.
        val before = welcome.sheet()
        service.onMessageReceived(pushMessage("PROMOTION"))
        service.onMessageReceived(pushMessage(null))
        service.onMessageReceived(pushMessage("END_CHARGE", notification = false))
        idle()
        assertEquals(before, welcome.sheet())
    }

    @Test
    fun aNewDeviceTokenGoesToTheSignedInUsersProfile() {
        signIn()
        // The user the app keeps after its sign-in (only its id is read here).
        GlobalContext.get().get<PreferenceManager>().save("""{"id":"$USER_ID"}""", "USER_CACHE")
        val fcm = Robolectric.buildService(FCMService::class.java).create().get()
        fcm.onNewToken("device-token-1")
        var token: String? = null
        waitUntil {
            // Each poll reads the user back from the backend; the token stays null or old until
            // the update lands.
            token = kotlinx.coroutines.runBlocking { service<api.service.AccountApi>().getUser("en").body()?.firebase?.token }
            token == "device-token-1"
        }
        // The assertion follows the loop because waitUntil does not fail when it times out.
        assertEquals("device-token-1", token)
    }
}
