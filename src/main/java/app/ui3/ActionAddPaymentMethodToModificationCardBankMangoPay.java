/*
 * Describes one navigation action that carries three preset arguments and turns them into a Bundle
 * for the navigation library. The constructor fills one HashMap, and getArguments, the typed
 * getters, equals, hashCode and toString all read that same map. The action id is a fixed
 * resource, so two instances can differ only in their map contents.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionAddPaymentMethodToModificationCardBankMangoPay implements NavDirections {
    /**
     * Keyed by argument name. The getters cast and unbox straight from here, so each one expects
     * its key to be present with a Boolean, PreviousPage or Integer value.
     */
    public final HashMap arguments;

    public ActionAddPaymentMethodToModificationCardBankMangoPay() {
        // The presets are fixed: defaultPayment is false, previousPage is the add-bankcard profile
        // page, and titleHeader is the add-payment-mean title string resource id.
        PreviousPage previousPage = PreviousPage.PROFILE_ADD_BANKCARD_PAGE;
        HashMap map = new HashMap();
        this.arguments = map;
        map.put("defaultPayment", Boolean.FALSE);
        map.put("previousPage", previousPage);
        map.put("titleHeader", Integer.valueOf(R.string.fragment_profile_payment_mean_add_title));
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        // Only keys present in the map reach the Bundle, so a removed key is left out rather than
        // written as a default.
        if (map.containsKey("defaultPayment")) {
            bundle.putBoolean("defaultPayment", ((Boolean) map.get("defaultPayment")).booleanValue());
        }
        if (map.containsKey("previousPage")) {
            PreviousPage previousPage = (PreviousPage) map.get("previousPage");
            // The class test picks the Bundle method. Parcelable types and a null value go through
            // putParcelable. Otherwise the Serializable path is used, which any Java enum
            // satisfies. A type that is neither aborts with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(PreviousPage.class) || previousPage == null) {
                bundle.putParcelable("previousPage", (Parcelable) Parcelable.class.cast(previousPage));
            } else {
                if (!Serializable.class.isAssignableFrom(PreviousPage.class)) {
                    throw new UnsupportedOperationException(PreviousPage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("previousPage", (Serializable) Serializable.class.cast(previousPage));
            }
        }
        if (map.containsKey("titleHeader")) {
            bundle.putInt("titleHeader", ((Integer) map.get("titleHeader")).intValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_add_payment_method_to_modificationCardBankMangoPay;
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
        // Uses a 31-multiplier hash over the three values and the action id, and a null
        // previousPage adds 0. For example, defaultPayment false gives (0 + 31) * 31 = 961 before
        // previousPage's hash is added.
        return (((((((getDefaultPayment() ? 1 : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31) + getTitleHeader()) * 31) + R.id.action_add_payment_method_to_modificationCardBankMangoPay;
    }

    @Override
    public final String toString() {
        return "ActionAddPaymentMethodToModificationCardBankMangoPay(actionId=" + R.id.action_add_payment_method_to_modificationCardBankMangoPay + "){defaultPayment=" + getDefaultPayment() + ", previousPage=" + getPreviousPage() + ", titleHeader=" + getTitleHeader() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionAddPaymentMethodToModificationCardBankMangoPay actionAddPaymentMethodToModificationCardBankMangoPay = (ActionAddPaymentMethodToModificationCardBankMangoPay) obj;
        HashMap map = this.arguments;
        boolean zContainsKey = map.containsKey("defaultPayment");
        HashMap map2 = actionAddPaymentMethodToModificationCardBankMangoPay.arguments;
        // A mismatch in key presence or in defaultPayment returns false at once. The action id is
        // not compared because the exact class check already fixes it.
        if (zContainsKey != map2.containsKey("defaultPayment") || getDefaultPayment() != actionAddPaymentMethodToModificationCardBankMangoPay.getDefaultPayment() || map.containsKey("previousPage") != map2.containsKey("previousPage")) {
            return false;
        }
        // previousPage is compared null-safely, and titleHeader is checked only when it matches.
        if (getPreviousPage() == null ? actionAddPaymentMethodToModificationCardBankMangoPay.getPreviousPage() == null : getPreviousPage().equals(actionAddPaymentMethodToModificationCardBankMangoPay.getPreviousPage())) {
            return map.containsKey("titleHeader") == map2.containsKey("titleHeader") && getTitleHeader() == actionAddPaymentMethodToModificationCardBankMangoPay.getTitleHeader();
        }
        return false;
    }
}
