// Written from its caller (WelcomeActivity.onBackPressed hands the back press to the fragment on screen when it is one):
// a fragment that handles the back press itself.
package common

/**
 * Implemented by a fragment that takes over the back press when the activity forwards it.
 */
interface BackHandler {
    fun handleBack()
}
