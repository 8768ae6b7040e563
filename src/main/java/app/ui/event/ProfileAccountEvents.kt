// Written from its callers (app/viewmodel/AccountPreferenceLambda posts the profile menu, the e-mail, the account type and
// whether a deletion is pending; FragmentEventHandler kind 12 shows them and opens the welcome screen after sign-out).
package app.ui.event

import app.charging.uimodel.ProfileMenuItem
import com.draririo.ev.msp.domain.models.account.AccountType

/**
 * accountType must be non-null while userName may be null. A plain class, so equality is by
 * identity.
 */
class ProfileMenuState(
    @JvmField val items: List<ProfileMenuItem>,
    @JvmField val userName: String?,
    @JvmField val accountType: AccountType,
    @JvmField val isDeletionInProgress: Boolean,
)

/**
 * An object with no data, matched by identity.
 */
object ProfileAccountOpenWelcome
