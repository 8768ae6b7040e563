/*
 * Turns a service product into display fields: name, description, price, billing period, currency,
 * an included flag and a badge string resource. Everything is read once in the constructor, while
 * equality, hashing and printing use only the source product.
 */
package app.charging.uimodel;

import com.draririo.ev.msp.domain.models.product.BillingPeriodicity;
import com.draririo.ev.msp.domain.models.product.Price;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import com.draririo.ev.msp.slms.R;
import com.draririo.ev.msp.domain.models.product.Currency;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceProductUiModel {

    public final ServiceProduct serviceProduct;
    public final String name;
    public final String description;
    public final float price;
    public final BillingPeriodicity billingPeriodicity;
    public final Currency priceUnit;
    public final boolean included;
    public final int badgeRes;

    public ServiceProductUiModel(final ServiceProduct serviceProduct) {
        Intrinsics.checkNotNullParameter(serviceProduct, "serviceProduct");
        this.serviceProduct = serviceProduct;
        this.name = serviceProduct.name;
        this.description = serviceProduct.description;
        // Reads the price object directly, so a product with a null price throws
        // NullPointerException at the next line.
        final Price productPrice = serviceProduct.price;
        // Divides the stored amount by 100 first, then converts the quotient to float.
        this.price = (float) (productPrice.amount / 100);
        this.billingPeriodicity = serviceProduct.billingPeriodicity;
        this.priceUnit = productPrice.currency;
        // included copies the product's validationRequired flag, not its badgeIncluded flag.
        this.included = serviceProduct.validationRequired;
        final boolean badgeIncluded = serviceProduct.badgeIncluded;
        // badgeIncluded picks one of two string resources: the included badge when true, the
        // not-included badge when false.
        this.badgeRes = badgeIncluded ? R.string.item_view_offer_selection_badge_included : R.string.item_view_offer_selection_badge_not_included;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ServiceProductUiModel)) return false;
        ServiceProductUiModel that = (ServiceProductUiModel) other;
        if (!Intrinsics.areEqual(this.serviceProduct, that.serviceProduct)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return serviceProduct.hashCode();
    }

    @Override
    public String toString() {
        return "ServiceProductUiModel(serviceProduct=" + serviceProduct + ")";
    }
}
