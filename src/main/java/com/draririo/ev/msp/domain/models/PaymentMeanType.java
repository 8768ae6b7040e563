/*
 * Lists the payment mean kinds, including an UNKNOWN entry, and provides their
 * kotlinx.serialization serializer. The one shared $serializer holds a descriptor whose names
 * follow declaration order. Encoding writes the ordinal, and decoding turns the decoder's index
 * back into a constant via values(), so the positions in the enum and the descriptor must agree.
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


public enum PaymentMeanType {
    CARD,
    SEPA,
    GB,
    UNKNOWN;
    
    public static final Companion Companion = new Companion();

    private PaymentMeanType() {
    }

    public static final class Companion {

        public final KSerializer<PaymentMeanType> serializer() {
            return com.draririo.ev.msp.domain.models.PaymentMeanType.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PaymentMeanType> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Four elements, which must stay equal to the addElement calls and the four constants.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.PaymentMeanType", null, 4);
            pluginDescriptor.addElement("CARD", false);
            pluginDescriptor.addElement("SEPA", false);
            pluginDescriptor.addElement("GB", false);
            pluginDescriptor.addElement("UNKNOWN", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }
        
        @Override
        public PaymentMeanType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The decoded position indexes values() directly: 2 yields GB and 3 yields UNKNOWN,
            // while an index of 4 or more throws from the array access.
            return com.draririo.ev.msp.domain.models.PaymentMeanType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, PaymentMeanType value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // GB is encoded as ordinal 2, and a format that writes text uses the descriptor name
            // at position 2, which is "GB".
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Enum values carry no nested fields, so no child serializers are listed.
            return new KSerializer[0];
        }
        
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
