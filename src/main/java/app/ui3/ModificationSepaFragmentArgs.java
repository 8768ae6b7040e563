/*
 * Holds a destination's two required navigation arguments, a title resource id and a
 * default-payment flag, in a map keyed by argument name. fromBundle is the only code here that
 * fills the map. It reads both keys and throws as soon as one is absent, so afterwards the typed
 * getters can unbox without null checks. equals, hashCode and toString all read the values through
 * those getters.
 */
package app.ui3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ModificationSepaFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public boolean isDefaultPayment() {
        return ((Boolean) this.values.get("defaultPayment")).booleanValue();
    }

    public int getTitleHeader() {
        return ((Integer) this.values.get("titleHeader")).intValue();
    }

    /**
     * The class loader is set before reading so the bundle can resolve the classes it unparcels.
     * titleHeader is checked before defaultPayment, so a bundle lacking both reports titleHeader
     * in the IllegalArgumentException.
     */
    public static ModificationSepaFragmentArgs fromBundle(Bundle bundle) {
        ModificationSepaFragmentArgs args = new ModificationSepaFragmentArgs();
        bundle.setClassLoader(ModificationSepaFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("titleHeader")) {
            args.values.put("titleHeader", Integer.valueOf(bundle.getInt("titleHeader")));
        } else {
            throw new IllegalArgumentException("Required argument \"titleHeader\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("defaultPayment")) {
            args.values.put("defaultPayment", Boolean.valueOf(bundle.getBoolean("defaultPayment")));
        } else {
            throw new IllegalArgumentException("Required argument \"defaultPayment\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ModificationSepaFragmentArgs.class == obj.getClass()) {
            ModificationSepaFragmentArgs that = (ModificationSepaFragmentArgs) obj;
            // Each argument is compared first by key presence and then by value. Because the
            // getters unbox, both instances must have been filled by fromBundle before they are
            // compared.
            if (this.values.containsKey("titleHeader") != that.values.containsKey("titleHeader") || getTitleHeader() != that.getTitleHeader() || this.values.containsKey("defaultPayment") != that.values.containsKey("defaultPayment") || isDefaultPayment() != that.isDefaultPayment()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        // Example: titleHeader 7 and defaultPayment true give (31 + 7) * 31 + 1 = 1179.
        int result2 = ((31 * 1) + getTitleHeader()) * 31;
        if (isDefaultPayment()) {
            result = 1;
        } else {
            result = 0;
        }
        return result2 + result;
    }

    @Override
    public String toString() {
        return "ModificationSepaFragmentArgs{titleHeader=" + getTitleHeader() + ", defaultPayment=" + isDefaultPayment() + "}";
    }
}
