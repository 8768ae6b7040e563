/*
 * Carries four optional string identifiers for a business validation email and converts them to
 * and from kotlinx.serialization formats. Its $serializer declares every element optional.
 * deserialize accepts any subset of elements and tracks which indices appeared in a four-bit mask,
 * and the mask-taking constructor leaves absent fields null. serialize omits null fields unless
 * the encoder asks for defaults, so a round trip through it keeps the same fields null and
 * non-null. The class also implements java.io.Serializable, and equals, hashCode and toString all
 * tolerate null fields.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;


import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessValidationEmail implements Serializable {

    public final String professionnalIdValue;

    public final String userId;

    public final String subscriptionContractId;

    public final String verifiationCode;

    /**
     * Called by deserialize with bit 0 for professionnalIdValue up to bit 3 for verifiationCode;
     * unlike the BrowserInfo constructor, this one rejects no combination of bits.
     */
    public BusinessValidationEmail(int seen, String professionnalIdValue, String userId,
                                   String subscriptionContractId, String verifiationCode) {
        // fields that were not read stay null
        if ((seen & 1) == 0) {
            // Absent fields fall back to null, the default these optional elements carry; for
            // example seen = 0x2 keeps only userId.
            this.professionnalIdValue = null;
        } else {
            this.professionnalIdValue = professionnalIdValue;
        }
        if ((seen & 2) == 0) {
            this.userId = null;
        } else {
            this.userId = userId;
        }
        if ((seen & 4) == 0) {
            this.subscriptionContractId = null;
        } else {
            this.subscriptionContractId = subscriptionContractId;
        }
        if ((seen & 8) == 0) {
            this.verifiationCode = null;
        } else {
            this.verifiationCode = verifiationCode;
        }
    }

    /**
     * Direct constructor with no checks or defaults; any argument may be null.
     */
    public BusinessValidationEmail(String professionnalIdValue, String userId,
                                   String subscriptionContractId, String verifiationCode) {
        this.professionnalIdValue = professionnalIdValue;
        this.userId = userId;
        this.subscriptionContractId = subscriptionContractId;
        this.verifiationCode = verifiationCode;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BusinessValidationEmail)) return false;
        BusinessValidationEmail that = (BusinessValidationEmail) other;
        if (!Intrinsics.areEqual(this.professionnalIdValue, that.professionnalIdValue)) return false;
        if (!Intrinsics.areEqual(this.userId, that.userId)) return false;
        if (!Intrinsics.areEqual(this.subscriptionContractId, that.subscriptionContractId)) return false;
        if (!Intrinsics.areEqual(this.verifiationCode, that.verifiationCode)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, in line with equals, which treats two nulls as equal; the
        // multiplier 31 folds the fields in declaration order.
        int result = (professionnalIdValue == null ? 0 : professionnalIdValue.hashCode());
        result = 31 * result + (userId == null ? 0 : userId.hashCode());
        result = 31 * result + (subscriptionContractId == null ? 0 : subscriptionContractId.hashCode());
        result = 31 * result + (verifiationCode == null ? 0 : verifiationCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BusinessValidationEmail(professionnalIdValue=" + professionnalIdValue + ", userId="
                + userId + ", subscriptionContractId=" + subscriptionContractId + ", verifiationCode="
                + verifiationCode + ")";
    }

    public static final class $serializer implements GeneratedSerializer {

        /**
         * Initialised before the static block runs, because that block passes it to the
         * descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();

        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // Each element is wrapped as nullable, so a null value can be written and read back as
            // an explicit null.
            return new KSerializer[]{
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public BusinessValidationEmail deserialize(Decoder decoder) {
            // Uses the descriptor field directly; getDescriptor returns the same object.
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            compositeDecoder.decodeSequentially();
            String professionnalIdValue = null;
            String userId = null;
            String subscriptionContractId = null;
            String verifiationCode = null;
            // Presence bits, one per element index, handed to the mask-taking constructor.
            int bitMask = 0;
            while (true) {
                int n = compositeDecoder.decodeElementIndex(descriptor);
                if (n == -1) break;
                switch (n) {
                    case 0:
                        // The current value goes in as the previous value, which is null unless
                        // index 0 already appeared; a repeated key overwrites it and sets the same
                        // bit again.
                        professionnalIdValue = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, professionnalIdValue);
                        bitMask |= 0x1;
                        break;
                    case 1:
                        userId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, userId);
                        bitMask |= 0x2;
                        break;
                    case 2:
                        subscriptionContractId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, subscriptionContractId);
                        bitMask |= 0x4;
                        break;
                    case 3:
                        verifiationCode = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, verifiationCode);
                        bitMask |= 0x8;
                        break;
                    default:
                        // Only indices 0 to 3 exist; any other index ends decoding with an error.
                        throw new UnknownFieldException(n);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // No presence check is made, so an empty structure yields an object whose four fields
            // are all null.
            return new BusinessValidationEmail(bitMask, professionnalIdValue, userId,
                    subscriptionContractId, verifiationCode);
        }

        /**
         * Example: with defaults off and only userId set, just element 1 is written; decoding that
         * gives bitMask 0x2 and an object equal to the original.
         */
        public void serialize(Encoder encoder, BusinessValidationEmail obj) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // null fields are written only when the encoder is set to write defaults
            if (output.shouldEncodeElementDefault(desc, 0) || obj.professionnalIdValue != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, obj.professionnalIdValue);
            }
            if (output.shouldEncodeElementDefault(desc, 1) || obj.userId != null) {
                output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, obj.userId);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || obj.subscriptionContractId != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, obj.subscriptionContractId);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || obj.verifiationCode != null) {
                output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, obj.verifiationCode);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method to the typed one; a value of any other class
            // fails the cast with ClassCastException.
            serialize(encoder, (BusinessValidationEmail) o);
        }

        static {
            PluginGeneratedSerialDescriptor serialDescriptor =
                    new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.BusinessValidationEmail", INSTANCE, 4);
            // The true flag marks each element optional, which lets deserialize finish with bits
            // missing and lets serialize skip null values.
            serialDescriptor.addElement("professionnalIdValue", true);
            serialDescriptor.addElement("userId", true);
            serialDescriptor.addElement("subscriptionContractId", true);
            serialDescriptor.addElement("verifiationCode", true);
            descriptor = serialDescriptor;
        }
    }
}
