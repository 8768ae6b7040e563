/*
 * Carries the arguments for one AndroidX Navigation action and turns them into a Bundle for the
 * navigation controller. The constructor fills a single values map with three defaults. The
 * getters, getArguments, equals, hashCode and toString all read from that map, so whatever it
 * holds is what reaches the destination. getArguments writes each key only if the map contains it,
 * using the Bundle put method that matches the value's type.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddPaymentMethodToModificationCardBankFiserv implements NavDirections {
    /**
     * Keyed by argument name. It is public and mutable, so any value put here changes what
     * getArguments sends and how equals and hashCode compare.
     */
    public final HashMap values = new HashMap();

    public ActionAddPaymentMethodToModificationCardBankFiserv() {
        this.values.put("defaultPayment", Boolean.FALSE);
        this.values.put("previousPage", PreviousPage.PROFILE_ADD_BANKCARD_PAGE);
        // Stores the resource id of a string, not the text itself; the destination receives it as
        // an int.
        this.values.put("titleHeader", Integer.valueOf((int) R.string.fragment_profile_payment_mean_add_title));
    }

    @Override
    public int getActionId() {
        return R.id.action_add_payment_method_to_modificationCardBankFiserv;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("defaultPayment")) {
            bundle.putBoolean("defaultPayment", ((Boolean) this.values.get("defaultPayment")).booleanValue());
        }
        if (this.values.containsKey("previousPage")) {
            PreviousPage previousPage = (PreviousPage) this.values.get("previousPage");
            // PreviousPage is handled by its declared class, not by the value. If the type is
            // Parcelable, or the value is null, it goes through putParcelable. Otherwise it goes
            // through putSerializable when the type is Serializable, and a type that is neither
            // throws when the arguments are built.
            if (!Parcelable.class.isAssignableFrom(PreviousPage.class) && previousPage != null) {
                if (Serializable.class.isAssignableFrom(PreviousPage.class)) {
                    bundle.putSerializable("previousPage", (Serializable) Serializable.class.cast(previousPage));
                } else {
                    throw new UnsupportedOperationException(PreviousPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("previousPage", (Parcelable) Parcelable.class.cast(previousPage));
            }
        }
        if (this.values.containsKey("titleHeader")) {
            bundle.putInt("titleHeader", ((Integer) this.values.get("titleHeader")).intValue());
        }
        return bundle;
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
        if (obj == null || ActionAddPaymentMethodToModificationCardBankFiserv.class != obj.getClass()) {
            return false;
        }
        ActionAddPaymentMethodToModificationCardBankFiserv actionAddPaymentMethodToModificationCardBankFiserv = (ActionAddPaymentMethodToModificationCardBankFiserv) obj;
        // Key presence is compared first. After that, defaultPayment and titleHeader are compared
        // as primitives and previousPage with a null-aware equals.
        if (this.values.containsKey("defaultPayment") != actionAddPaymentMethodToModificationCardBankFiserv.values.containsKey("defaultPayment") || getDefaultPayment() != actionAddPaymentMethodToModificationCardBankFiserv.getDefaultPayment() || this.values.containsKey("previousPage") != actionAddPaymentMethodToModificationCardBankFiserv.values.containsKey("previousPage")) {
            return false;
        }
        if (getPreviousPage() == null ? actionAddPaymentMethodToModificationCardBankFiserv.getPreviousPage() != null : !getPreviousPage().equals(actionAddPaymentMethodToModificationCardBankFiserv.getPreviousPage())) {
            return false;
        }
        if (this.values.containsKey("titleHeader") != actionAddPaymentMethodToModificationCardBankFiserv.values.containsKey("titleHeader") || getTitleHeader() != actionAddPaymentMethodToModificationCardBankFiserv.getTitleHeader()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the values with multiplier 31 and then the action id. With defaultPayment false
        // the first step is (0 + 31) * 31 = 961. The previousPage hash is added and the sum is
        // multiplied by 31, titleHeader is added, and int overflow wraps silently.
        int defaultPayment = (((((getDefaultPayment() ? 1 : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31) + getTitleHeader();
        return (defaultPayment * 31) + getActionId();
    }

    public String toString() {
        return "ActionAddPaymentMethodToModificationCardBankFiserv(actionId=" + getActionId() + "){defaultPayment=" + getDefaultPayment() + ", previousPage=" + getPreviousPage() + ", titleHeader=" + getTitleHeader() + "}";
    }
}
