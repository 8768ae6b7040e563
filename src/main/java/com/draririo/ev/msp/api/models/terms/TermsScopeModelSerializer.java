/*
 * Reads and writes TermsScopeModel as a single string via the INSTANCE singleton: serialize emits
 * the value's string form and deserialize maps text back by constant name, giving null for
 * anything unmatched.
 */
package com.draririo.ev.msp.api.models.terms;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for class [TermsScopeModel]; unknown values are read as null.
 */
public final class TermsScopeModelSerializer implements KSerializer<TermsScopeModel> {
    public static final TermsScopeModelSerializer INSTANCE = new TermsScopeModelSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("TermsScopeModel", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public void serialize(Encoder encoder, TermsScopeModel value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null scope is written as the text "null", which reads back as null unless some
        // constant bears that name.
        encoder.encodeString(String.valueOf(value));
    }

    @Override
    public TermsScopeModel deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        TermsScopeModel invoiceStatusModel;
        try {
            // Failures from decodeString are caught along with valueOf's, so any unreadable value
            // becomes null.
            invoiceStatusModel = TermsScopeModel.valueOf(decoder.decodeString());
        } catch (Exception e) {
            invoiceStatusModel = null;
        }
        return invoiceStatusModel;
    }

    private TermsScopeModelSerializer() {}
}
