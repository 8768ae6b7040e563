// Stand-in for the Mapbox SDK class of this name (not the real SDK): only the members the app calls.
package com.mapbox.bindgen;

/** Either an error or a value. */
public final class Expected<E, V> {
    private final E error;
    private final V value;

    public Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public static <E, V> Expected<E, V> value(V value) { return new Expected<>(null, value); }

    public static <E, V> Expected<E, V> error(E error) { return new Expected<>(error, null); }

    public V getValue() { return value; }

    public E getError() { return error; }

    public boolean isValue() { return error == null; }

    public boolean isError() { return error != null; }
}
