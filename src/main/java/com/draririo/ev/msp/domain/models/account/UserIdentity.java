/*
 * Holds the identity details of an account holder in eight fields, of which only the account type
 * must be present, and reads and writes them with kotlinx.serialization. The nested $serializer
 * singleton builds one descriptor that lists the eight element names in a fixed order. Its
 * deserialize and serialize methods address each element by that index, so the descriptor order,
 * the switch cases, the mask bits and $childSerializers must stay aligned. Decoding collects the
 * values plus a presence bitmask and hands both to the mask constructor, which sets unseen
 * optional fields to null and rejects input without an account type.
 */
package com.draririo.ev.msp.domain.models.account;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UserIdentity {
    /**
     * Gives callers the serializer through UserIdentity.Companion.serializer() without naming the
     * nested class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Indexed like the descriptor elements. Only slot 3, the account type, needs a serializer
     * other than a string one: an enum serializer over AccountType.values(). The other slots stay
     * null because the methods use StringSerializer directly.
     */
    public static final KSerializer[] $childSerializers = {null, null, null, new EnumSerializer("com.draririo.ev.msp.domain.models.account.AccountType", AccountType.values()), null, null, null, null};
    /**
     * The only element the descriptor marks as required, and the only field the public constructor
     * checks for null; every string field below may hold null.
     */
    public final AccountType accountType;
    public final String companyName;
    public final String countryOfResidence;
    public final String expiryDate;
    public final String firstName;
    public final String lastName;
    public final String taxiLicenseNumber;
    public final String vatNumber;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton that converts UserIdentity to and from any kotlinx.serialization format;
     * INSTANCE and descriptor are each set once in the static block.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The third argument, 8, is the element count, and it must equal the number of
            // addElement calls below, whose order fixes the indices 0 to 7.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.account.UserIdentity", serializer, 8);
            // The boolean marks an element as optional; every element except accountType passes
            // true, so input may leave those out.
            generatedDescriptor.addElement("countryOfResidence", true);
            generatedDescriptor.addElement("firstName", true);
            generatedDescriptor.addElement("lastName", true);
            generatedDescriptor.addElement("accountType", false);
            generatedDescriptor.addElement("companyName", true);
            generatedDescriptor.addElement("vatNumber", true);
            generatedDescriptor.addElement("taxiLicenseNumber", true);
            generatedDescriptor.addElement("expiryDate", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = UserIdentity.$childSerializers;
            // Element serializers reported to the format in descriptor order: a nullable string
            // for every slot except 3, which reuses the non-null enum serializer from
            // $childSerializers.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), childSerializers[3], BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public UserIdentity deserialize(Decoder decoder) {
            int updatedMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] childSerializers = UserIdentity.$childSerializers;
            input.decodeSequentially();
            String countryOfResidence = null;
            String firstName = null;
            String lastName = null;
            String companyName = null;
            String vatNumber = null;
            String taxiLicenseNumber = null;
            String expiryDate = null;
            Object accountType = null;
            // Bit n set means element n was read; for example, input holding only accountType and
            // expiryDate gives 8 | 128 = 136.
            int seenMask = 0;
            boolean readMore = true;
            // Elements may arrive in any order; decodeElementIndex returns -1 (DECODE_DONE) once
            // the structure ends.
            while (readMore) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        readMore = false;
                        continue;
                    case 0:
                        countryOfResidence = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, countryOfResidence);
                        seenMask |= 1;
                        continue;
                    case 1:
                        firstName = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, firstName);
                        seenMask |= 2;
                        continue;
                    case 2:
                        lastName = (String) input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, lastName);
                        seenMask |= 4;
                        continue;
                    case 3:
                        // Account type is decoded with the non-nullable call, unlike the string
                        // elements, because the field cannot hold null.
                        updatedMask = seenMask | 8;
                        accountType = input.decodeSerializableElement(desc, 3, childSerializers[3], accountType);
                        seenMask = updatedMask;
                        continue;
                    case 4:
                        companyName = (String) input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, companyName);
                        seenMask |= 16;
                        continue;
                    case 5:
                        vatNumber = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, vatNumber);
                        seenMask |= 32;
                        continue;
                    case 6:
                        taxiLicenseNumber = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, taxiLicenseNumber);
                        seenMask |= 64;
                        continue;
                    case 7:
                        updatedMask = seenMask | 128;
                        expiryDate = (String) input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, expiryDate);
                        seenMask = updatedMask;
                        continue;
                    default:
                        // An index outside 0..7 means the decoder reported an element that this
                        // descriptor does not list.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The mask, not whether the values are null, tells the constructor which elements were
            // present; if bit 8 is missing, the constructor throws before any field is set.
            return new UserIdentity(seenMask, countryOfResidence, firstName, lastName, (AccountType) accountType, companyName, vatNumber, taxiLicenseNumber, expiryDate);
        }

        public void serialize(Encoder encoder, UserIdentity value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Each optional string is written only when it is non-null or the format asks for
            // defaults, so by default null fields are left out and decode back to null through the
            // missing mask bit.
            if (output.shouldEncodeElementDefault(desc, 0) || value.countryOfResidence != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.countryOfResidence);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || value.firstName != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.firstName);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || value.lastName != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.lastName);
            }
            // Required element, so it is written without a default check.
            output.encodeSerializableElement(desc, 3, UserIdentity.$childSerializers[3], value.accountType);
            if (output.shouldEncodeElementDefault(desc, 4) || value.companyName != null) {
                output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.companyName);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.vatNumber != null) {
                output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.vatNumber);
            }
            if (output.shouldEncodeElementDefault(desc, 6) || value.taxiLicenseNumber != null) {
                output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.taxiLicenseNumber);
            }
            if (output.shouldEncodeElementDefault(desc, 7) || value.expiryDate != null) {
                output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.expiryDate);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; an argument that is not a UserIdentity
            // fails the cast with ClassCastException.
            serialize(encoder, (UserIdentity) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // UserIdentity has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    // Used by the serializer; each bit of i marks an element that was decoded.
    public UserIdentity(int i, String countryOfResidence, String firstName, String lastName, AccountType accountType, String companyName, String vatNumber, String taxiLicenseNumber, String expiryDate) {
        // Bit 8 belongs to accountType. throwMissingFieldException uses the mask and the
        // descriptor to report which required element was absent.
        if (8 != (i & 8)) {
            PluginExceptionsKt.throwMissingFieldException(i, 8, $serializer.INSTANCE.getDescriptor());
        }
        // When an element was not seen, its optional field is set to null instead of using the
        // argument.
        if ((i & 1) == 0) {
            this.countryOfResidence = null;
        } else {
            this.countryOfResidence = countryOfResidence;
        }
        if ((i & 2) == 0) {
            this.firstName = null;
        } else {
            this.firstName = firstName;
        }
        if ((i & 4) == 0) {
            this.lastName = null;
        } else {
            this.lastName = lastName;
        }
        // No null check here: with bit 8 set, the value came from the enum serializer.
        this.accountType = accountType;
        if ((i & 16) == 0) {
            this.companyName = null;
        } else {
            this.companyName = companyName;
        }
        if ((i & 32) == 0) {
            this.vatNumber = null;
        } else {
            this.vatNumber = vatNumber;
        }
        if ((i & 64) == 0) {
            this.taxiLicenseNumber = null;
        } else {
            this.taxiLicenseNumber = taxiLicenseNumber;
        }
        if ((i & 128) == 0) {
            this.expiryDate = null;
        } else {
            this.expiryDate = expiryDate;
        }
    }

    // Each set bit of i keeps the value of userIdentity; the country of residence is cleared otherwise.
    public static UserIdentity copy$default(UserIdentity userIdentity, String firstName, String lastName, AccountType accountType, String companyName, String vatNumber, String taxiLicenseNumber, String expiryDate, int i) {
        String newCountryOfResidence = (i & 1) != 0 ? userIdentity.countryOfResidence : null;
        String newFirstName = (i & 2) != 0 ? userIdentity.firstName : firstName;
        String newLastName = (i & 4) != 0 ? userIdentity.lastName : lastName;
        AccountType newAccountType = (i & 8) != 0 ? userIdentity.accountType : accountType;
        String newCompanyName = (i & 16) != 0 ? userIdentity.companyName : companyName;
        String newVatNumber = (i & 32) != 0 ? userIdentity.vatNumber : vatNumber;
        String newTaxiLicenseNumber = (i & 64) != 0 ? userIdentity.taxiLicenseNumber : taxiLicenseNumber;
        String newExpiryDate = (i & 128) != 0 ? userIdentity.expiryDate : expiryDate;
        // The kept or passed account type is checked before construction, so a call with bit 8
        // clear and a null accountType throws.
        Intrinsics.checkNotNullParameter(newAccountType, "accountType");
        return new UserIdentity(newCountryOfResidence, newFirstName, newLastName, newAccountType, newCompanyName, newVatNumber, newTaxiLicenseNumber, newExpiryDate);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserIdentity)) {
            return false;
        }
        UserIdentity userIdentity = (UserIdentity) other;
        // Compares all eight fields with null-safe equality, in declaration order, and stops at
        // the first difference.
        return Intrinsics.areEqual(this.countryOfResidence, userIdentity.countryOfResidence) && Intrinsics.areEqual(this.firstName, userIdentity.firstName) && Intrinsics.areEqual(this.lastName, userIdentity.lastName) && Intrinsics.areEqual(this.accountType, userIdentity.accountType) && Intrinsics.areEqual(this.companyName, userIdentity.companyName) && Intrinsics.areEqual(this.vatNumber, userIdentity.vatNumber) && Intrinsics.areEqual(this.taxiLicenseNumber, userIdentity.taxiLicenseNumber) && Intrinsics.areEqual(this.expiryDate, userIdentity.expiryDate);
    }

    @Override
    public final int hashCode() {
        // The result is a multiply-by-31 chain over the fields in declaration order, with null
        // counting as 0. For example, with all seven strings null the result is
        // accountType.hashCode() * 31^4, that is, times 923521 (int overflow wraps).
        int i = 0;
        String country = this.countryOfResidence;
        int countryHash = (country == null ? 0 : country.hashCode()) * 31;
        String first = this.firstName;
        int firstNameHash = (countryHash + (first == null ? 0 : first.hashCode())) * 31;
        String last = this.lastName;
        int accountTypeHash = (((firstNameHash + (last == null ? 0 : last.hashCode())) * 31) + this.accountType.hashCode()) * 31;
        String company = this.companyName;
        int companyHash = (accountTypeHash + (company == null ? 0 : company.hashCode())) * 31;
        String vat = this.vatNumber;
        int vatHash = (companyHash + (vat == null ? 0 : vat.hashCode())) * 31;
        String taxi = this.taxiLicenseNumber;
        int taxiHash = (vatHash + (taxi == null ? 0 : taxi.hashCode())) * 31;
        String expiry = this.expiryDate;
        if (expiry != null) {
            i = expiry.hashCode();
        }
        return taxiHash + i;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null because the values are joined by string
        // concatenation.
        return "UserIdentity(countryOfResidence=" + ((Object) this.countryOfResidence) + ", firstName=" + ((Object) this.firstName) + ", lastName=" + ((Object) this.lastName) + ", accountType=" + this.accountType + ", companyName=" + ((Object) this.companyName) + ", vatNumber=" + ((Object) this.vatNumber) + ", taxiLicenseNumber=" + ((Object) this.taxiLicenseNumber) + ", expiryDate=" + ((Object) this.expiryDate) + ')';
    }

    /**
     * Main constructor. Only accountType is checked, and checkNotNullParameter throws if it is
     * null; the other fields keep whatever is passed, including null.
     */
    public UserIdentity(String countryOfResidence, String firstName, String lastName, AccountType accountType, String companyName, String vatNumber, String taxiLicenseNumber, String expiryDate) {
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        this.countryOfResidence = countryOfResidence;
        this.firstName = firstName;
        this.lastName = lastName;
        this.accountType = accountType;
        this.companyName = companyName;
        this.vatNumber = vatNumber;
        this.taxiLicenseNumber = taxiLicenseNumber;
        this.expiryDate = expiryDate;
    }

    /**
     * Sets only the account type and leaves the other seven fields null, the same state
     * deserialize produces for input that holds just accountType.
     */
    public UserIdentity(AccountType accountType) {
        this(null, null, null, accountType, null, null, null, null);
    }
}
