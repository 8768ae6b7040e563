/*
 * Wraps an AccountType and picks a string resource label for it once, in the constructor, by
 * switching on the enum's ordinal. Equality, hashing and toString use only the wrapped code, since
 * the label follows from it.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.slms.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class AccountTypeUiModel {

    public final AccountType code;
    /**
     * String resource id for the label, or -1 when the switch assigns none, so readers should
     * check for -1 before resolving it.
     */
    public final int labelResId;

    public AccountTypeUiModel(AccountType accountType) {
        Intrinsics.checkNotNullParameter(accountType, "code");
        this.code = accountType;
        int i = -1;
        // Ordinals are matched by position, so reordering or inserting AccountType constants
        // changes which label each one gets, and an ordinal above 7 throws
        // NoWhenBranchMatchedException.
        switch (accountType.ordinal()) {
            case 0:
                i = R.string.account_type_personal;
                break;
            case 1:
                i = R.string.account_type_business;
                break;
            case 2:
                i = R.string.account_type_organization;
                break;
            case 3:
                i = R.string.account_type_student;
                break;
            case 4:
                i = R.string.account_type_temporary;
                break;
            case 5:
                i = R.string.account_type_gic;
                break;
            case 6:
                // this account type has no label
                break;
            case 7:
                i = R.string.account_type_licensed_driver;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.labelResId = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountTypeUiModel)) {
            return false;
        }
        return this.code == ((AccountTypeUiModel) obj).code;
    }

    public int hashCode() {
        return this.code.hashCode();
    }

    public String toString() {
        return "AccountTypeUiModel(code=" + this.code + ')';
    }
}
