/*
 * Lets kotlinx.serialization formats carry PaymentMeanTypeModel as one string value, using the
 * shared INSTANCE. Writing uses the value's string form; reading matches the text against constant
 * names and falls back to null on any failure, so callers must accept a null result.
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
 * Serializer for class [PaymentMeanTypeModel]; unknown values are read as null.
 */
public final class PaymentMeanTypeModelSerializer implements KSerializer<PaymentMeanTypeModel> {
    public static final PaymentMeanTypeModelSerializer INSTANCE = new PaymentMeanTypeModelSerializer();

    /**
     * Method to describe class structure.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        // The STRING primitive kind makes formats such as JSON treat the value as a bare string,
        // not an object.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("PaymentMeanTypeModel", PrimitiveKind.STRING.INSTANCE);
    }

    /**
     * Method to handle class serialization.
     */
    @Override
    public void serialize(Encoder encoder, PaymentMeanTypeModel value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeString(String.valueOf(value));
    }

    /**
     * Method to handle class deserialization.
     */
    @Override
    public PaymentMeanTypeModel deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PaymentMeanTypeModel paymentStatusModel;
        try {
            // Example: a constant's exact name returns that constant, while a name differing only
            // in letter case throws inside valueOf and so yields null.
            paymentStatusModel = PaymentMeanTypeModel.valueOf(decoder.decodeString());
        } catch (Exception e) {
            paymentStatusModel = null;
        }
        return paymentStatusModel;
    }

    private PaymentMeanTypeModelSerializer() {}
}
