/*
 * Rebuilds the card-modification screen's arguments from a navigation Bundle and exposes them as
 * typed values. fromBundle is the only code that fills the map: it checks each of the three keys,
 * stores them, and throws on any missing or null value. The no-arg constructor leaves the map
 * empty, so the unboxing getters find null on such an instance.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class ModificationCardBankMangoPayFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public ModificationCardBankMangoPayFragmentArgs() {
    }

    public static ModificationCardBankMangoPayFragmentArgs fromBundle(Bundle bundle) {
        ModificationCardBankMangoPayFragmentArgs modificationCardBankMangoPayFragmentArgs = new ModificationCardBankMangoPayFragmentArgs();
        // Sets the class loader so the PreviousPage value stored in the Bundle can be restored
        // with this app's classes.
        bundle.setClassLoader(ModificationCardBankMangoPayFragmentArgs.class.getClassLoader());
        // Each key is checked before it is read, because getBoolean and getInt return false or 0
        // for an absent key and would hide a missing argument.
        if (!bundle.containsKey("defaultPayment")) {
            throw new IllegalArgumentException("Required argument \"defaultPayment\" is missing and does not have an android:defaultValue");
        }
        modificationCardBankMangoPayFragmentArgs.arguments.put("defaultPayment", Boolean.valueOf(bundle.getBoolean("defaultPayment")));
        if (!bundle.containsKey("titleHeader")) {
            throw new IllegalArgumentException("Required argument \"titleHeader\" is missing and does not have an android:defaultValue");
        }
        modificationCardBankMangoPayFragmentArgs.arguments.put("titleHeader", Integer.valueOf(bundle.getInt("titleHeader")));
        if (!bundle.containsKey("previousPage")) {
            throw new IllegalArgumentException("Required argument \"previousPage\" is missing and does not have an android:defaultValue");
        }
        // Rejects a PreviousPage type that is neither Parcelable nor Serializable before its value
        // is read.
        if (!Parcelable.class.isAssignableFrom(PreviousPage.class) && !Serializable.class.isAssignableFrom(PreviousPage.class)) {
            throw new UnsupportedOperationException(PreviousPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns the stored object however it was written, so this covers both
        // putParcelable and putSerializable.
        PreviousPage previousPage = (PreviousPage) bundle.get("previousPage");
        // An explicit null stored under the key passes containsKey, so it is caught here
        // separately.
        if (previousPage == null) {
            throw new IllegalArgumentException("Argument \"previousPage\" is marked as non-null but was passed a null value.");
        }
        modificationCardBankMangoPayFragmentArgs.arguments.put("previousPage", previousPage);
        return modificationCardBankMangoPayFragmentArgs;
    }

    public final boolean getDefaultPayment() {
        return ((Boolean) this.arguments.get("defaultPayment")).booleanValue();
    }

    public final PreviousPage getPreviousPage() {
        return (PreviousPage) this.arguments.get("previousPage");
    }

    public final int getTitleHeader() {
        return ((Integer) this.arguments.get("titleHeader")).intValue();
    }

    @Override
    public final int hashCode() {
        // Hashes in the order defaultPayment, titleHeader, previousPage. For example, true with
        // titleHeader 5 and a null previousPage gives ((1 + 31) * 31 + 5) * 31 + 0 = 30907.
        return ((((((getDefaultPayment() ? 1 : 0) + 31) * 31) + getTitleHeader()) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0));
    }

    @Override
    public final String toString() {
        return "ModificationCardBankMangoPayFragmentArgs{defaultPayment=" + getDefaultPayment() + ", titleHeader=" + getTitleHeader() + ", previousPage=" + getPreviousPage() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ModificationCardBankMangoPayFragmentArgs modificationCardBankMangoPayFragmentArgs = (ModificationCardBankMangoPayFragmentArgs) obj;
        HashMap map = this.arguments;
        boolean zContainsKey = map.containsKey("defaultPayment");
        HashMap map2 = modificationCardBankMangoPayFragmentArgs.arguments;
        // Any difference in key presence or in the two primitive values returns false before
        // previousPage is looked at.
        if (zContainsKey != map2.containsKey("defaultPayment") || getDefaultPayment() != modificationCardBankMangoPayFragmentArgs.getDefaultPayment() || map.containsKey("titleHeader") != map2.containsKey("titleHeader") || getTitleHeader() != modificationCardBankMangoPayFragmentArgs.getTitleHeader() || map.containsKey("previousPage") != map2.containsKey("previousPage")) {
            return false;
        }
        return getPreviousPage() == null ? modificationCardBankMangoPayFragmentArgs.getPreviousPage() == null : getPreviousPage().equals(modificationCardBankMangoPayFragmentArgs.getPreviousPage());
    }
}
