/*
 * Holds a professional identifier as an optional ProfessionalIdType and an optional string value,
 * together with its kotlinx.serialization serializer. Decoding reads the two elements in any
 * order, records which ones arrived in a two-bit mask, and hands that mask to a constructor that
 * leaves absent elements null. Encoding writes each element only when it is non-null or the
 * encoder's defaults flag for it is true. The static serializers array supplies the enum
 * serializer at index 0 for both directions.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;


import java.io.Serializable;

import com.draririo.ev.msp.domain.models.ProfessionalIdType;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class ProfessionalId implements Serializable {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 holds the enum serializer. Index 1 is null because value uses the shared
     * StringSerializer directly.
     */
    public static final KSerializer[] serializers;
    public final ProfessionalIdType type;
    public final String value;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two optional elements, 'type' at index 0 and 'value' at index 1; the index numbers
            // in decode and encode follow this order.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.ProfessionalId", INSTANCE, 2);
            serialDescriptor.addElement("type", true);
            serialDescriptor.addElement("value", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Both serializers are wrapped as nullable, matching the fields, which may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ProfessionalId.serializers[0]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public ProfessionalId deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer[] elementSerializers = ProfessionalId.serializers;
            input.decodeSequentially();
            boolean decoding = true;
            // Bit 0 is set when type is read and bit 1 when value is read, so input containing
            // both gives 3.
            int seenMask = 0;
            ProfessionalIdType professionalIdType = null;
            String str = null;
            while (decoding) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 ends the loop. Any index other than 0 or 1 throws UnknownFieldException.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    professionalIdType = (ProfessionalIdType) input.decodeNullableSerializableElement(serialDescriptor, 0, elementSerializers[0], professionalIdType);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    str = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                    seenMask |= 2;
                }
            }
            input.endStructure(serialDescriptor);
            // Absent elements become null through the mask constructor; for example, mask 2 gives
            // a null type and the decoded value.
            return new ProfessionalId(seenMask, professionalIdType, str);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, ProfessionalId professionalId) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(professionalId, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Null is each element's default, so a null field is skipped unless the encoder's flag
            // for that element is true.
            boolean encodeDefaults = output.shouldEncodeElementDefault(serialDescriptor, 0);
            ProfessionalIdType professionalIdType = professionalId.type;
            if (encodeDefaults || professionalIdType != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, ProfessionalId.serializers[0], professionalIdType);
            }
            boolean encodeDefaults2 = output.shouldEncodeElementDefault(serialDescriptor, 1);
            String str = professionalId.value;
            if (encodeDefaults2 || str != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (ProfessionalId) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        KSerializer[] elementSerializers = new KSerializer[2];
        // The enum serializer is built from every constant returned by
        // ProfessionalIdType.values().
        elementSerializers[0] = new EnumSerializer("com.draririo.ev.msp.domain.models.ProfessionalIdType", ProfessionalIdType.values());
        elementSerializers[1] = null;
        serializers = elementSerializers;
    }

    // Used by the serializer: bit n of the mask is set when element n was present in the input.
    public ProfessionalId(int i, ProfessionalIdType professionalIdType, String str) {
        // No element is required here: a clear bit simply yields null, and decoding never fails
        // for a missing element.
        if ((i & 1) == 0) {
            this.type = null;
        } else {
            this.type = professionalIdType;
        }
        if ((i & 2) == 0) {
            this.value = null;
        } else {
            this.value = str;
        }
    }

    /**
     * Both arguments may be null; no checks are made.
     */
    public ProfessionalId(ProfessionalIdType professionalIdType, String str) {
        this.type = professionalIdType;
        this.value = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfessionalId)) {
            return false;
        }
        ProfessionalId otherId = (ProfessionalId) other;
        // type is compared by identity because it is an enum. value goes through areEqual, so two
        // nulls match.
        return this.type == otherId.type && Intrinsics.areEqual(this.value, otherId.value);
    }

    @Override
    public final int hashCode() {
        ProfessionalIdType professionalIdType = this.type;
        // Example: a null type and the value "A" give 0 * 31 + 65 = 65.
        int iHashCode = (professionalIdType == null ? 0 : professionalIdType.hashCode()) * 31;
        String str = this.value;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProfessionalId(type=" + this.type + ", value=" + this.value + ")";
    }
}
