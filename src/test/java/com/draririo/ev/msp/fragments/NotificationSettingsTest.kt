/*
 * Robolectric tests for the notification settings page, reached through the settings menu inside a
 * plain AppCompatActivity. openNotificationSettings builds and themes the activity, adds the
 * settings nav host and taps the menu row. It returns the page's ComposeView, so each test must
 * call it before using nodes or texts. Those helpers flatten the Compose semantics tree and read
 * its text, without using a Compose test rule. The second test changes the shadow
 * NotificationManager and cycles the activity through pause and resume, so the page reads the
 * state again.
 */
package com.draririo.ev.msp.fragments

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import api.service.NetworkTest
import com.draririo.ev.msp.fragments.settings.GeneralNavHostFragment
import com.draririo.ev.msp.slms.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The notification settings page (G6), opened from the settings menu as a user does: it shows whether the system lets
 * the app notify (drawn with Compose) and sends the user to the system's notification settings.
 */
class NotificationSettingsTest : NetworkTest() {

    /**
     * A getter, so each access asks the application for the service again; the shadow decides what
     * the app reads as notifications enabled.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Runs the main looper, frames included (Compose recomposes on the next frame). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * JUnit makes a new test instance per test, so each test gets its own unstarted controller;
     * openNotificationSettings starts it, and the second test later pauses and resumes it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)

    /** The settings tab as HomeActivity hosts it; then the menu's notifications row is tapped. */
    private fun openNotificationSettings(): ComposeView {
        // setup drives the activity to resumed. The theme is set before any fragment is added, so
        // the settings views inflate with the app's theme attributes.
        activity.setup().get().setTheme(R.style.AppTheme)
        val host = GeneralNavHostFragment()
        // commitNow adds the host at once, so its child nav host exists; idle then lets the start
        // destination, the settings menu, create its view.
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        // The general host holds a nested NavHostFragment; its primary navigation fragment is the
        // screen currently shown.
        val nav = host.childFragmentManager.findFragmentById(R.id.nested_nav_host_fragment_general) as NavHostFragment
        val list = nav.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.fragmentSettingsMenuRV)!!
        UserSight.tap(UserSight.row(list, "Notifications"))
        idle()
        // Fails here, not at the lookup below, if tapping the row did not navigate.
        assertEquals(R.id.notificationSettingsFragment, nav.navController.currentDestination!!.id)
        // The page's Compose content lives in this view, which the tests read through semantics
        // instead of Android views.
        return nav.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.fragmentNotificationSettings)
    }

    private fun ComposeView.nodes(): List<SemanticsNode> {
        // Pre-order, depth-first walk: a node comes before its children. For a root with children
        // A and B, where A has child A1, the result is root, A, A1, B, which gives texts() its
        // on-screen order.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // The ComposeView's first child is the view that implements ViewRootForTest, which exposes
        // the semantics owner and its root node.
        return (getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode.all()
    }

    /**
     * Nodes without a Text property are dropped. A node with several text parts is joined with
     * joinToString's default ", " separator.
     */
    private fun ComposeView.texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { s -> s.text } }

    @Test
    fun thePageShowsNotificationsAllowedAndItsButtonOpensTheSystemSettings() {
        val page = openNotificationSettings()
        // An exact list, so any extra or reordered text node on the page fails the test.
        assertEquals(listOf("Enabled", "Open notification settings"), page.texts())
        // single throws if no node, or more than one node, carries this text.
        val button = page.nodes().single { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { s -> s.text } == "Open notification settings" }
        // Runs the click handler directly, with no touch event. The action is nullable, so a node
        // without a handler fails here.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivity takes the intent queued by startActivity, so the button must start
        // an activity synchronously.
        val opened = shadowOf(activity.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(RuntimeEnvironment.getApplication().packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun comingBackFromTheSystemSettingsWithNotificationsTurnedOffShowsThemDisabled() {
        val page = openNotificationSettings()
        assertTrue("Enabled" in page.texts())
        // The user turns notifications off in the system settings and comes back: the page checks again on resume.
        notifications.setNotificationsEnabled(false)
        // A pause followed by a resume runs the page's resume-time check without the activity
        // being recreated.
        activity.pause().resume()
        idle()
        // The idle before this line lets Compose recompose with the new state before the texts are
        // read.
        assertEquals(listOf("Disabled", "Open notification settings"), page.texts())
    }
}
