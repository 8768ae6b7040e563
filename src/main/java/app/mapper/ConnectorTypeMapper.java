/*
 * Builds a domain connector type from its API model by pairing a connector code with a reference
 * account type. The code goes through the static ConnectorCodeModelMapper switch and the
 * translation key through a local one-to-one switch. Both inputs are required, so a missing one
 * raises NullPointerException naming the field, and an unlisted constant raises
 * NoWhenBranchMatchedException.
 */
package app.mapper;

import com.draririo.ev.msp.api.models.ConnectorCodeModel;
import com.draririo.ev.msp.api.models.ConnectorTypeModel;
import com.draririo.ev.msp.api.models.TranslationKeyTypeModel;

import com.draririo.ev.msp.domain.models.ConnectorCode;
import app.domain.ConnectorType;
import app.domain.ReferenceAccountType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectorTypeMapper {
    public final ConnectorCodeModelMapper connectorCodeMapper;
    public final PlaceholderHolder translationKeyMapper;

    /**
     * Both collaborators must be non-null; checkNotNullParameter throws on null before any field
     * is assigned.
     */
    public ConnectorTypeMapper( ConnectorCodeModelMapper connectorCodeModelMapper,  PlaceholderHolder translationKeyTypeModelMapper) {
        Intrinsics.checkNotNullParameter(connectorCodeModelMapper, "connectorCodeModelMapper");
        Intrinsics.checkNotNullParameter(translationKeyTypeModelMapper, "translationKeyTypeModelMapper");

        
        this.connectorCodeMapper = connectorCodeModelMapper;
        this.translationKeyMapper = translationKeyTypeModelMapper;
    }

    /**
     * The argument itself is not null-checked, so a null type fails with NullPointerException at
     * getCode.
     */
    public final ConnectorType toConnectorType( ConnectorTypeModel type) {

        ConnectorCodeModel code = type.getCode();
        if (code == null) {
            throw new NullPointerException("code should not be null");
        } else {
            // Mapping the code first means an unknown code fails before the translation key is
            // even read.
            ConnectorCode connectorCode = ConnectorCodeModelMapper.mapConnectorCode(code);

            TranslationKeyTypeModel translationKey = type.getTranslationKey();
            if (translationKey == null) {
                throw new NullPointerException("translationKey should not be null");
            } else {

                ReferenceAccountType referenceAccountType;
                // Each translation key maps to the ReferenceAccountType constant of the same name;
                // no aliases are folded here, unlike the connector codes.
                switch (translationKey) {
                    case REFERENCE_ACCOUNT_TYPE_T1:
                        referenceAccountType = ReferenceAccountType.REFERENCE_ACCOUNT_TYPE_T1;
                        break;
                    case REFERENCE_ACCOUNT_TYPE_T2:
                        referenceAccountType = ReferenceAccountType.REFERENCE_ACCOUNT_TYPE_T2;
                        break;
                    case REFERENCE_ACCOUNT_TYPE_T2S:
                        referenceAccountType = ReferenceAccountType.REFERENCE_ACCOUNT_TYPE_T2S;
                        break;
                    case REFERENCE_ACCOUNT_TYPE_T3:
                        referenceAccountType = ReferenceAccountType.REFERENCE_ACCOUNT_TYPE_T3;
                        break;
                    case REFERENCE_ACCOUNT_TYPE_CHADEMO:
                        referenceAccountType = ReferenceAccountType.REFERENCE_ACCOUNT_TYPE_CHADEMO;
                        break;
                    case REFERENCE_ACCOUNT_TYPE_COMBO:
                        referenceAccountType = ReferenceAccountType.REFERENCE_ACCOUNT_TYPE_COMBO;
                        break;
                    case REFERENCE_ACCOUNT_TYPE_EF:
                        referenceAccountType = ReferenceAccountType.REFERENCE_ACCOUNT_TYPE_EF;
                        break;
                    default:

                        // A translation key constant without a case throws instead of yielding a
                        // default, so new API values need a case here.
                        throw new NoWhenBranchMatchedException();
                }

                return new ConnectorType(connectorCode, referenceAccountType);
            }
        }
    }
}
