/*
 * Immutable holder of an account number, a sort code and a return URL, compared, hashed and
 * printed field by field. Only the return URL is required to be non-null.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class BacsMandateInformation {
    public final String accountNumber;
    public final String sortCode;
    public final String returnUrl;

    public BacsMandateInformation(String accountNumber2, String sortCode2, String returnUrl2) {
        // The returnUrl check runs before any assignment, so a null returnUrl throws and no object
        // is built. This is what lets hashCode call returnUrl.hashCode() directly.
        Intrinsics.checkNotNullParameter(returnUrl2, "returnUrl");
        this.accountNumber = accountNumber2;
        this.sortCode = sortCode2;
        this.returnUrl = returnUrl2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BacsMandateInformation)) {
            return false;
        }
        BacsMandateInformation other2 = (BacsMandateInformation) other;
        if (!Intrinsics.areEqual(this.accountNumber, other2.accountNumber) || !Intrinsics.areEqual(this.sortCode, other2.sortCode) || !Intrinsics.areEqual(this.returnUrl, other2.returnUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // accountNumber and sortCode may be null, as the constructor accepts them, so a null one
        // hashes as 0.
        String str = this.accountNumber;
        String str2 = this.sortCode;
        // Fields fold in declaration order, multiplying by 31 at each step. With hashes a, s and r
        // the result is (a*31 + s)*31 + r, wrapping on int overflow.
        return this.returnUrl.hashCode() + ((str == null ? 0 : str.hashCode()) * 31 + (str2 == null ? 0 : str2.hashCode())) * 31;
    }

    @Override
    public final String toString() {
        String str = this.accountNumber;
        String str2 = this.sortCode;
        return new StringBuilder("BacsMandateInformation(accountNumber=").append(str).append(", sortCode=").append(str2).append(", returnUrl=").append(this.returnUrl).append(")").toString();
    }
}
