// Written from its callers (EditAddressViewModel.checkAddressChanged): whether the edited address differs from the loaded one.
package app.ui.event;

/**
 * Carries just one flag, and equality is written by hand to compare that flag.
 */
public final class AddressModified {
    public final boolean modified;

    public AddressModified(boolean modified) {
        this.modified = modified;
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another AddressModified with the same flag; instanceof makes null and
        // other types give false.
        return other instanceof AddressModified && ((AddressModified) other).modified == modified;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps it consistent with
        // equals.
        return Boolean.hashCode(modified);
    }

    @Override
    public String toString() {
        return "AddressModified(modified=" + modified + ")";
    }
}
