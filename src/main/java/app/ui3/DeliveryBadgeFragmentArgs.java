/*
 * Reads and holds the two required arguments of the delivery-badge screen, a ServiceProduct and a
 * PreviousPage. fromBundle checks serviceProduct first and previousPage second. For each key it
 * throws if the key is missing, if the type is neither Parcelable nor Serializable, or if the
 * value is null, and otherwise copies the value into the arguments map. The getters, equals,
 * hashCode and toString all read that map.
 */
package app.ui3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;
import java.util.HashMap;

public final class DeliveryBadgeFragmentArgs implements NavArgs {
    /**
     * Empty after the public constructor; fromBundle either leaves both keys present with non-null
     * values or throws.
     */
    public final HashMap arguments;

    public DeliveryBadgeFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static DeliveryBadgeFragmentArgs fromBundle(Bundle bundle) {
        DeliveryBadgeFragmentArgs deliveryBadgeFragmentArgs = new DeliveryBadgeFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal app-defined classes such as
        // ServiceProduct and PreviousPage when bundle.get reads them.
        bundle.setClassLoader(DeliveryBadgeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("serviceProduct")) {
            // The type check runs before the read, so an unsupported type fails with
            // UnsupportedOperationException rather than a ClassCastException.
            if (!Parcelable.class.isAssignableFrom(ServiceProduct.class) && !Serializable.class.isAssignableFrom(ServiceProduct.class)) {
                throw new UnsupportedOperationException(ServiceProduct.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ServiceProduct serviceProduct = (ServiceProduct) bundle.get("serviceProduct");
            if (serviceProduct == null) {
                throw new IllegalArgumentException("Argument \"serviceProduct\" is marked as non-null but was passed a null value.");
            }
            deliveryBadgeFragmentArgs.arguments.put("serviceProduct", serviceProduct);
            // previousPage is examined only after serviceProduct passes, so a bundle missing both
            // keys reports serviceProduct.
            if (bundle.containsKey("previousPage")) {
                if (!Parcelable.class.isAssignableFrom(PreviousPage.class) && !Serializable.class.isAssignableFrom(PreviousPage.class)) {
                    throw new UnsupportedOperationException(PreviousPage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                PreviousPage previousPage = (PreviousPage) bundle.get("previousPage");
                if (previousPage == null) {
                    throw new IllegalArgumentException("Argument \"previousPage\" is marked as non-null but was passed a null value.");
                }
                deliveryBadgeFragmentArgs.arguments.put("previousPage", previousPage);
                return deliveryBadgeFragmentArgs;
            }
            // Reached when serviceProduct is valid but the previousPage key is absent.
            throw new IllegalArgumentException("Required argument \"previousPage\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"serviceProduct\" is missing and does not have an android:defaultValue");
    }

    public ServiceProduct getServiceProduct() {
        return (ServiceProduct) this.arguments.get("serviceProduct");
    }

    public PreviousPage getPreviousPage() {
        return (PreviousPage) this.arguments.get("previousPage");
    }

    @Override
    public boolean equals(Object obj) {
        PreviousPage previousPage;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeliveryBadgeFragmentArgs deliveryBadgeFragmentArgs = (DeliveryBadgeFragmentArgs) obj;
        // Key presence is compared before values, so an instance from the empty constructor never
        // equals one filled by fromBundle.
        if (this.arguments.containsKey("serviceProduct") != deliveryBadgeFragmentArgs.arguments.containsKey("serviceProduct")) {
            return false;
        }
        if (getServiceProduct() != null) {
            if (!getServiceProduct().equals(deliveryBadgeFragmentArgs.getServiceProduct())) {
                return false;
            }
        } else if (deliveryBadgeFragmentArgs.getServiceProduct() != null) {
            return false;
        }
        if (this.arguments.containsKey("previousPage") != deliveryBadgeFragmentArgs.arguments.containsKey("previousPage")) {
            return false;
        }
        // Once serviceProduct matches, the result depends only on previousPage: both null means
        // equal, otherwise this side's equals decides.
        if (getPreviousPage() != null) {
            previousPage = getPreviousPage();
        } else if (deliveryBadgeFragmentArgs.getPreviousPage() == null) {
            return true;
        } else {
            return false;
        }
        return previousPage.equals(deliveryBadgeFragmentArgs.getPreviousPage());
    }

    @Override
    public int hashCode() {
        // No action id takes part here. Worked example: with both values null the result is (0 +
        // 31) * 31 + 0 = 961; with hashes s and p it is (s + 31) * 31 + p.
        return (((getServiceProduct() != null ? getServiceProduct().hashCode() : 0) + 31) * 31) + (getPreviousPage() != null ? getPreviousPage().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeliveryBadgeFragmentArgs{serviceProduct=" + getServiceProduct() + ", previousPage=" + getPreviousPage() + "}";
    }
}
