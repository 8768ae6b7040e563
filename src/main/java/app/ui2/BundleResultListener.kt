/*
 * Forwards a fragment result to the fragment: index 0 calls onRetryAction, any other index calls
 * onDismissed. The request key and bundle are ignored.
 */
package app.ui2

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class BundleResultListener(
    private val listener: BaseFragment<*, *>,
    private val index: Int
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (index) {
            0 -> {
                this.listener.onRetryAction()
            }
            else -> {
                this.listener.onDismissed()
            }
        }
    }
}
