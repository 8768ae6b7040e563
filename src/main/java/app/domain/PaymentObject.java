/*
 * Immutable bundle of what a payment step needs: a bank card or mandate, terms, four save and
 * consent flags, the chosen stored payment mean, product, service product, customer, voucher code,
 * and user and payment ids. The constructor takes every field plus a bit mask that picks which
 * fields fall back to defaults. equals and hashCode cover all fourteen fields in the same order.
 */
package app.domain;

import app.models.Customer;
import com.draririo.ev.msp.domain.models.product.Product;
import com.draririo.ev.msp.domain.models.product.ServiceProduct;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentObject {
    public final BankCard bankCard;
    public final Mandate mandate;
    public final List terms;
    public final boolean isBankcardAlreadySaved;
    public final boolean isPaymentCardSavedChecked;
    public final boolean isSavedCardConsentChecked;
    public final boolean isSavedToDefault;
    public final PaymentMean cardInformation;
    public final Product product;
    public final ServiceProduct productService;
    public final Customer customer;
    public final String voucherCode;
    public final String userId;
    public final String paymentId;

    public PaymentObject(BankCard bankCard, Mandate mandate, List terms, boolean isBankcardAlreadySaved, boolean isPaymentCardSavedChecked, boolean isSavedCardConsentChecked, boolean isSavedToDefault, PaymentMean cardInformation, Product product, ServiceProduct productService, Customer customer, String voucherCode, String userId, String paymentId, int defaultsMask) {
        // Each set bit of defaultsMask replaces the matching argument with its default value
        this.bankCard = ((defaultsMask & 1) != 0) ? null : bankCard;
        // Bit values double for each parameter in order, from 1 for bankCard up to 8192 for
        // paymentId. For example, a mask of 132 (4 + 128) sets terms to the empty list and
        // cardInformation to null and keeps every other argument; a mask of 0 keeps all arguments.
        this.mandate = ((defaultsMask & 2) != 0) ? null : mandate;
        // terms defaults to the shared empty list rather than null. With bit 4 set, hashCode can
        // always call terms.hashCode; with bit 4 clear, a null terms argument makes hashCode
        // throw.
        this.terms = ((defaultsMask & 4) != 0) ? EmptyList.INSTANCE : terms;
        // The four flags default to false. Mask bits above 8192 are tested by no line, so they
        // have no effect.
        this.isBankcardAlreadySaved = ((defaultsMask & 8) != 0) ? false : isBankcardAlreadySaved;
        this.isPaymentCardSavedChecked = ((defaultsMask & 16) != 0) ? false : isPaymentCardSavedChecked;
        this.isSavedCardConsentChecked = ((defaultsMask & 32) != 0) ? false : isSavedCardConsentChecked;
        this.isSavedToDefault = ((defaultsMask & 64) != 0) ? false : isSavedToDefault;
        this.cardInformation = ((defaultsMask & 128) != 0) ? null : cardInformation;
        this.product = ((defaultsMask & 256) != 0) ? null : product;
        this.productService = ((defaultsMask & 512) != 0) ? null : productService;
        this.customer = ((defaultsMask & 1024) != 0) ? null : customer;
        this.voucherCode = ((defaultsMask & 2048) != 0) ? null : voucherCode;
        this.userId = ((defaultsMask & 4096) != 0) ? null : userId;
        this.paymentId = ((defaultsMask & 8192) != 0) ? null : paymentId;
    }

    public String toString() {
        return "PaymentObject(bankCard=" + this.bankCard + ", mandate=" + this.mandate + ", terms=" + this.terms + ", isBankcardAlreadySaved=" + this.isBankcardAlreadySaved + ", isPaymentCardSavedChecked=" + this.isPaymentCardSavedChecked + ", isSavedCardConsentChecked=" + this.isSavedCardConsentChecked + ", isSavedToDefault=" + this.isSavedToDefault + ", cardInformation=" + this.cardInformation + ", product=" + this.product + ", productService=" + this.productService + ", customer=" + this.customer + ", voucherCode=" + this.voucherCode + ", userId=" + this.userId + ", paymentId=" + this.paymentId + ")";
    }

    public int hashCode() {
        BankCard bankCard = this.bankCard;
        // n stays 0 and serves only as the null fallback for paymentId in the last step.
        int n = 0;
        int n2 = (bankCard == null ? 0 : bankCard.hashCode()) * 31;
        Mandate mandate = this.mandate;
        n2 = (n2 + (mandate == null ? 0 : mandate.hashCode())) * 31;
        n2 = (n2 + this.terms.hashCode()) * 31;
        // Each boolean adds 1 or 0 before the next multiply by 31, so flipping one flag changes
        // the hash.
        n2 = (n2 + ((this.isBankcardAlreadySaved) ? 1 : 0)) * 31;
        n2 = (n2 + ((this.isPaymentCardSavedChecked) ? 1 : 0)) * 31;
        n2 = (n2 + ((this.isSavedCardConsentChecked) ? 1 : 0)) * 31;
        n2 = (n2 + ((this.isSavedToDefault) ? 1 : 0)) * 31;
        PaymentMean paymentMean = this.cardInformation;
        n2 = (n2 + (paymentMean == null ? 0 : paymentMean.hashCode())) * 31;
        Product product = this.product;
        n2 = (n2 + (product == null ? 0 : product.hashCode())) * 31;
        ServiceProduct serviceProduct = this.productService;
        n2 = (n2 + (serviceProduct == null ? 0 : serviceProduct.hashCode())) * 31;
        Customer customer = this.customer;
        n2 = (n2 + (customer == null ? 0 : customer.hashCode())) * 31;
        String text = this.voucherCode;
        n2 = (n2 + (text == null ? 0 : text.hashCode())) * 31;
        text = this.userId;
        n2 = (n2 + (text == null ? 0 : text.hashCode())) * 31;
        text = this.paymentId;
        return n2 + (text == null ? n : text.hashCode());
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaymentObject)) {
            return false;
        }
        PaymentObject paymentObject = (PaymentObject)object;
        // Fields are checked in constructor order. Reference fields use areEqual, which treats two
        // nulls as equal and otherwise calls equals on this object's value, for example
        // PaymentMean.equals for cardInformation.
        if (!Intrinsics.areEqual(this.bankCard, paymentObject.bankCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mandate, paymentObject.mandate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.terms, paymentObject.terms)) {
            return false;
        }
        // Flags are compared directly, so two objects that differ only in one checkbox state are
        // unequal.
        if (this.isBankcardAlreadySaved != paymentObject.isBankcardAlreadySaved) {
            return false;
        }
        if (this.isPaymentCardSavedChecked != paymentObject.isPaymentCardSavedChecked) {
            return false;
        }
        if (this.isSavedCardConsentChecked != paymentObject.isSavedCardConsentChecked) {
            return false;
        }
        if (this.isSavedToDefault != paymentObject.isSavedToDefault) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardInformation, paymentObject.cardInformation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, paymentObject.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productService, paymentObject.productService)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customer, paymentObject.customer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.voucherCode, paymentObject.voucherCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, paymentObject.userId)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentId, paymentObject.paymentId);
    }

}
