// Written from its callers (ViewEventTracker: repository.sendViewEvent(name, chapter, language, userStatus) on app.sync.ChargingRepository,
// an R8-emptied holder of the analytics remote source app/flows/UserProfileRepository). The analytics tracker behind it
// (tc.UserProfileApi) is the stand-in of stubs/firebase that sends nothing; the event is logged as NavigationTracker logs its own.
package app.account

import analytics.AuthState
import analytics.Language
import app.auth.AuthAction
import app.auth.CardInfoFetchTask
import app.sync.ChargingRepository
import tc.UserProfileApi

/** Reports that the screen [name] of [chapter] was shown, with the app language and the sign-in state. */
fun ChargingRepository.sendViewEvent(name: CardInfoFetchTask, chapter: AuthAction, language: Language, userStatus: AuthState) {
    // The event only goes to the remote source's logger, and nothing is returned or awaited. name
    // contributes its class's simple name and the others their string forms, for example "name:
    // SignUpScreen, chapter: SIGN_UP".
    remoteDataSource.api.logger.log(
        "View event is sent name: ${name.javaClass.simpleName}, chapter: $chapter, language: $language, userStatus: $userStatus"
    )
}
