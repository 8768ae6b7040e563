/*
 * Navigation action from the delivery-badge screen to payment information. It carries a required
 * ServiceProduct and a PreviousPage that is always INSCRIPTION_PAGE. The constructor fills the
 * arguments map, and getArguments turns each present entry into a Bundle entry under the same key,
 * the names DeliveryBadgeFragmentArgs.fromBundle reads. equals and hashCode combine both values,
 * and hashCode also adds the action id.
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

public final class DeliveryBadgeToPaymentInfoAction implements NavDirections {
    public final HashMap arguments;

    public DeliveryBadgeToPaymentInfoAction(ServiceProduct serviceProduct) {
        // previousPage is not a parameter, so every instance records INSCRIPTION_PAGE.
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null serviceProduct throws before either key is stored, so every constructed instance
        // has both keys with non-null values.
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
            // Parcelable is tried first and a null value passes through putParcelable; the
            // exception is reached only for a non-null value of a type that is neither Parcelable
            // nor Serializable.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || serviceProduct == null) {
                bundle.putParcelable("serviceProduct", (Parcelable) Parcelable.class.cast(serviceProduct));
            } else if (Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                bundle.putSerializable("serviceProduct", (Serializable) Serializable.class.cast(serviceProduct));
            } else {
                throw new UnsupportedOperationException(ServiceProduct.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Each key is handled on its own with the same Parcelable-then-Serializable order, so the
        // bundle gets one entry per key in the map.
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
        return R.id.action_deliveryBadgeFragment_to_paymentInformationFragment;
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
        DeliveryBadgeToPaymentInfoAction deliveryBadgeToPaymentInfoAction = (DeliveryBadgeToPaymentInfoAction) obj;
        // serviceProduct is checked first, presence then value; any mismatch returns false before
        // previousPage is looked at.
        if (this.arguments.containsKey("serviceProduct") != deliveryBadgeToPaymentInfoAction.arguments.containsKey("serviceProduct")) {
            return false;
        }
        if (getServiceProduct() != null) {
            if (!getServiceProduct().equals(deliveryBadgeToPaymentInfoAction.getServiceProduct())) {
                return false;
            }
        } else if (deliveryBadgeToPaymentInfoAction.getServiceProduct() != null) {
            return false;
        }
        if (this.arguments.containsKey("previousPage") != deliveryBadgeToPaymentInfoAction.arguments.containsKey("previousPage")) {
            return false;
        }
        // Both previousPage values null counts as equal; otherwise this side's equals decides.
        if (getPreviousPage() != null) {
            obj2 = getPreviousPage();
        } else if (deliveryBadgeToPaymentInfoAction.getPreviousPage() == null) {
            return true;
        } else {
            return false;
        }
        return obj2.equals(deliveryBadgeToPaymentInfoAction.getPreviousPage());
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Worked example: with hashes s and p this is ((s + 31) * 31 + p) * 31, so both null gives
        // 961 * 31 = 29791 before the action id is added. int arithmetic wraps on overflow.
        int hashCode = ((((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31;
        // Adding 0 when the id is 0 gives the same sum as adding the id, so the net effect is
        // always hashCode + getActionId().
        if (getActionId() != 0) {
            i = getActionId();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ActionDeliveryBadgeFragmentToPaymentInformationFragment(actionId=" + getActionId() + "){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
