/*
 * Describes one navigation step from the payment information screen to the welcome screen of the
 * Bacs payment page, carrying a service product and a previous page. The constructor fills the
 * arguments map, and getArguments turns that map into the Bundle the navigation library hands to
 * the destination. The getters read the same map. equals, hashCode and toString are built from the
 * getters, so two actions with equal product and equal page compare equal.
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

public final class ActionPaymentInformationToBacsWelcome implements NavDirections {
    /**
     * Keyed by the argument names "serviceProduct" and "previousPage". The getters take each value
     * out with a cast, so storing another type under these keys makes them throw
     * ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    // The previous page of this action is always the inscription page.
    public ActionPaymentInformationToBacsWelcome(ServiceProduct serviceProduct) {
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        this.arguments.put("serviceProduct", serviceProduct);
        this.arguments.put("previousPage", previousPage);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        // Navigation resolves this resource id to the matching action in the navigation graph.
        return R.id.action_paymentInformationFragment_to_paymentBacsPageFragmentWelcome;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("serviceProduct")) {
            ServiceProduct serviceProduct2 = (ServiceProduct) this.arguments.get("serviceProduct");
            // The branch is chosen by the declared class, not by the runtime value. A null product
            // goes through putParcelable as a null entry, whichever interface the class has.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || serviceProduct2 == null) {
                __result.putParcelable("serviceProduct", (Parcelable) Parcelable.class.cast(serviceProduct2));
            } else {
                // Reached only when the class is not Parcelable. If it is not Serializable either,
                // the bundle cannot hold it, and the call fails instead of dropping the argument.
                if (!Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                    throw new UnsupportedOperationException(ServiceProduct.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                __result.putSerializable("serviceProduct", (Serializable) Serializable.class.cast(serviceProduct2));
            }
        }
        // The previous page follows the same rules as the product: a Parcelable class goes through
        // putParcelable, a Serializable one through putSerializable, and anything else throws
        // UnsupportedOperationException.
        if (this.arguments.containsKey("previousPage")) {
            PreviousPage previousPage2 = (PreviousPage) this.arguments.get("previousPage");
            if (Parcelable.class.isAssignableFrom(PreviousPage.class) || previousPage2 == null) {
                __result.putParcelable("previousPage", (Parcelable) Parcelable.class.cast(previousPage2));
            } else {
                if (!Serializable.class.isAssignableFrom(PreviousPage.class)) {
                    throw new UnsupportedOperationException(PreviousPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                __result.putSerializable("previousPage", (Serializable) Serializable.class.cast(previousPage2));
            }
        }
        return __result;
    }

    public final PreviousPage getPreviousPage() {
        return (PreviousPage) this.arguments.get("previousPage");
    }

    public final ServiceProduct getServiceProduct() {
        return (ServiceProduct) this.arguments.get("serviceProduct");
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ActionPaymentInformationToBacsWelcome.class != other.getClass()) {
            return false;
        }
        ActionPaymentInformationToBacsWelcome that = (ActionPaymentInformationToBacsWelcome) other;
        // A key present on one side and absent on the other makes the actions differ, even when
        // both getters return null.
        if (this.arguments.containsKey("serviceProduct") != that.arguments.containsKey("serviceProduct")) {
            return false;
        }
        if (getServiceProduct() != null) {
            if (!getServiceProduct().equals(that.getServiceProduct())) {
                return false;
            }
        } else if (that.getServiceProduct() != null) {
            return false;
        }
        if (this.arguments.containsKey("previousPage") != that.arguments.containsKey("previousPage")) {
            return false;
        }
        if (getPreviousPage() != null) {
            if (!getPreviousPage().equals(that.getPreviousPage())) {
                return false;
            }
        } else if (that.getPreviousPage() != null) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Worked example with both values null: ((0 + 31) * 31 + 0) * 31 = 29791, and adding the
        // constant below gives 2131326160.
        int result = ((((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31;
        // The constant added here is the same number that toString reports as actionId.
        return result + 2131296369;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionPaymentInformationFragmentToPaymentBacsPageFragmentWelcome(actionId=2131296369){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
