/*
 * Navigation action that carries one required AccountType to the additional-information
 * destination. The constructor rejects null and stores the value in the arguments map.
 * getArguments copies it into a Bundle, using putParcelable or putSerializable depending on what
 * AccountType implements. getActionId names the action the controller follows. equals, hashCode
 * and toString all read the same map through getAccountType.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.draririo.ev.msp.domain.models.account.AccountType;
import com.draririo.ev.msp.slms.R;

import java.io.Serializable;
import java.util.HashMap;

public final class AccountTypeSelectionAction implements NavDirections {
    /**
     * Maps argument names to values; once the constructor returns it holds exactly one
     * "accountType" entry.
     */
    public final HashMap arguments;

    public AccountTypeSelectionAction(AccountType accountType) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null account type throws IllegalArgumentException, so an instance without the key can
        // never be built.
        if (accountType != null) {
            hashMap.put("accountType", accountType);
            return;
        }
        throw new IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("accountType")) {
            AccountType accountType = (AccountType) this.arguments.get("accountType");
            // Parcelable is tried first; a null value also takes this branch, because casting null
            // never fails even when AccountType is only Serializable.
            if (Parcelable.class.isAssignableFrom(AccountType.class) || accountType == null) {
                bundle.putParcelable("accountType", (Parcelable) Parcelable.class.cast(accountType));
            } else if (Serializable.class.isAssignableFrom(AccountType.class)) {
                bundle.putSerializable("accountType", (Serializable) Serializable.class.cast(accountType));
            } else {
                // Reached only for a non-null value whose type is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(AccountType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_accountTypeSelectionFragment_to_additionalInformationFragment;
    }

    public AccountType getAccountType() {
        return (AccountType) this.arguments.get("accountType");
    }

    @Override
    public boolean equals(Object obj) {
        Object obj2;
        if (this == obj) {
            return true;
        }
        // The exact-class check also fixes the action id, since getActionId returns a constant, so
        // only the account types are compared below.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountTypeSelectionAction accountTypeSelectionAction = (AccountTypeSelectionAction) obj;
        if (this.arguments.containsKey("accountType") != accountTypeSelectionAction.arguments.containsKey("accountType")) {
            return false;
        }
        // Equal when both account types are null, or when this one's equals accepts the other's.
        if (getAccountType() != null) {
            obj2 = getAccountType();
        } else if (accountTypeSelectionAction.getAccountType() == null) {
            return true;
        } else {
            return false;
        }
        return obj2.equals(accountTypeSelectionAction.getAccountType());
    }

    @Override
    public int hashCode() {
        // Worked example: with a null account type the result is (0 + 31) * 31 + actionId = 961 +
        // actionId, and with hash a it is (a + 31) * 31 + actionId. int arithmetic wraps on
        // overflow.
        return (((getAccountType() != null ? getAccountType().hashCode() : 0) + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionAccountTypeSelectionFragmentToAdditionalInformationFragment(actionId=" + getActionId() + "){accountType=" + getAccountType() + "}";
    }
}
