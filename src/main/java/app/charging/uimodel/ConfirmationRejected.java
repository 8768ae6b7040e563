/*
 * ConfirmationType subtype with one shared instance built with value 0; it adds no fields or
 * equality of its own.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.uiModel.ConfirmationType;

public final class ConfirmationRejected extends ConfirmationType {
    /** Constructor */
    public ConfirmationRejected(int value) {
        super(value);
    }

    public static final ConfirmationRejected instance = new ConfirmationRejected(0);
}
