// Written from its caller (MapUiEventHandler: SetMapEnabled is passed to the host activity when it is one).
package host

/**
 * Lets a host activity enable or disable the map, optionally with animation.
 */
interface MapHost {
    fun setMapEnabled(enabled: Boolean, animate: Boolean)
}
