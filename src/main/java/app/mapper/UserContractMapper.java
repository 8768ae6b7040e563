/*
 * Converts an API user contract model into the domain UserContract through toUserContract. A
 * missing id aborts the conversion, and the status is picked through the ordinal table in
 * UserContractStatusModelSwitchMap. The creation date is read twice, once reformatted as display
 * text and once parsed into a Date. Terms acceptances are handed one by one to the injected terms
 * mapper, while token details and sub-EMSP entries are built inline with null elements dropped. A
 * null source list stays null in the result.
 */
package app.mapper;

import app.json.DateFormatter;
import app.model.mapper.TermsAcceptanceMapper;
import app.models.ContractStatus;
import com.draririo.ev.msp.api.models.SubEmspModel;
import com.draririo.ev.msp.api.models.TokenDetailSubscriptionModel;
import com.draririo.ev.msp.api.models.account.UserContractModel;
import com.draririo.ev.msp.api.models.account.UserContractStatusModel;
import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel;
import com.draririo.ev.msp.domain.models.SubEmsp;
import com.draririo.ev.msp.domain.models.TokenDetailSubscription;
import com.draririo.ev.msp.domain.models.account.UserContract;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class UserContractMapper {
    public final TermsAcceptanceMapper termsAcceptanceModelMapper;
    public final UserContractStatusModelMapper userContractStatusModelMapper;
    public final StatePublisher tokenDetailSubscriptionModelMapper;
    public final Collector subEmspModelMapper;
    public final DateFormatter formatterDate;

    /**
     * All five collaborators are required, and a null for any of them throws before any field is
     * assigned.
     */
    public UserContractMapper(TermsAcceptanceMapper termsAcceptanceModelMapper, UserContractStatusModelMapper userContractStatusModelMapper, StatePublisher tokenDetailSubscriptionModelMapper, Collector subEmspModelMapper, DateFormatter formatterDate) {
        Intrinsics.checkNotNullParameter(termsAcceptanceModelMapper, "termsAcceptanceModelMapper");
        Intrinsics.checkNotNullParameter(userContractStatusModelMapper, "userContractStatusModelMapper");
        Intrinsics.checkNotNullParameter(tokenDetailSubscriptionModelMapper, "tokenDetailSubscriptionModelMapper");
        Intrinsics.checkNotNullParameter(subEmspModelMapper, "subEmspModelMapper");
        Intrinsics.checkNotNullParameter(formatterDate, "formatterDate");
        this.termsAcceptanceModelMapper = termsAcceptanceModelMapper;
        this.userContractStatusModelMapper = userContractStatusModelMapper;
        this.tokenDetailSubscriptionModelMapper = tokenDetailSubscriptionModelMapper;
        this.subEmspModelMapper = subEmspModelMapper;
        this.formatterDate = formatterDate;
    }

    /**
     * Throws on a null model or a null id. Other missing values become null, except the status,
     * which becomes UNKNOWN, and the token flag, which becomes true.
     */
    public final UserContract toUserContract(UserContractModel userContractModel) {
        Intrinsics.checkNotNullParameter(userContractModel, "type");
        String id2 = userContractModel.getId();
        // The id is the only field whose absence stops the conversion, and it fails with a
        // NullPointerException carrying this message.
        if (id2 == null) {
            throw new NullPointerException("UserContractModel id should not be null");
        }
        String serviceProfile = userContractModel.getServiceProfile();
        String name = userContractModel.getName();
        UserContractStatusModel status = userContractModel.getStatus();
        ContractStatus contractStatus;
        // Entries 1 to 6 in UserContractStatusModelSwitchMap map one to one onto ACTIVE through
        // EXPIRED; for example, SUSPENDED has entry 4 and gives ContractStatus.SUSPENDED. A null
        // status uses -1 and a constant without an entry reads 0, and both become UNKNOWN.
        switch (status == null ? -1
                : UserContractStatusModelSwitchMap.$SwitchMap$com$total$ev$msp$api$models$account$UserContractStatusModel[status.ordinal()]) {
            case 1:
                contractStatus = ContractStatus.ACTIVE;
                break;
            case 2:
                contractStatus = ContractStatus.PENDING;
                break;
            case 3:
                contractStatus = ContractStatus.INACTIVE;
                break;
            case 4:
                contractStatus = ContractStatus.SUSPENDED;
                break;
            case 5:
                contractStatus = ContractStatus.UNPAID;
                break;
            case 6:
                contractStatus = ContractStatus.EXPIRED;
                break;
            default:
                contractStatus = ContractStatus.UNKNOWN;
                break;
        }

        String creationDate = userContractModel.getCreationDate();
        String formattedCreationDate;
        // The source pattern has a literal T, exactly two fraction-of-second digits and a literal
        // Z. The target pattern keeps only day, month and year.
        if (creationDate != null) {
            formattedCreationDate = DateFormatter.format(creationDate, "yyyy-MM-dd'T'HH:mm:ss.SS'Z'", "dd/MM/yyyy", null);
        } else {
            formattedCreationDate = null;
        }

        String validTo = userContractModel.getValidTo();
        String formattedValidTo;
        if (validTo != null) {
            // The valid-to date uses the same source and target patterns, so both display strings
            // share one format.
            formattedValidTo = DateFormatter.format(validTo, "yyyy-MM-dd'T'HH:mm:ss.SS'Z'", "dd/MM/yyyy", null);
        } else {
            formattedValidTo = null;
        }

        String creationDate1 = userContractModel.getCreationDate();
        Date creationDateValue;
        // The creation date is read again and parsed with the same source pattern into a Date,
        // which is stored alongside its text form.
        if (creationDate1 != null) {
            creationDateValue = DateFormatter.parse(creationDate1, "yyyy-MM-dd'T'HH:mm:ss.SS'Z'");
        } else {
            creationDateValue = null;
        }

        List<String> idTokens = userContractModel.getIdTokens();
        List<TermsAcceptanceModel> termsAcceptance = userContractModel.getTermsAcceptance();
        ArrayList termsAcceptanceList;
        if (termsAcceptance != null) {
            termsAcceptanceList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(termsAcceptance, 10));
            for (TermsAcceptanceModel model : termsAcceptance) {
                termsAcceptanceList.add(this.termsAcceptanceModelMapper.toDomain(model));
            }
        } else {
            termsAcceptanceList = null;
        }

        Collection<String> idTokens1 = userContractModel.getIdTokens();
        // The flag is true when the token id list is missing or has no entries. The list itself is
        // passed on unchanged.
        boolean empty = idTokens1 == null || idTokens1.isEmpty();

        List<TokenDetailSubscriptionModel> tokenDetails = userContractModel.getTokenDetails();
        ArrayList tokenDetailList;
        if (tokenDetails != null) {
            // The list is not presized because null elements are dropped. Each subscription is
            // built from the model's id, serial and RFID tag, in that order.
            tokenDetailList = new ArrayList<>();
            for (TokenDetailSubscriptionModel model : tokenDetails) {
                TokenDetailSubscription subscription;
                if (model != null) {
                    subscription = new TokenDetailSubscription(model.getId(), model.getSerial(), model.getRfidTag());
                } else {
                    subscription = null;
                }
                if (subscription != null) {
                    tokenDetailList.add(subscription);
                }
            }
        } else {
            tokenDetailList = null;
        }

        List<SubEmspModel> subEmsps = userContractModel.getSubEmsps();
        ArrayList subEmspList;
        if (subEmsps != null) {
            // Sub-EMSPs follow the same rule: null elements are skipped, and each kept entry is
            // built from its code and description.
            subEmspList = new ArrayList<>();
            for (SubEmspModel model : subEmsps) {
                SubEmsp subEmsp;
                if (model != null) {
                    subEmsp = new SubEmsp(model.getCode(), model.getDescription());
                } else {
                    subEmsp = null;
                }
                if (subEmsp != null) {
                    subEmspList.add(subEmsp);
                }
            }
        } else {
            subEmspList = null;
        }

        return new UserContract(id2, serviceProfile, name, contractStatus,
                formattedCreationDate, formattedValidTo, creationDateValue, idTokens, termsAcceptanceList,
                empty, tokenDetailList, subEmspList);
    }
}
