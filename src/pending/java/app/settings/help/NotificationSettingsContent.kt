/*
 * Compose content for the notification settings screen, chosen by kind. Kind 0 reads the latest
 * switch event and draws the matching push or email tag state with TagText. Any other kind wraps a
 * kind 0 instance inside ThemeProvider.
 */
package app.settings.help

import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import app.charging.uimodel.TagTextState
import app.compose.ThemeProvider
import app.ui.TagText
import app.ui.event.EmailSwitchEvent
import app.ui.event.PushSwitchEvent
import app.ui.event.SwitchEvent
import app.ui3.FragmentActionDispatcher
import com.draririo.ev.msp.fragments.settings.NotificationSettingsFragment

internal class NotificationSettingsContent(
    private val fragment: NotificationSettingsFragment,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Kotlin groups this as (changed and 0xb) == 2, and the composer must also allow skipping;
        // changed 2 gives 2 and skips, while changed 3 gives 3 and recomposes.
        val skipping = changed and 0xb == 2 && composer.skipping
        if (!skipping) {
            when (kind) {
                0 -> {
                    // Before any event arrives the value is null, which falls to the else branch
                    // and shows the email state.
                    val applyState = fragment.viewModel.switchEvent.observeAsState(composer, 8).value as SwitchEvent?
                    val imageVector: TagTextState = when (applyState) {
                        is PushSwitchEvent -> fragment.pushSwitchState.value
                        is EmailSwitchEvent -> fragment.emailSwitchState.value
                        else -> fragment.emailSwitchState.value
                    }
                    TagText(
                        tagTextState = imageVector,
                        quietHoursClick = FragmentActionDispatcher(
                            7,
                            fragment = fragment
                        ),
                        modifier = null,
                        composer = composer,
                        changed = 0,
                        defaultsChanged = 4
                    )
                }

                // Wraps the kind 0 content in the app theme
                else -> ThemeProvider(
                    false,
                    false,
                    n7.s8_2.l(composer, -48376223, NotificationSettingsContent(fragment, 0)),
                    composer,
                    384,
                    3
                )
            }
        } else {
            // Closes the group without emitting anything, so the earlier output stays.
            composer.skipToGroupEnd()
        }
    }

}
