/*
 * Holds a ServiceProduct and a PreviousPage set to INSCRIPTION_PAGE for one AndroidX Navigation
 * action identified by a resource id. Both live in the values map filled by the constructor.
 * getArguments copies whichever keys are present into a new Bundle on each call. The getters,
 * equals, hashCode and toString read the same entries, so the map is the only state.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPaymentInformationFragmentToPaymentPageInformation implements NavDirections {
    /**
     * Raw HashMap from argument name to value. The getters cast on read, so a value of the wrong
     * type put here fails with ClassCastException only when it is read.
     */
    public final HashMap values = new HashMap();

    public ActionPaymentInformationFragmentToPaymentPageInformation(ServiceProduct serviceProduct) {
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        this.values.put("serviceProduct", serviceProduct);
        this.values.put("previousPage", previousPage);
    }

    @Override
    public int getActionId() {
        // Resource id of the action in the navigation graph; it is also folded into hashCode and
        // printed by toString.
        return R.id.action_paymentInformationFragment_to_paymentPageInformation;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on every call, so changes made to values after an earlier call
        // show up in the next one.
        Bundle bundle = new Bundle();
        if (this.values.containsKey("serviceProduct")) {
            ServiceProduct serviceProduct = (ServiceProduct) this.values.get("serviceProduct");
            // Example: a non-null product whose type implements Serializable but not Parcelable
            // skips this branch and is written with putSerializable. A null product is written
            // with putParcelable.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || serviceProduct == null) {
                bundle.putParcelable("serviceProduct", (Parcelable) Parcelable.class.cast(serviceProduct));
            } else if (Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                bundle.putSerializable("serviceProduct", (Serializable) Serializable.class.cast(serviceProduct));
            } else {
                throw new UnsupportedOperationException(ServiceProduct.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.values.containsKey("previousPage")) {
            PreviousPage previousPage = (PreviousPage) this.values.get("previousPage");
            // previousPage follows the same rules with the condition inverted. Because the
            // constructor sets INSCRIPTION_PAGE, this key is present unless it is removed from
            // values.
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
        return bundle;
    }

    public ServiceProduct getServiceProduct() {
        return (ServiceProduct) this.values.get("serviceProduct");
    }

    public PreviousPage getPreviousPage() {
        return (PreviousPage) this.values.get("previousPage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionPaymentInformationFragmentToPaymentPageInformation.class != obj.getClass()) {
            return false;
        }
        ActionPaymentInformationFragmentToPaymentPageInformation actionPaymentInformationFragmentToPaymentPageInformation = (ActionPaymentInformationFragmentToPaymentPageInformation) obj;
        // A missing key and a present key are told apart before any value is compared.
        if (this.values.containsKey("serviceProduct") != actionPaymentInformationFragmentToPaymentPageInformation.values.containsKey("serviceProduct")) {
            return false;
        }
        if (getServiceProduct() == null ? actionPaymentInformationFragmentToPaymentPageInformation.getServiceProduct() != null : !getServiceProduct().equals(actionPaymentInformationFragmentToPaymentPageInformation.getServiceProduct())) {
            return false;
        }
        if (this.values.containsKey("previousPage") != actionPaymentInformationFragmentToPaymentPageInformation.values.containsKey("previousPage")) {
            return false;
        }
        if (getPreviousPage() == null ? actionPaymentInformationFragmentToPaymentPageInformation.getPreviousPage() == null : getPreviousPage().equals(actionPaymentInformationFragmentToPaymentPageInformation.getPreviousPage())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The layout is: product hash or 0, plus 31, times 31, plus previousPage hash or 0, times
        // 31, plus the action id. Equal actions therefore hash equally, as equals requires.
        return (((((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionPaymentInformationFragmentToPaymentPageInformation(actionId=" + getActionId() + "){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
