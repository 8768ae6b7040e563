/*
 * Builds a table, indexed by AccountStatusModel ordinal, that gives each account status a small
 * case number for switch statements to branch on.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.account.AccountStatusModel;

public abstract class AccountStatusSwitchMap {
    // Filled from UserModelMapper's cases: 1 ACTIVE, 2 INACTIVE, 3 IN_PROGRESS.
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$account$AccountStatusModel;

    static {
        // Sized to every constant, so any status not set below stays 0 and matches no case.
        int[] is = new int[AccountStatusModel.values().length];
        is[AccountStatusModel.ACTIVE.ordinal()] = 1;
        is[AccountStatusModel.INACTIVE.ordinal()] = 2;
        is[AccountStatusModel.IN_PROGRESS.ordinal()] = 3;
        $SwitchMap$com$total$ev$msp$api$models$account$AccountStatusModel = is;
    }
}
