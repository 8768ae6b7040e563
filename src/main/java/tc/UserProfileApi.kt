// Written from its callers (qc/ServiceFactory returns it as a bean; app/account/NavigationTracker sends a navigation
// gesture through UserProfileApi.tracker and logs it with UserProfileApi.logger; app/inapp/MultiCallback names INSTANCE):
// the holder of the analytics tracker. The tracker is the AT Internet stand-in of stubs/firebase, which sends nothing.
package tc

import android.util.Log
import com.atinternet.tracker.Tracker

/**
 * A process-wide singleton holding one Tracker and one Logger, created when the object is first
 * used and exposed to Java as static fields. Logger writes each message at debug level under the
 * tag UserProfileApi.
 */
object UserProfileApi {

    @JvmField
    val tracker = Tracker()

    @JvmField
    val logger = Logger()

    class Logger {
        fun log(message: String) {
            Log.d("UserProfileApi", message)
        }
    }
}
