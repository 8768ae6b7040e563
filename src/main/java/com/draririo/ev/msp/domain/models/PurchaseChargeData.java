/*
 * Holds an order identifier and an optional verification code, together with its
 * kotlinx.serialization serializer. orderID is declared required. Decoding tracks the elements it
 * sees in a mask, and the mask constructor throws a missing-field exception when orderID did not
 * appear. Encoding always writes orderID and writes verificationCode only when it is non-null or
 * the encoder's defaults flag is true. The one-argument public constructor leaves verificationCode
 * null.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PurchaseChargeData implements Serializable {
    public static final Companion Companion = new Companion();
    public final String orderId;
    public final String verificationCode;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // 'orderID' at index 0 is passed false, so input must contain it, while
            // 'verificationCode' at index 1 is optional. The serial name ends in a capital D,
            // unlike the field name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.PurchaseChargeData", INSTANCE, 2);
            serialDescriptor.addElement("orderID", false);
            serialDescriptor.addElement("verificationCode", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // orderID is required yet nullable: the key must be present, but its value may be
            // null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public PurchaseChargeData deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            boolean decoding = true;
            // Bit 0 is set for orderID and bit 1 for verificationCode; the constructor later
            // checks only bit 0.
            int seenMask = 0;
            String orderId = null;
            String str = null;
            while (decoding) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    orderId = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, orderId);
                    seenMask |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    str = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
                    seenMask |= 2;
                }
            }
            input.endStructure(serialDescriptor);
            // Input without orderID leaves bit 0 clear, which makes this constructor throw.
            return new PurchaseChargeData(seenMask, orderId, str);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, PurchaseChargeData purchaseChargeData) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(purchaseChargeData, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // orderID is written every time, including as an explicit null, because it has no
            // default to omit.
            output.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, purchaseChargeData.orderId);
            boolean encodeDefaults = output.shouldEncodeElementDefault(serialDescriptor, 1);
            String verificationCode = purchaseChargeData.verificationCode;
            if (encodeDefaults || verificationCode != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, verificationCode);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (PurchaseChargeData) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Constructor for application code. verificationCode always starts null, and orderId is not
     * null-checked.
     */
    public PurchaseChargeData(String str) {
        this.orderId = str;
        this.verificationCode = null;
    }

    // Used by the serializer: orderID is required, so a missing bit 0 fails decoding.
    public PurchaseChargeData(int i, String str, String str2) {
        // Example: input with only verificationCode gives i = 2, and 2 & 1 = 0, so the helper
        // reports the required elements of mask 1 that are missing from i, using the descriptor's
        // names.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            // The helper throws. This statement only ends the branch so the final fields are not
            // left unassigned on that path.
            throw null;
        }
        this.orderId = str;
        if ((i & 2) == 0) {
            this.verificationCode = null;
        } else {
            this.verificationCode = str2;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseChargeData)) {
            return false;
        }
        PurchaseChargeData otherData = (PurchaseChargeData) other;
        // Both fields are compared with null-aware areEqual, so two instances with null codes and
        // the same orderId are equal.
        return Intrinsics.areEqual(this.orderId, otherData.orderId) && Intrinsics.areEqual(this.verificationCode, otherData.verificationCode);
    }

    @Override
    public final int hashCode() {
        String str = this.orderId;
        // Example: when both fields are null the hash is 0; otherwise orderId's hash is multiplied
        // by 31 before the code's hash is added.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.verificationCode;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PurchaseChargeData(orderID=" + this.orderId + ", verificationCode=" + this.verificationCode + ")";
    }
}
