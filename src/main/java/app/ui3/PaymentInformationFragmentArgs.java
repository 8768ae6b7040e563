/*
 * Reads the payment information screen's two required arguments, a ServiceProduct and a
 * PreviousPage, from a navigation Bundle into a map. It rejects a missing key, a null value or a
 * type the bundle cannot carry. The getters cast the map entries back, and equals, hashCode and
 * toString compare, hash and print the pair through those getters.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

public final class PaymentInformationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static final PaymentInformationFragmentArgs fromBundle(Bundle bundle) {
        ServiceProduct serviceProduct;
        PreviousPage previousPage;
        PaymentInformationFragmentArgs __result = new PaymentInformationFragmentArgs();
        // Set before any get so the bundle can rebuild app classes such as ServiceProduct when it
        // unparcels.
        bundle.setClassLoader(PaymentInformationFragmentArgs.class.getClassLoader());
        // serviceProduct is validated before previousPage, so when both keys are missing the error
        // names serviceProduct.
        if (bundle.containsKey("serviceProduct")) {
            // The type check comes before the read, so a class that is neither Parcelable nor
            // Serializable fails with UnsupportedOperationException even when the key holds a
            // value.
            if (!Parcelable.class.isAssignableFrom(ServiceProduct.class) && !Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                throw new UnsupportedOperationException(ServiceProduct.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // Both branches read with bundle.get and cast; the Serializable branch only adds an
            // intermediate cast.
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class)) {
                serviceProduct = (ServiceProduct) bundle.get("serviceProduct");
            } else {
                serviceProduct = (ServiceProduct) ((Serializable) bundle.get("serviceProduct"));
            }
            // The key may be present with a null value. That case is rejected with
            // IllegalArgumentException, so a returned object never holds a null product.
            if (serviceProduct == null) {
                throw new IllegalArgumentException("Argument \"serviceProduct\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("serviceProduct", serviceProduct);
            if (bundle.containsKey("previousPage")) {
                if (!Parcelable.class.isAssignableFrom(PreviousPage.class) && !Serializable.class.isAssignableFrom(PreviousPage.class)) {
                    throw new UnsupportedOperationException(PreviousPage.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                if (Parcelable.class.isAssignableFrom(PreviousPage.class)) {
                    previousPage = (PreviousPage) bundle.get("previousPage");
                } else {
                    previousPage = (PreviousPage) ((Serializable) bundle.get("previousPage"));
                }
                // The previous page follows the same rule: a present but null value is rejected.
                if (previousPage == null) {
                    throw new IllegalArgumentException("Argument \"previousPage\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("previousPage", previousPage);
                return __result;
            }
            throw new IllegalArgumentException("Required argument \"previousPage\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"serviceProduct\" is missing and does not have an android:defaultValue");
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
        if (other == null || PaymentInformationFragmentArgs.class != other.getClass()) {
            return false;
        }
        PaymentInformationFragmentArgs that = (PaymentInformationFragmentArgs) other;
        // Equality needs the same keys present and equal values, and a null equals only another
        // null.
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
        // Example: with both values null the hash is (0 + 31) * 31 + 0 = 961.
        int result = (((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0);
        return result;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PaymentInformationFragmentArgs{serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
