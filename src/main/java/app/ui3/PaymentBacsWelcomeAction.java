/*
 * Describes one navigation action. The constructor stores a service product and a previous page,
 * getActionId names the target destination, and getArguments packs both values into a Bundle for
 * the navigation component. The values map uses the same argument names as the bundle keys.
 * equals, hashCode and toString read the map through the typed getters.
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

public final class PaymentBacsWelcomeAction implements NavDirections {
    public final HashMap values = new HashMap();

    /**
     * The previous page is not a parameter, so every instance carries INSCRIPTION_PAGE. The
     * product may be null, and equals, hashCode and getArguments each handle that case.
     */
    public PaymentBacsWelcomeAction(ServiceProduct product) {
        PreviousPage previousPage = PreviousPage.INSCRIPTION_PAGE;
        this.values.put("serviceProduct", product);
        this.values.put("previousPage", previousPage);
    }

    public PreviousPage getPreviousPage() {
        return (PreviousPage) this.values.get("previousPage");
    }

    public ServiceProduct getServiceProduct() {
        return (ServiceProduct) this.values.get("serviceProduct");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PaymentBacsWelcomeAction.class == obj.getClass()) {
            PaymentBacsWelcomeAction that = (PaymentBacsWelcomeAction) obj;
            // Each argument is compared by key presence and then by value, with two nulls counted
            // as equal. Two actions match only when both the product and the previous page agree.
            if (this.values.containsKey("serviceProduct") != that.values.containsKey("serviceProduct")) {
                return false;
            }
            if (getServiceProduct() != null) {
                if (!getServiceProduct().equals(that.getServiceProduct())) {
                    return false;
                }
            } else if (that.getServiceProduct() != null) {
                return false;
            }
            if (this.values.containsKey("previousPage") != that.values.containsKey("previousPage")) {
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
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_paymentMeanSubscriptionSelectionFragment_to_PaymentBacsPageFragment_welcome;
    }

    @Override
    public int hashCode() {
        int result;
        // The hash starts at 31, adds the product hash (0 when null), multiplies by 31, adds the
        // previous-page hash when present, then multiplies by 31 again and adds the fixed constant
        // that also appears in toString. Example: a null product and previous-page hash h give
        // (961 + h) * 31 plus that constant.
        int result2 = 1 * 31;
        if (getServiceProduct() != null) {
            result = getServiceProduct().hashCode();
        } else {
            result = 0;
        }
        int result3 = (result2 + result) * 31;
        if (getPreviousPage() != null) {
            result3 += getPreviousPage().hashCode();
        }
        return (result3 * 31) + 2131296374;
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("serviceProduct")) {
            ServiceProduct serviceProduct = (ServiceProduct) this.values.get("serviceProduct");
            // The Bundle writer is chosen by the argument's declared class. Parcelable types go
            // through putParcelable, and so does a null value, because casting null succeeds for
            // any class. Otherwise a Serializable type goes through putSerializable, and any other
            // type throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || serviceProduct == null) {
                __result.putParcelable("serviceProduct", (Parcelable) Parcelable.class.cast(serviceProduct));
            } else if (Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                __result.putSerializable("serviceProduct", (Serializable) Serializable.class.cast(serviceProduct));
            } else {
                throw new UnsupportedOperationException(ServiceProduct.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.values.containsKey("previousPage")) {
            PreviousPage previousPage = (PreviousPage) this.values.get("previousPage");
            // The previous page follows the same order of checks as the product. A null page is
            // therefore stored through putParcelable.
            if (Parcelable.class.isAssignableFrom(PreviousPage.class) || previousPage == null) {
                __result.putParcelable("previousPage", (Parcelable) Parcelable.class.cast(previousPage));
            } else if (Serializable.class.isAssignableFrom(PreviousPage.class)) {
                __result.putSerializable("previousPage", (Serializable) Serializable.class.cast(previousPage));
            } else {
                throw new UnsupportedOperationException(PreviousPage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return __result;
    }

    @Override
    public String toString() {
        return "ActionPaymentMeanSubscriptionSelectionFragmentToPaymentBacsPageFragmentWelcome(actionId=2131296374){serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
