/*
 * Inflates the notification settings layout and returns a binding that holds the root
 * ConstraintLayout and its ComposeView. If that view is absent, it throws a NullPointerException
 * naming the missing resource. INFLATER exposes inflate as a function value.
 */
package app.settings.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.draririo.ev.msp.databinding.FragmentNotificationSettingsBinding
import com.draririo.ev.msp.slms.R

internal object NotificationSettingsBindingInflater {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingsBinding
        get() = ::inflate

    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNotificationSettingsBinding {
        // Always inflated unattached; the view is added to the parent below only when requested,
        // and that requires a non-null parent.
        val root = inflater.inflate(R.layout.fragment_notification_settings, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        val fragmentNotificationSettings = ViewBindings.findChildViewById<ComposeView>(root, R.id.fragmentNotificationSettings) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.fragmentNotificationSettings))
        return FragmentNotificationSettingsBinding((root as ConstraintLayout), fragmentNotificationSettings)
    }
}
