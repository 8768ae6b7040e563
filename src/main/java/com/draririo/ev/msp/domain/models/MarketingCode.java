/*
 * A code with an optional description that kotlinx.serialization can read and write. The nested
 * serializer's descriptor defines two elements, code at index 0 (required) and description at
 * index 1 (optional). deserialize collects them into a bitmask of seen indices and passes it to
 * the mask-taking constructor. That constructor throws if code never arrived and sets description
 * to null if it was absent. serialize always writes code and writes description only when it is
 * set or defaults are requested. Companion.serializer() hands out the single serializer instance.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MarketingCode {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String description;

    /**
     * Stateless singleton: the descriptor is built once in the static block and shared by every
     * call.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // The order of addElement calls fixes the indices 0 and 1 that deserialize, serialize
            // and childSerializers rely on. The second argument marks an element as optional, so
            // only code is required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.MarketingCode", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("code", false);
            pluginGeneratedSerialDescriptor.addElement("description", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order matches the descriptor: a non-null String for code, then a nullable String for
            // description.
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public MarketingCode deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Its result is not used, so decoding always goes through the index loop below.
            composite.decodeSequentially();
            String code = null;
            String description = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // -1 means the structure has no more elements. For input holding only code, the
                // loop sets seen to 1 and leaves description null.
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    code = composite.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The previous value is passed in so a repeated element is decoded against
                    // what was read before.
                    description = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, description);
                    seen |= 2;
                } else {
                    // Any index outside the two known elements aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // seen carries which elements arrived, so the constructor can tell a missing code from
            // one that was present.
            return new MarketingCode(seen, code, description);
        }

        public void serialize(Encoder encoder, MarketingCode marketingCode) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(marketingCode, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, marketingCode.code);
            boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 1);
            String description = marketingCode.description;
            // The optional description is written only when it is set or defaults are encoded.
            if (encodeDefaults || description != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, description);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method; anything other than a MarketingCode fails
            // the cast with ClassCastException.
            serialize(encoder, (MarketingCode) obj);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton, so every caller gets the same serializer object.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarketingCode)) {
            return false;
        }
        MarketingCode marketingCode = (MarketingCode) obj;
        if (!Intrinsics.areEqual(this.code, marketingCode.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, marketingCode.description)) {
            return false;
        }
        return true;
    }

    /**
     * code is dereferenced directly and a null description counts as 0. For example, code "A" with
     * no description gives 65 * 31 = 2015.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.code.hashCode() * 31;
        String description = this.description;
        return hashCode + (description == null ? 0 : description.hashCode());
    }

    @Override
    public final String toString() {
        return "MarketingCode(code=" + this.code + ", description=" + this.description + ')';
    }

    /**
     * Used by deserialize. Bit 1 of seen must be set, so seen 2 (description only) reports code as
     * missing through the descriptor.
     */
    public MarketingCode(int seen, String code, String description) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        // When bit 2 is clear, description becomes null whatever value was passed.
        if ((seen & 2) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
    }

    /**
     * Stores both values without checks or defaults.
     */
    public MarketingCode(String code, String description) {
        this.code = code;
        this.description = description;
    }
}
