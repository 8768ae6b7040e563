/*
 * Enumerates the document kinds and serializes them with kotlinx.serialization under display-style
 * names rather than the constant names. The shared $serializer keeps a descriptor whose element
 * positions line up with the constant ordinals. Encoding writes the ordinal, and decoding turns
 * the decoder's index back into a constant through values().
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


public enum DocumentType {
    CREDIT_MEMO,
    INVOICE,
    UNKNOWN;
    
    public static final Companion Companion = new Companion();

    private DocumentType() {
    }

    public static final class Companion {

        public final KSerializer<DocumentType> serializer() {
            return com.draririo.ev.msp.domain.models.DocumentType.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<DocumentType> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Three elements, matching the three constants one for one in the same order.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.DocumentType", null, 3);
            // The serial names differ from the constants: CREDIT_MEMO is written and read as
            // "Credit Memo", so renaming a constant leaves the external text unchanged, but
            // editing this string changes it.
            pluginDescriptor.addElement("Credit Memo", false);
            pluginDescriptor.addElement("Invoice", false);
            pluginDescriptor.addElement("Unknown", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }
        
        @Override
        public DocumentType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // A name-based format matches the input text against these element names, not the
            // constant names; "Invoice" gives index 1 and so INVOICE.
            return com.draririo.ev.msp.domain.models.DocumentType.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, DocumentType value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // CREDIT_MEMO has ordinal 0, so a name-writing format emits element 0, "Credit Memo".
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
