// Written from its callers (ProfileAccountFragment as animations.NavAnimations .options, the profile menus and handlers as
// navigation.NavigationAnimation / SlideInOut .navOptions, SettingsMenuFragment as PageTransition .options): the page
// transition a menu navigates with.
package animations

import androidx.navigation.NavOptions

/**
 * Holds one prebuilt NavOptions that slides the new page in from the left and the old one out to
 * the right, using the same pair on back navigation; options and navOptions return the same
 * object.
 */
enum class NavAnimations(@JvmField val options: NavOptions) {
    SLIDE_IN_OUT(
        NavOptions.Builder()
            .setEnterAnim(android.R.anim.slide_in_left)
            .setExitAnim(android.R.anim.slide_out_right)
            .setPopEnterAnim(android.R.anim.slide_in_left)
            .setPopExitAnim(android.R.anim.slide_out_right)
            .build()
    );

    val navOptions: NavOptions get() = options
}
