// Written from its callers (app/di4 builds it with no arguments; app/flows/UserProfileRepository holds it; app/account/NavigationTracker
// calls the static NameModelMapper.map(screen)).
package profile.mapper

import app.auth.CardInfoFetchTask

/**
 * Static mapping from a screen to its analytics name. Enum screens give their constant name, and
 * other objects give their class's simple name, which is empty for anonymous classes.
 */
class NameModelMapper {
    companion object {
        /** The analytics name of a screen: the simple name of its screen object (an enum constant gives its own name). */
        @JvmStatic
        fun map(screen: CardInfoFetchTask): String = (screen as? Enum<*>)?.name ?: screen.javaClass.simpleName
    }
}
