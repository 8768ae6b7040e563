/*
 * Holds two optional strings, code and description, as an immutable value that supports Java
 * serialization and converts with kotlinx.serialization through Companion.serializer().
 * $serializer.deserialize reads the two fields in whatever order the input gives, marks each one
 * seen in a bit mask and calls the mask constructor, which turns any field not seen into null. Its
 * serialize writes the fields by index, dropping nulls unless the encoder asks for defaults. Index
 * 0 is code and index 1 is description in the descriptor, childSerializers, the switch and the
 * write order alike.
 */
package com.draririo.ev.msp.domain.models;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;


import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


public final class SubEmsp
implements Serializable {
    public final String code;
    public final String description;
    public static final Companion Companion = new Companion();

    // mask holds one bit per field that was present in the decoded input
    public SubEmsp(int mask, String code, String description) {
        // Example: mask 1 keeps the passed code and forces description to null even if a value was
        // passed.
        this.code = (mask & 1) == 0 ? null : code;
        this.description = (mask & 2) == 0 ? null : description;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SubEmsp(code=").append(this.code).append(", description=").append(this.description).append(")").toString();
    }

    /**
     * Direct constructor for callers; both arguments may be null.
     */
    public SubEmsp(String code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SubEmsp)) return false;
        SubEmsp subEmsp = (SubEmsp)object;
        // areEqual treats two nulls as equal, so two instances with both fields null compare
        // equal.
        if (!Intrinsics.areEqual(this.code, subEmsp.code)) return false;
        if (!Intrinsics.areEqual(this.description, subEmsp.description)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int codeHash = this.code == null ? 0 : this.code.hashCode();
        int descriptionHash = this.description == null ? 0 : this.description.hashCode();
        // Example: code "a" and description "b" give 97 * 31 + 98 = 3105; both null give 0.
        return (codeHash * 31 + descriptionHash);
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // One StringSerializer is reused for both slots, each wrapped as nullable since either
            // field may be null.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public SubEmsp deserialize(Decoder decoder) {
            int index;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            String code = null;
            String description = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // -1 means no more elements; 0 and 1 are the declared fields, and any other index
                // throws.
                index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        mask |= 1;
                        // The current local is passed as the previous value, so a repeated key
                        // overwrites the earlier reading.
                        code = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, code);
                        break;
                    }
                    case 1: {
                        mask |= 2;
                        description = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, description);
                        break;
                    }
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Constructed before endStructure; if closing the structure throws, the instance is
            // discarded.
            SubEmsp subEmsp = new SubEmsp(mask, code, description);
            compositeDecoder.endStructure(serialDescriptor);
            return subEmsp;
        }

        public void serialize(Encoder encoder, SubEmsp subEmsp) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(subEmsp, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            // The structure encoder decides, through shouldEncodeElementDefault, which fields are written.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Null fields are written only when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || subEmsp.code != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, subEmsp.code);
            }
            // Description obeys the same rule as code, and an omitted one decodes back to null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || subEmsp.description != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, subEmsp.description);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the interface; values of another type fail on the cast.
            serialize(encoder, (SubEmsp)value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer instance;
            // INSTANCE comes first because the descriptor is created with it.
            INSTANCE = instance = new $serializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.SubEmsp", instance, 2);
            // The true flag makes each element optional, so input missing either key still
            // decodes.
            serialDescriptor.addElement("code", true);
            serialDescriptor.addElement("description", true);
            descriptor = serialDescriptor;
        }
    }
}
