/*
 * Robolectric tests that drive the shared screen handlers through a minimal BaseActivity host and
 * a BaseFragment screen, then check what the user would see or what the activity does. startHost
 * registers a LocaleResolver in Koin and sets or clears the stored language before the activity is
 * created, and screenIn attaches a fresh screen to the host's only container. Dialogs and posted
 * work only appear after the main looper is idled, so every action is followed by
 * ShadowLooper.idleMainLooper before it is checked. The last test skips the UI and feeds pages
 * straight into a PagedListViewModel through a StateCollector.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import api.service.NetworkTest
import app.account.LocaleResolver
import app.account.UserLocationsUseCase
import app.account.UserProvider
import app.binding2.DialogMessageFragment
import app.binding3.DialogMessageLayoutBinding
import app.flows.ScratchRepository
import app.main.ErrorMessageMapper
import app.prefs.PreferenceManager
import app.result.Failure
import app.result.Success
import app.sync.BrowserInfoStore
import app.sync.UserAccountRepositoryImpl
import app.sync.UserCacheStore
import app.error.ErrorKind
import app.ui.event.DisplayLoading
import app.ui.event.DisplayMessage
import app.ui.event.DisplayTransactionsHistory
import app.ui.event.DisplayLoading3
import app.ui.event.ErrorMessageIdAlertState
import app.ui.state.StateCollector
import app.ui2.BaseActivity
import app.ui2.BaseFragment
import app.ui2.BaseViewModel
import app.viewmodel.FavoriteViewModel
import app.viewmodel.PagedListViewModel
import com.draririo.ev.msp.slms.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/**
 * The rules that the shared screen handlers decide, run through the first-commit base screen, dialogs and collector:
 * which button of the message and action dialogs reports what to the screen or opens which link, what the header's
 * close item does, which locale the stored language gives the screens, that a notification broadcast reaches the
 * screen on top, and how a page of results updates the paged list.
 */
class HandlersTest : NetworkTest() {
    /**
     * One view id, generated once for the test class, shared by the host's container and every
     * fragment transaction. It also serves as a menu item id that no handler knows.
     */
    companion object {
        private val CONTAINER = android.view.View.generateViewId()
    }

    /** A screen host as the app's activities are: a BaseActivity with one container for the fragments. */
    class HostActivity : BaseActivity() {
        /**
         * Every bundle handed to onPrepareState, in arrival order. The broadcast test counts these
         * entries to see how many notifications reached the screen.
         */
        val received = mutableListOf<Bundle?>()

        /**
         * The binding's root is a bare FrameLayout with id CONTAINER, so fragments can be added to
         * it without any layout resource.
         */
        override fun createBinding(): ViewBinding {
            val container = FrameLayout(this).apply { id = CONTAINER }
            return ViewBinding { container }
        }

        override fun initViews(bundle: Bundle?) {}

        /**
         * Only records the bundle, so the recorded list shows exactly which notification extras
         * the base class passed on.
         */
        override fun onPrepareState(bundle: Bundle?) {
            received += bundle
        }
    }

    /** A screen as the app's screens are: a BaseFragment with its own binding and no view model. */
    class TestFragment : BaseFragment<ViewBinding, BaseViewModel>() {
        /**
         * Counts onDismissed calls. The message-sheet test expects exactly one after a single
         * button click.
         */
        var dismissed = 0

        /**
         * With no view model, the screen has no state to observe and only the base class's
         * handlers run.
         */
        override fun getViewModel(): BaseViewModel? = null

        override fun onViewBindingReady(bundle: Bundle?) {}

        /**
         * Ignores the parent and the attach flag and returns a new FrameLayout, so creating the
         * view never inflates a layout.
         */
        override fun getViewBindingFactory(): Function3<LayoutInflater, ViewGroup?, Boolean, ViewBinding> =
            { inflater, _, _ -> FrameLayout(inflater.context).let { ViewBinding { it } } }

        override fun onDismissed() {
            dismissed++
        }
    }

    /**
     * A getter, not a stored value, so each use reads the PreferenceManager from the Koin graph
     * that is current at that moment.
     */
    private val preferences get() = GlobalContext.get().get<PreferenceManager>()

    /** An app class built as Koin would: interfaces from Koin, classes from their constructor's parameters. */
    private fun <T : Any> build(type: Class<T>): T = type.cast(
        if (type.isInterface) GlobalContext.get().get<Any>(type.kotlin)
        else type.constructors.single().let { c -> c.newInstance(*c.parameterTypes.map { build(it) }.toTypedArray()) }
    )

    /**
     * Order matters here: the resolver and the language preference must be in place before the
     * activity is built, because setup() runs create, start and resume in one go.
     */
    private fun startHost(language: String? = null): ActivityController<HostActivity> {
        loadKoinModules(module { single { LocaleResolver(UserCacheStore(ScratchRepository(), tokenStorage, preferences)) } })
        // A null language removes the DEFAULT_LANGUAGE entry, so a value left by an earlier test
        // cannot leak in.
        if (language != null) preferences.putString(language, "DEFAULT_LANGUAGE") else preferences.remove("DEFAULT_LANGUAGE")
        // The theme is set on the not-yet-created activity because setup() creates AppCompat views
        // that need an AppCompat theme.
        return Robolectric.buildActivity(HostActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
    }

    /**
     * commitNow runs the transaction synchronously, so the fragment's view exists when screenIn
     * returns.
     */
    private fun screenIn(activity: FragmentActivity): TestFragment = TestFragment().also {
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, it).commitNow()
    }

    @Test
    fun theMessageSheetShowsTheTextAndItsButtonTellsTheScreenItWasDismissed() {
        val host = startHost().get()
        val screen = screenIn(host)

        screen.showErrorMessage("Saved")
        // Showing the sheet is posted to the main looper; without idling, the fragment manager
        // would still hold no sheet.
        ShadowLooper.idleMainLooper()
        // single() fails the test if there is no sheet or more than one.
        val sheet = host.supportFragmentManager.fragments.filterIsInstance<DialogMessageFragment>().single()
        val binding = sheet.binding as DialogMessageLayoutBinding
        assertEquals("Saved", binding.dialogMessageLayoutText.text.toString())

        // While the sheet shows, another message is dropped, not stacked.
        screen.showErrorMessage("Other")
        ShadowLooper.idleMainLooper()
        assertEquals(1, host.supportFragmentManager.fragments.filterIsInstance<DialogMessageFragment>().size)

        binding.dialogMessageLayoutButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, screen.dismissed)
        // The click must both notify the screen and close the sheet.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theIdleFeeDialogOpensTheLinkFromItsPrimaryButtonOnly() {
        val host = startHost().get()
        val screen = screenIn(host)
        val url = "https://example.com/idle-fees"

        screen.showIdleFeeDialog(url)
        ShadowLooper.idleMainLooper()
        // The bang-bang fails the test outright if the latest dialog has no secondary button.
        ShadowDialog.getLatestDialog().findViewById<AppCompatButton>(R.id.dialogActionLayoutButton2)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The secondary button only closes the dialog.
        assertNull(shadowOf(host).nextStartedActivity)

        screen.showIdleFeeDialog(url)
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<AppCompatButton>(R.id.dialogActionLayoutButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent it returns, so only the intent started by the
        // primary button is read here.
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun theHeadersCloseItemEndsTheScreenAndAnUnknownItemIsLeftToOthers() {
        val host = startHost().get()
        val screen = screenIn(host)

        // A menu item the screen does not handle returns false and leaves the activity running.
        assertFalse(screen.onOptionsItemSelected(RoboMenuItem(CONTAINER)))
        assertFalse(host.isFinishing)
        assertTrue(screen.onOptionsItemSelected(RoboMenuItem(R.id.action_close)))
        assertTrue(host.isFinishing)
    }

    @Test
    fun theStoredLanguageSetsTheScreensLocaleWithOrWithoutACountry() {
        // The locale change can replace the JVM default locale, so the finally block puts the
        // saved default back for the tests that follow.
        val default = Locale.getDefault()
        try {
            val french = startHost("fr-FR").get()
            // locales[0] is the primary locale of the activity's own configuration, which is what
            // its screens resolve resources with.
            assertEquals(Locale("fr", "FR"), french.resources.configuration.locales[0])

            // A language without a country sets that language.
            val bare = startHost("fr").get()
            assertEquals("fr", bare.resources.configuration.locales[0].language)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun aNotificationBroadcastReachesTheScreenOnTopUntilItIsDestroyed() {
        val controller = startHost()
        val host = controller.get()
        // The action and extra name have to match what the base activity listens for, or nothing
        // is recorded.
        val notification = Intent("NotificationIntent").putExtra("NotificationParameter", "Charge ended")

        LocalBroadcastManager.getInstance(host).sendBroadcast(notification)
        ShadowLooper.idleMainLooper()
        // single() also proves the broadcast arrived exactly once.
        assertEquals("Charge ended", host.received.single()!!.getString("NotificationParameter"))

        // Left and come back to, the screen gets the next broadcast once.
        controller.pause().resume()
        LocalBroadcastManager.getInstance(host).sendBroadcast(notification)
        ShadowLooper.idleMainLooper()
        // Two entries, not three, means that pausing and resuming did not leave a second receiver
        // registered.
        assertEquals(2, host.received.size)

        // Other actions do not reach it, and a destroyed screen gets nothing more.
        LocalBroadcastManager.getInstance(host).sendBroadcast(Intent("OtherIntent"))
        controller.pause().stop().destroy()
        LocalBroadcastManager.getInstance(host).sendBroadcast(notification)
        ShadowLooper.idleMainLooper()
        // Still two: neither the other action nor the broadcast sent after destroy added a bundle.
        assertEquals(2, host.received.size)
    }

    @Test
    fun aPageOfPlacesFillsTheListAndTheLastPageStopsPaging() = runBlocking {
        val store = UserCacheStore(ScratchRepository(), tokenStorage, preferences)
        // The account repository comes from the reflective build helper, which takes interfaces
        // from Koin and fills each constructor parameter recursively.
        val accounts = UserAccountRepositoryImpl(build(app.flows.AccountRepository::class.java), store, BrowserInfoStore(preferences), tokenStorage)
        val model = PagedListViewModel(UserLocationsUseCase(accounts, UserProvider(store)), ErrorMessageMapper())
        val events = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner, so every state the model posts is recorded.
        model.state.observeForever { events += it }

        // The pair carries the page's items and a flag; false here keeps hasMore true, so more
        // pages can still be asked for.
        StateCollector(25, model).emit(Success(Pair(listOf("a", "b"), false)))
        assertTrue(model.hasMore)
        // The last two states are the loading indicator turned off, then the page's items.
        assertEquals(listOf(DisplayLoading3(false), DisplayTransactionsHistory(listOf("a", "b"))), events.takeLast(2))

        StateCollector(25, model).emit(Success(Pair(listOf("c"), true)))
        // A true flag marks the last page, and paging stops.
        assertFalse(model.hasMore)

        // A failure shows the mapped message and keeps the pages loaded so far.
        StateCollector(25, model).emit(Failure(null, IllegalStateException("offline")))
        // A new exception is built for the comparison, so the check relies on the mapper giving
        // the same message id for an equal exception type.
        assertEquals(ErrorMessageIdAlertState(ErrorMessageMapper.toMessageResId(IllegalStateException("offline"))), events.last())
    }

}
