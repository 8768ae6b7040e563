package app.account;

import payment.PaymentStatus;

// Maps PaymentStatus ordinals to the branches used when resolving the registration card.
public abstract class PaymentStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PaymentStatus.values().length];
        try {
            PaymentStatus status = PaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED;
            // Both slots reference the same constant but write fixed indices 0 and 1; ordinals
            // past 1 map to 0.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PaymentStatus status = PaymentStatus.PAYMENT_PRE_AUTH_ACCEPTED;
            mapping[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
