/*
 * Abstract base whose int constructor ignores its argument and delegates to the private one.
 */
package com.draririo.ev.msp.uiModel;

public abstract class ConfirmationType {

    public ConfirmationType(int default_constructor_marker) {
        this();
    }

    private ConfirmationType() {
    }
}
