/*
 * Serializable contact entry for customer service. Its only constructor takes no arguments and
 * fixes the country to Country2.NONE and the value to a placeholder number.
 */
package app.domain;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerService implements Serializable {
    public final Country2 country;
    public final String serviceValue;

    /**
     * Because this is the sole constructor, all instances hold the same two values, so they all
     * compare equal and share one hash code.
     */
    public CustomerService() {
        this.country = Country2.NONE;
        this.serviceValue = "+00 0000000000";
    }

    public String toString() {
        return "CustomerService(country=" + this.country + ", serviceValue=" + this.serviceValue + ")";
    }

    public int hashCode() {
        return this.country.hashCode() * 31 + this.serviceValue.hashCode();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CustomerService)) {
            return false;
        }
        CustomerService customerService = (CustomerService)object;
        // country is compared with != (by reference), while the string is compared with areEqual.
        if (this.country != customerService.country) {
            return false;
        }
        return Intrinsics.areEqual(this.serviceValue, customerService.serviceValue);
    }

    // The help screen's names (HelpFragment: countryCode, value) for the fields above.
    public final Country2 getCountryCode() {
        return country;
    }

    public final String getValue() {
        return serviceValue;
    }
}
