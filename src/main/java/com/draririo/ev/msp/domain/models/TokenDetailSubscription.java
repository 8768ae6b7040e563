/*
 * Holds three optional strings, id, serial and rfidTag, as an immutable value that supports Java
 * serialization and value-based equality, and converts it with kotlinx.serialization through
 * Companion.serializer(). $serializer.deserialize loops over the element indices the decoder
 * reports, stores each string in a local, sets a matching mask bit and passes everything to the
 * mask constructor, which nulls any field not seen. Its serialize writes the three fields in index
 * order, skipping nulls unless the encoder wants defaults. Indices 0, 1 and 2 stand for id, serial
 * and rfidTag in the descriptor, childSerializers, the switch and the write order, and they must
 * be kept in step.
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


public final class TokenDetailSubscription
implements Serializable {
    public final String id;
    public final String serial;
    public final String rfidTag;
    public static final Companion Companion = new Companion();

    // mask holds one bit per field that was present in the decoded input
    public TokenDetailSubscription(int mask, String id, String serial, String rfidTag) {
        // Example: input with only id and rfidTag gives mask 1 | 4 = 5, so serial becomes null
        // regardless of the passed argument.
        this.id = (mask & 1) == 0 ? null : id;
        this.serial = (mask & 2) == 0 ? null : serial;
        this.rfidTag = (mask & 4) == 0 ? null : rfidTag;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TokenDetailSubscription(id=").append(this.id).append(", serial=").append(this.serial).append(", rfidTag=").append(this.rfidTag).append(")").toString();
    }

    /**
     * Direct constructor for callers; no argument is checked, and any may be null.
     */
    public TokenDetailSubscription(String id, String serial, String rfidTag) {
        this.id = id;
        this.serial = serial;
        this.rfidTag = rfidTag;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TokenDetailSubscription)) return false;
        TokenDetailSubscription tokenDetailSubscription = (TokenDetailSubscription)object;
        // Intrinsics.areEqual is null-safe, so fields that are null on both sides count as equal.
        if (!Intrinsics.areEqual(this.id, tokenDetailSubscription.id)) return false;
        if (!Intrinsics.areEqual(this.serial, tokenDetailSubscription.serial)) return false;
        if (!Intrinsics.areEqual(this.rfidTag, tokenDetailSubscription.rfidTag)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int idHash = this.id == null ? 0 : this.id.hashCode();
        int serialHash = this.serial == null ? 0 : this.serial.hashCode();
        int rfidTagHash = this.rfidTag == null ? 0 : this.rfidTag.hashCode();
        // Example: id "a", serial null and rfidTag "b" give (97 * 31 + 0) * 31 + 98 = 93315; all
        // null give 0.
        return ((idHash * 31 + serialHash) * 31 + rfidTagHash);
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
            KSerializer[] serializers = new KSerializer[3];
            // A single StringSerializer backs all three slots, each made nullable because every
            // field may be null.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public TokenDetailSubscription deserialize(Decoder decoder) {
            int index;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            String id = null;
            String serial = null;
            String rfidTag = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // Elements arrive in input order; -1 stops the loop, and unknown indices throw
                // below.
                index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        mask |= 1;
                        id = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, id);
                        break;
                    }
                    case 1: {
                        mask |= 2;
                        serial = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, serial);
                        break;
                    }
                    case 2: {
                        mask |= 4;
                        // Passing the current local as the previous value lets a repeated key
                        // replace the earlier reading.
                        rfidTag = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, rfidTag);
                        break;
                    }
                    default: {
                        // An index past 2 is an element the descriptor does not declare.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Created before endStructure, so a failure while closing the structure means no
            // instance is returned.
            TokenDetailSubscription tokenDetailSubscription = new TokenDetailSubscription(mask, id, serial, rfidTag);
            compositeDecoder.endStructure(serialDescriptor);
            return tokenDetailSubscription;
        }

        public void serialize(Encoder encoder, TokenDetailSubscription tokenDetailSubscription) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tokenDetailSubscription, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            // The structure encoder decides, through shouldEncodeElementDefault, which fields are written.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Null fields are written only when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || tokenDetailSubscription.id != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, tokenDetailSubscription.id);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || tokenDetailSubscription.serial != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, tokenDetailSubscription.serial);
            }
            // rfidTag follows the same omit-when-null rule as id and serial; an omitted one
            // decodes back to null.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || tokenDetailSubscription.rfidTag != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, tokenDetailSubscription.rfidTag);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge for the interface; a value of any other type fails on the cast.
            serialize(encoder, (TokenDetailSubscription)value);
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
            // INSTANCE is assigned before the descriptor is built, because the descriptor receives
            // the instance.
            INSTANCE = instance = new $serializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.TokenDetailSubscription", instance, 3);
            // The true flag marks each element optional, so input missing any key still decodes
            // instead of failing.
            serialDescriptor.addElement("id", true);
            serialDescriptor.addElement("serial", true);
            serialDescriptor.addElement("rfidTag", true);
            descriptor = serialDescriptor;
        }
    }
}
