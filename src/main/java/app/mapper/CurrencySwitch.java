/*
 * Builds, once at class load, tables from enum ordinals to the case numbers that switch statements
 * over the currency enums use, so each switch follows constants rather than their ordinal
 * positions.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.product.CurrencyModel;

import com.draririo.ev.msp.domain.models.product.Currency;

// Ordinal lookup tables for switches over the currency enums.
public abstract class CurrencySwitch {
    /**
     * Indexed by CurrencyModel ordinal: EUR gives 1, GBP 2, SGD 3 and any other constant 0, which
     * falls to a switch's default branch.
     */
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$product$CurrencyModel;

    static {
        int[] modelMap = new int[CurrencyModel.values().length];
        // Each entry has its own try, so a constant missing at run time raises a NoSuchFieldError
        // that is swallowed, leaving that slot 0 while the others still fill.
        try {
            modelMap[CurrencyModel.EUR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[CurrencyModel.GBP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modelMap[CurrencyModel.SGD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$product$CurrencyModel = modelMap;
        int[] codeMap = new int[Currency.values().length];
        try {
            codeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Currency code = Currency.EUR;
            codeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Currency code = Currency.EUR;
            codeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
