/*
 * Parses two required navigation arguments, a service product and a previous page, from a Bundle
 * into a name-keyed map. fromBundle accepts a key only when it is present, its value is non-null,
 * and its declared type is Parcelable or Serializable; in any other case it throws. As a result,
 * the typed getters return non-null values for every instance fromBundle built. equals, hashCode
 * and toString read the arguments through the getters, and still handle null for an instance
 * created by the public constructor alone.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

public final class PaymentMeanSubscriptionSelectionFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public ServiceProduct getServiceProduct() {
        return (ServiceProduct) this.values.get("serviceProduct");
    }

    public PreviousPage getPreviousPage() {
        return (PreviousPage) this.values.get("previousPage");
    }

    public static PaymentMeanSubscriptionSelectionFragmentArgs fromBundle(Bundle bundle) {
        PaymentMeanSubscriptionSelectionFragmentArgs args = new PaymentMeanSubscriptionSelectionFragmentArgs();
        // Setting the class loader first lets Bundle.get unparcel these app classes. Keys are
        // checked in the order serviceProduct then previousPage, so a bundle lacking both reports
        // serviceProduct.
        bundle.setClassLoader(PaymentMeanSubscriptionSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("serviceProduct")) {
            // The check is on the declared class, so it gives the same answer on every call. A
            // stored value of another runtime type fails at the cast with ClassCastException.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                ServiceProduct serviceProduct = (ServiceProduct) bundle.get("serviceProduct");
                // A key that is present with a null value is rejected with its own message,
                // separately from a key that is absent.
                if (serviceProduct == null) {
                    throw new IllegalArgumentException("Argument \"serviceProduct\" is marked as non-null but was passed a null value.");
                }
                args.values.put("serviceProduct", serviceProduct);
            } else {
                throw new UnsupportedOperationException(ServiceProduct.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"serviceProduct\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previousPage")) {
            if (Parcelable.class.isAssignableFrom(PreviousPage.class) || Serializable.class.isAssignableFrom(PreviousPage.class)) {
                PreviousPage previousPage = (PreviousPage) bundle.get("previousPage");
                if (previousPage == null) {
                    throw new IllegalArgumentException("Argument \"previousPage\" is marked as non-null but was passed a null value.");
                }
                args.values.put("previousPage", previousPage);
            } else {
                throw new UnsupportedOperationException(PreviousPage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"previousPage\" is missing and does not have an android:defaultValue");
        }
        return args;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PaymentMeanSubscriptionSelectionFragmentArgs.class == obj.getClass()) {
            PaymentMeanSubscriptionSelectionFragmentArgs that = (PaymentMeanSubscriptionSelectionFragmentArgs) obj;
            // Each argument is compared by key presence and then by value, with two nulls counted
            // as equal.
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
    public int hashCode() {
        int result;
        // Example: product hash p and previous-page hash q give (31 + p) * 31 + q. With both
        // values null the result is 961.
        int result2 = 1 * 31;
        if (getServiceProduct() != null) {
            result = getServiceProduct().hashCode();
        } else {
            result = 0;
        }
        int result3 = (result2 + result) * 31;
        if (getPreviousPage() != null) {
            return result3 + getPreviousPage().hashCode();
        }
        return result3 + 0;
    }

    @Override
    public String toString() {
        return "PaymentMeanSubscriptionSelectionFragmentArgs{serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
