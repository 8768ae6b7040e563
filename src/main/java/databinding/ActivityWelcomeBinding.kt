// Written from its caller (WelcomeActivity): the view binding of activity_welcome.
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.draririo.ev.msp.views.ProgressBarView

/**
 * A plain holder of the welcome screen's root, header binding and loading view, filled by whoever
 * constructs it.
 */
class ActivityWelcomeBinding(val rootLayout: ConstraintLayout, val header: HeaderBinding, val loading: ProgressBarView) : ViewBinding {
    /**
     * Returns the ConstraintLayout root typed as View, as ViewBinding requires.
     */
    override fun getRoot(): View = rootLayout
}
