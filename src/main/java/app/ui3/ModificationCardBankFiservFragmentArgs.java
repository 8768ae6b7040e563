/*
 * Reads a destination's three arguments out of a Bundle into a values map and exposes them through
 * typed getters. fromBundle checks titleHeader, then defaultPayment, then previousPage. It throws
 * IllegalArgumentException for the first one missing or for a null previousPage, and returns only
 * when all three are stored. equals, hashCode and toString work on the same entries.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

public final class ModificationCardBankFiservFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static ModificationCardBankFiservFragmentArgs fromBundle(Bundle bundle) {
        ModificationCardBankFiservFragmentArgs modificationCardBankFiservFragmentArgs = new ModificationCardBankFiservFragmentArgs();
        // Sets the class loader before any get, so that a PreviousPage stored as Parcelable or
        // Serializable can be unmarshalled with this app's classes.
        bundle.setClassLoader(ModificationCardBankFiservFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("titleHeader")) {
            // getInt would return 0 for a missing key, which is why containsKey is checked first
            // and a missing key throws instead.
            modificationCardBankFiservFragmentArgs.values.put("titleHeader", Integer.valueOf(bundle.getInt("titleHeader")));
            if (bundle.containsKey("defaultPayment")) {
                modificationCardBankFiservFragmentArgs.values.put("defaultPayment", Boolean.valueOf(bundle.getBoolean("defaultPayment")));
                if (bundle.containsKey("previousPage")) {
                    // The type check runs only once previousPage is present. A type that is
                    // neither Parcelable nor Serializable throws UnsupportedOperationException
                    // before the value is read.
                    if (Parcelable.class.isAssignableFrom(PreviousPage.class) || Serializable.class.isAssignableFrom(PreviousPage.class)) {
                        PreviousPage previousPage = (PreviousPage) bundle.get("previousPage");
                        if (previousPage == null) {
                            throw new IllegalArgumentException("Argument \"previousPage\" is marked as non-null but was passed a null value.");
                        }
                        modificationCardBankFiservFragmentArgs.values.put("previousPage", previousPage);
                        // The only normal return; every earlier exit throws.
                        return modificationCardBankFiservFragmentArgs;
                    }
                    throw new UnsupportedOperationException(PreviousPage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new IllegalArgumentException("Required argument \"previousPage\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"defaultPayment\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"titleHeader\" is missing and does not have an android:defaultValue");
    }

    public boolean getDefaultPayment() {
        return ((Boolean) this.values.get("defaultPayment")).booleanValue();
    }

    public PreviousPage getPreviousPage() {
        return (PreviousPage) this.values.get("previousPage");
    }

    public int getTitleHeader() {
        return ((Integer) this.values.get("titleHeader")).intValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ModificationCardBankFiservFragmentArgs.class != obj.getClass()) {
            return false;
        }
        ModificationCardBankFiservFragmentArgs modificationCardBankFiservFragmentArgs = (ModificationCardBankFiservFragmentArgs) obj;
        if (this.values.containsKey("titleHeader") != modificationCardBankFiservFragmentArgs.values.containsKey("titleHeader") || getTitleHeader() != modificationCardBankFiservFragmentArgs.getTitleHeader() || this.values.containsKey("defaultPayment") != modificationCardBankFiservFragmentArgs.values.containsKey("defaultPayment") || getDefaultPayment() != modificationCardBankFiservFragmentArgs.getDefaultPayment() || this.values.containsKey("previousPage") != modificationCardBankFiservFragmentArgs.values.containsKey("previousPage")) {
            return false;
        }
        return getPreviousPage() == null ? modificationCardBankFiservFragmentArgs.getPreviousPage() == null : getPreviousPage().equals(modificationCardBankFiservFragmentArgs.getPreviousPage());
    }

    public int hashCode() {
        // Example: with titleHeader t, defaultPayment true and previousPage null, the result is
        // ((t + 31) * 31 + 1) * 31, with no action id added. Resource ids are large, so the
        // arithmetic may overflow and wrap, which int allows.
        return ((((getTitleHeader() + 31) * 31) + (getDefaultPayment() ? 1 : 0)) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0);
    }

    public String toString() {
        return "ModificationCardBankFiservFragmentArgs{titleHeader=" + getTitleHeader() + ", defaultPayment=" + getDefaultPayment() + ", previousPage=" + getPreviousPage() + "}";
    }
}
