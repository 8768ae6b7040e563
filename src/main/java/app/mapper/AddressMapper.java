package app.mapper;

import com.draririo.ev.msp.api.models.AddressModel;
import com.draririo.ev.msp.domain.models.account.Address;

import java.util.Locale;

/**
 * Mapper for address
 */
public final class AddressMapper {

    /**
     * Map address model to domain
     * @param model Address model to map
     * @return Address domain
     */
    public static Address toDomain(AddressModel model) {
        // The model must be non-null. Fields are copied in order with no changes.
        return new Address(model.getAddressLine1(), model.getAddressLine2(), model.getAddressLine3(),
                model.getPostalCode(), model.getCity(), model.getCountry());
    }

    /**
     * Map address to model
     * @param address Address to map
     * @return Address model
     */
    public static AddressModel toModel(Address address) {
        String addressLine1 = address.addressLine1;
        String addressLine2 = address.addressLine2;
        String addressLine3 = address.addressLine3;
        String postalCode = address.postalCode;
        String city = address.city;
        String country = address.country;
        String countryUpper;
        // Locale.ROOT keeps the upper-casing the same on any device locale. For example, "fr"
        // becomes "FR", whereas a Turkish locale would change "i" differently.
        if (country != null) {
            countryUpper = country.toUpperCase(Locale.ROOT);
        } else {
            countryUpper = null;
        }
        // Defaults the remaining parameter (mask 64)
        return new AddressModel(addressLine1, addressLine2, addressLine3, postalCode, city, countryUpper, null);
    }
}
