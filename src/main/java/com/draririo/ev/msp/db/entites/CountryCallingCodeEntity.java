/*
 * Immutable pair of a dial code and a country code that kotlinx.serialization can read and write.
 * Companion.serializer hands out the $serializer singleton, whose descriptor lists both fields as
 * required; deserialize records which fields arrived in a bit mask and passes it to the mask
 * constructor, which throws a missing-field error unless both bits are set. equals, hashCode and
 * toString cover both fields.
 */
package com.draririo.ev.msp.db.entites;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

// Marked so Kotlin callers' serializer<T>() resolves to Companion.serializer(), as for the Kotlin class it was.
@kotlinx.serialization.Serializable
public final class CountryCallingCodeEntity {
    public static final Companion Companion = new Companion();

    public final String dialCode;
    public final String countryCode;

    public final String toString() {
        StringBuilder sb = new StringBuilder("CountryCallingCodeEntity(dialCode=");
        sb.append(this.dialCode);
        sb.append(", countryCode=");
        return sb.append(this.countryCode).append(")").toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryCallingCodeEntity)) {
            return false;
        }
        CountryCallingCodeEntity countryCallingCodeEntity = (CountryCallingCodeEntity) obj;
        return Intrinsics.areEqual(this.dialCode, countryCallingCodeEntity.dialCode) && Intrinsics.areEqual(this.countryCode, countryCallingCodeEntity.countryCode);
    }

    public final int hashCode() {
        // Assumes both fields are non-null, as decodeStringElement supplies them. Example:
        // dialCode "1" (hash 49) and countryCode "US" (hash 2718) give 2718 + 49 * 31 = 4237.
        return this.countryCode.hashCode() + (this.dialCode.hashCode() * 31);
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The serial name is the full class name and the count 2 sizes the element table;
            // false marks each element as required, matching the mask check in the constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.db.entites.CountryCallingCodeEntity", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("dialCode", false);
            pluginGeneratedSerialDescriptor.addElement("countryCode", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order matters: slot 0 is dialCode and slot 1 countryCode, as added to the
            // descriptor.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Its result is discarded, so every input goes through the index loop below.
            input.decodeSequentially();
            String dialCode = null;
            String countryCode = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                // -1 is DECODE_DONE, the end of the object; any index other than 0 or 1 is
                // rejected.
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    dialCode = input.decodeStringElement(serialDescriptor, 0);
                    // Bit 1 records dialCode and bit 2 countryCode; only a mask of 3 lets the
                    // constructor succeed.
                    seenMask |= 1;
                } else if (index == 1) {
                    countryCode = input.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Example: input with only dialCode leaves mask 1, and 1 & 3 is not 3, so the
            // constructor reports countryCode as missing.
            return new CountryCallingCodeEntity(seenMask, dialCode, countryCode);
        }

        public final void serialize(Encoder encoder, Object obj) {
            CountryCallingCodeEntity countryCallingCodeEntity = (CountryCallingCodeEntity) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(countryCallingCodeEntity, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, countryCallingCodeEntity.dialCode);
            // Both fields are always written, in descriptor order, with no default skipping.
            output.encodeStringElement(serialDescriptor, 1, countryCallingCodeEntity.countryCode);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the one shared serializer; nothing is allocated per call.
            return $serializer.INSTANCE;
        }
    }

    /**
     * This code has been auto generated by plugin.
     */
    public CountryCallingCodeEntity(int seenMask, String dialCode, String countryCode) {
        // both fields are required
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            // Never reached, since throwMissingFieldException always throws; it lets Java's flow
            // analysis treat the branch as ending, so the final fields need no assignment there.
            throw null;
        }
        this.dialCode = dialCode;
        this.countryCode = countryCode;
    }
}
