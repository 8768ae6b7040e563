// A stand-in for the AT Internet analytics tracker (not the real SDK, which is not served here): the calls the app
// makes, sending nothing.
package com.atinternet.tracker;

public class Tracker {
    public Gestures Gestures() {
        return new Gestures();
    }
}
