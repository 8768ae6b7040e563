/*
 * Converts activation data between the API model and the app domain type, in both directions.
 * mapToDomain reads only the operation status and the two redirect URLs from the model. mapToModel
 * also carries the operation type and the browser details. Both methods accept a null argument and
 * then produce null or fallback fields instead of throwing. Enum values are translated by ordinal
 * position, so reordering enum constants changes the mapping.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import com.draririo.ev.msp.api.models.OperationStatusModel;
import com.draririo.ev.msp.api.models.OperationTypeModel;
import com.draririo.ev.msp.api.models.account.ActivationDataModel;
import com.draririo.ev.msp.api.models.product.BrowserInfoModel;
import com.draririo.ev.msp.domain.models.BrowserInfo;

import app.domain.OperationStatus;
import app.domain.OperationType;
import app.emsp.model.ActivationData;

public final class ActivationDataMapper {
    public final BrowserInfoMapper browserInfoMapper;
    public final OperationStatusMapper operationStatusMapper;
    public final OperationTypeMapper operationTypeMapper;

    /**
     * All three collaborators must be non-null, because checkNotNullParameter throws at
     * construction otherwise.
     */
    public ActivationDataMapper(BrowserInfoMapper browserInfoModelMapper, OperationStatusMapper operationStatusModelMapper, OperationTypeMapper operationTypeModelMapper) {
        Intrinsics.checkNotNullParameter(browserInfoModelMapper, "browserInfoModelMapper");
        Intrinsics.checkNotNullParameter(operationStatusModelMapper, "operationStatusModelMapper");
        Intrinsics.checkNotNullParameter(operationTypeModelMapper, "operationTypeModelMapper");
        this.browserInfoMapper = browserInfoModelMapper;
        this.operationStatusMapper = operationStatusModelMapper;
        this.operationTypeMapper = operationTypeModelMapper;
    }

    public final ActivationData mapToDomain(ActivationDataModel type) {
        OperationStatus operationStatus2;
        OperationStatusModel operationStatus = type != null ? type.getOperationStatus() : null;
        // The lookup table turns the model constant's ordinal into a case number: 1 gives
        // SUCCEEDED, 2 gives CREATED and 3 gives FAILED. A null input, a null status or any other
        // table entry falls through to UNKNOWN.
        switch (operationStatus == null ? -1 : OperationStatusSwitch.$SwitchMap$com$total$ev$msp$api$models$OperationStatusModel[operationStatus.ordinal()]) {
            case 1:
                operationStatus2 = OperationStatus.SUCCEEDED;
                break;
            case 2:
                operationStatus2 = OperationStatus.CREATED;
                break;
            case 3:
                operationStatus2 = OperationStatus.FAILED;
                break;
            default:
                operationStatus2 = OperationStatus.UNKNOWN;
                break;
        }
        String return3DSUrl = type != null ? type.getReturn3DSUrl() : null;
        String secureModeRedirectUrl = type != null ? type.getSecureModeRedirectUrl() : null;
        // Only the status and both URLs are read from the model; the other constructor arguments
        // are fixed values.
        return new ActivationData(null, operationStatus2, return3DSUrl, secureModeRedirectUrl, 17);
    }

    public final ActivationDataModel mapToModel(ActivationData type) {
        BrowserInfoModel browserInfoModel;
        OperationStatusModel operationStatus2;
        OperationTypeModel operationType;
        OperationType domainOperationType = type != null ? type.operationType : null;
        // positions follow the declaration order of OperationType
        int i = domainOperationType == null ? -1 : domainOperationType.ordinal();
        // Ordinal 0 gives PRE_AUTH and 1 gives CIT. A null input, a null type or any later
        // constant leaves operationType null.
        if (i == 0) {
            operationType = OperationTypeModel.PRE_AUTH;
        } else {
            operationType = i != 1 ? null : OperationTypeModel.CIT;
        }
        OperationStatus operationStat = type != null ? type.operationStatus : null;
        // A null status stays null in the model, but any non-null constant after the first three,
        // for example ordinal 3, is sent as FAILED rather than dropped.
        if (operationStat != null) {
            // positions follow the declaration order of OperationStatus
            switch (operationStat.ordinal()) {
                case 0:
                    operationStatus2 = OperationStatusModel.SUCCEEDED;
                    break;
                case 1:
                    operationStatus2 = OperationStatusModel.CREATED;
                    break;
                case 2:
                    operationStatus2 = OperationStatusModel.FAILED;
                    break;
                default:
                    operationStatus2 = OperationStatusModel.FAILED;
                    break;
            }
        } else {
            operationStatus2 = null;
        }
        String return3DSUrl = type != null ? type.return3DSUrl : null;
        String secureModeRedirectUrl = type != null ? type.secureModeRedirectUrl : null;
        BrowserInfo browserInfo = type != null ? type.browserInfo : null;
        // The browser details are copied field by field into a new BrowserInfoModel; when the
        // domain object has none, the model carries null.
        if (browserInfo != null) {
            browserInfoModel = new BrowserInfoModel(browserInfo.javaEnabled, browserInfo.language, browserInfo.colorDepth, browserInfo.screenHeight, browserInfo.screenWidth, browserInfo.timeZoneOffset, browserInfo.userAgent, browserInfo.javascriptEnabled);
        } else {
            browserInfoModel = null;
        }
        return new ActivationDataModel(operationType, operationStatus2, return3DSUrl, secureModeRedirectUrl, browserInfoModel);
    }
}
