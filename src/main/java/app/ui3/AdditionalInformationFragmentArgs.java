/*
 * Navigation arguments for an additional-information screen. fromBundle copies a required,
 * non-null account type from a Bundle into a map, and getAccountType reads it back. equals,
 * hashCode and toString all rest on that single value, so two instances are equal exactly when
 * both hold equal account types or both hold none.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import com.draririo.ev.msp.domain.models.account.AccountType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class AdditionalInformationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static AdditionalInformationFragmentArgs fromBundle(Bundle bundle) {
        AdditionalInformationFragmentArgs additionalInformationFragmentArgs = new AdditionalInformationFragmentArgs();
        // The class loader is set before any get, so that the stored account-type object can be
        // rebuilt with this class's loader.
        bundle.setClassLoader(AdditionalInformationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("accountType")) {
            // Both checks look only at the AccountType class, so the result is the same on every
            // call; the throw fires only if AccountType is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(AccountType.class) && !Serializable.class.isAssignableFrom(AccountType.class)) {
                throw new UnsupportedOperationException(AccountType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            AccountType accountType = (AccountType) bundle.get("accountType");
            // A key present with a null value is rejected just like a missing key, so
            // getAccountType returns null only for an instance made by the bare constructor rather
            // than by fromBundle.
            if (accountType == null) {
                throw new IllegalArgumentException("Argument \"accountType\" is marked as non-null but was passed a null value.");
            }
            additionalInformationFragmentArgs.arguments.put("accountType", accountType);
        } else {
            throw new IllegalArgumentException("Required argument \"accountType\" is missing and does not have an android:defaultValue");
        }
        return additionalInformationFragmentArgs;
    }

    public final AccountType getAccountType() {
        return (AccountType) this.arguments.get("accountType");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdditionalInformationFragmentArgs additionalInformationFragmentArgs = (AdditionalInformationFragmentArgs) obj;
        if (this.arguments.containsKey("accountType") != additionalInformationFragmentArgs.arguments.containsKey("accountType")) {
            return false;
        }
        return getAccountType() == null ? additionalInformationFragmentArgs.getAccountType() == null : getAccountType().equals(additionalInformationFragmentArgs.getAccountType());
    }

    @Override
    public final int hashCode() {
        // A null account type hashes as 0, giving 31, which matches equals treating two null
        // values as equal.
        return 31 + (getAccountType() != null ? getAccountType().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AdditionalInformationFragmentArgs{accountType=" + getAccountType() + "}";
    }
}
