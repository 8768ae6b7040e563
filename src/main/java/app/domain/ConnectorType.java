/*
 * Serializable pairing of a connector code with a translation key value. equals compares both
 * fields by reference, and hashCode and toString combine them in declaration order.
 */
package app.domain;

import com.draririo.ev.msp.domain.models.ConnectorCode;
import java.io.Serializable;

public final class ConnectorType implements Serializable {
    public final ConnectorCode code;
    public final ReferenceAccountType translationKey;

    public ConnectorType(ConnectorCode code2, ReferenceAccountType translationKey2) {
        this.code = code2;
        this.translationKey = translationKey2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectorType)) {
            return false;
        }
        ConnectorType other2 = (ConnectorType) other;
        if (this.code != other2.code || this.translationKey != other2.translationKey) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode() on both fields directly, so it requires code and
        // translationKey to be non-null. The result is code's hash times 31 plus the key's hash.
        return this.translationKey.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConnectorType(code=" + this.code + ", translationKey=" + this.translationKey + ")";
    }
}
