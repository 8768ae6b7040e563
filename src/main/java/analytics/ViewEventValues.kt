// Written from its callers (app/account/ViewEventTracker: the language and the sign-in state reported with each view event).
package analytics

/** The app language of a view event; UNKNOWN when the saved locale is none of these or cannot be read. */
enum class Language { FRENCH, ENGLISH, GERMAN, DUTCH, UNKNOWN }

/** Whether the user was signed in when the view was shown. */
enum class AuthState { AUTHENTICATED, NOT_AUTHENTICATED }
