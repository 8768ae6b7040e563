/*
 * Holds the two required navigation arguments of the Bacs modification screen, an int title
 * resource and a default-payment flag, which fromBundle reads from a Bundle. The getters unbox the
 * stored values, and equals, hashCode and toString are built from them.
 */
package app.ui3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ModificationBacsFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static final ModificationBacsFragmentArgs fromBundle(Bundle bundle) {
        ModificationBacsFragmentArgs __result = new ModificationBacsFragmentArgs();
        // Lets the bundle resolve classes with this app's class loader before any value is read.
        bundle.setClassLoader(ModificationBacsFragmentArgs.class.getClassLoader());
        // titleHeader is checked first, so a bundle missing both keys reports titleHeader.
        if (bundle.containsKey("titleHeader")) {
            __result.arguments.put("titleHeader", Integer.valueOf(bundle.getInt("titleHeader")));
            if (bundle.containsKey("defaultPayment")) {
                __result.arguments.put("defaultPayment", Boolean.valueOf(bundle.getBoolean("defaultPayment")));
                return __result;
            }
            throw new IllegalArgumentException("Required argument \"defaultPayment\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"titleHeader\" is missing and does not have an android:defaultValue");
    }

    public final boolean getDefaultPayment() {
        return ((Boolean) this.arguments.get("defaultPayment")).booleanValue();
    }

    public final int getTitleHeader() {
        return ((Number) this.arguments.get("titleHeader")).intValue();
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ModificationBacsFragmentArgs.class != other.getClass()) {
            return false;
        }
        ModificationBacsFragmentArgs that = (ModificationBacsFragmentArgs) other;
        // Key presence and value are compared for both arguments, and any mismatch makes the
        // objects unequal.
        if (this.arguments.containsKey("titleHeader") != that.arguments.containsKey("titleHeader") || getTitleHeader() != that.getTitleHeader() || this.arguments.containsKey("defaultPayment") != that.arguments.containsKey("defaultPayment") || getDefaultPayment() != that.getDefaultPayment()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: titleHeader 5 with defaultPayment true gives (5 + 31) * 31 + 1 = 1117.
        int result = ((getTitleHeader() + 31) * 31) + (getDefaultPayment() ? 1 : 0);
        return result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ModificationBacsFragmentArgs{titleHeader=" + getTitleHeader() + ", defaultPayment=" + getDefaultPayment() + "}";
    }
}
