// Written from its callers (app/di4 builds it with no arguments; app/flows/UserProfileRepository holds it; app/account/NavigationTracker
// calls the static ChapterModelMapper.map(authAction) and reads its chapter).
package profile.mapper

import app.auth.AuthAction
import tc.ChapterModel

/**
 * Maps an auth action statically to its analytics chapter. lowercase() uses the root locale, so
 * the device's language never changes the chapter. Instances hold nothing.
 */
class ChapterModelMapper {
    companion object {
        /** The analytics chapter of an auth action: its name in lower case ("SIGN_UP" -> "sign_up"). */
        @JvmStatic
        fun map(action: AuthAction): ChapterModel = ChapterModel(action.name.lowercase())
    }
}
