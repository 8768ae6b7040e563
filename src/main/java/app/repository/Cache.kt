// Written from its callers (SessionRemoteSource implements it; Koin definitions and LocationFetchUseCase ask for it and cast back to SessionRemoteSource): a marker interface with no members.
package app.repository

/** Implemented by app.sync.SessionRemoteSource. */
interface Cache
