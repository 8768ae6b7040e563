// Written from its callers (app/account use cases: Failure(null, UnknownError) when no user is cached or a load fails).
package app.error

/** The error a use case reports when it can't tell what went wrong (no cached user, an unexpected answer). */
object UnknownError : Throwable("UNKNOWN_ERROR")
