/*
 * Wraps a ServiceProduct and a PreviousPage of INSCRIPTION_PAGE as the arguments of one AndroidX
 * Navigation action, so a NavController can navigate with them. The constructor fills the values
 * map. getArguments does the type dispatch, choosing putParcelable or putSerializable per argument
 * and throwing for a type that is neither, so a bad type surfaces only when the arguments are
 * built. The remaining methods compare, hash and print those map entries.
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

public final class ActionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome implements NavDirections {
    public final HashMap values = new HashMap();

    /**
     * The product is stored without a null check; a null value later travels as a null Parcelable
     * under serviceProduct.
     */
    public ActionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome(ServiceProduct serviceProduct) {
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        this.values.put("serviceProduct", serviceProduct);
        this.values.put("previousPage", previousPage);
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentInformationFragment_to_paymentSepaPageFragmentWelcome;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("serviceProduct")) {
            ServiceProduct serviceProduct = (ServiceProduct) this.values.get("serviceProduct");
            // The isAssignableFrom tests check the declared class, not the runtime class of the
            // value. A subclass that adds Parcelable is therefore still written with
            // putSerializable if ServiceProduct itself is only Serializable.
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
            // When previousPage is null, the else branch calls putParcelable with null, so the key
            // is kept with a null value.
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
        // Returns null both when the key holds null and when it is absent; equals uses containsKey
        // to tell the two apart.
        return (ServiceProduct) this.values.get("serviceProduct");
    }

    public PreviousPage getPreviousPage() {
        return (PreviousPage) this.values.get("previousPage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome.class != obj.getClass()) {
            return false;
        }
        ActionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome actionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome = (ActionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome) obj;
        if (this.values.containsKey("serviceProduct") != actionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome.values.containsKey("serviceProduct")) {
            return false;
        }
        // Null-aware product comparison: null matches only null, otherwise ServiceProduct.equals
        // decides.
        if (getServiceProduct() == null ? actionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome.getServiceProduct() != null : !getServiceProduct().equals(actionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome.getServiceProduct())) {
            return false;
        }
        if (this.values.containsKey("previousPage") != actionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome.values.containsKey("previousPage")) {
            return false;
        }
        if (getPreviousPage() == null ? actionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome.getPreviousPage() == null : getPreviousPage().equals(actionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome.getPreviousPage())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: with both values null the result is (31 * 31) * 31 + actionId, that is 29791
        // plus the action id. Any non-null hash is added at its step before the next multiply.
        return (((((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        // Prints the action id and each argument through its own toString, with null printed as
        // null.
        return "ActionPaymentInformationFragmentToPaymentSepaPageFragmentWelcome(actionId=" + getActionId() + "){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
