/*
 * The table is filled once, when the class loads, and is then read by index;
 * RegistrationCardFunction looks up a status ordinal here.
 */
package app.account;

import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus;

// Maps PaymentStatus ordinals to the branches used when resolving the registration card.
public abstract class PaymentStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's constant count; slots not set below stay 0, which
        // RegistrationCardFunction handles as neither branch.
        int[] mapping = new int[PreAuthPaymentStatus.values().length];
        // Slot 0 gets branch 1 and slot 1 gets branch 2; a NoSuchFieldError for a constant absent
        // at run time is swallowed and leaves the slot at 0.
        try {
            PreAuthPaymentStatus status = PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PreAuthPaymentStatus status = PreAuthPaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED;
            mapping[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
