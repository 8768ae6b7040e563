/*
 * Serializable holder for a help screen's contact options: a phone list supplied by the caller,
 * plus an email list and a form flag that the constructor fixes. The getters hand the raw lists
 * back as typed lists.
 */
package app.domain;

import java.io.Serializable;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerServiceInformation implements Serializable {
    public final List phoneNumber;
    public final List emailAddress;
    public final boolean formLink;

    public CustomerServiceInformation(List phoneNumber) {
        // Only the phone list comes from the caller. The email list is always the shared empty
        // list and formLink is always true, so getEmails returns an empty list and getFormUrlState
        // returns true for every instance.
        List emailAddress = EmptyList.INSTANCE;
        this.phoneNumber = phoneNumber;
        this.emailAddress = emailAddress;
        this.formLink = true;
    }

    public String toString() {
        return new StringBuilder().append("CustomerServiceInformation(phoneNumber=").append(this.phoneNumber).append(", emailAddress=").append(this.emailAddress).append(", formLink=").append(this.formLink).append(")").toString();
    }

    public int hashCode() {
        // phoneNumber is hashed without a null check, so hashCode needs a non-null phone list. The
        // boolean is added last, as 1 or 0.
        int result = this.phoneNumber.hashCode() * 31;
        result = (result + this.emailAddress.hashCode()) * 31;
        int n = this.formLink ? 1 : 0;
        return result + n;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (!(object instanceof CustomerServiceInformation)) {
                return false;
            } else {
                // Lists are compared element by element in order, so the same phone entries in a
                // different order make two instances unequal.
                return Intrinsics.areEqual(this.phoneNumber, ((CustomerServiceInformation)object).phoneNumber) && Intrinsics.areEqual(this.emailAddress, ((CustomerServiceInformation)object).emailAddress) && this.formLink == ((CustomerServiceInformation)object).formLink ? true : false;
            }
        }
    }

    // The help screen's names (HelpFragment: config.phones, config.emails, config.formUrlState) for the fields above.
    public final List<CustomerService> getPhones() {
        return phoneNumber;
    }

    public final List<CustomerService> getEmails() {
        return emailAddress;
    }

    public final boolean getFormUrlState() {
        return formLink;
    }
}
