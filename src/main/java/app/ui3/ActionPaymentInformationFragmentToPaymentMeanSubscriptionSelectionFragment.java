/*
 * Packs a ServiceProduct and a fixed PreviousPage of INSCRIPTION_PAGE into a Bundle for one
 * AndroidX Navigation action. The constructor stores both in the shared values map. getArguments
 * reads them back and picks a Bundle method per argument type. equals, hashCode and toString
 * compare and print the same map entries together with the action id.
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

public final class ActionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment implements NavDirections {
    public final HashMap values = new HashMap();

    /**
     * The caller supplies only the product, which is stored as is, even when null. previousPage is
     * INSCRIPTION_PAGE unless the public values map is changed afterwards.
     */
    public ActionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment(ServiceProduct serviceProduct) {
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        this.values.put("serviceProduct", serviceProduct);
        this.values.put("previousPage", previousPage);
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentInformationFragment_to_paymentMeanSubscriptionSelectionFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("serviceProduct")) {
            ServiceProduct serviceProduct = (ServiceProduct) this.values.get("serviceProduct");
            // A null product short-circuits to putParcelable, so it is written under its key
            // rather than dropped. A non-null product uses putParcelable when ServiceProduct
            // implements Parcelable and putSerializable when it only implements Serializable;
            // otherwise UnsupportedOperationException is thrown.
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
            // Same choice for previousPage with the test turned around: the Serializable branch is
            // taken only for a non-null value whose type is not Parcelable.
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
        if (obj == null || ActionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment.class != obj.getClass()) {
            return false;
        }
        ActionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment actionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment = (ActionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment) obj;
        // Key presence is compared before the values, so an action missing serviceProduct never
        // equals one holding a null serviceProduct, even though both getters return null.
        if (this.values.containsKey("serviceProduct") != actionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment.values.containsKey("serviceProduct")) {
            return false;
        }
        if (getServiceProduct() == null ? actionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment.getServiceProduct() != null : !getServiceProduct().equals(actionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment.getServiceProduct())) {
            return false;
        }
        if (this.values.containsKey("previousPage") != actionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment.values.containsKey("previousPage")) {
            return false;
        }
        // The final null-aware comparison decides the result directly: both previousPage values
        // null, or equal by equals, makes the actions equal.
        if (getPreviousPage() == null ? actionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment.getPreviousPage() == null : getPreviousPage().equals(actionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment.getPreviousPage())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Starts from 31 plus the product's hash (0 for null) and multiplies by 31. It then adds
        // the previousPage hash, multiplies by 31 again and adds the action id. For two null
        // values that is 31 * 31 * 31 + actionId = 29791 + actionId.
        return (((((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31) + getActionId();
    }

    public String toString() {
        return "ActionPaymentInformationFragmentToPaymentMeanSubscriptionSelectionFragment(actionId=" + getActionId() + "){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
