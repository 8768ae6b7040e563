/*
 * Translates an API connector code into the domain connector code with one static switch, folding
 * alias constants into the domain value they share.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.ConnectorCodeModel;

import com.draririo.ev.msp.domain.models.ConnectorCode;
import kotlin.NoWhenBranchMatchedException;

public final class ConnectorCodeModelMapper {
    public static ConnectorCode mapConnectorCode(ConnectorCodeModel connectorCodeModel) {
        ConnectorCode connectorCode;
        switch (connectorCodeModel) {
            case T1:
                connectorCode = ConnectorCode.T1;
                break;
            case T2:
            // IEC_62196_T2 is treated as an alias of T2, as IEC_62196_T3C is of T3 and CCS2 of
            // COMBO below.
            case IEC_62196_T2:
                connectorCode = ConnectorCode.T2;
                break;
            case T2S:
                connectorCode = ConnectorCode.T2S;
                break;
            case T3:
            case IEC_62196_T3C:
                connectorCode = ConnectorCode.T3;
                break;
            case CHADEMO:
                connectorCode = ConnectorCode.CHADEMO;
                break;
            case COMBO:
            case CCS2:
                connectorCode = ConnectorCode.COMBO;
                break;
            case EF:
                connectorCode = ConnectorCode.EF;
                break;
            // Unlisted constants throw rather than return null; a null argument already fails with
            // NullPointerException at the switch itself.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return connectorCode;
    }
}
