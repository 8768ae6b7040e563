/*
 * Navigation action from offer selection to the delivery-badge screen. It carries a required
 * ServiceProduct and a PreviousPage fixed to INSCRIPTION_PAGE. getArguments writes both under the
 * keys DeliveryBadgeFragmentArgs.fromBundle expects, and the constructor guarantees both values
 * are non-null. So the bundle passes fromBundle's null and presence checks, provided both types
 * implement Parcelable or Serializable.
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

public final class OfferSelectionToDeliveryBadgeAction implements NavDirections {
    public final HashMap arguments;

    public OfferSelectionToDeliveryBadgeAction(ServiceProduct serviceProduct) {
        // Every instance gets INSCRIPTION_PAGE; callers cannot choose another page.
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null serviceProduct throws IllegalArgumentException, and nothing is stored before the
        // check, so a built instance always holds both keys.
        if (serviceProduct != null) {
            hashMap.put("serviceProduct", serviceProduct);
            hashMap.put("previousPage", previousPage);
            return;
        }
        throw new IllegalArgumentException("Argument \"serviceProduct\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("serviceProduct")) {
            ServiceProduct serviceProduct = (ServiceProduct) this.arguments.get("serviceProduct");
            // Parcelable is preferred; a null value also lands here because casting null cannot
            // fail.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || serviceProduct == null) {
                bundle.putParcelable("serviceProduct", (Parcelable) Parcelable.class.cast(serviceProduct));
            } else if (Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                bundle.putSerializable("serviceProduct", (Serializable) Serializable.class.cast(serviceProduct));
            } else {
                // Reached only for a non-null value whose class implements neither interface.
                throw new UnsupportedOperationException(ServiceProduct.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Handled after serviceProduct with the same branch order, so a failure here leaves the
        // serviceProduct entry already written in a bundle that is never returned.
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

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_offerSelectionFragment_to_deliveryBadgeFragment3;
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
        OfferSelectionToDeliveryBadgeAction offerSelectionToDeliveryBadgeAction = (OfferSelectionToDeliveryBadgeAction) obj;
        // Presence is compared before value for each key, so an absent key and a key mapped to
        // null are told apart.
        if (this.arguments.containsKey("serviceProduct") != offerSelectionToDeliveryBadgeAction.arguments.containsKey("serviceProduct")) {
            return false;
        }
        if (getServiceProduct() != null) {
            if (!getServiceProduct().equals(offerSelectionToDeliveryBadgeAction.getServiceProduct())) {
                return false;
            }
        } else if (offerSelectionToDeliveryBadgeAction.getServiceProduct() != null) {
            return false;
        }
        if (this.arguments.containsKey("previousPage") != offerSelectionToDeliveryBadgeAction.arguments.containsKey("previousPage")) {
            return false;
        }
        // serviceProduct already matched at this point; the result rests on previousPage alone,
        // and two nulls count as equal.
        if (getPreviousPage() != null) {
            obj2 = getPreviousPage();
        } else if (offerSelectionToDeliveryBadgeAction.getPreviousPage() == null) {
            return true;
        } else {
            return false;
        }
        return obj2.equals(offerSelectionToDeliveryBadgeAction.getPreviousPage());
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Worked example: with hashes s and p this is ((s + 31) * 31 + p) * 31. With both null it
        // is 29791, and the action id is added next.
        int hashCode = ((((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31;
        // Whether the id is 0 or not, the sum equals hashCode + getActionId(); the branch only
        // avoids adding a literal zero.
        if (getActionId() != 0) {
            i = getActionId();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ActionOfferSelectionFragmentToDeliveryBadgeFragment3(actionId=" + getActionId() + "){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
