// Written from its callers (MapStyleLoadedListener emits it once the map style is loaded).
package app.ui.event

/**
 * Signal with no data, sent once the map style is ready.
 */
object StyleLoaded
