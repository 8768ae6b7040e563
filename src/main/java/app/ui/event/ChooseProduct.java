/*
 * Product event that records a chosen product together with the charging point model, a connector
 * code and a subscription flag. The constructor rejects null references through Kotlin's parameter
 * checks. Equals, hashCode and toString all work over the same four fields, so two events built
 * from equal inputs are interchangeable as map or set keys.
 */
package app.ui.event;

import app.charging.uimodel.EvseUiModel;
import com.draririo.ev.msp.domain.models.ConnectorCode;
import com.draririo.ev.msp.domain.models.product.Product;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseProduct extends ProductEvent {

    public final EvseUiModel evse;
    public final Product product;
    public final ConnectorCode connectorCode;
    public final boolean isUserSubscribed;

    public ChooseProduct(EvseUiModel evse, Product product, ConnectorCode connectorCode, boolean isUserSubscribed) {
        super();
        // All three references go through Intrinsics.checkNotNullParameter before being stored; hashCode dereferences each
        // without a null check.
        Intrinsics.checkNotNullParameter(evse, "evse");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(connectorCode, "connectorCode");
        this.evse = evse;
        this.product = product;
        this.connectorCode = connectorCode;
        this.isUserSubscribed = isUserSubscribed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChooseProduct)) return false;
        ChooseProduct chooseProduct = (ChooseProduct) o;

        EvseUiModel evseUiModel = chooseProduct.evse;

        // Intrinsics.areEqual defers to the model's own equals, so equality follows EvseUiModel's
        // definition rather than identity.
        if (!Intrinsics.areEqual(evse, evseUiModel)) return false;
        if (!Intrinsics.areEqual(product, chooseProduct.product)) return false;
        // Connector codes are compared by reference with !=, not through equals.
        if (connectorCode != chooseProduct.connectorCode) return false;
        if (isUserSubscribed != chooseProduct.isUserSubscribed) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with component hashes 1, 2 and 3 and a subscribed user, the result is
        // ((1*31+2)*31+3)*31+1 = 31807.
        int result = evse.hashCode();
        result = result * 31 + product.hashCode();
        result = result * 31 + connectorCode.hashCode();
        result = result * 31 + (isUserSubscribed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChooseProduct(evse=" + evse + ", product=" + product + ", connectorCode="
                + connectorCode + ", isUserSubscribed=" + isUserSubscribed + ")";
    }
}
