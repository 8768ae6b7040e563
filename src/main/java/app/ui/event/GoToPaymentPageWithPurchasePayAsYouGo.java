/*
 * UI event carrying a Customer; two such events are equal when their customers are equal by
 * Customer.equals, and the hash is taken from the customer.
 */
package app.ui.event;

import app.models.Customer;
import kotlin.jvm.internal.Intrinsics;

public final class GoToPaymentPageWithPurchasePayAsYouGo extends UiEvent {
    public final Customer customer;

    public GoToPaymentPageWithPurchasePayAsYouGo(Customer customer) {

        this.customer = customer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoToPaymentPageWithPurchasePayAsYouGo)) return false;
        GoToPaymentPageWithPurchasePayAsYouGo that = (GoToPaymentPageWithPurchasePayAsYouGo) other;
        // Intrinsics.areEqual treats two null customers as equal and otherwise delegates to
        // Customer.equals.
        if (!Intrinsics.areEqual(customer, that.customer)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return customer.hashCode();
    }

    @Override
    public String toString() {
        // String concatenation prints the customer through its toString, or prints null.
        return "GoToPaymentPageWithPurchasePayAsYouGo(customer=" + customer + ")";
    }
}
