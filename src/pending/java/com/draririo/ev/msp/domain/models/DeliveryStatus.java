package com.draririo.ev.msp.domain.models;

import d8.SerialDescriptors;

import h9.Checks;

import ib.GeneratedSerializer;
import ib.PluginDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import q3.EmptySerializers;

/**
 * Encoded by ordinal, so the order of the constants fixes the wire values. DELIVERED is 0,
 * DELIVERING is 1 and UNKNOWN is 2.
 */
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
            // The count of 3 and the name order must stay in step with the constants above.
            PluginDescriptor pluginDescriptor = SerialDescriptors.createDescriptor("com.draririo.ev.msp.domain.models.DeliveryStatus", 3, "DELIVERED", false);
            pluginDescriptor.addElement("DELIVERING", false);
            pluginDescriptor.addElement("UNKNOWN", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }
        
        @Override
        public DeliveryStatus deserialize(Decoder decoder) {
            Checks.checkParameter(decoder, "decoder");
            // UNKNOWN is just index 2, not a fallback. An index outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException instead of mapping to it.
            return com.draririo.ev.msp.domain.models.DeliveryStatus.values()[decoder.m(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, DeliveryStatus value) {
            Checks.checkParameter(encoder, "encoder");
            Checks.checkParameter(value, "value");
            encoder.i(getDescriptor(), value.ordinal());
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
            return EmptySerializers.SERIALIZERS;
        }
    }
}
