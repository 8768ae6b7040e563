package app.mapper;

import com.draririo.ev.msp.api.models.EmployerHostingNetworkStatusModel;
import com.draririo.ev.msp.api.models.ProfessionalIdTypeModel;
import com.draririo.ev.msp.api.models.account.UserContractModel;
import com.draririo.ev.msp.api.models.terms.EmployerHostingNetworkModel;
import com.draririo.ev.msp.api.models.terms.ProfessionalIdModel;
import com.draririo.ev.msp.domain.models.EmployerHostingNetwork;
import com.draririo.ev.msp.domain.models.ProfessionalId;
import com.draririo.ev.msp.domain.models.account.UserContract;
import app.error.ErrorCode;
import app.domain.EmployerHostingNetworkStatus;
import com.draririo.ev.msp.domain.models.ProfessionalIdType;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for employer-hosting network
 */
public final class EmployerHostingNetworkMapper {
    public final EmployerHostingNetworkStatusModelMapper employerHostingNetworkStatusModelMapper;
    public final ProfessionalIdModelMapper professionalIdModelMapper;
    public final UserContractMapper userContractModelMapper;

    public EmployerHostingNetworkMapper(
            EmployerHostingNetworkStatusModelMapper employerHostingNetworkStatusModelMapper,
            ProfessionalIdModelMapper professionalIdModelMapper,
            UserContractMapper userContractModelMapper) {
        this.employerHostingNetworkStatusModelMapper = employerHostingNetworkStatusModelMapper;
        this.professionalIdModelMapper = professionalIdModelMapper;
        this.userContractModelMapper = userContractModelMapper;
    }

    /**
     * Map employer-hosting network model to domain
     * @param type Employer-hosting network model
     * @return Employer-hosting network
     * @throws ErrorCode Error code
     */
    public final EmployerHostingNetwork toDomain(EmployerHostingNetworkModel type) throws ErrorCode {
        // Convert id
        String id = type.getId();
        // The id is the one required field, so a null id throws MISSING_ID before anything else is
        // converted and no partial network is built.
        if (id == null) {
            throw ErrorCode.MISSING_ID;
        }

        // Convert professional id
        ProfessionalIdModel professionalIdModel = type.getProfessionalId();
        ProfessionalIdTypeModel professionalIdTypeModel;
        if (professionalIdModel != null) {
            professionalIdTypeModel = professionalIdModel.getType();
        } else {
            professionalIdTypeModel = null;
        }
        // Starts at -1 so a null status skips the table lookup and ends as UNKNOWN.
        int statusIndex = -1;
        int typeIndex;
        if (professionalIdTypeModel == null) {
            typeIndex = -1;
        } else {
            // Looks up the ordinal in a static table, where any constant the table doesn't list
            // reads as 0.
            typeIndex = ProfessionalIdTypeModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$ProfessionalIdTypeModel[professionalIdTypeModel.ordinal()];
        }
        // Case 1 gives EMAIL and case 2 gives CODE; -1 from a null type and 0 from an unlisted
        // constant both give UNKNOWN.
        ProfessionalIdType professionalIdType = typeIndex != 1
                ? typeIndex != 2 ? ProfessionalIdType.UNKNOWN : ProfessionalIdType.CODE
                : ProfessionalIdType.EMAIL;
        String value = professionalIdModel != null ? professionalIdModel.getValue() : null;
        // Built even when the professional id model is null, as UNKNOWN with a null value, so the
        // result never holds a null ProfessionalId.
        ProfessionalId professionalId = new ProfessionalId(professionalIdType, value);

        // Convert name
        String name = type.getName();

        // Convert status
        EmployerHostingNetworkStatusModel statusModel = type.getStatus();
        if (statusModel != null) {
            statusIndex = EmployerHostingNetworkStatusModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$EmployerHostingNetworkStatusModel[statusModel.ordinal()];
        }
        // From the status table, IN_PROGRESS (1) maps to IN_PROGRESS and CONFIRMED (2) to
        // CONFIRMED; null or any other constant becomes UNKNOWN.
        EmployerHostingNetworkStatus status = statusIndex != 1
                ? statusIndex != 2 ? EmployerHostingNetworkStatus.UNKNOWN : EmployerHostingNetworkStatus.CONFIRMED
                : EmployerHostingNetworkStatus.IN_PROGRESS;

        // Convert vendor
        String vendor = type.getVendor();

        // Convert subscriptions, skipping the ones that fail to map
        List<UserContractModel> subscriptionModels = type.getSubscriptions();
        ArrayList<UserContract> subscriptions;
        // A null list stays null rather than becoming empty, while an empty list yields an empty
        // list.
        if (subscriptionModels != null) {
            subscriptions = new ArrayList<>();
            for (UserContractModel model : subscriptionModels) {
                UserContract contract = null;
                try {
                    // Any Throwable from the contract mapper is swallowed and a null result is
                    // skipped, so three entries with one failure give a two-entry list.
                    contract = this.userContractModelMapper.toUserContract(model);
                } catch (Throwable e) {}
                if (contract != null) {
                    subscriptions.add(contract);
                }
            }
        } else {
            subscriptions = null;
        }

        return new EmployerHostingNetwork(id, professionalId, name, status, vendor, subscriptions);
    }
}
