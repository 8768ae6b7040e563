/*
 * Starts the real Application and its Koin graph and follows the splash screen to whichever
 * activity it opens: the welcome screen, home, maintenance, notification, or an update dialog.
 * nextStartedActivity is the common wait: it idles the main looper and polls the shadow
 * application for the next started intent. Tests that change remote config or saved preferences
 * set them before anything is launched. resetRemoteConfig clears the update key after every test,
 * so it cannot reach the next one. With native graphics mode on the class,
 * startsAndShowsTheWelcomeScreen draws real pixels into the PNG it writes under target/.
 */
package com.draririo.ev.msp

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.service.NetworkTest
import app.prefs.PreferenceManager
import app.account.AuthenticationRepositoryProvider
import auth.UserSignIn
import app.result.Success
import com.draririo.ev.msp.activities.AppMaintenanceActivity
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.activities.NotificationActivity
import com.draririo.ev.msp.activities.SplashActivity
import com.draririo.ev.msp.activities.WelcomeActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.definition.Kind
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

/**
 * The app as it starts: the real Application (TotalApplication starts Koin with the five modules), the launcher
 * activity and the stand-in backend. Also the README's start command: startsAndShowsTheWelcomeScreen saves a
 * screenshot of the screen the app reaches under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : NetworkTest() {

    /**
     * Re-read on every access, so it is always the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun resetRemoteConfig() {
        // anUpdateRequiredInRemoteConfigShowsTheUpdateDialog sets this key. Putting it back to
        // null after every test keeps its value out of the tests that follow in the same JVM.
        FirebaseRemoteConfig.setValueForTest("slms_android_update", null)
    }

    /** Runs the main looper (and the IO work it waits for) until an activity is started, for at most 20 s. */
    private fun nextStartedActivity(): Intent {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // getNextStartedActivity removes the intent it returns, so each intent is handed out
            // only once. The first one found is returned straight away.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        // Thrown as an AssertionError so that JUnit reports it as a failed test.
        throw AssertionError("no activity was started")
    }

    private fun launchSplash(intent: Intent? = null): SplashActivity {
        // Both permissions are granted up front, so the splash never has a permission request
        // pending.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        val controller = if (intent == null) Robolectric.buildActivity(SplashActivity::class.java)
        else Robolectric.buildActivity(SplashActivity::class.java, intent)
        return controller.setup().get()
    }

    @Test
    fun theAppStartsWithItsModulesAndEveryDefinitionResolves() {
        assertTrue(app is TotalApplication)
        val koin = GlobalContext.get()
        @OptIn(KoinInternalApi::class)
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Those that take a parameter from their caller: a Context (terms labels, customer services), a flag, a state or a list.
        val withParameters = setOf("TermsLabelProvider", "CustomerServicesHolder", "PaymentViewModel2", "PurchasesViewModel2", "ListViewModel", "AccountViewModel2")
        // Scoped definitions need an open scope, and the listed names need caller parameters, so
        // both are skipped. Every other definition is resolved with no parameters. A failure is
        // reported as the type's name and the innermost cause of its exception. For example, if A
        // fails because a dependency B threw X while being built, the line reads "A: X".
        val failures = definitions.filter { it.kind != Kind.Scoped && it.primaryType.simpleName !in withParameters }.mapNotNull { definition ->
            runCatching { koin.get<Any?>(definition.primaryType, definition.qualifier, null) }
                .exceptionOrNull()?.let { e -> "${definition.primaryType.simpleName}: ${generateSequence(e) { it.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failures)
        // The size check keeps an empty or nearly empty registry from passing the empty-failures
        // check trivially.
        assertTrue(definitions.size > 200)
    }

    @Test
    fun withNoSessionTheSplashOpensTheWelcomeScreen() {
        launchSplash()
        // No sign-in has happened, so the splash sends the user to WelcomeActivity.
        assertEquals(WelcomeActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    @Test
    fun splashWithASignedInAccountOnTheStandInOpensHomeActivity() {
        // The account signs in on the stand-in as the sign-in screen does (the session's tokens are stored).
        val signInUseCase = GlobalContext.get().get<AuthenticationRepositoryProvider>()
        assertTrue(runBlocking { signInUseCase(UserSignIn(LOGIN, PASSWORD)).toList() }.last() is Success<*>)
        // The HTTP clients keep the token storage of the first Application of the test process (NetworkTest): it gets the
        // session too, as the app's one storage does.
        signIn()
        launchSplash()
        // With the session stored, the splash starts HomeActivity instead of the welcome screen.
        assertEquals(HomeActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    @Test
    fun anUpdateRequiredInRemoteConfigShowsTheUpdateDialog() {
        // An update counts when it is newer than the app and its minSdk is at least the device's SDK level.
        FirebaseRemoteConfig.setValueForTest("slms_android_update", """[{"minSdk": ${Build.VERSION.SDK_INT}, "versionCode": "999"}]""")
        // The update rule compares minSdk with the device's SDK level. The test sets minSdk to
        // exactly SDK_INT, the boundary case of "at least".
        val splash = launchSplash()
        val deadline = System.currentTimeMillis() + 20_000
        // The dialog appears only after the remote-config check, so the loop idles and sleeps
        // until a dialog exists or 20 s have passed.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(splash.getString(com.draririo.ev.msp.slms.R.string.description_app_update_popup),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // It cannot be cancelled, and nothing else was opened behind it.
        assertTrue(shadowOf(app).nextStartedActivity == null)
    }

    @Test
    fun maintenanceModeOpensTheMaintenanceScreen() {
        // The maintenance flag is saved before the looper runs, so the first check already sees
        // it.
        GlobalContext.get().get<PreferenceManager>().save(true, "USER_MODE_MAINTENANCE_KEY")
        // The maintenance collector looks 2 s after the start, then every 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The looper has already been moved on 3 s, past the check at 2 s, so the maintenance
        // start is waiting here without a 20 s period.
        assertEquals(AppMaintenanceActivity::class.java.name, nextStartedActivity().component!!.className)
    }

    @Test
    fun anEndOfChargeNotificationOpensTheNotificationScreen() {
        // The extras are the same keys a push notification carries; SplashActivity reads type and
        // title from its intent.
        val intent = Intent(app, SplashActivity::class.java).putExtra("type", "END_CHARGE").putExtra("title", "Charge ended")
        launchSplash(intent)
        val started = nextStartedActivity()
        assertEquals(NotificationActivity::class.java.name, started.component!!.className)
        // The splash passes the title on to the notification screen unchanged.
        assertEquals("Charge ended", started.getStringExtra("title"))
    }

    /** The start command of the README: launches the app and saves the screen it reaches (the welcome screen). */
    @Test
    fun startsAndShowsTheWelcomeScreen() {
        launchSplash()
        val welcomeIntent = nextStartedActivity()
        // The welcome screen is built from the splash's own intent, then idled so that its
        // fragments are attached before drawing.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, welcomeIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root: View = welcome.window.decorView
        // Bitmap.createBitmap throws for a zero width or height. The decor view may not have been
        // measured, so each side is at least 1 px.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screenshot.png")
        file.parentFile?.mkdirs()
        // The path is relative to the working directory, and mkdirs creates target/ if it is
        // missing. PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 0)
        assertNotNull(welcome.findViewById<View>(com.draririo.ev.msp.slms.R.id.nav_welcome_fragment))
    }
}
