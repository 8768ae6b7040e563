/*
 * Serializable set of resource ids, an optional tag Pair and optional Bundle params that describe
 * a confirmation screen. The constructor mimics default arguments: each bit of the mask replaces
 * one argument with 0 or null, and the other fields are taken as passed. equals and hashCode cover
 * all nine fields in the same order.
 */
package app.charging.uimodel;

import android.os.Bundle;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ConfirmationDataUi implements Serializable {
    public final int icon;
    public final int titleHeader;
    public final int title;
    public final int additionalInformation;
    public final int description;
    public final int titleBtAction1;
    public final int titleBtAction2;
    public final Pair tag;
    public final Bundle params;

    /** Bits of {@code defaultsMask} select the default value (0 or null) for the matching argument. */
    public ConfirmationDataUi(int icon, int titleHeader, int title, int additionalInformation, int description, int titleBtAction1, Pair tag, Bundle params, int defaultsMask) {
        // icon is always taken from its argument; no mask bit overrides it, and the lowest mask
        // bit (1) is never tested.
        this.icon = icon;
        // The bits map as follows: 2 to titleHeader, 4 to title, 8 to additionalInformation, 0x10
        // to description, 0x20 to titleBtAction1, 0x80 to tag and 0x100 to params. A mask of 0x84
        // therefore keeps titleHeader and the rest as passed but sets title to 0 and tag to null.
        this.titleHeader = (defaultsMask & 2) != 0 ? 0 : titleHeader;
        this.title = (defaultsMask & 4) != 0 ? 0 : title;
        this.additionalInformation = (defaultsMask & 8) != 0 ? 0 : additionalInformation;
        this.description = (defaultsMask & 0x10) != 0 ? 0 : description;
        this.titleBtAction1 = (defaultsMask & 0x20) != 0 ? 0 : titleBtAction1;
        // No argument feeds titleBtAction2, so it is 0 for every instance and bit 0x40 is never
        // read.
        this.titleBtAction2 = 0;
        this.tag = (defaultsMask & 0x80) != 0 ? null : tag;
        this.params = (defaultsMask & 0x100) != 0 ? null : params;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmationDataUi)) {
            return false;
        }
        ConfirmationDataUi confirmationDataUi = (ConfirmationDataUi) obj;
        if (this.icon != confirmationDataUi.icon) {
            return false;
        }
        if (this.titleHeader != confirmationDataUi.titleHeader) {
            return false;
        }
        if (this.title != confirmationDataUi.title) {
            return false;
        }
        if (this.additionalInformation != confirmationDataUi.additionalInformation) {
            return false;
        }
        if (this.description != confirmationDataUi.description) {
            return false;
        }
        if (this.titleBtAction1 != confirmationDataUi.titleBtAction1) {
            return false;
        }
        if (this.titleBtAction2 != confirmationDataUi.titleBtAction2) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.tag, (Object) confirmationDataUi.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.params, (Object) confirmationDataUi.params)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // tag and params are the only nullable fields, so only they need a null guard, and each
        // contributes 0 when absent.
        int hashCode = ((((((((((((((this.icon * 31) + this.titleHeader) * 31) + this.title) * 31) + this.additionalInformation) * 31) + this.description) * 31) + this.titleBtAction1) * 31) + this.titleBtAction2) * 31) + (this.tag == null ? 0 : this.tag.hashCode())) * 31;
        Bundle bundle = this.params;
        return hashCode + (bundle != null ? bundle.hashCode() : 0);
    }

    public String toString() {
        return "ConfirmationDataUi(icon=" + this.icon + ", titleHeader=" + this.titleHeader + ", title=" + this.title + ", additionalInformation=" + this.additionalInformation + ", description=" + this.description + ", titleBtAction1=" + this.titleBtAction1 + ", titleBtAction2=" + this.titleBtAction2 + ", tag=" + this.tag + ", params=" + this.params + ')';
    }
}
