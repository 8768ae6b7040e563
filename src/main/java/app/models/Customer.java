/*
 * Immutable, serializable value object holding one customer's identity, contact details, billing
 * address, locale, a registration flag and a Firebase token. Every field is public and final and
 * set once by the constructor. equals, hashCode and toString each cover all ten fields in
 * declaration order, so two instances with the same field values are interchangeable as keys in
 * sets and maps.
 */
package app.models;

import com.draririo.ev.msp.domain.models.account.Address;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Customer implements Serializable {
    public final String userId;
    public final String email;
    public final String firstName;
    public final String lastName;
    public final String countryOfResidence;
    public final String telephoneNumber;
    public final Address billingAddress;
    public final String locale;
    public final boolean shouldRegister;
    public final String firebaseToken;

    /**
     * Stores each argument as given with no null checks, so any reference field, including
     * billingAddress, may be null. Serializing an instance also writes billingAddress, so its
     * class must be Serializable whenever that field is non-null.
     */
    public Customer(String userId, String email, String firstName, String lastName, String countryOfResidence, String telephoneNumber, Address billingAddress, String locale, boolean shouldRegister, String firebaseToken) {
        this.userId = userId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.countryOfResidence = countryOfResidence;
        this.telephoneNumber = telephoneNumber;
        this.billingAddress = billingAddress;
        this.locale = locale;
        this.shouldRegister = shouldRegister;
        this.firebaseToken = firebaseToken;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Customer)) {
            return false;
        }
        Customer other = (Customer) o;
        // Intrinsics.areEqual is the Kotlin runtime's null-safe equals: two nulls match, a null
        // never matches a value, and otherwise the left value's equals decides.
        if (!Intrinsics.areEqual(this.userId, other.userId)) return false;
        if (!Intrinsics.areEqual(email, other.email)) return false;
        if (!Intrinsics.areEqual(firstName, other.firstName)) return false;
        if (!Intrinsics.areEqual(lastName, other.lastName)) return false;
        if (!Intrinsics.areEqual(countryOfResidence, other.countryOfResidence)) return false;
        if (!Intrinsics.areEqual(telephoneNumber, other.telephoneNumber)) return false;
        if (!Intrinsics.areEqual(billingAddress, other.billingAddress)) return false;
        if (!Intrinsics.areEqual(locale, other.locale)) return false;
        // The primitive flag is compared by value; the checks stop at the first field that
        // differs.
        if (shouldRegister != other.shouldRegister) return false;
        return Intrinsics.areEqual(firebaseToken, other.firebaseToken);
    }

    @Override public int hashCode() {
        String s = userId;
        // This is the standard 31-multiplier chain seeded with userId, with null fields adding 0,
        // so it agrees with equals. With every reference null and shouldRegister true, the flag
        // step gives 31 × 0 + 1 = 1 and the token step gives 31 × 1 + 0 = 31.
        int hash = s == null ? 0 : s.hashCode();
        hash = 31 * hash + (email == null ? 0 : email.hashCode());
        hash = 31 * hash + (firstName == null ? 0 : firstName.hashCode());
        hash = 31 * hash + (lastName == null ? 0 : lastName.hashCode());
        hash = 31 * hash + (countryOfResidence == null ? 0 : countryOfResidence.hashCode());
        hash = 31 * hash + (telephoneNumber == null ? 0 : telephoneNumber.hashCode());
        hash = 31 * hash + (billingAddress == null ? 0 : billingAddress.hashCode());
        hash = 31 * hash + (locale == null ? 0 : locale.hashCode());
        hash = 31 * hash + (shouldRegister ? 1 : 0);
        hash = 31 * hash + (firebaseToken == null ? 0 : firebaseToken.hashCode());
        return hash;
    }

    @Override public String toString() {
        // Null fields print as the text null, because StringBuilder.append writes that for a null
        // reference.
        StringBuilder sb = new StringBuilder("Customer(userId=").append(userId).append(", email=").append(email);
        sb.append(", firstName=").append(firstName).append(", lastName=").append(lastName);
        sb.append(", countryOfResidence=").append(countryOfResidence).append(", telephoneNumber=").append(telephoneNumber);
        sb.append(", billingAddress=").append(billingAddress).append(", locale=").append(locale);
        sb.append(", shouldRegister=").append(shouldRegister).append(", firebaseToken=");
        return sb.append(firebaseToken).append(")").toString();
    }
}
