// Written from its caller (app/di/CoreDefinitions.kt registers this object itself as a Koin single): an object with no
// members; nothing in the first commit reads it back.
package app.main

/**
 * Declared as an object, so exactly one instance exists, holding no state.
 */
object FavoriteMenuAdapter
