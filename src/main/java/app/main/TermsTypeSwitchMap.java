// Written from its callers (TermsAdapter): the compiler's when-mapping of TermsType, in the enum's declaration order.
package app.main;

import com.draririo.ev.msp.domain.models.terms.TermsType;

public final class TermsTypeSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$domain$models$terms$TermsType;

    static {
        int[] map = new int[TermsType.values().length];
        for (int i = 0; i < map.length; i++) {
            // Ordinal i gets case number i + 1, so numbering follows TermsType's declaration order
            // and no slot is left at 0; ordinal 0 gets 1, ordinal 2 gets 3.
            map[i] = i + 1;
        }
        $SwitchMap$com$total$ev$msp$domain$models$terms$TermsType = map;
    }
}
