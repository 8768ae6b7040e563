// Written from its callers (EmployerHostingNetworkMapper switches on ProfessionalIdTypeModel through this table: 1 EMAIL, 2 CODE).
package app.mapper;

import com.draririo.ev.msp.api.models.ProfessionalIdTypeModel;

public abstract class ProfessionalIdTypeModelSwitchMap {
    public static final int[] $SwitchMap$com$total$ev$msp$api$models$ProfessionalIdTypeModel;

    static {
        // Lookups go through ordinal() when the class initializes, so the table follows the enum's
        // current order; any constant other than the two below reads 0 from its zeroed slot.
        int[] is = new int[ProfessionalIdTypeModel.values().length];
        is[ProfessionalIdTypeModel.EMAIL.ordinal()] = 1;
        is[ProfessionalIdTypeModel.CODE.ordinal()] = 2;
        $SwitchMap$com$total$ev$msp$api$models$ProfessionalIdTypeModel = is;
    }
}
