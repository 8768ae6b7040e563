// Written from its callers (settings and profile fragments): NavController helpers that navigate by destination id.
package extensions

import android.os.Bundle
import androidx.navigation.NavController

/** Navigates to [id] unless the current destination already is [id], so a double tap does not stack it twice. */
fun NavController.navigateJustOnce(id: Int, args: Bundle?) {
    // A null current destination, where nothing is shown yet, never matches, so navigation goes
    // ahead.
    if (currentDestination?.id == id) return
    navigate(id, args)
}

/**
 * navigateTo and safeNavigate are only other names for navigateJustOnce, with the same
 * same-destination check.
 */
fun NavController.navigateTo(id: Int, args: Bundle?) = navigateJustOnce(id, args)

fun NavController.safeNavigate(id: Int, args: Bundle?) = navigateJustOnce(id, args)
