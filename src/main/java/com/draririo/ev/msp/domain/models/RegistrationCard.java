/*
 * Holds a payment redirect URL together with a PreAuthPaymentStatus and an OrderStatus, each
 * optional, as an immutable value with value-based equality, and converts it with
 * kotlinx.serialization. The two enum serializers are built once, in the class's static block,
 * into $childSerializers. Both $serializer.deserialize and serialize read that shared array by
 * field index, and childSerializers wraps the same entries as nullable. Decoding fills locals in
 * whatever order the input gives, records each field seen in a bit mask and passes both to the
 * mask constructor, while encoding writes fields in index order 0 to 2. The descriptor's element
 * order, the array slots and the switch cases must stay aligned.
 */
package com.draririo.ev.msp.domain.models;

import kotlin.jvm.internal.Intrinsics;

import com.draririo.ev.msp.domain.models.OrderStatus;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;


import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus;

public final class RegistrationCard {
    public final String paymentRedirectUrl;
    public final PreAuthPaymentStatus paymentStatus;
    public final OrderStatus status;
    /**
     * Slot 0 is left null because the URL uses StringSerializer directly, and slots 1 and 2 hold
     * the enum serializers; no entry is replaced after the static block.
     */
    public static final KSerializer[] $childSerializers;
    public static final Companion Companion = new Companion();

    // mask holds one bit per field that was present in the decoded input
    public RegistrationCard(int mask, String paymentRedirectUrl, PreAuthPaymentStatus paymentStatus, OrderStatus status) {
        // Example: input with only paymentStatus and status gives mask 2 | 4 = 6, so bit 1 is
        // clear and the URL stays null whatever was passed.
        this.paymentRedirectUrl = (mask & 1) == 0 ? null : paymentRedirectUrl;
        this.paymentStatus = (mask & 2) == 0 ? null : paymentStatus;
        this.status = (mask & 4) == 0 ? null : status;
    }

    /**
     * Direct constructor for callers; any of the three arguments may be null.
     */
    public RegistrationCard(String paymentRedirectUrl, PreAuthPaymentStatus paymentStatus, OrderStatus status) {
        this.paymentRedirectUrl = paymentRedirectUrl;
        this.paymentStatus = paymentStatus;
        this.status = status;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RegistrationCard)) return false;
        RegistrationCard registrationCard = (RegistrationCard)object;
        if (!Intrinsics.areEqual(this.paymentRedirectUrl, registrationCard.paymentRedirectUrl)) return false;
        // Enum constants are singletons, so reference comparison is enough and also handles null.
        if (this.paymentStatus != registrationCard.paymentStatus) return false;
        if (this.status != registrationCard.status) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int urlHash = this.paymentRedirectUrl == null ? 0 : this.paymentRedirectUrl.hashCode();
        int paymentStatusHash = this.paymentStatus == null ? 0 : this.paymentStatus.hashCode();
        // Enum hashCode is identity-based, so this hash can differ between JVM runs and should not
        // be stored.
        int statusHash = this.status == null ? 0 : this.status.hashCode();
        // This uses the same 31-multiplier fold as the other fields; with every field null the
        // result is 0.
        return ((urlHash * 31 + paymentStatusHash) * 31 + statusHash);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("RegistrationCard(paymentRedirectUrl=").append(this.paymentRedirectUrl).append(", paymentStatus=").append(this.paymentStatus).append(", status=").append(this.status).append(")").toString();
    }

    static {
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = null;
        // The serializer is built from every constant returned by values(), so a constant added to
        // the enum is picked up here without change.
        serializers[1] = new EnumSerializer("com.draririo.ev.msp.domain.models.preauth.PreAuthPaymentStatus", PreAuthPaymentStatus.values());
        serializers[2] = new EnumSerializer("com.draririo.ev.msp.domain.models.OrderStatus", OrderStatus.values());
        $childSerializers = serializers;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer
    implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = RegistrationCard.$childSerializers;
            KSerializer[] result = new KSerializer[3];
            result[0] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            // The enum serializers from the shared array are wrapped as nullable because both
            // fields may be null.
            result[1] = BuiltinSerializersKt.getNullable(serializers[1]);
            result[2] = BuiltinSerializersKt.getNullable(serializers[2]);
            return result;
        }

        @Override
        public RegistrationCard deserialize(Decoder decoder) {
            int index;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Reads the shared array once; only slots 1 and 2 are used here.
            KSerializer[] serializers = RegistrationCard.$childSerializers;
            compositeDecoder.decodeSequentially();
            String paymentRedirectUrl = null;
            PreAuthPaymentStatus paymentStatus = null;
            OrderStatus orderStatus = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // Indices arrive in input order; -1 ends the loop, and each known index sets its
                // own bit before decoding.
                index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        mask |= 1;
                        paymentRedirectUrl = (String)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, paymentRedirectUrl);
                        break;
                    }
                    case 1: {
                        mask |= 2;
                        // Passing the current local as the previous value means a repeated key
                        // replaces the earlier reading.
                        paymentStatus = (PreAuthPaymentStatus)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], paymentStatus);
                        break;
                    }
                    case 2: {
                        mask |= 4;
                        orderStatus = (OrderStatus)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], orderStatus);
                        break;
                    }
                    default: {
                        // Any index beyond 2 is an element the descriptor does not declare.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Built before endStructure, so an exception while closing the structure drops this
            // instance.
            RegistrationCard registrationCard = new RegistrationCard(mask, paymentRedirectUrl, paymentStatus, orderStatus);
            compositeDecoder.endStructure(serialDescriptor);
            return registrationCard;
        }

        public void serialize(Encoder encoder, RegistrationCard registrationCard) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(registrationCard, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            // The structure encoder decides, through shouldEncodeElementDefault, which fields are written.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Null fields are written only when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || registrationCard.paymentRedirectUrl != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, registrationCard.paymentRedirectUrl);
            }
            // This is the same shared array as in deserialize, so both directions use identical
            // enum serializers.
            KSerializer[] serializers = RegistrationCard.$childSerializers;
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || registrationCard.paymentStatus != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, serializers[1], registrationCard.paymentStatus);
            }
            // The status field follows the same omit-when-null rule, and on decoding an omitted
            // status comes back null through the mask.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || registrationCard.status != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, serializers[2], registrationCard.status);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped bridge required by the interface; a value that is not a RegistrationCard
            // fails on the cast.
            serialize(encoder, (RegistrationCard)value);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer instance;
            // INSTANCE is set before the descriptor is created because the descriptor is handed
            // the instance.
            INSTANCE = instance = new $serializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.RegistrationCard", instance, 3);
            // Element names are the keys that formats see; the true flag makes each element
            // optional, which is why every field can be absent on input.
            serialDescriptor.addElement("paymentRedirectUrl", true);
            serialDescriptor.addElement("paymentStatus", true);
            serialDescriptor.addElement("status", true);
            descriptor = serialDescriptor;
        }
    }
}
