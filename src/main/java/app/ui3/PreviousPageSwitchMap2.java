/*
 * Static lookup table indexed by PreviousPage ordinal. It holds 1 at ordinal 3, 2 at ordinal 1 and
 * 3 at ordinal 0, and a freshly created int array leaves every other slot at 0.
 */
package app.ui3;

import com.draririo.ev.msp.uiModel.PreviousPage;

public abstract class PreviousPageSwitchMap2 {
    public static final int[] $SwitchMap$com$total$ev$msp$uiModel$PreviousPage;

    static {
        int[] iArr = new int[PreviousPage.values().length];
        try {
            PreviousPage page = PreviousPage.INSCRIPTION_PAGE;
            iArr[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PreviousPage page = PreviousPage.INSCRIPTION_PAGE;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PreviousPage page = PreviousPage.INSCRIPTION_PAGE;
            iArr[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$total$ev$msp$uiModel$PreviousPage = iArr;
    }
}
