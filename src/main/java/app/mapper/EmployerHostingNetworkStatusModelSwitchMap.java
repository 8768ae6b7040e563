/*
 * Builds a table once, at class load, that turns status model ordinals into case numbers:
 * IN_PROGRESS gives 1, CONFIRMED gives 2, and every other constant gives 0.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.EmployerHostingNetworkStatusModel;

public abstract class EmployerHostingNetworkStatusModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$EmployerHostingNetworkStatusModel;

    static {
        int[] indexes = new int[EmployerHostingNetworkStatusModel.values().length];
        // A constant absent at run time throws NoSuchFieldError, which is caught so that its slot
        // stays 0.
        try {
            indexes[EmployerHostingNetworkStatusModel.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indexes[EmployerHostingNetworkStatusModel.CONFIRMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$total$ev$msp$api$models$EmployerHostingNetworkStatusModel = indexes;
    }
}
