/*
 * Defines three delivery states and their kotlinx.serialization serializer. The single $serializer
 * describes the states by name in declaration order. Encoding stores the ordinal, and decoding
 * indexes values() with the position returned by the decoder, so each state's position in the enum
 * and in the descriptor has to match.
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


public enum DeliveryStatus {
    DELIVERED,
    DELIVERING,
    UNKNOWN;
    
    public static final Companion Companion = new Companion();

    private DeliveryStatus() {
    }

    public static final class Companion {

        public final KSerializer<DeliveryStatus> serializer() {
            return com.draririo.ev.msp.domain.models.DeliveryStatus.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DeliveryStatus> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The count 3 must equal the addElement calls below, so adding a state needs both a
            // new constant and a matching element at the same position.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.DeliveryStatus", null, 3);
            pluginDescriptor.addElement("DELIVERED", false);
            pluginDescriptor.addElement("DELIVERING", false);
            pluginDescriptor.addElement("UNKNOWN", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }
        
        @Override
        public DeliveryStatus deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // A decoded 2 resolves to UNKNOWN, and an index of 3 or more would throw
            // ArrayIndexOutOfBoundsException from this array access.
            return com.draririo.ev.msp.domain.models.DeliveryStatus.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, DeliveryStatus value) {
            // Together with the next line, this fails fast on a null argument before anything is
            // encoded.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // An enum has no nested elements that need their own serializers, so the array is
            // empty.
            return new KSerializer[0];
        }
        
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
