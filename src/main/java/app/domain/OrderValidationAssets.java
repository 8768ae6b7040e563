/*
 * Immutable, non-serializable record of one uploaded asset in order validation: id, name,
 * validation status, and the upload and validation dates as strings. equals and hashCode treat all
 * five fields as the value and accept null in any of them.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

public final class OrderValidationAssets {
    public final String id;
    public final String name;
    public final OrderValidationStatus status;
    public final String uploadDate;
    public final String validationDate;

    public OrderValidationAssets(String id, String name, OrderValidationStatus status, String uploadDate, String validationDate) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.uploadDate = uploadDate;
        this.validationDate = validationDate;
    }

    public String toString() {
        return "OrderValidationAssets(id=" + this.id + ", name=" + this.name + ", status=" + this.status + ", uploadDate=" + this.uploadDate + ", validationDate=" + this.validationDate + ")";
    }

    public int hashCode() {
        String text = this.id;
        // n stays 0 unless validationDate is non-null. Each null field adds 0, so an object with
        // every field null hashes to 0.
        int n = 0;
        int n2 = (text == null ? 0 : text.hashCode()) * 31;
        text = this.name;
        n2 = (n2 + (text == null ? 0 : text.hashCode())) * 31;
        OrderValidationStatus status = this.status;
        // status joins the hash through its own hashCode, while equals compares it by reference.
        n2 = (n2 + (status == null ? 0 : status.hashCode())) * 31;
        text = this.uploadDate;
        n2 = (n2 + (text == null ? 0 : text.hashCode())) * 31;
        text = this.validationDate;
        if (text != null) {
            n = text.hashCode();
        }
        return n2 + n;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrderValidationAssets)) {
            return false;
        }
        OrderValidationAssets orderValidationAssets = (OrderValidationAssets)object;
        // Fields are compared in the same order as in hashCode, and the first difference returns
        // false. For strings, two nulls count as equal.
        if (!Intrinsics.areEqual(this.id, orderValidationAssets.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, orderValidationAssets.name)) {
            return false;
        }
        if (this.status != orderValidationAssets.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadDate, orderValidationAssets.uploadDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.validationDate, orderValidationAssets.validationDate);
    }
}
