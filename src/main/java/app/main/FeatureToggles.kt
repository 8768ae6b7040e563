// Written from its caller (app/maintenance/ComponentResolver.kt index 9: DeletionPageFragment resolves it from Koin and
// only reads it): a class with no members.
package app.main

/**
 * No properties or methods exist beyond the implicit no-argument constructor.
 */
class FeatureToggles
