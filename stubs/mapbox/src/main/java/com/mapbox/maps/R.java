// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps;

/** The SDK's resource ids the app names. MapView always takes id.mapView (a value outside the app's 0x7f ids). */
public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int mapView = 0x7e010001;
    }
}
