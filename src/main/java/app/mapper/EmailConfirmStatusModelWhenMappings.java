// Written from its callers (UserModelMapper switches on EmailConfirmStatusModel through this table: 1 CONFIRMED, 2 IN_PROGRESS).
package app.mapper;

import com.draririo.ev.msp.api.models.account.EmailConfirmStatusModel;

public abstract class EmailConfirmStatusModelWhenMappings {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$account$EmailConfirmStatusModel;

    static {
        // Indexed by ordinal and sized to the enum, so every constant has a slot; only CONFIRMED
        // and IN_PROGRESS get nonzero numbers, and the rest keep Java's default 0.
        int[] is = new int[EmailConfirmStatusModel.values().length];
        is[EmailConfirmStatusModel.CONFIRMED.ordinal()] = 1;
        is[EmailConfirmStatusModel.IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$com$total$ev$msp$api$models$account$EmailConfirmStatusModel = is;
    }
}
