// Written from its callers (app/ui/adapters/MenuAdapter hands a tapped row's page to it; ProfileAccountFragment as
// contracts.ProfileNavigator and ProfileAccountPersonalInformationMenuFragment as listener.ProfileMenuListener implement it):
// opens a profile page from a menu row.
package app.listeners

import android.os.Bundle
import app.charging.uimodel.ProfileMenuItem

/**
 * Lets a menu row ask its screen to open the page destinationId names.
 */
interface MenuListener {
    /**
     * args and savedPreviousPage may each be null, and implementers must handle that.
     */
    fun navigateToPage(destinationId: Int, args: Bundle?, savedPreviousPage: ProfileMenuItem?)
}
