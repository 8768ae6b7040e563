/*
 * Builds a lookup array indexed by PreviousPage ordinal for switch statements. INSCRIPTION_PAGE
 * maps to case 1, and every other constant stays 0.
 */
package app.ui3;

import com.draririo.ev.msp.uiModel.PreviousPage;

/**
 * Maps {@link PreviousPage} constants to switch case indexes.
 */
public abstract class PreviousPageSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$uiModel$PreviousPage;

    static {
        int[] mapping = new int[PreviousPage.values().length];
        try {
            mapping[PreviousPage.INSCRIPTION_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$total$ev$msp$uiModel$PreviousPage = mapping;
    }
}
