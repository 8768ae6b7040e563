/*
 * Builds a table once, at class load, from UserContractStatusModel ordinals to case numbers:
 * ACTIVE 1, PENDING 2, INACTIVE 3, SUSPENDED 4, UNPAID 5, EXPIRED 6. The status switch in
 * UserContractMapper reads it. Any other constant, or a listed one absent from the enum at run
 * time, keeps 0 and so falls to that switch's UNKNOWN default.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.account.UserContractStatusModel;

// Ordinal lookup table used by the switch over UserContractStatusModel
public abstract class UserContractStatusModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$account$UserContractStatusModel;

    static {
        int[] is = new int[UserContractStatusModel.values().length];
        try {
            is[UserContractStatusModel.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserContractStatusModel.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserContractStatusModel.INACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserContractStatusModel.SUSPENDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserContractStatusModel.UNPAID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[UserContractStatusModel.EXPIRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$account$UserContractStatusModel = is;
    }
}
