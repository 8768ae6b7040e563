package app.settings.help

import app.charging.uimodel.StatusColor
import app.charging.uimodel.TagTextState
import com.draririo.ev.msp.slms.R

/**
 * Provides notification status information for the UI
 */
class NotificationStatusProvider(
    private val status: Int
) : Function0<TagTextState> {

    companion object {
        val DISABLED = NotificationStatusProvider(0)
        val ENABLED = NotificationStatusProvider(1)
    }
    
    /**
     * Create a notification status item based on current status
     */
    fun createStatusItem(): TagTextState {
        // Only 0 maps to disabled; any other status value, negative ones included, shows as
        // enabled.
        return when (status) {
            0 -> {
                TagTextState(
                    R.string.settings_notification_disabled,
                    StatusColor.Red, null, 0
                )
            }

            else -> {
                TagTextState(
                    R.string.settings_notification_enabled,
                    StatusColor.Green, null, 0
                )
            }
        }
    }

    /**
     * Get the status item based on notification settings
     */
    override fun invoke(): TagTextState {
        // Each call builds a new TagTextState, so any change in status shows up on the next
        // invoke.
        return createStatusItem()
    }
}
