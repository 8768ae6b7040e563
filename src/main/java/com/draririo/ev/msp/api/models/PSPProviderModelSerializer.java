/*
 * Maps PSPProviderTypeModel to and from a plain string for kotlinx.serialization, through the
 * INSTANCE singleton. serialize writes the value's string form, and deserialize looks the read
 * text up as a constant name, returning null instead of failing when nothing matches.
 */
package com.draririo.ev.msp.api.models;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for class [PSPProviderTypeModel]; unknown values are read as null.
 */
public final class PSPProviderModelSerializer implements KSerializer<PSPProviderTypeModel> {
    public static final PSPProviderModelSerializer INSTANCE = new PSPProviderModelSerializer();

    /**
     * Method to describe class structure.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("PSPProviderModel", PrimitiveKind.STRING.INSTANCE);
    }

    /**
     * Method to handle class serialization.
     */
    @Override
    public void serialize(Encoder encoder, PSPProviderTypeModel value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value becomes the text "null"; a constant reads back only if its toString gives
        // its name, which is the enum default.
        encoder.encodeString(String.valueOf(value));
    }

    /**
     * Method to handle class deserialization.
     */
    @Override
    public PSPProviderTypeModel deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PSPProviderTypeModel paymentStatusModel;
        try {
            // valueOf is exact and case-sensitive; an unknown name, or an error from decodeString
            // itself, is caught and gives null.
            paymentStatusModel = PSPProviderTypeModel.valueOf(decoder.decodeString());
        } catch (Exception e) {
            paymentStatusModel = null;
        }
        return paymentStatusModel;
    }

    private PSPProviderModelSerializer() {}
}
