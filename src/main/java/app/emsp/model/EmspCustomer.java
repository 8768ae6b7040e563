/*
 * Holds a customer profile as an immutable value: ids, name, email, country, company details,
 * account type and an optional payment info. The constructor sets ten public final fields. equals,
 * hashCode and toString cover all of them in the same order, so equal customers hash alike.
 * Strings and paymentInfo are compared null-safely through Intrinsics.areEqual, and accountType is
 * compared by reference.
 */
package app.emsp.model;

import com.draririo.ev.msp.domain.models.account.AccountType;
import kotlin.jvm.internal.Intrinsics;

public final class EmspCustomer {

    public final String userId;
    public final String emsp;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String countryOfResidence;
    public final String companyName;
    public final String companyNumber;
    public final AccountType accountType;
    public final EmspCustomerPaymentInfo paymentInfo;

    /**
     * Nothing is validated on construction. hashCode later dereferences userId and accountType
     * without a guard, so both must be non-null for the object to be hashed.
     */
    public EmspCustomer(String userId, String emsp, String firstName, String lastName, String email, String countryOfResidence, String companyName, String companyNumber, AccountType accountType, EmspCustomerPaymentInfo paymentInfo) {
        this.userId = userId;
        this.emsp = emsp;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.countryOfResidence = countryOfResidence;
        this.companyName = companyName;
        this.companyNumber = companyNumber;
        this.accountType = accountType;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmspCustomer)) {
            return false;
        }
        // The instanceof check above makes the cast safe and has already returned false for null
        // or foreign types.
        EmspCustomer customer = (EmspCustomer) obj;
        if (!Intrinsics.areEqual(this.userId, customer.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emsp, customer.emsp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, customer.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, customer.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, customer.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryOfResidence, customer.countryOfResidence)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyName, customer.companyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyNumber, customer.companyNumber)) {
            return false;
        }
        // accountType is compared with !=, so equality needs the very same instance on both sides.
        if (this.accountType != customer.accountType) {
            return false;
        }
        // Delegates to EmspCustomerPaymentInfo.equals, which compares only cardId. Two customers
        // whose payment infos wrap equal card ids therefore match here.
        if (!Intrinsics.areEqual(this.paymentInfo, customer.paymentInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from userId with no null check: a null userId throws NullPointerException
        // here, although equals accepts it.
        int result = this.userId.hashCode() * 31;
        String emsp = this.emsp;
        result = (result + (emsp == null ? 0 : emsp.hashCode())) * 31;
        String firstName = this.firstName;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String email = this.email;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        String countryOfResidence = this.countryOfResidence;
        result = (result + (countryOfResidence == null ? 0 : countryOfResidence.hashCode())) * 31;
        String companyName = this.companyName;
        result = (result + (companyName == null ? 0 : companyName.hashCode())) * 31;
        String companyNumber = this.companyNumber;
        result = (result + (companyNumber == null ? 0 : companyNumber.hashCode())) * 31;
        // accountType is dereferenced directly, like userId above.
        result = (this.accountType.hashCode() + result) * 31;
        EmspCustomerPaymentInfo paymentInfo = this.paymentInfo;
        // paymentInfo is added last without the final multiply. Example: with every earlier
        // contribution at 0, the result is just paymentInfo's hash, which is the hash of its
        // cardId.
        return result + (paymentInfo != null ? paymentInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Concatenation renders null fields as the text null. The nested payment info prints as
        // EmspCustomerPaymentInfo(cardId=…) through its own toString.
        return "EmspCustomer(userId=" + this.userId + ", emsp=" + this.emsp + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", email=" + this.email + ", countryOfResidence=" + this.countryOfResidence + ", companyName=" + this.companyName + ", companyNumber=" + this.companyNumber + ", accountType=" + this.accountType + ", paymentInfo=" + this.paymentInfo + ")";
    }
}
