// Written from its callers (the account type model mapper: AccountMapper, AccountTypeMapper, EmspCustomerMapper and the repositories hold it; UserModelMapper calls toAccountType, AccountTypeCall and BankCardRegistrationCall call toAccountTypeModel).
package app.mapper;

import com.draririo.ev.msp.api.models.account.AccountTypeModel;
import com.draririo.ev.msp.domain.models.account.AccountType;

public final class AccountTypeMapper2 {

    /** Same-named constant; a null or unmatched model gives UNKNOWN. */
    public static AccountType toAccountType(AccountTypeModel model) {
        if (model != null) {
            // Matching is by constant name, not ordinal, so the two enums may declare constants in
            // different orders; each call scans all values, linear in the enum's size.
            for (AccountType type : AccountType.values()) {
                if (type.name().equals(model.name())) {
                    return type;
                }
            }
        }
        return AccountType.UNKNOWN;
    }

    /** Same-named constant; a type the API does not know gives null. */
    public static AccountTypeModel toAccountTypeModel(AccountType type) {
        if (type != null) {
            // A round trip turns a domain type missing from the model enum into null here, and
            // then into UNKNOWN in toAccountType.
            for (AccountTypeModel model : AccountTypeModel.values()) {
                if (model.name().equals(type.name())) {
                    return model;
                }
            }
        }
        return null;
    }
}
