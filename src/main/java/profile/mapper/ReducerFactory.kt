// Written from its callers (app/di4 builds it with no arguments; app/flows/UserProfileRepository holds it; no member of
// it is called by the code in the build).
package profile.mapper

/**
 * Member-less class, built without arguments and holding nothing.
 */
class ReducerFactory
