// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.bindgen;

/** A wrapped value (number, string, list, map). */
public final class Value {
    private final Object contents;

    public Value(Object contents) { this.contents = contents; }

    public Object getContents() { return contents; }

    @Override
    public String toString() { return String.valueOf(contents); }
}
