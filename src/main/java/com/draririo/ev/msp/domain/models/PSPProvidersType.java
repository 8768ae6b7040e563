/*
 * Names the two payment service providers and supplies their kotlinx.serialization serializer.
 * Companion.serializer returns the single $serializer, whose descriptor lists both names in
 * declaration order. serialize stores a constant's ordinal, and deserialize uses the decoded
 * position as an index into values(), so the two lists must keep the same order.
 */
package com.draririo.ev.msp.domain.models;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;


public enum PSPProvidersType {
    MANGOPAY,
    FISERV;
    
    public static final Companion Companion = new Companion();

    private PSPProvidersType() {
    }

    public static final class Companion {

        public final KSerializer<PSPProvidersType> serializer() {
            return com.draririo.ev.msp.domain.models.PSPProvidersType.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PSPProvidersType> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The element count 2 must track both the addElement calls and the number of
            // constants.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.PSPProvidersType", null, 2);
            pluginDescriptor.addElement("MANGOPAY", false);
            pluginDescriptor.addElement("FISERV", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }
        
        @Override
        public PSPProvidersType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Index 0 maps to MANGOPAY and index 1 to FISERV, and any other index makes the array
            // access throw.
            return com.draririo.ev.msp.domain.models.PSPProvidersType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, PSPProvidersType value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // FISERV is written as ordinal 1, which a name-writing format turns into the element
            // name at position 1.
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }
        
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Returns the shared empty array because the enum has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
