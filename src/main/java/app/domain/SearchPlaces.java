/*
 * Serializable result of a place search, holding a list of predictions and a status that the
 * constructor always leaves null. Equality and hashing use both fields, and each is null-safe.
 */
package app.domain;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SearchPlaces implements Serializable {
    public final List predictions;
    public final String status;

    /**
     * Takes an ArrayList but stores it under the wider List type without copying, so later changes
     * to the passed list show through predictions.
     */
    public SearchPlaces(ArrayList predictions) {
        this.predictions = predictions;
        this.status = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
           return true;
        }
        if (!(obj instanceof SearchPlaces)) {
            return false;
        }
        SearchPlaces searchPlaces = (SearchPlaces) obj;
        if (!Intrinsics.areEqual((Object) this.predictions, (Object) searchPlaces.predictions)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.status, (Object) searchPlaces.status)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int obj = this.predictions == null ? 0 : this.predictions.hashCode();
        int obj2 = this.status == null ? 0 : this.status.hashCode();
        return (obj * 31) + obj2;
    }

    public String toString() {
        return "SearchPlaces(predictions=" + predictions + ", status=" + status + ")";
    }
}
