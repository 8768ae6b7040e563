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
                    title = R.string.settings_notification_disabled,
                    tagTextType = StatusColor.Red
                )
            }

            else -> {
                TagTextState(
                    title = R.string.settings_notification_enabled,
                    tagTextType = StatusColor.Green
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
