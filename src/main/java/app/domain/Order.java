/*
 * Immutable order record carrying identifiers, a customer, payment, delivery and order statuses,
 * payment details, item and validation-asset lists, a creation date string and a validation
 * status. The constructor stores its arguments without checks. equals and hashCode compare and
 * combine all twelve fields in declaration order, and toString prints them in that same order. The
 * four status fields are compared by reference with !=, and the others with a null-safe equals.
 */
package app.domain;

import app.fiserv.FiservPaymentDetails;
import app.models.Customer;
import com.draririo.ev.msp.domain.models.DeliveryStatus;
import com.draririo.ev.msp.domain.models.OrderStatus;
import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Order {
    public final String id;
    public final String verificationCode;
    public final String paymentMethod;
    public final Customer customer;
    public final PreAuthPaymentStatus paymentStatus;
    public final DeliveryStatus deliveryStatus;
    public final FiservPaymentDetails fiservPaymentDetails;
    public final OrderStatus status;
    /**
     * items and validationAssets are raw lists. Equality uses List.equals, so element order
     * matters.
     */
    public final List items;
    public final String creationDate;
    public final List validationAssets;
    public final OrderValidationStatus validationStatus;

    /**
     * The lists are taken as ArrayList but stored as List, with no copy. The order therefore holds
     * the caller's instances, and later changes to those lists show through equals and hashCode.
     */
    public Order(String id2, String verificationCode2, String paymentMethod2, Customer customer2, PreAuthPaymentStatus paymentStatus2, DeliveryStatus deliveryStatus2, FiservPaymentDetails fiservPaymentDetails2, OrderStatus status2, ArrayList items2, String creationDate2, ArrayList validationAssets2, OrderValidationStatus validationStatus2) {
        this.id = id2;
        this.verificationCode = verificationCode2;
        this.paymentMethod = paymentMethod2;
        this.customer = customer2;
        this.paymentStatus = paymentStatus2;
        this.deliveryStatus = deliveryStatus2;
        this.fiservPaymentDetails = fiservPaymentDetails2;
        this.status = status2;
        this.items = items2;
        this.creationDate = creationDate2;
        this.validationAssets = validationAssets2;
        this.validationStatus = validationStatus2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Order)) {
            return false;
        }
        Order other2 = (Order) other;
        // Chained with ||, the check stops at the first differing field; the order of the tests
        // changes only how soon it returns, not the result.
        if (!Intrinsics.areEqual(this.id, other2.id) || !Intrinsics.areEqual(this.verificationCode, other2.verificationCode) || !Intrinsics.areEqual(this.paymentMethod, other2.paymentMethod) || !Intrinsics.areEqual(this.customer, other2.customer) || this.paymentStatus != other2.paymentStatus || this.deliveryStatus != other2.deliveryStatus || !Intrinsics.areEqual(this.fiservPaymentDetails, other2.fiservPaymentDetails) || this.status != other2.status || !Intrinsics.areEqual(this.items, other2.items) || !Intrinsics.areEqual(this.creationDate, other2.creationDate) || !Intrinsics.areEqual(this.validationAssets, other2.validationAssets) || this.validationStatus != other2.validationStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and verificationCode are hashed without null checks, as is validationStatus at the
        // end. hashCode therefore needs those three non-null, while the other nine fields count
        // null as 0.
        int h = (this.id.hashCode() * 31 + this.verificationCode.hashCode()) * 31;
        String str = this.paymentMethod;
        int i = 0;
        int hashCode = (h + (str == null ? 0 : str.hashCode())) * 31;
        Customer customer2 = this.customer;
        int i2 = (hashCode + (customer2 == null ? 0 : customer2.hashCode())) * 31;
        PreAuthPaymentStatus paymentStatus2 = this.paymentStatus;
        int i3 = (i2 + (paymentStatus2 == null ? 0 : paymentStatus2.hashCode())) * 31;
        DeliveryStatus deliveryStatus2 = this.deliveryStatus;
        int i4 = (i3 + (deliveryStatus2 == null ? 0 : deliveryStatus2.hashCode())) * 31;
        FiservPaymentDetails fiservPaymentDetails2 = this.fiservPaymentDetails;
        int i5 = (i4 + (fiservPaymentDetails2 == null ? 0 : fiservPaymentDetails2.hashCode())) * 31;
        OrderStatus orderStatus = this.status;
        int i6 = (i5 + (orderStatus == null ? 0 : orderStatus.hashCode())) * 31;
        List list = this.items;
        String str2 = this.creationDate;
        // Two steps are folded into this line: items is added and the sum multiplied by 31, then
        // creationDate is added and the sum multiplied again.
        int h2 = (((i6 + (list == null ? 0 : list.hashCode())) * 31) + (str2 == null ? 0 : str2.hashCode())) * 31;
        List list2 = this.validationAssets;
        if (list2 != null) {
            i = list2.hashCode();
        }
        // The last field, validationStatus, is added with no multiply after it. The result is h*31
        // + v, where h covers the first eleven fields.
        return this.validationStatus.hashCode() + ((h2 + i) * 31);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.verificationCode;
        String str3 = this.paymentMethod;
        Customer customer2 = this.customer;
        PreAuthPaymentStatus paymentStatus2 = this.paymentStatus;
        DeliveryStatus deliveryStatus2 = this.deliveryStatus;
        FiservPaymentDetails fiservPaymentDetails2 = this.fiservPaymentDetails;
        OrderStatus orderStatus = this.status;
        List list = this.items;
        String str4 = this.creationDate;
        List list2 = this.validationAssets;
        OrderValidationStatus validationStatus2 = this.validationStatus;
        // The builder starts with the first three labels and values chained; each remaining field
        // is then appended as a label and a value, with nulls printing as "null".
        StringBuilder i = new StringBuilder("Order(id=").append(str).append(", verificationCode=").append(str2).append(", paymentMethod=");
        i.append(str3);
        i.append(", customer=");
        i.append(customer2);
        i.append(", paymentStatus=");
        i.append(paymentStatus2);
        i.append(", deliveryStatus=");
        i.append(deliveryStatus2);
        i.append(", fiservPaymentDetails=");
        i.append(fiservPaymentDetails2);
        i.append(", status=");
        i.append(orderStatus);
        i.append(", items=");
        i.append(list);
        i.append(", creationDate=");
        i.append(str4);
        i.append(", validationAssets=");
        i.append(list2);
        i.append(", validationStatus=");
        i.append(validationStatus2);
        i.append(")");
        return i.toString();
    }
}
