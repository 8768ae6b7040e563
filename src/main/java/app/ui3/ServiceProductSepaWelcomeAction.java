/*
 * Navigation action toward the SEPA welcome payment page. It carries a ServiceProduct, which the
 * constructor accepts even when null, and a PreviousPage that is always INSCRIPTION_PAGE.
 * getArguments copies both entries into a Bundle under the same keys. equals compares them key by
 * key, and hashCode mixes both values with the action id.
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

public final class ServiceProductSepaWelcomeAction implements NavDirections {
    public final HashMap arguments;

    public ServiceProductSepaWelcomeAction(ServiceProduct serviceProduct) {
        // Every instance gets INSCRIPTION_PAGE; there is no parameter to change it.
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // serviceProduct is stored even when null, so the key is always present and
        // getServiceProduct may return null.
        hashMap.put("serviceProduct", serviceProduct);
        hashMap.put("previousPage", previousPage);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("serviceProduct")) {
            ServiceProduct serviceProduct = (ServiceProduct) this.arguments.get("serviceProduct");
            // Parcelable comes first; a null value also goes through putParcelable because casting
            // null never fails.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || serviceProduct == null) {
                bundle.putParcelable("serviceProduct", (Parcelable) Parcelable.class.cast(serviceProduct));
            } else if (Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                bundle.putSerializable("serviceProduct", (Serializable) Serializable.class.cast(serviceProduct));
            } else {
                // Reached only for a non-null value whose class implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(ServiceProduct.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Written after serviceProduct with the same rules; previousPage is always
        // INSCRIPTION_PAGE here.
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
        return R.id.action_paymentMeanSubscriptionSelectionFragment_to_PaymentSepaPageFragment_welcome;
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
        ServiceProductSepaWelcomeAction serviceProductSepaWelcomeAction = (ServiceProductSepaWelcomeAction) obj;
        // Presence then value for serviceProduct; two null products count as equal and fall
        // through to the previousPage check.
        if (this.arguments.containsKey("serviceProduct") != serviceProductSepaWelcomeAction.arguments.containsKey("serviceProduct")) {
            return false;
        }
        if (getServiceProduct() != null) {
            if (!getServiceProduct().equals(serviceProductSepaWelcomeAction.getServiceProduct())) {
                return false;
            }
        } else if (serviceProductSepaWelcomeAction.getServiceProduct() != null) {
            return false;
        }
        if (this.arguments.containsKey("previousPage") != serviceProductSepaWelcomeAction.arguments.containsKey("previousPage")) {
            return false;
        }
        // Two null previousPage values count as equal; otherwise this side's equals decides.
        if (getPreviousPage() != null) {
            obj2 = getPreviousPage();
        } else if (serviceProductSepaWelcomeAction.getPreviousPage() == null) {
            return true;
        } else {
            return false;
        }
        return obj2.equals(serviceProductSepaWelcomeAction.getPreviousPage());
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Worked example: both null gives (31 * 31 + 0) * 31 = 29791, to which the action id is
        // added. int arithmetic wraps on overflow.
        int hashCode = ((((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0)) * 31;
        // The sum is hashCode + getActionId() either way; a zero id simply adds nothing.
        if (getActionId() != 0) {
            i = getActionId();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ActionPaymentMeanSubscriptionSelectionFragmentToPaymentSepaPageFragmentWelcome(actionId=" + getActionId() + "){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
