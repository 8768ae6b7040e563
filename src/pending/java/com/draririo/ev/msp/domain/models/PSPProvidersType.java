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
 * The ordinal is the encoded value, so appending a provider keeps old indices valid, while
 * reordering or inserting one changes them.
 */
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
            // The count of 2 and the name order must match the constants, or descriptor indices
            // and ordinals diverge.
            PluginDescriptor pluginDescriptor = SerialDescriptors.createDescriptor("com.draririo.ev.msp.domain.models.PSPProvidersType", 2, "MANGOPAY", false);
            pluginDescriptor.addElement("FISERV", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }
        
        @Override
        public PSPProvidersType deserialize(Decoder decoder) {
            Checks.checkParameter(decoder, "decoder");
            // Only 0 and 1 are valid here. Any other decoded index throws
            // ArrayIndexOutOfBoundsException.
            return com.draririo.ev.msp.domain.models.PSPProvidersType.values()[decoder.m(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, PSPProvidersType value) {
            Checks.checkParameter(encoder, "encoder");
            Checks.checkParameter(value, "value");
            // MANGOPAY encodes as 0 and FISERV as 1.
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
