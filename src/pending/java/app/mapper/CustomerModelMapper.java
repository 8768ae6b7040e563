package app.mapper;

import app.lang.Intrinsics;

/**
 * Only holds the address mapper, which must not be null.
 */
public final class CustomerModelMapper {
    public final AddressMapper addressMapper;

    public CustomerModelMapper(AddressMapper addressMapper) {
        Intrinsics.checkParameterNotNull(addressMapper, "addressModelMapper");
        this.addressMapper = addressMapper;
    }
}
