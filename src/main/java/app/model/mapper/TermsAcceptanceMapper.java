package app.model.mapper;

import app.json.DateFormatter;

import com.draririo.ev.msp.api.models.terms.TermsAcceptanceModel;
import com.draririo.ev.msp.api.models.terms.TermsScopeModel;
import com.draririo.ev.msp.api.models.terms.TermsTypeModel;
import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;
import com.draririo.ev.msp.domain.models.terms.TermsScope;
import com.draririo.ev.msp.domain.models.terms.TermsType;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class TermsAcceptanceMapper {

    public final ResponseMapper termsTypeModelMapper;

    public final ResponseParser termsScopeModelMapper;

    public final DateFormatter formatterDate;

    public TermsAcceptanceMapper(ResponseMapper termsTypeModelMapper,
                                 ResponseParser termsScopeModelMapper,
                                 DateFormatter formatterDate) {
        this.termsTypeModelMapper = termsTypeModelMapper;
        this.termsScopeModelMapper = termsScopeModelMapper;
        this.formatterDate = formatterDate;
    }

    /**
     * Accepts null: every field then comes out null, except required, which is true, and accepted,
     * which is false.
     */
    public final TermsAcceptance toDomain(TermsAcceptanceModel model) {
        String dateFormattedCheck = null;
        String terms = model != null ? model.getTerms() : null;
        String version = model != null ? model.getVersion() : null;
        // An absent required flag means the terms must be accepted, while an absent accepted flag
        // means false. A model with both flags null therefore becomes required but not accepted.
        boolean required = true;
        if (model != null && model.getRequired() != null) {
            required = model.getRequired();
        }

        boolean accepted = false;
        if (model != null && model.getAccepted() != null) {
            accepted = model.getAccepted();
        }
        TermsTypeModel typeModel = model != null ? model.getType() : null;
        TermsType type = null;
        // A type value outside these five cases leaves type null instead of failing the
        // conversion.
        if (typeModel != null) {
            switch (typeModel) {
                case CGUV:
                    type = TermsType.CGUV;
                    break;
                case PERSONAL_DATA:
                    type = TermsType.PERSONAL_DATA;
                    break;
                case LEGAL_MENTION:
                    type = TermsType.LEGAL_MENTION;
                    break;
                case ACCESSIBILITY_CHARTER:
                    type = TermsType.ACCESSIBILITY_CHARTER;
                    break;
                case TERMS_USE_WEB_APP:
                    type = TermsType.TERMS_USE_WEB_APP;
                    break;
            }
        }

        ArrayList<TermsScope> scopes = null;
        List<TermsScopeModel> scopeModels = model != null ? model.getScope() : null;
        if (scopeModels != null) {
            // Null entries are removed first because switching on a null enum throws
            // NullPointerException. For example, [ACCOUNT, null, PAYGO] becomes [ACCOUNT, PAYGO].
            ArrayList<TermsScopeModel> nonNullScopeModels = new ArrayList<>();
            for (TermsScopeModel scopeModel : scopeModels) {
                if (scopeModel != null) {
                    nonNullScopeModels.add(scopeModel);
                }
            }
            // The capacity is the size of the filtered list, because collectionSizeOrDefault
            // returns a collection's own size and uses 10 only for iterables that are not
            // collections.
            scopes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonNullScopeModels, 10));
            for (TermsScopeModel scopeModel : nonNullScopeModels) {
                TermsScope scope;
                switch (scopeModel) {
                    case ACCOUNT:
                        scope = TermsScope.ACCOUNT;
                        break;
                    case PAYGO:
                        scope = TermsScope.PAYGO;
                        break;
                    case SERVICE:
                        scope = TermsScope.SERVICE;
                        break;
                    case PAYGO_ANONYMOUS:
                        scope = TermsScope.PAYGO_ANONYMOUS;
                        break;
                    // Unlike the type mapping, an unrecognised scope is fatal:
                    // NoWhenBranchMatchedException aborts the whole conversion.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                scopes.add(scope);
            }
        }

        String documentUrlCheck = model != null ? model.getDocumentUrl() : null;

        String documentNameCheck = model != null ? model.getDocumentName() : null;

        String vendorNameCheck = model != null ? model.getVendorName() : null;

        String vendorIdCheck = model != null ? model.getVendorId() : null;

        // The raw date string is kept unchanged next to the reformatted one.
        String dateOriginalCheck = model != null ? model.getDate() : null;

        if (model != null && model.getDate() != null) {
            // Converts a timestamp in the first pattern to day/month/year text, so the time of day
            // and the fraction are dropped. When the model has no date, the formatted value stays
            // null.
            dateFormattedCheck = DateFormatter.reformat(model.getDate(), "yyyy-MM-dd'T'HH:mm:ss.SS'Z'", "dd/MM/yyyy", null);
        }

        // The argument order must match the TermsAcceptance constructor, and the last two
        // arguments are the raw date followed by its formatted form.
        return new TermsAcceptance(
                terms,
                version,
                required,
                accepted,
                type,
                scopes,
                documentUrlCheck,
                documentNameCheck,
                vendorNameCheck,
                vendorIdCheck,
                dateOriginalCheck,
                dateFormattedCheck);
    }

    public final TermsAcceptanceModel toModel(TermsAcceptance acceptance) {

        String terms = acceptance != null ? acceptance.terms : null;

        String version = acceptance != null ? acceptance.version : null;

        Boolean required = acceptance != null ? Boolean.valueOf(acceptance.required) : null;

        Boolean accepted = acceptance != null ? Boolean.valueOf(acceptance.accepted) : null;

        TermsType type = acceptance != null ? acceptance.type : null;
        TermsTypeModel typeModel = null;
        // An unmatched type leaves typeModel null, as in the inbound mapping.
        if (type != null) {
            switch (type) {
                case CGUV:
                    typeModel = TermsTypeModel.CGUV;
                    break;
                case PERSONAL_DATA:
                    typeModel = TermsTypeModel.PERSONAL_DATA;
                    break;
                case LEGAL_MENTION:
                    typeModel = TermsTypeModel.LEGAL_MENTION;
                    break;
                case ACCESSIBILITY_CHARTER:
                    typeModel = TermsTypeModel.ACCESSIBILITY_CHARTER;
                    break;
                case TERMS_USE_WEB_APP:
                    typeModel = TermsTypeModel.TERMS_USE_WEB_APP;
                    break;
            }
        }

        ArrayList<TermsScopeModel> scopeModels = null;

        List<TermsScope> scopes = acceptance != null ? acceptance.scope : null;
        // Entries are not filtered for null in this direction. Each element goes to the static
        // converter and adds one result, so order and length are kept.
        if (scopes != null) {
            scopeModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopes, 10));
            for (TermsScope scope : scopes) {
                scopeModels.add(ResponseParser.toModel(scope));
            }
        }

        String documentUrlCheck = acceptance != null ? acceptance.documentUrl : null;

        String documentNameCheck = acceptance != null ? acceptance.documentName : null;

        String vendorNameCheck = acceptance != null ? acceptance.vendorName : null;

        String vendorIdCheck = acceptance != null ? acceptance.vendorId : null;

        String dateOriginalCheck = acceptance != null ? acceptance.date : null;

        return new TermsAcceptanceModel(
                terms,
                version,
                required,
                accepted,
                typeModel,
                scopeModels,
                documentUrlCheck,
                documentNameCheck,
                vendorNameCheck,
                vendorIdCheck,
                dateOriginalCheck);
    }
}
