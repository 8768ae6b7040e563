/*
 * ConfirmationType subtype with one shared instance built with value 0; it adds no fields or
 * equality of its own.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.uiModel.ConfirmationType;

public final class ConfirmationDeclined extends ConfirmationType {
    /** Constructor */
    public ConfirmationDeclined(int value) {
        super(value);
    }
    public static final ConfirmationDeclined instance = new ConfirmationDeclined(0);
}
