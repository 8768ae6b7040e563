package app.ui.event;

import app.charging.uimodel.EvseUiModel;
import app.domain.ConnectorCode;
import com.draririo.ev.msp.domain.models.product.Product;
import lb.r_2;

/**
 * Product choice event; equality needs all four fields to match.
 */
public final class ChooseProduct extends ProductEvent {

    public final EvseUiModel evse;
    public final Product product;
    public final ConnectorCode connectorCode;
    public final boolean isUserSubscribed;

    public ChooseProduct(EvseUiModel evse, Product product, ConnectorCode connectorCode, boolean isUserSubscribed) {
        super();
        // All three references go through r_2.l before being stored; hashCode dereferences each
        // without a null check.
        r_2.l(evse, "evse");
        r_2.l(product, "product");
        r_2.l(connectorCode, "connectorCode");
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

        if (!r_2.d(evse, evseUiModel)) return false;
        if (!r_2.d(product, chooseProduct.product)) return false;
        // ConnectorCode is compared by identity, so equal codes must be the same instance.
        if (connectorCode != chooseProduct.connectorCode) return false;
        if (isUserSubscribed != chooseProduct.isUserSubscribed) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Field order is evse, product, connector, flag; reordering changes hash values, though
        // equality still holds.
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
