/*
 * Drives the QR-scan flow under Robolectric, reading results as a user would see them. filmQrCode
 * renders a code to a PNG and points ProcessCameraProvider's picture property at it. launchHome
 * starts HomeActivity with the permissions granted, and openScanner taps the map's QR button and
 * checks that the navigation host now shows ScanBarCodeFragment. Camera frames and backend replies
 * arrive off the main thread, so runMainUntil keeps idling the main looper until a condition
 * holds. The picture property is cleared after every test, so a test that never films sees no
 * picture at all.
 */
package com.draririo.ev.msp.fragments

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.navigation.fragment.NavHostFragment
import api.service.NetworkTest
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.activities.TransactionActivity
import com.draririo.ev.msp.fragments.chargingflow.InfraDetailsFragment
import com.draririo.ev.msp.fragments.map.MapFragment
import com.draririo.ev.msp.fragments.map.ScanBarCodeFragment
import com.draririo.ev.msp.slms.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Scanning a charger's QR code as a driver does: from HomeActivity as the splash opens it, the map's QR button
 * with the camera allowed opens the scanner; the stand-in camera films a QR-code picture (system property
 * `camera.picture`), and the code's charge point opens in its details on the stand-in backend.
 */
class ScanScreensTest : NetworkTest() {

    /**
     * Clearing after each test keeps one test's picture away from the next; the no-camera test
     * needs the property to be absent.
     */
    @After
    fun noCamera() {
        System.clearProperty(ProcessCameraProvider.PICTURE_PROPERTY)
    }

    /** Puts a picture of the QR code of [text] in front of the stand-in camera. */
    /** The back camera films [text]'s QR code (an empty text: a blank picture, no code). */
    private fun filmQrCode(text: String) {
        // Encoding at 320×320 gives a matrix the size of the image, so each matrix cell maps to
        // one pixel; an empty text gives a null matrix.
        val matrix = if (text.isEmpty()) null else QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320)
        val image = BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB)
        // A set bit paints black; an unset bit, or any pixel when the matrix is null, paints
        // white, which gives the blank picture.
        for (x in 0 until 320) for (y in 0 until 320) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0x000000 else 0xFFFFFF)
        // The name comes from the text's hashCode, so the blank picture and the code picture in
        // one test go to separate files; mkdirs creates the target folder when it is missing.
        val file = File("target/scan-${text.hashCode()}.png").absoluteFile.also { it.parentFile.mkdirs() }
        ImageIO.write(image, "png", file)
        // The path must be set before the scanner opens, which is why the first test films again
        // before it reopens the scanner.
        System.setProperty(ProcessCameraProvider.PICTURE_PROPERTY, file.path)
    }

    private fun launchHome(): HomeActivity {
        // Both permissions are granted before the activity is built, so the checks made while it
        // starts already see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Idling runs the navigation work posted during setup, so the map is the current screen
        // when the test continues.
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the destination
     * now on screen; it is null before the graph shows one.
     */
    private fun currentScreen(home: HomeActivity) =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Taps the map's QR button and returns the scanner it opens. */
    private fun openScanner(home: HomeActivity): ScanBarCodeFragment {
        val map = currentScreen(home)
        assertTrue("the home screen starts on the map, not $map", map is MapFragment)
        // The map!! cannot fail here, because the assertion above has already stopped the test if
        // the screen is not a MapFragment.
        map!!.requireView().findViewById<View>(R.id.map_fragment_qr_scan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = currentScreen(home)
        assertTrue("the QR button opens the scanner, not $scanner", scanner is ScanBarCodeFragment)
        return scanner as ScanBarCodeFragment
    }

    /**
     * Each pass idles the main looper to run callbacks posted by camera and network threads, then
     * sleeps 10 ms so those threads can progress. It throws after 15 s of wall-clock time; if done
     * already holds, it returns without idling.
     */
    private fun runMainUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(10)
        }
    }

    /**
     * The whole window is measured and laid out at exactly 1080×2400, so the RecyclerView creates
     * the row views whose TextViews texts() reads; without a layout the list has no children.
     */
    private fun layOut(activity: android.app.Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
    }

    /** The texts a view shows, in it and its children. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    /**
     * Returns null while no dialog has shown, when the latest one is dismissed, or when it has no
     * message view; callers wait on it becoming non-null.
     */
    private fun latestDialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun aScannedChargePointCodeOpensThatChargePointsDetails() {
        // The camera films no code yet: the scanner asks for one.
        filmQrCode("")
        val home = launchHome()
        val message = openScanner(home).requireView().findViewById<TextView>(R.id.fragmentScanBarCodeMessageTv)
        assertEquals(home.getString(R.string.fragment_map_camera_scan_message), message.text.toString())
        assertEquals(View.VISIBLE, message.visibility)
        // Going back pops the scanner, so the second openScanner starts again from the map, as it
        // asserts.
        home.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        filmQrCode("https://qr.charge.example/scan?evseId=FR*CPF*E0001*1")
        openScanner(home)

        // The camera's frames reach the scanner; the code names the EVSE "Bellecour 1": its details open.
        runMainUntil { shadowOf(home).peekNextStartedActivity() != null }
        // Reading nextStartedActivity removes the intent that the loop above only peeked at.
        val intent: Intent = shadowOf(home).nextStartedActivity
        assertEquals(TransactionActivity::class.java.name, intent.component!!.className)
        // Robolectric does not start the activity named in the intent, so the test builds
        // TransactionActivity from that same intent.
        val activity = Robolectric.buildActivity(TransactionActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_transactions_fragment) as NavHostFragment
        assertEquals(R.id.locationFullPageFragment, host.navController.currentDestination!!.id)
        val details = host.childFragmentManager.primaryNavigationFragment as InfraDetailsFragment
        // The screen lists that one charge point, under its physical reference, as the backend has it.
        runMainUntil { details.infraAdapter.itemCount > 0 }
        val list = details.getViewBinding().fragmentLocationDetailsPageRV
        // Layout runs inside the loop because rows bound after an earlier pass only get views on
        // the next layout.
        runMainUntil { layOut(activity); texts(list).isNotEmpty() }
        assertTrue("the charge point's row shows, not ${texts(list)}", "LYB-01" in texts(list))
        // The page's title is not put after the app's name in the title bar.
        assertTrue(texts(activity.window.decorView).toString(), activity.getString(R.string.app_name) !in texts(activity.window.decorView))
        // Titled with the charge point's EVSE id as the backend serves it (a single charge point has no location header).
        assertTrue(texts(activity.window.decorView).toString(), "FR*CPF*E0001*1" in texts(activity.window.decorView))
        // Exactly one row, because the scanned code names a single charge point.
        assertEquals(1, details.infraAdapter.itemCount)
    }

    @Test
    fun aCodeNamingNoChargePointShowsTheScanFailedMessageAndCancelGoesBackToTheMap() {
        // The evseId key has no value and there is no other usable parameter, so the scan yields
        // no charge point.
        filmQrCode("https://qr.charge.example/scan?code=42&evseId")
        val home = launchHome()
        val scanner = openScanner(home)
        // A URL with neither emi3 nor an evseId value: the scan failed, with a retry.
        runMainUntil { latestDialogMessage() != null }
        assertEquals(home.getString(R.string.fragment_map_camera_scan_failed_message), latestDialogMessage())
        val message = scanner.requireView().findViewById<TextView>(R.id.fragmentScanBarCodeMessageTv)
        // The on-screen message changes to the finished text while the dialog shows the failure.
        assertEquals(home.getString(R.string.fragment_map_camera_scan_finished), message.text.toString())
        // ActionRunnable kind 1 hides the message two seconds later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.GONE, message.visibility)

        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The negative button is the dialog's cancel; pressing it must bring the map back.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentScreen(home) is MapFragment)
    }

    @Test
    fun aDeviceWithoutACameraSaysSoAndGoesBackToTheMap() {
        // No filmQrCode call here, so the picture property is unset and the camera-missing dialog
        // is already shown once openScanner returns.
        val home = launchHome()
        openScanner(home)
        assertEquals(home.getString(R.string.fragment_map_camera_missing), latestDialogMessage())
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertNotNull(dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(currentScreen(home) is MapFragment)
    }
}
