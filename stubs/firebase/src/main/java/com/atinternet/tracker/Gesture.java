// A stand-in for an AT Internet tracker gesture (not the real SDK): sendNavigation() sends nothing.
package com.atinternet.tracker;

public class Gesture {
    public void sendNavigation() {
        // no analytics server here: the navigation event is dropped
    }
}
