/*
 * Holds the six optional parts of a postal address (route, street number, postal code, locality,
 * country, country code), each of which may be null, and makes them readable and writable by
 * kotlinx.serialization. The descriptor marks every element optional, so deserialize accepts any
 * subset of keys, noting the ones seen in a bit mask that the mask constructor uses to null out
 * the rest. serialize writes a field only when it is non-null or the format asks for defaults.
 * copy builds a changed instance using a mask of its own, with bit positions in the same field
 * order.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;


import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;


/**
 * java.io.Serializable lets instances also go through Java object serialization, which is separate
 * from the kotlinx path; every field is a String.
 */
public final class AddressComponents implements Serializable {
    public static final Companion Companion = new Companion();
    public final String country;
    public final String countryCode;
    public final String locality;
    public final String postalCode;
    public final String route;
    public final String streetNumber;

    /**
     * Parameter order (route first, countryCode last) matches the descriptor indices and mask
     * bits, not the field declaration order above.
     */
    public AddressComponents(String route, String streetNumber, String postalCode, String locality, String country, String countryCode) {
        this.route = route;
        this.streetNumber = streetNumber;
        this.postalCode = postalCode;
        this.locality = locality;
        this.country = country;
        this.countryCode = countryCode;
    }

    /**
     * Copies the given components; a set bit in the mask keeps the existing value for that field.
     */
    public static AddressComponents copy(AddressComponents addressComponents, String postalCode, String locality, String countryCode, int mask) {
        // Only postalCode, locality and countryCode take a caller value; route, streetNumber and
        // country are kept when their bit is set and become null when it is clear.
        String newRoute = (mask & 1) != 0 ? addressComponents.route : null;
        String newStreetNumber = (mask & 2) != 0 ? addressComponents.streetNumber : null;
        if ((mask & 4) != 0) {
            // Bit 4 discards the postalCode argument in favour of the existing value.
            postalCode = addressComponents.postalCode;
        }
        String newPostalCode = postalCode;
        if ((mask & 8) != 0) {
            locality = addressComponents.locality;
        }
        String newLocality = locality;
        // Bit 16 keeps the country; with the bit clear the copy has no country.
        String newCountry = (mask & 16) != 0 ? addressComponents.country : null;
        String currentCountryCode = addressComponents.countryCode;
        if ((mask & 32) != 0) {
            countryCode = currentCountryCode;
        }
        // Example: mask 56 (8 + 16 + 32) nulls route and streetNumber, uses the postalCode
        // argument, and keeps locality, country and countryCode.
        return new AddressComponents(newRoute, newStreetNumber, newPostalCode, newLocality, newCountry, countryCode);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AddressComponents(route=");
        sb.append(this.route);
        sb.append(", streetNumber=");
        sb.append(this.streetNumber);
        sb.append(", postalCode=");
        sb.append(this.postalCode);
        sb.append(", locality=");
        sb.append(this.locality);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", countryCode=");
        // Null fields print as the word null.
        return sb.append(this.countryCode).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressComponents)) {
            return false;
        }
        AddressComponents addressComponents = (AddressComponents) obj;
        // Intrinsics.areEqual treats two nulls as equal, so fields unset on both sides still
        // match.
        return Intrinsics.areEqual(this.route, addressComponents.route) && Intrinsics.areEqual(this.streetNumber, addressComponents.streetNumber) && Intrinsics.areEqual(this.postalCode, addressComponents.postalCode) && Intrinsics.areEqual(this.locality, addressComponents.locality) && Intrinsics.areEqual(this.country, addressComponents.country) && Intrinsics.areEqual(this.countryCode, addressComponents.countryCode);
    }

    public final int hashCode() {
        String route = this.route;
        int countryCodeHash = 0;
        // A null field contributes 0 and each step multiplies by 31, wrapping on overflow.
        // Example: with only countryCode "FR" set, every earlier term is 0, so the result is
        // "FR".hashCode() = 70 * 31 + 82 = 2252.
        int afterRoute = (route == null ? 0 : route.hashCode()) * 31;
        String streetNumber = this.streetNumber;
        int afterStreetNumber = (afterRoute + (streetNumber == null ? 0 : streetNumber.hashCode())) * 31;
        String postalCode = this.postalCode;
        int afterPostalCode = (afterStreetNumber + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String locality = this.locality;
        int afterLocality = (afterPostalCode + (locality == null ? 0 : locality.hashCode())) * 31;
        String country = this.country;
        int afterCountry = (afterLocality + (country == null ? 0 : country.hashCode())) * 31;
        String countryCode = this.countryCode;
        if (countryCode != null) {
            countryCodeHash = countryCode.hashCode();
        }
        return afterCountry + countryCodeHash;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Six elements, index 0 to 5, in constructor parameter order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.AddressComponents", $serializer, 6);
            // true marks each element optional, so a missing key does not fail decoding.
            pluginGeneratedSerialDescriptor.addElement("route", true);
            pluginGeneratedSerialDescriptor.addElement("streetNumber", true);
            pluginGeneratedSerialDescriptor.addElement("postalCode", true);
            pluginGeneratedSerialDescriptor.addElement("locality", true);
            pluginGeneratedSerialDescriptor.addElement("country", true);
            pluginGeneratedSerialDescriptor.addElement("countryCode", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Every slot is the nullable String serializer, so an explicit null in the input is
            // accepted for each field.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // The result is ignored; the loop reads keys in whatever order the input gives them.
            input.decodeSequentially();
            String country = null;
            String countryCode = null;
            String route = null;
            String streetNumber = null;
            String postalCode = null;
            String locality = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                // Each case sets the bit matching its index (index n sets 1 << n), and -1 ends the
                // object.
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The bit is set even when the decoded value is null, so an explicit null
                        // and a missing key both end as null.
                        route = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, route);
                        seenMask |= 1;
                        break;
                    case 1:
                        streetNumber = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, streetNumber);
                        seenMask |= 2;
                        break;
                    case 2:
                        postalCode = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, postalCode);
                        seenMask |= 4;
                        break;
                    case 3:
                        locality = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, locality);
                        seenMask |= 8;
                        break;
                    case 4:
                        country = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, country);
                        seenMask |= 16;
                        break;
                    case 5:
                        countryCode = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, countryCode);
                        seenMask |= 32;
                        break;
                    default:
                        // An index beyond 5 cannot map to a field and is rejected.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Example: input with only locality "Paris" leaves seenMask 8, so the constructor
            // keeps locality and sets the other five fields to null.
            return new AddressComponents(seenMask, route, streetNumber, postalCode, locality, country, countryCode);
        }

        public final void serialize(Encoder encoder, Object obj) {
            AddressComponents addressComponents = (AddressComponents) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(addressComponents, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // getClass() forces a NullPointerException if beginStructure returned null, before any
            // element is written.
            output.getClass();
            Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
            // With encodeDefaults off, null fields are skipped so the output omits them; reading
            // them back still gives null.
            // null fields are written only when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || addressComponents.route != null) {
                // When the defaults branch lets a null through, it is written as an explicit null.
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, addressComponents.route);
            }
            // Every field uses the same test. Example: with defaults not encoded, route null and
            // streetNumber "12", only streetNumber is written.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || addressComponents.streetNumber != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, addressComponents.streetNumber);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || addressComponents.postalCode != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, addressComponents.postalCode);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || addressComponents.locality != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, addressComponents.locality);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || addressComponents.country != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, addressComponents.country);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || addressComponents.countryCode != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, addressComponents.countryCode);
            }
            // endStructure closes the object after the last optional field, written or not.
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer; its descriptor is built once in the static block.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * This code has been auto generated by plugin.
     */
    public AddressComponents(int seenMask, String route, String streetNumber, String postalCode, String locality, String country, String countryCode) {
        // A clear bit gives null rather than the passed argument; since every element is optional,
        // no combination of bits throws, and an empty object yields all nulls.
        if ((seenMask & 1) == 0) {
            this.route = null;
        } else {
            this.route = route;
        }
        // Bit 2 governs streetNumber, bit 4 postalCode, bit 8 locality, bit 16 country and bit 32
        // countryCode, in the same pattern.
        if ((seenMask & 2) == 0) {
            this.streetNumber = null;
        } else {
            this.streetNumber = streetNumber;
        }
        if ((seenMask & 4) == 0) {
            this.postalCode = null;
        } else {
            this.postalCode = postalCode;
        }
        if ((seenMask & 8) == 0) {
            this.locality = null;
        } else {
            this.locality = locality;
        }
        if ((seenMask & 16) == 0) {
            this.country = null;
        } else {
            this.country = country;
        }
        if ((seenMask & 32) == 0) {
            this.countryCode = null;
        } else {
            this.countryCode = countryCode;
        }
    }
}
