/*
 * Holds two reservation settings, a boolean permission and an optional maximum duration, as an
 * immutable value with value-based equality, and converts it to and from any kotlinx.serialization
 * format. Callers get the serializer through Companion.serializer(), which returns the single
 * $serializer instance. Its deserialize reads fields by descriptor index into locals, records
 * which ones appeared in a bit mask and hands both to the mask constructor. Its serialize writes
 * each field back by the same indices. The descriptor's element order, childSerializers, the
 * switch cases and the write order must all agree: index 0 is reservationAllowed and index 1 is
 * maxReservationDuration.
 */
package com.draririo.ev.msp.domain.models;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;


import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ReferenceReservation {
    public final boolean reservationAllowed;
    /**
     * Null means no limit was given; a decoded instance gets null both when the field is absent
     * and when it is explicitly null.
     */
    public final Integer maxReservationDuration;
    public static final Companion Companion = new Companion();

    // mask holds one bit per field that was present in the decoded input
    public ReferenceReservation(int mask, boolean reservationAllowed, Integer maxReservationDuration) {
        // An absent field falls back to false rather than to the passed value, so mask 2 with
        // reservationAllowed true still yields false, while mask 3 keeps both passed values.
        this.reservationAllowed = (mask & 1) == 0 ? false : reservationAllowed;
        this.maxReservationDuration = (mask & 2) == 0 ? null : maxReservationDuration;
    }

    /**
     * Direct constructor for callers; takes the values as given, with no check on the duration.
     */
    public ReferenceReservation(boolean reservationAllowed, Integer maxReservationDuration) {
        this.reservationAllowed = reservationAllowed;
        this.maxReservationDuration = maxReservationDuration;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReferenceReservation)) return false;
        ReferenceReservation referenceReservation = (ReferenceReservation)object;
        if (this.reservationAllowed != referenceReservation.reservationAllowed) return false;
        // Intrinsics.areEqual compares the boxed Integers with equals and treats two nulls as
        // equal, so values outside the Integer cache still match.
        if (!Intrinsics.areEqual(this.maxReservationDuration, referenceReservation.maxReservationDuration)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int allowedHash = this.reservationAllowed ? 1 : 0;
        int durationHash = this.maxReservationDuration == null ? 0 : this.maxReservationDuration.hashCode();
        // Example: (true, 30) gives 1 * 31 + 30 = 61, and (false, null) gives 0; keep this in step
        // with equals if a field is added.
        return ((allowedHash * 31) + durationHash);
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("ReferenceReservation(reservationAllowed=").append(this.reservationAllowed).append(", maxReservationDuration=").append(this.maxReservationDuration).append(")").toString();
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
            KSerializer[] serializers = new KSerializer[2];
            serializers[0] = BooleanSerializer.INSTANCE;
            // The duration serializer is wrapped as nullable because the field may hold null; the
            // boolean needs no wrapper.
            serializers[1] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
            return serializers;
        }

        @Override
        public ReferenceReservation deserialize(Decoder decoder) {
            int index;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            // Every beginStructure must be matched by endStructure on the same descriptor, which
            // happens after the loop.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            Integer maxReservationDuration = null;
            // These starting values only matter when a field is absent, and then the mask
            // constructor overrides them anyway.
            boolean reservationAllowed = false;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                // The decoder returns indices in input order, so fields may arrive in any order;
                // -1 signals that the structure is exhausted.
                index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1: {
                        reading = false;
                        break;
                    }
                    case 0: {
                        mask |= 1;
                        reservationAllowed = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                        break;
                    }
                    case 1: {
                        mask |= 2;
                        // The current local is passed as the previous value; if the key appears
                        // twice, the later reading replaces the earlier one.
                        maxReservationDuration = (Integer)compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, maxReservationDuration);
                        break;
                    }
                    default: {
                        // Any index outside 0..1 means the decoder reported an element this
                        // descriptor does not declare.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The object is built before endStructure, so a failure while closing the structure
            // discards it.
            ReferenceReservation referenceReservation = new ReferenceReservation(mask, reservationAllowed, maxReservationDuration);
            compositeDecoder.endStructure(serialDescriptor);
            return referenceReservation;
        }

        public void serialize(Encoder encoder, ReferenceReservation referenceReservation) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(referenceReservation, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            // The structure encoder decides, through shouldEncodeElementDefault, which fields are written.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Fields still at their default value are written only when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || referenceReservation.reservationAllowed) {
                output.encodeBooleanElement(serialDescriptor, 0, referenceReservation.reservationAllowed);
            }
            // A null duration is omitted under the same rule and decodes back to null through the
            // mask.
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || referenceReservation.maxReservationDuration != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, referenceReservation.maxReservationDuration);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails on the cast.
            serialize(encoder, (ReferenceReservation)value);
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
            // INSTANCE is assigned first because the descriptor is built with the instance,
            // through which it can reach childSerializers.
            INSTANCE = instance = new $serializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.ReferenceReservation", instance, 2);
            // The true flag marks the element optional, so input lacking it decodes without a
            // missing-field error.
            serialDescriptor.addElement("reservationAllowed", true);
            serialDescriptor.addElement("maxReservationDuration", true);
            descriptor = serialDescriptor;
        }
    }
}
