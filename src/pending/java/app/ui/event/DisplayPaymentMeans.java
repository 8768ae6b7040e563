package app.ui.event;

import com.mapbox.common.b_2;
import java.util.List;
import lb.r_2;

/**
 * Carries the payment means list to display; equality and hash follow the list contents.
 */
public final class DisplayPaymentMeans extends CardEvent {
    public final List paymentMeans;

    public DisplayPaymentMeans(List paymentMeans) {
        this.paymentMeans = paymentMeans;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayPaymentMeans)) {
            return false;
        }
        if (!r_2.d(this.paymentMeans, ((DisplayPaymentMeans) obj).paymentMeans)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when paymentMeans is null, because the constructor does not
        // reject null.
        return this.paymentMeans.hashCode();
    }

    @Override
    public final String toString() {
        return b_2.o(new StringBuilder("DisplayPaymentMeans(paymentMeans="), this.paymentMeans, ")");
    }
}
