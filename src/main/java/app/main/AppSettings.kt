// Written from its caller (app/maintenance/ComponentResolver.kt index 1: SplashActivity resolves it from Koin and reads
// it only so that it is made before a permission result can arrive): a class with no members.
package app.main

/**
 * Only the implicit no-argument constructor exists, so every instance behaves identically.
 */
class AppSettings
