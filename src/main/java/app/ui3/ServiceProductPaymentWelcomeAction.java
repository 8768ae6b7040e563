/*
 * Navigation action toward the welcome-flavoured payment page. It carries a ServiceProduct and a
 * PreviousPage fixed to INSCRIPTION_PAGE. Unlike the other actions shown, the constructor stores
 * serviceProduct without checking it. getArguments copies both map entries into a Bundle, and
 * equals, hashCode and toString read them through the getters.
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

public final class ServiceProductPaymentWelcomeAction implements NavDirections {
    public final HashMap arguments;

    public ServiceProductPaymentWelcomeAction(ServiceProduct serviceProduct) {
        // previousPage is fixed here and not taken from the caller.
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null serviceProduct is accepted and stored as is; the key is still present, and
        // getArguments later writes it through the putParcelable branch.
        hashMap.put("serviceProduct", serviceProduct);
        hashMap.put("previousPage", previousPage);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("serviceProduct")) {
            ServiceProduct serviceProduct = (ServiceProduct) this.arguments.get("serviceProduct");
            // A null value takes this branch too, because Parcelable.class.cast(null) returns null
            // instead of throwing.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || serviceProduct == null) {
                bundle.putParcelable("serviceProduct", (Parcelable) Parcelable.class.cast(serviceProduct));
            } else if (Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                bundle.putSerializable("serviceProduct", (Serializable) Serializable.class.cast(serviceProduct));
            } else {
                // Thrown only when a non-null value's class implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(ServiceProduct.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // previousPage always holds INSCRIPTION_PAGE from the constructor, so only its type
        // decides which branch runs.
        if (this.arguments.containsKey("previousPage")) {
            PreviousPage previousPage = (PreviousPage) this.arguments.get("previousPage");
            if (Parcelable.class.isAssignableFrom(PreviousPage.class) || previousPage == null) {
                bundle.putParcelable("previousPage", (Parcelable) Parcelable.class.cast(previousPage));
            } else if (Serializable.class.isAssignableFrom(PreviousPage.class)) {
                bundle.putSerializable("previousPage", (Serializable) Serializable.class.cast(previousPage));
            } else {
                throw new UnsupportedOperationException(PreviousPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentMeanSubscriptionSelectionFragment_to_PaymentPageFragment_welcome;
    }

    public ServiceProduct getServiceProduct() {
        return (ServiceProduct) this.arguments.get("serviceProduct");
    }

    public PreviousPage getPreviousPage() {
        return (PreviousPage) this.arguments.get("previousPage");
    }

    @Override
    public boolean equals(Object obj) {
        Object obj2;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ServiceProductPaymentWelcomeAction serviceProductPaymentWelcomeAction = (ServiceProductPaymentWelcomeAction) obj;
        // Both maps always hold both keys after construction, so the presence checks pass and the
        // values decide.
        if (this.arguments.containsKey("serviceProduct") != serviceProductPaymentWelcomeAction.arguments.containsKey("serviceProduct")) {
            return false;
        }
        if (getServiceProduct() != null) {
            if (!getServiceProduct().equals(serviceProductPaymentWelcomeAction.getServiceProduct())) {
                return false;
            }
        } else if (serviceProductPaymentWelcomeAction.getServiceProduct() != null) {
            return false;
        }
        if (this.arguments.containsKey("previousPage") != serviceProductPaymentWelcomeAction.arguments.containsKey("previousPage")) {
            return false;
        }
        // A null serviceProduct on both sides still reaches here; previousPage then decides, and
        // two nulls count as equal.
        if (getPreviousPage() != null) {
            obj2 = getPreviousPage();
        } else if (serviceProductPaymentWelcomeAction.getPreviousPage() == null) {
            return true;
        } else {
            return false;
        }
        return obj2.equals(serviceProductPaymentWelcomeAction.getPreviousPage());
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Worked example: with hashes s and p this is ((s + 31) * 31 + p) * 31. A null
        // serviceProduct contributes 0, so the result is (31 * 31 + p) * 31 before the action id
        // is added.
        int hashCode = ((((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31;
        // The sum is hashCode + getActionId() whichever way the branch goes.
        if (getActionId() != 0) {
            i = getActionId();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ActionPaymentMeanSubscriptionSelectionFragmentToPaymentPageFragmentWelcome(actionId=" + getActionId() + "){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
