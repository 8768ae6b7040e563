// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.plugin.locationcomponent.generated;

/** Settings of the location puck. */
public final class LocationComponentSettings {
    private final boolean enabled;
    private final boolean pulsingEnabled;

    private LocationComponentSettings(boolean enabled, boolean pulsingEnabled) {
        this.enabled = enabled;
        this.pulsingEnabled = pulsingEnabled;
    }

    public boolean getEnabled() { return enabled; }

    public boolean getPulsingEnabled() { return pulsingEnabled; }

    /**
     * Copies only the two flags this stub keeps, whereas the SDK's toBuilder also carries over its
     * other puck settings, such as pulsing colour.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.setEnabled(enabled);
        builder.setPulsingEnabled(pulsingEnabled);
        return builder;
    }

    public static final class Builder {
        private boolean enabled;
        private boolean pulsingEnabled;

        public boolean getEnabled() { return enabled; }

        public void setEnabled(boolean enabled) { this.enabled = enabled; }

        public boolean getPulsingEnabled() { return pulsingEnabled; }

        public void setPulsingEnabled(boolean pulsingEnabled) { this.pulsingEnabled = pulsingEnabled; }

        public LocationComponentSettings build() { return new LocationComponentSettings(enabled, pulsingEnabled); }
    }
}
