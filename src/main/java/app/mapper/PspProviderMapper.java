/*
 * Maps a payment service provider type from the API model to the domain enum through the ordinal
 * table in PspProvidersTypeSwitchMap.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.PSPProviderTypeModel;
import com.draririo.ev.msp.domain.models.PSPProvidersType;

public final class PspProviderMapper {

    public static PSPProvidersType toPspProvidersType(PSPProviderTypeModel type) {
        // Only table entry 2 gives the second provider type. Entry 1, a null type (-1) and any
        // constant without an entry (0) all return the same type as case 1.
        switch (type == null ? -1
                : PspProvidersTypeSwitchMap.$SwitchMap$com$total$ev$msp$api$models$PSPProviderTypeModel[type.ordinal()])
        {
            case 1:
                return PSPProvidersType.MANGOPAY;
            case 2:
                return PSPProvidersType.FISERV;
            default:
                return PSPProvidersType.MANGOPAY;
        }
    }
}
