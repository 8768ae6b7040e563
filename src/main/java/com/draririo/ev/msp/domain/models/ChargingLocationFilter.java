/*
 * Holds a set of charging-location filter settings as an immutable value with
 * kotlinx.serialization support: a minimal power, lists of connector codes and parking
 * restrictions, and four boolean switches. All seven fields are required in serialized form.
 * $serializer writes every field every time and reads fields back by element index into the
 * bit-mask constructor, which throws unless all seven bits are set. The static serializers array
 * holds the two list-of-enum serializers, which childSerializers, serialize and deserialize look
 * up by the same index. The static copy method builds a changed filter, using one flag bit per
 * field to keep the old value.
 */
package com.draririo.ev.msp.domain.models;

import com.draririo.ev.msp.domain.models.ConnectorCode;
import com.draririo.ev.msp.domain.models.account.ParkingRestrictionType;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class ChargingLocationFilter implements Serializable {

    public static final ChargingLocationFilter.Companion Companion = new ChargingLocationFilter.Companion();
    /**
     * Slot 1 serializes connectorPreferences as an ArrayList of ConnectorCode enums, and slot 5
     * serializes parkingRestrictions as an ArrayList of ParkingRestrictionType enums. The other
     * slots stay null because the serializer uses IntSerializer and BooleanSerializer directly.
     * Slot numbers must equal the descriptor indexes.
     */
    public static final KSerializer[] serializers = {
            null,
            new ArrayListSerializer(new EnumSerializer("com.draririo.ev.msp.domain.models.ConnectorCode",
                    ConnectorCode.values())),
            null, null, null,
            (new ArrayListSerializer(new EnumSerializer("com.draririo.ev.msp.domain.models.account.ParkingRestrictionType",
                    ParkingRestrictionType.values()))), null
    };
    public final int minimalPower;
    public final boolean availableEnabled;
    public final boolean showExternalLocation;
    public final boolean filterEnabled;
    public final boolean showPrivateLocation;

    /**
     * Raw List type; the element type is set only by the serializer in serializers[5].
     */
    public final List parkingRestrictions;

    /**
     * Raw List type; the element type is set only by the serializer in serializers[1].
     */
    public final List connectorPreferences;

    // Used by the generated serializer; all seven fields are required.
    public ChargingLocationFilter(
            int seen,
            int minimalPower,
            List connectorPreferences,
            boolean availableEnabled,
            boolean showExternalLocation,
            boolean filterEnabled,
            List parkingRestrictions,
            boolean showPrivateLocation) {
        // 0x7f covers bits 0 to 6, one per field, so every field must have been read. For seen =
        // 0x3f, where showPrivateLocation (0x40) is missing, 63 is not 127, so the constructor
        // throws before storing anything.
        if (127 != (seen & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Values are stored without per-bit tests, since the check above guarantees that every
        // field was read.
        this.minimalPower = minimalPower;
        this.connectorPreferences = connectorPreferences;
        this.availableEnabled = availableEnabled;
        this.showExternalLocation = showExternalLocation;
        this.filterEnabled = filterEnabled;
        this.parkingRestrictions = parkingRestrictions;
        this.showPrivateLocation = showPrivateLocation;
    }

    /**
     * Direct constructor; it stores the arguments as passed, without a presence mask.
     */
    public ChargingLocationFilter(
            int minimalPower,
            List connectorPreferences,
            boolean availableEnabled,
            boolean showExternalLocation,
            boolean filterEnabled,
            List parkingRestrictions,
            boolean showPrivateLocation) {
        this.minimalPower = minimalPower;
        this.connectorPreferences = connectorPreferences;
        this.availableEnabled = availableEnabled;
        this.showExternalLocation = showExternalLocation;
        this.filterEnabled = filterEnabled;
        this.parkingRestrictions = parkingRestrictions;
        this.showPrivateLocation = showPrivateLocation;
    }

    // Each set bit in flags keeps the corresponding value of filter instead of the argument.
    public static ChargingLocationFilter copy(
            ChargingLocationFilter filter,
            int minimalPower,
            List connectorPreferences,
            boolean availableEnabled,
            boolean showExternalLocation,
            boolean filterEnabled,
            ArrayList parkingRestrictions,
            boolean showPrivateLocation,
            int flags) {
        // The bits follow field order: 1 minimalPower, 2 connectorPreferences, 4 availableEnabled,
        // 8 showExternalLocation, 16 filterEnabled, 32 parkingRestrictions, 64
        // showPrivateLocation. With flags = 0x7e, only the minimalPower argument is used and the
        // other six fields come from filter; with flags = 0, every argument is used.
        if ((flags & 1) != 0) {
            minimalPower = filter.minimalPower;
        }

        if ((flags & 2) != 0) {
            connectorPreferences = filter.connectorPreferences;
        }

        if ((flags & 4) != 0) {
            availableEnabled = filter.availableEnabled;
        }

        if ((flags & 8) != 0) {
            showExternalLocation = filter.showExternalLocation;
        }

        if ((flags & 16) != 0) {
            filterEnabled = filter.filterEnabled;
        }

        // Widened to List so that filter's own list, which is only declared as List, can replace
        // the ArrayList argument.
        List restrictions = parkingRestrictions;
        if ((flags & 32) != 0) {
            restrictions = filter.parkingRestrictions;
        }

        if ((flags & 64) != 0) {
            showPrivateLocation = filter.showPrivateLocation;
        }

        // The null checks run after substitution, so a null list argument is accepted when its
        // flag bit makes filter's list replace it; a null that remains makes these checks throw.
        Intrinsics.checkNotNullParameter(connectorPreferences, "connectorPreferences");
        Intrinsics.checkNotNullParameter(restrictions, "parkingRestrictions");
        return new ChargingLocationFilter(minimalPower, connectorPreferences, availableEnabled, showExternalLocation, filterEnabled, restrictions, showPrivateLocation);
    }

    @Override
    public final int hashCode() {
        // 31-multiplier chain in field order, with each boolean counted as 1 or 0; for
        // minimalPower = 2 the chain starts at 2 * 31 + connectorPreferences.hashCode(). Lists are
        // hashed through List.hashCode, so lists that are equal under equals give equal hashes.
        int result = (minimalPower * 31 + connectorPreferences.hashCode()) * 31;
        result = (result + (availableEnabled ? 1 : 0)) * 31;
        result = (result + (showExternalLocation ? 1 : 0)) * 31;
        result = (result + (filterEnabled ? 1 : 0)) * 31;
        result = (result + parkingRestrictions.hashCode()) * 31;
        return result + (showPrivateLocation ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChargingLocationFilter)) {
            return false;
        }
        ChargingLocationFilter that = (ChargingLocationFilter) other;
        // Fields are compared in declaration order and the first difference returns false; the
        // lists go through Intrinsics.areEqual, which is List.equals with null handled.
        if (this.minimalPower != that.minimalPower) {
            return false;
        } else if (!Intrinsics.areEqual(this.connectorPreferences, that.connectorPreferences)) {
            return false;
        } else if (this.availableEnabled != that.availableEnabled) {
            return false;
        } else if (this.showExternalLocation != that.showExternalLocation) {
            return false;
        } else if (this.filterEnabled != that.filterEnabled) {
            return false;
        } else if (!Intrinsics.areEqual(this.parkingRestrictions, that.parkingRestrictions)) {
            return false;
        }
        return this.showPrivateLocation == that.showPrivateLocation;
    }

    @Override
    public final String toString() {
        return "ChargingLocationFilter(minimalPower=" + this.minimalPower + ", connectorPreferences=" + this.connectorPreferences + ", availableEnabled=" + this.availableEnabled + ", showExternalLocation=" + this.showExternalLocation + ", filterEnabled=" + this.filterEnabled + ", parkingRestrictions=" + this.parkingRestrictions + ", showPrivateLocation=" + this.showPrivateLocation + ")";
    }

    /**
     * Singleton that converts ChargingLocationFilter to and from any kotlinx.serialization format,
     * using the descriptor built in the static block below.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final ChargingLocationFilter.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // One entry per index; nothing is wrapped with getNullable, because no element is
            // optional or nullable.
            KSerializer[] ser = ChargingLocationFilter.serializers;
            return new KSerializer[]{IntSerializer.INSTANCE,
                    ser[1], BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, ser[5], BooleanSerializer.INSTANCE
            };
        }

        @Override
        public ChargingLocationFilter deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            KSerializer[] ser = ChargingLocationFilter.serializers;
            CompositeDecoder dec = decoder.beginStructure(desc);
            dec.decodeSequentially();
            List connectorList = null;
            int seen = 0;
            List restrictionList = null;
            int power = 0;
            boolean available = false;
            boolean external = false;
            boolean enabled = false;
            boolean privateShown = false;
            boolean reading = true;

            while (reading) {
                int id = dec.decodeElementIndex(desc);
                switch (id) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        power = dec.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // Any list already read for this index is passed as the previous value,
                        // which the list serializer may build on if the index appears again.
                        connectorList = (List) dec.decodeSerializableElement(desc, 1, ser[1], connectorList);
                        seen |= 2;
                        break;
                    case 2:
                        available = dec.decodeBooleanElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        external = dec.decodeBooleanElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        enabled = dec.decodeBooleanElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        restrictionList = (List) dec.decodeSerializableElement(desc, 5, ser[5], restrictionList);
                        seen |= 32;
                        break;
                    case 6:
                        privateShown = dec.decodeBooleanElement(desc, 6);
                        seen |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(id);
                }
            }

            // Closes the structure so the format can finish reading this object before the result
            // is built.
            dec.endStructure(desc);
            return new ChargingLocationFilter(seen, power, connectorList, available, external, enabled, restrictionList, privateShown);
        }

        /**
         * Writes all seven elements in index order with no default or null tests, since the
         * descriptor marks none of them optional. The lists go through the enum list serializers
         * in serializers[1] and serializers[5].
         */
        public void serialize(Encoder encoder, ChargingLocationFilter value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder enc = encoder.beginStructure(desc);
            enc.encodeIntElement(desc, 0, value.minimalPower);
            KSerializer[] ser = ChargingLocationFilter.serializers;

            enc.encodeSerializableElement(desc, 1, ser[1], value.connectorPreferences);
            enc.encodeBooleanElement(desc, 2, value.availableEnabled);
            enc.encodeBooleanElement(desc, 3, value.showExternalLocation);
            enc.encodeBooleanElement(desc, 4, value.filterEnabled);
            enc.encodeSerializableElement(desc, 5, ser[5], value.parkingRestrictions);
            enc.encodeBooleanElement(desc, 6, value.showPrivateLocation);
            enc.endStructure(desc);
        }

        /**
         * Bridge for the untyped GeneratedSerializer interface; a value of any other class fails
         * here with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ChargingLocationFilter) value);
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * ChargingLocationFilter has no type parameters, so the library's shared empty array is
         * returned.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Registers all seven elements as required (false). The index order here is the same
            // one used by the constructor's bit mask, the copy flags, the serializers array,
            // serialize and deserialize, so a change to one must be made to all of them.
            ChargingLocationFilter.$serializer instance = new ChargingLocationFilter.$serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = (new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.ChargingLocationFilter", (instance), 7));
            generatedDescriptor.addElement("minimalPower", false);
            generatedDescriptor.addElement("connectorPreferences", false);
            generatedDescriptor.addElement("availableEnabled", false);
            generatedDescriptor.addElement("showExternalLocation", false);
            generatedDescriptor.addElement("filterEnabled", false);
            generatedDescriptor.addElement("parkingRestrictions", false);
            generatedDescriptor.addElement("showPrivateLocation", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {

        /**
         * Returns the shared singleton rather than creating a serializer on each call.
         */
        public final KSerializer serializer() {
            return ChargingLocationFilter.$serializer.INSTANCE;
        }
    }
}
