// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.maps.plugin.animation;

/** How a camera change is animated (only its duration is kept). */
public final class MapAnimationOptions {
    private final long duration;

    private MapAnimationOptions(long duration) { this.duration = duration; }

    public long getDuration() { return duration; }

    public static final class Builder {
        private long duration = 300L;

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public MapAnimationOptions build() { return new MapAnimationOptions(duration); }
    }
}
