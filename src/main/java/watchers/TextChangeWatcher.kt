// Written from its caller (ProfileBadgeActivationFragment: TextChangeWatcher(4, fragment) on the badge number input): kind 4
// lets the validate button be tapped only once a badge number is typed.
package watchers

import android.text.Editable
import android.text.TextWatcher
import app.binding3.BadgeActivationBinding
import com.draririo.ev.msp.fragments.profile.ProfileBadgeActivationFragment

/**
 * Acts after each change only. For kind 4 it enables the badge-activation validate button exactly
 * while the text has a non-blank character, so spaces alone keep it disabled. Any other kind
 * throws IllegalArgumentException on the first edit, not at construction.
 */
class TextChangeWatcher(val kind: Int, val owner: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            4 -> ((owner as ProfileBadgeActivationFragment).viewBinding as BadgeActivationBinding)
                .dialogBadgeActivationValidateBt.isEnabled = !s.isNullOrBlank()
            else -> throw IllegalArgumentException("TextChangeWatcher kind $kind: no caller in the build")
        }
    }
}
