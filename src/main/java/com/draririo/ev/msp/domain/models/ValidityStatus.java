/*
 * Two-state validity flag with a kotlinx.serialization serializer. The shared $serializer
 * describes VALID and INVALID in declaration order. serialize emits the ordinal, and deserialize
 * reads an index and picks the constant at that index from values(), so the order of the constants
 * and of the descriptor elements must be kept in step.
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


public enum ValidityStatus {
    VALID,
    INVALID;
    
    public static final Companion Companion = new Companion();

    private ValidityStatus() {
    }

    public static final class Companion {

        public final KSerializer<ValidityStatus> serializer() {
            return com.draririo.ev.msp.domain.models.ValidityStatus.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ValidityStatus> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The count 2 has to match the two addElement calls and the two constants.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.ValidityStatus", null, 2);
            pluginDescriptor.addElement("VALID", false);
            pluginDescriptor.addElement("INVALID", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }
        
        @Override
        public ValidityStatus deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // A decoded 0 yields VALID and 1 yields INVALID; no other index is valid for the array
            // access.
            return com.draririo.ev.msp.domain.models.ValidityStatus.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, ValidityStatus value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // INVALID is written as ordinal 1, so a name-writing format emits descriptor element
            // 1, "INVALID".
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
            // The enum takes no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
