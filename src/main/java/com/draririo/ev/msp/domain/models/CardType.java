/*
 * Lists the four card kinds and pairs them with a kotlinx.serialization serializer that converts
 * them to and from a format's enum slot. Companion.serializer hands out the single shared
 * $serializer, whose descriptor names the elements in declaration order. serialize writes a
 * constant's ordinal, and deserialize maps the decoded index back through values(), so the
 * descriptor order and the constant order must stay identical.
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


public enum CardType {
    CB_VISA_MASTERCARD,
    AMEX,
    DINERS,
    MAESTRO;
    
    public static final Companion Companion = new Companion();

    private CardType() {
    }

    public static final class Companion {

        /**
         * Always returns the same INSTANCE, so every caller shares one descriptor and the
         * serializer holds no per-call state.
         */
        public final KSerializer<CardType> serializer() {
            return com.draririo.ev.msp.domain.models.CardType.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<CardType> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The last argument, 4, is the element count; it must equal the four addElement calls
            // below and the four constants.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.CardType", null, 4);
            pluginDescriptor.addElement("CB_VISA_MASTERCARD", false);
            pluginDescriptor.addElement("AMEX", false);
            pluginDescriptor.addElement("DINERS", false);
            pluginDescriptor.addElement("MAESTRO", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }
        
        @Override
        public CardType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum yields a position in the descriptor that is used directly as an index
            // into values(), so a decoded 1 gives AMEX. Reordering the constants without
            // reordering the addElement calls would silently swap values.
            return com.draririo.ev.msp.domain.models.CardType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, CardType value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Writes the ordinal, so MAESTRO becomes 3; a format that writes names looks up
            // element 3 of the descriptor.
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
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
