/*
 * Reads the single optional isFromLogin navigation argument from a Bundle into a name-keyed map,
 * storing false when the key is absent. Every accessor, equals, hashCode and toString reads it
 * through the typed getter.
 */
package app.ui3;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OfferSelectionFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public boolean getIsFromLogin() {
        return ((Boolean) this.values.get("isFromLogin")).booleanValue();
    }

    public static OfferSelectionFragmentArgs fromBundle(Bundle bundle) {
        OfferSelectionFragmentArgs __result = new OfferSelectionFragmentArgs();
        bundle.setClassLoader(OfferSelectionFragmentArgs.class.getClassLoader());
        // An absent key does not throw. Storing false here means getIsFromLogin can always unbox
        // the value for an instance built by fromBundle.
        if (bundle.containsKey("isFromLogin")) {
            __result.values.put("isFromLogin", Boolean.valueOf(bundle.getBoolean("isFromLogin")));
        } else {
            __result.values.put("isFromLogin", false);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && OfferSelectionFragmentArgs.class == object.getClass()) {
            OfferSelectionFragmentArgs that = (OfferSelectionFragmentArgs) object;
            if (this.values.containsKey("isFromLogin") != that.values.containsKey("isFromLogin") || getIsFromLogin() != that.getIsFromLogin()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Gives 32 when the flag is true and 31 when it is false, which is 31 * 1 plus the flag.
        return (getIsFromLogin() ? 1 : 0) + 31;
    }

    @Override
    public String toString() {
        return "OfferSelectionFragmentArgs{isFromLogin=" + getIsFromLogin() + "}";
    }
}
