/*
 * Address event holding a countries list; the constructor accepts only an ArrayList but stores it
 * as a List, and equality and hash delegate to that list.
 */
package app.ui.event;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SetUpCountries extends AddressEvent {

    public final List countries;

    public SetUpCountries(ArrayList countries) {
        // The reference is stored without copying, so the caller's later edits change this event's
        // equality and hash.
        this.countries = countries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SetUpCountries)) return false;
        SetUpCountries setUpCountries = (SetUpCountries) o;
        return Intrinsics.areEqual(countries, setUpCountries.countries);
    }

    @Override
    public int hashCode() {
        return countries.hashCode();
    }

    @Override
    public String toString() {
        return "SetUpCountries(countries=" + countries + ")";
    }
}
