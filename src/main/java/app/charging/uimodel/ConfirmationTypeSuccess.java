/*
 * Success variant of ConfirmationType, shared through an INSTANCE created with value 0.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.uiModel.ConfirmationType;

public final class ConfirmationTypeSuccess extends ConfirmationType {
    public static final ConfirmationTypeSuccess INSTANCE = new ConfirmationTypeSuccess(0);

    public ConfirmationTypeSuccess(int value) {
        super(value);
    }
}
