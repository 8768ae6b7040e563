// A stand-in for the AT Internet tracker's gestures (not the real SDK): the calls the app makes, sending nothing.
package com.atinternet.tracker;

public class Gestures {
    public Gesture add(String name, String chapter1) {
        return new Gesture();
    }
}
