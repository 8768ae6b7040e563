// Written from its caller (b_2 kind 21: NotificationActivity's button runs it in the activity's scope, the back button
// being disabled there): leaves the end-of-charge screen for the app's start, which opens the screen that fits the
// session (SplashActivity routes to home or welcome).
package screens

import android.content.Intent
import com.draririo.ev.msp.activities.NotificationActivity
import com.draririo.ev.msp.activities.SplashActivity

/**
 * Leaves NotificationActivity for SplashActivity, then finishes the notification screen. NEW_TASK
 * together with CLEAR_TASK empties the task the splash screen starts in, so back cannot return to
 * the screen being left. run is declared suspend but calls nothing that suspends.
 */
class NotificationLoadBlock(private val activity: NotificationActivity) {
    suspend fun run() {
        activity.startActivity(Intent(activity, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
