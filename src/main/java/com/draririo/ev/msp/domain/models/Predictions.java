/*
 * Holds one place suggestion (identifier, display texts, coordinates, bounding box, street number,
 * address context and search kind) and converts it to and from a kotlinx.serialization format. The
 * nested $serializer describes nine optional elements by their serial names. It decodes them in
 * any order, records which ones arrived in a bit mask, and passes that mask to a constructor that
 * fills absent elements with their defaults. The shared serializers array supplies the list
 * serializer at index 5 and the enum serializer at index 8, used for both decoding and encoding.
 * Equality, hashing and the text form cover all nine fields.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;


import java.io.Serializable;
import java.util.List;

import com.draririo.ev.msp.domain.models.SearchType;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class Predictions implements Serializable {
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializers indexed like the descriptor. A slot is null where the element uses a
     * shared built-in serializer, so only index 5 (a list of LatLngLocation) and index 8 (the
     * SearchType enum) are filled, by the static block near the end of the class.
     */
    public static final KSerializer[] serializers;
    public final List<LatLngLocation> bbox;
    public final AddressComponents contextFeatureList;
    /**
     * Boxed and nullable, so a missing coordinate is null rather than 0.0; lng follows the same
     * rule.
     */
    public final Double lat;
    public final Double lng;
    public final String mainText;
    public final String placeId;
    /**
     * Both public constructors keep this non-null: the nine-argument one checks it, and the mask
     * constructor falls back to SearchType.UNKNOWN.
     */
    public final SearchType searchType;
    public final String secondaryText;
    public final String streetNumber;

    /**
     * Single shared instance. Every index used in childSerializers, deserialize and serialize must
     * match the order of the addElement calls below.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 9 must equal the number of addElement calls. Each call passes true, which
            // marks the element optional so input may omit it. The first three serial names are
            // snake_case while the Java fields are camelCase.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.Predictions", INSTANCE, 9);
            serialDescriptor.addElement("place_id", true);
            serialDescriptor.addElement("main_text", true);
            serialDescriptor.addElement("secondary_text", true);
            serialDescriptor.addElement("lat", true);
            serialDescriptor.addElement("lng", true);
            serialDescriptor.addElement("bbox", true);
            serialDescriptor.addElement("streetNumber", true);
            serialDescriptor.addElement("contextFeatureList", true);
            serialDescriptor.addElement("searchType", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Returns one serializer per element in descriptor order. Indices 0 to 7 are wrapped
            // as nullable to match the nullable decode calls, while searchType at index 8 is not.
            KSerializer[] elementSerializers = Predictions.serializers;
            KSerializer placeIdSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer mainTextSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer secondaryTextSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer latSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer lngSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
            KSerializer bboxSerializer = BuiltinSerializersKt.getNullable(elementSerializers[5]);
            KSerializer streetNumberSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer contextFeatureListSerializer = BuiltinSerializersKt.getNullable(AddressComponents.$serializer.INSTANCE);
            KSerializer searchTypeSerializer = elementSerializers[8];
            return new KSerializer[]{placeIdSerializer, mainTextSerializer, secondaryTextSerializer, latSerializer, lngSerializer, bboxSerializer, streetNumberSerializer, contextFeatureListSerializer, searchTypeSerializer};
        }

        @Override
        public Predictions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer[] elementSerializers = Predictions.serializers;
            input.decodeSequentially();
            SearchType searchType = null;
            String placeId = null;
            String mainText = null;
            String secondaryText = null;
            Double lat = null;
            Double lng = null;
            List list = null;
            String streetNumber = null;
            AddressComponents addressComponents = null;
            boolean decoding = true;
            // Bit n records that element n was read; for example, input containing only place_id
            // and lat yields 1 | 8 = 9.
            int seenMask = 0;
            while (decoding) {
                // Elements may arrive in any order. The loop ends when decodeElementIndex returns
                // -1, meaning no more elements remain.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        // The current local is passed as the previous value, so a key that appears
                        // twice is decoded again over the earlier result.
                        placeId = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, placeId);
                        seenMask |= 1;
                        continue;
                    case 1:
                        mainText = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, mainText);
                        seenMask |= 2;
                        continue;
                    case 2:
                        secondaryText = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, secondaryText);
                        seenMask |= 4;
                        continue;
                    case 3:
                        lat = (Double) input.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, lat);
                        seenMask |= 8;
                        continue;
                    case 4:
                        lng = (Double) input.decodeNullableSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, lng);
                        seenMask |= 16;
                        continue;
                    case 5:
                        list = (List) input.decodeNullableSerializableElement(serialDescriptor, 5, elementSerializers[5], list);
                        seenMask |= 32;
                        continue;
                    case 6:
                        streetNumber = (String) input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, streetNumber);
                        seenMask |= 64;
                        continue;
                    case 7:
                        addressComponents = (AddressComponents) input.decodeNullableSerializableElement(serialDescriptor, 7, AddressComponents.$serializer.INSTANCE, addressComponents);
                        seenMask |= 128;
                        continue;
                    case 8:
                        // searchType is non-nullable, so it uses decodeSerializableElement; a null
                        // in the input fails here instead of producing a null field.
                        searchType = (SearchType) input.decodeSerializableElement(serialDescriptor, 8, elementSerializers[8], searchType);
                        seenMask |= 256;
                        continue;
                    default:
                        // Any index outside 0 to 8 aborts decoding with this exception.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // The values go to the mask constructor rather than the public one, so a clear bit
            // (not a null value) selects the default. With mask 9, only placeId and lat are kept
            // and searchType becomes UNKNOWN.
            return new Predictions(seenMask, placeId, mainText, secondaryText, lat, lng, list, streetNumber, addressComponents, searchType);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Writes elements in index order. An element is written when its value differs from its
         * default (null, or UNKNOWN for searchType), or when a defaults flag read from the encoder
         * is true.
         */
        public void serialize(Encoder encoder, Predictions predictions) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(predictions, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // shouldEncodeElementDefault lets the format force default values into the output.
            // When it is false, a null placeId is left out entirely instead of being written as
            // null.
            boolean encodeDefaults = output.shouldEncodeElementDefault(serialDescriptor, 0);
            String str = predictions.placeId;
            if (encodeDefaults || str != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, str);
            }
            boolean encodeDefaults2 = output.shouldEncodeElementDefault(serialDescriptor, 1);
            String str2 = predictions.mainText;
            if (encodeDefaults2 || str2 != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
            }
            String str3 = predictions.secondaryText;
            boolean encodeDefaults3 = output.shouldEncodeElementDefault(serialDescriptor, 2);
            if (encodeDefaults3 || str3 != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, str3);
            }
            Double d = predictions.lat;
            if (encodeDefaults3 || d != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, d);
            }
            Double d2 = predictions.lng;
            if (encodeDefaults3 || d2 != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, DoubleSerializer.INSTANCE, d2);
            }
            KSerializer[] elementSerializers = Predictions.serializers;
            List list = predictions.bbox;
            if (encodeDefaults3 || list != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, elementSerializers[5], list);
            }
            String str4 = predictions.streetNumber;
            if (encodeDefaults3 || str4 != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, str4);
            }
            AddressComponents addressComponents = predictions.contextFeatureList;
            if (encodeDefaults3 || addressComponents != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, AddressComponents.$serializer.INSTANCE, addressComponents);
            }
            SearchType searchType = predictions.searchType;
            // The default for searchType is UNKNOWN, not null, so UNKNOWN is the value that gets
            // omitted.
            if (encodeDefaults3 || searchType != SearchType.UNKNOWN) {
                output.encodeSerializableElement(serialDescriptor, 8, elementSerializers[8], searchType);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Untyped bridge for the interface; an argument of another type fails at the cast.
            serialize(encoder, (Predictions) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Predictions has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        /**
         * Gives callers the generated serializer to pass to a format's encode or decode call.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // Only the bbox list and the SearchType enum need constructed serializers. The enum
        // serializer is built from all constants in SearchType.values().
        serializers = new KSerializer[]{null, null, null, null, null, new ArrayListSerializer(LatLngLocation.$serializer.INSTANCE), null, null, new EnumSerializer("com.draririo.ev.msp.domain.models.SearchType", SearchType.values())};
    }

    // Used by the serializer: bit n of seenMask is set when element n was present in the input.
    public Predictions(int i, String str, String str2, String str3, Double d, Double d2, List list, String str4, AddressComponents addressComponents, SearchType searchType) {
        // Each field takes its argument only when its bit is set; otherwise the argument is
        // ignored, even if it is non-null.
        if ((i & 1) == 0) {
            this.placeId = null;
        } else {
            this.placeId = str;
        }
        if ((i & 2) == 0) {
            this.mainText = null;
        } else {
            this.mainText = str2;
        }
        if ((i & 4) == 0) {
            this.secondaryText = null;
        } else {
            this.secondaryText = str3;
        }
        if ((i & 8) == 0) {
            this.lat = null;
        } else {
            this.lat = d;
        }
        if ((i & 16) == 0) {
            this.lng = null;
        } else {
            this.lng = d2;
        }
        if ((i & 32) == 0) {
            this.bbox = null;
        } else {
            this.bbox = list;
        }
        if ((i & 64) == 0) {
            this.streetNumber = null;
        } else {
            this.streetNumber = str4;
        }
        if ((i & 128) == 0) {
            this.contextFeatureList = null;
        } else {
            this.contextFeatureList = addressComponents;
        }
        // The fallback is UNKNOWN rather than null, which keeps searchType non-null for hashCode.
        if ((i & 256) == 0) {
            this.searchType = SearchType.UNKNOWN;
        } else {
            this.searchType = searchType;
        }
    }

    /**
     * Constructor for application code. Every field is taken as given, and only searchType is
     * null-checked, so a null there throws.
     */
    public Predictions(String str, String str2, String str3, Double d, Double d2, List<LatLngLocation> list, String str4, AddressComponents addressComponents, SearchType searchType) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.placeId = str;
        this.mainText = str2;
        this.secondaryText = str3;
        this.lat = d;
        this.lng = d2;
        this.bbox = list;
        this.streetNumber = str4;
        this.contextFeatureList = addressComponents;
        this.searchType = searchType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Predictions)) {
            return false;
        }
        Predictions predictions = (Predictions) other;
        // Nullable fields are compared with Intrinsics.areEqual, which treats two nulls as equal
        // and otherwise calls equals. For lat and lng, Double.equals makes 0.0 differ from -0.0
        // and NaN equal NaN. searchType is compared by identity because it is an enum.
        return Intrinsics.areEqual(this.placeId, predictions.placeId) && Intrinsics.areEqual(this.mainText, predictions.mainText) && Intrinsics.areEqual(this.secondaryText, predictions.secondaryText) && Intrinsics.areEqual(this.lat, predictions.lat) && Intrinsics.areEqual(this.lng, predictions.lng) && Intrinsics.areEqual(this.bbox, predictions.bbox) && Intrinsics.areEqual(this.streetNumber, predictions.streetNumber) && Intrinsics.areEqual(this.contextFeatureList, predictions.contextFeatureList) && this.searchType == predictions.searchType;
    }

    @Override
    public final int hashCode() {
        String str = this.placeId;
        // Folds fields in declaration order with multiplier 31, counting a null as 0. searchType
        // is added last without a null check. If every other field is null, each step stays 0 and
        // the result is just searchType.hashCode().
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.mainText;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.secondaryText;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Double d = this.lat;
        int iHashCode4 = (iHashCode3 + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.lng;
        int iHashCode5 = (iHashCode4 + (d2 == null ? 0 : d2.hashCode())) * 31;
        List<LatLngLocation> list = this.bbox;
        int iHashCode6 = (iHashCode5 + (list == null ? 0 : list.hashCode())) * 31;
        String str4 = this.streetNumber;
        int iHashCode7 = (iHashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        AddressComponents addressComponents = this.contextFeatureList;
        return this.searchType.hashCode() + ((iHashCode7 + (addressComponents != null ? addressComponents.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // The first three fields are labelled with their serial names, not their Java names.
        return "Predictions(place_id=" + this.placeId + ", main_text=" + this.mainText + ", secondary_text=" + this.secondaryText + ", lat=" + this.lat + ", lng=" + this.lng + ", bbox=" + this.bbox + ", streetNumber=" + this.streetNumber + ", contextFeatureList=" + this.contextFeatureList + ", searchType=" + this.searchType + ")";
    }

    // Elements whose bit is set in i keep their default value; streetNumber and contextFeatureList are always null.
    public Predictions(String str, String str2, String str3, Double d, Double d2, List list, SearchType searchType, int i) {
        // Example: i = 1 | 256 drops str and resets searchType to UNKNOWN, while the other given
        // values pass through.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : d, (i & 16) != 0 ? null : d2, (i & 32) != 0 ? null : list, null, null, (i & 256) != 0 ? SearchType.UNKNOWN : searchType);
    }
}
