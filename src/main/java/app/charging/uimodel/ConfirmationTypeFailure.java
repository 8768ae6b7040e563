/*
 * Failure variant of ConfirmationType, shared through an INSTANCE created with value 0.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.uiModel.ConfirmationType;

public final class ConfirmationTypeFailure extends ConfirmationType {
    public static final ConfirmationTypeFailure INSTANCE = new ConfirmationTypeFailure(0);

    public ConfirmationTypeFailure(int value) {
        super(value);
    }
}
