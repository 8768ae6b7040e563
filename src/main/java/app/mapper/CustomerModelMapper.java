/*
 * Stores an AddressMapper, checked non-null on construction, and has no mapping method of its own.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;

public final class CustomerModelMapper {
    public final AddressMapper addressMapper;

    public CustomerModelMapper(AddressMapper addressMapper) {
        Intrinsics.checkNotNullParameter(addressMapper, "addressModelMapper");
        this.addressMapper = addressMapper;
    }
}
