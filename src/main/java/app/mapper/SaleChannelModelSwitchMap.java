/*
 * Builds a table once, at class load, from SaleChannelModel ordinals to case numbers: LOCAL 1,
 * REMOTE 2, SUPPORT 3, SYSTEM 4. Slots for other constants, or for listed constants missing from
 * the enum at run time, stay 0 because each NoSuchFieldError is caught.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.SaleChannelModel;

// Ordinal lookup table used by the switch over SaleChannelModel
public abstract class SaleChannelModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$SaleChannelModel;

    static {
        int[] is = new int[SaleChannelModel.values().length];
        try {
            is[SaleChannelModel.LOCAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SaleChannelModel.REMOTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SaleChannelModel.SUPPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SaleChannelModel.SYSTEM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$SaleChannelModel = is;
    }
}
