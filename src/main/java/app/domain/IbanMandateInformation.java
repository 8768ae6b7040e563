/*
 * Value holder for an IBAN, a BIC and a return URL, each stored as given and possibly null. Two
 * instances are equal when all three match, with a null matching a null.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class IbanMandateInformation {

    public final String iban;
    public final String bic;
    public final String returnUrl;

    public IbanMandateInformation(String iban, String bic, String returnUrl) {
        this.iban = iban;
        this.bic = bic;
        this.returnUrl = returnUrl;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IbanMandateInformation)) {
            return false;
        }
        IbanMandateInformation ibanMandateInformation = (IbanMandateInformation) other;
        if (!Intrinsics.areEqual((Object) this.iban, (Object) ibanMandateInformation.iban)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bic, (Object) ibanMandateInformation.bic)) {
            return false;
        }
        if (!Intrinsics.areEqual(returnUrl, ibanMandateInformation.returnUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Builds the hash step by step in the same field order as equals, using 0 for each null
        // field, so hashing never throws and equal objects hash alike.
        int hashCode = (iban == null ? 0 : iban.hashCode()) * 31;
        hashCode = (hashCode + (bic == null ? 0 : bic.hashCode())) * 31;
        return hashCode + (returnUrl == null ? 0 : returnUrl.hashCode());
    }

    public String toString() {
        return "IbanMandateInformation(iban=" + this.iban + ", bic=" + this.bic + ", returnUrl=" + this.returnUrl + ')';
    }
}
