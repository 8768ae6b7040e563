/*
 * Reads the SEPA payment page's ServiceProduct and PreviousPage from a navigation Bundle into a
 * map, requiring both keys and a non-null previous page. The getters cast the map entries back,
 * and equals, hashCode and toString work through those getters.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

public final class PaymentSepaPageFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public final PreviousPage getPreviousPage() {
        return (PreviousPage) this.arguments.get("previousPage");
    }

    public final ServiceProduct getServiceProduct() {
        return (ServiceProduct) this.arguments.get("serviceProduct");
    }

    @Override
    public final int hashCode() {
        // Example: with both values null the hash is (0 + 31) * 31 + 0 = 961, the same formula as
        // PaymentInformationFragmentArgs.
        int result = (((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PaymentSepaPageFragmentArgs{serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + '}';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || PaymentSepaPageFragmentArgs.class != other.getClass()) {
            return false;
        }
        PaymentSepaPageFragmentArgs that = (PaymentSepaPageFragmentArgs) other;
        // Key presence is compared before values, so a missing key and a stored null are not
        // equal.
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

    // The service product may be null here; only the previous page is required to be non-null.
    public static final PaymentSepaPageFragmentArgs fromBundle(Bundle bundle) {
        ServiceProduct serviceProduct;
        PreviousPage previousPage;
        PaymentSepaPageFragmentArgs fragmentTest3Args = new PaymentSepaPageFragmentArgs();
        // Set first so the bundle can rebuild app classes when it is read.
        bundle.setClassLoader(PaymentSepaPageFragmentArgs.class.getClassLoader());
        // Unlike PaymentInformationFragmentArgs, this method reports a missing key before the type
        // check runs.
        if (!bundle.containsKey("serviceProduct")) {
            throw new IllegalArgumentException("Required argument \"serviceProduct\" is missing and does not have an android:defaultValue");
        }
        // Both branches read the same way with bundle.get. The type check only decides whether to
        // read at all or to throw at the end.
        if (Parcelable.class.isAssignableFrom(ServiceProduct.class) || Serializable.class.isAssignableFrom(ServiceProduct.class)) {
            if (Parcelable.class.isAssignableFrom(ServiceProduct.class)) {
                serviceProduct = (ServiceProduct) bundle.get("serviceProduct");
            } else {
                serviceProduct = (ServiceProduct) bundle.get("serviceProduct");
            }
            fragmentTest3Args.arguments.put("serviceProduct", serviceProduct);
            if (!bundle.containsKey("previousPage")) {
                throw new IllegalArgumentException("Required argument \"previousPage\" is missing and does not have an android:defaultValue");
            }
            // The previous page gets the same type rule: a class that is neither Parcelable nor
            // Serializable throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(PreviousPage.class) && !Serializable.class.isAssignableFrom(PreviousPage.class)) {
                throw new UnsupportedOperationException(PreviousPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (Parcelable.class.isAssignableFrom(PreviousPage.class)) {
                previousPage = (PreviousPage) bundle.get("previousPage");
            } else {
                previousPage = (PreviousPage) bundle.get("previousPage");
            }
            // A present but null previous page is rejected, so fromBundle never returns an object
            // without a previous page.
            if (previousPage == null) {
                throw new IllegalArgumentException("Argument \"previousPage\" is marked as non-null but was passed a null value.");
            }
            fragmentTest3Args.arguments.put("previousPage", previousPage);
            return fragmentTest3Args;
        }
        // Reached only when ServiceProduct is neither Parcelable nor Serializable, after the key
        // check above has already passed.
        throw new UnsupportedOperationException(ServiceProduct.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
}
