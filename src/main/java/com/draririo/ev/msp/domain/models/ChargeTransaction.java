/*
 * Holds one charge transaction as an immutable ten-field value and carries its own
 * kotlinx.serialization support. The nested $serializer describes the fields in a fixed index
 * order, from 0 (id) to 9 (currency). It writes them through an Encoder and reads them back into
 * the bit-mask constructor, which turns every unset optional field into null and throws when id or
 * saleChannel is absent. The static serializers array holds the two enum serializers, which
 * childSerializers, serialize and deserialize all look up by the same index. Companion.serializer
 * hands out the single $serializer instance, and equals, hashCode and toString cover all ten
 * fields.
 */
package com.draririo.ev.msp.domain.models;

import com.draririo.ev.msp.domain.models.SaleChannel;
import com.draririo.ev.msp.domain.models.TransactionStatus;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;


import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;


/**
 * Every field is public and final, so an instance never changes after construction; equality and
 * hashing depend on field values, not identity.
 */
public final class ChargeTransaction implements Serializable {

    /**
     * Static entry point for callers that need the serializer; it is created once, when the class
     * is initialized.
     */
    public static final ChargeTransaction.Companion Companion = new ChargeTransaction.Companion();

    /**
     * Only id and saleChannel must be present in serialized input; the other eight may be null,
     * either because the input left them out or because a caller passed null.
     */
    public final String locationName;
    public final String id;
    public final String orderId;
    public final String duration;
    public final Float transformedConsumption;
    public final SaleChannel saleChannel;
    public final TransactionStatus transactionStatus;
    public final String transformedStartDate;
    public final Float taxedPrice;
    public final String currency;

    // Used by the generated serializer; bits of seen mark which fields were present.
    public ChargeTransaction(
            int seen,
            String id,
            String orderId,
            String locationName,
            String duration,
            Float transformedConsumption,
            SaleChannel saleChannel,
            TransactionStatus transactionStatus,
            String transformedStartDate,
            Float taxedPrice,
            String currency) {
        // id and saleChannel are required
        if (33 != (seen & 0x21)) {
            // Reached when either required bit is clear. For seen = 0x01 (only id read), 0x01 &
            // 0x21 = 0x01, which is not 33, so the error is built from seen, the required mask 33
            // and the descriptor's element names.
            PluginExceptionsKt.throwMissingFieldException(seen, 33, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // id and saleChannel are stored without a bit test because the check above has already
        // shown that both were read.
        this.id = id;
        // Each optional field is kept only when its bit is set and is forced to null otherwise,
        // whatever was passed. For seen = 0x23, orderId (0x2) is kept, while locationName (0x4)
        // and every later optional field become null.
        this.orderId = (seen & 2) == 0 ? null : orderId;
        this.locationName = (seen & 4) == 0 ? null : locationName;
        this.duration = (seen & 8) == 0 ? null : duration;
        this.transformedConsumption = (seen & 0x10) == 0 ? null : transformedConsumption;
        this.saleChannel = saleChannel;
        this.transactionStatus = (seen & 0x40) == 0 ? null : transactionStatus;
        this.transformedStartDate = (seen & 0x80) == 0 ? null : transformedStartDate;
        this.taxedPrice = (seen & 0x100) == 0 ? null : taxedPrice;
        this.currency = (seen & 0x200) == 0 ? null : currency;
    }

    /**
     * Constructor for code that builds a transaction directly; it stores each argument exactly as
     * given, without the presence mask.
     */
    public ChargeTransaction(
            String id,
            String orderId,
            String locationName,
            String duration,
            Float transformedConsumption,
            SaleChannel saleChannel,
            TransactionStatus transactionStatus,
            String transformedStartDate,
            Float taxedPrice,
            String currency) {
        this.id = id;
        this.orderId = orderId;
        this.locationName = locationName;
        this.duration = duration;
        this.transformedConsumption = transformedConsumption;
        this.saleChannel = saleChannel;
        this.transactionStatus = transactionStatus;
        this.transformedStartDate = transformedStartDate;
        this.taxedPrice = taxedPrice;
        this.currency = currency;
    }

    /**
     * Indexed like the descriptor elements: slot 5 holds the EnumSerializer for SaleChannel and
     * slot 6 the one for TransactionStatus, each built from the enum's values(). The string and
     * float slots stay null because the serializer uses StringSerializer and FloatSerializer
     * directly there. Reordering this array apart from the descriptor would pair an enum
     * serializer with the wrong index.
     */
    public static final KSerializer[] serializers = {
            null,
            null,
            null,
            null,
            null,
            new EnumSerializer("com.draririo.ev.msp.domain.models.SaleChannel", SaleChannel.values()),
            new EnumSerializer("com.draririo.ev.msp.domain.models.TransactionStatus", TransactionStatus.values()),
            null,
            null,
            null
    };

    /**
     * Prints the fields in constructor order; an absent optional field appears as null.
     */
    @Override
    public final String toString() {
        return new StringBuilder("ChargeTransaction(id=").append(id).append(", orderId=").append(orderId)
                .append(", locationName=").append(locationName).append(", duration=").append(duration).append(", transformedConsumption=")
                .append(transformedConsumption).append(", saleChannel=").append(saleChannel).append(", transactionStatus=").append(transactionStatus)
                .append(", transformedStartDate=").append(transformedStartDate).append(", taxedPrice=").append(taxedPrice).append(", currency=").append(currency)
                .append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChargeTransaction)) {
            return false;
        }
        ChargeTransaction that = (ChargeTransaction) other;
        // Strings and floats are compared with Intrinsics.areEqual, which accepts null on either
        // side. The enums are compared with ==, which is enough because each enum constant exists
        // only once.
        return Intrinsics.areEqual(id, that.id)
                && Intrinsics.areEqual(orderId, that.orderId)
                && Intrinsics.areEqual(locationName, that.locationName)
                && Intrinsics.areEqual(duration, that.duration)
                && Intrinsics.areEqual(transformedConsumption, that.transformedConsumption)
                && saleChannel == that.saleChannel
                && transactionStatus == that.transactionStatus
                && Intrinsics.areEqual(transformedStartDate, that.transformedStartDate)
                && Intrinsics.areEqual(taxedPrice, that.taxedPrice)
                && Intrinsics.areEqual(currency, that.currency);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain in constructor order. id and saleChannel are hashed
        // directly, and each nullable field adds 0 when null, so objects that are equal under
        // equals get the same hash.
        int result = id.hashCode() * 31;
        result = (result + (orderId == null ? 0 : orderId.hashCode())) * 31;
        result = (result + (locationName == null ? 0 : locationName.hashCode())) * 31;
        result = (result + (duration == null ? 0 : duration.hashCode())) * 31;
        result = (result + (transformedConsumption == null ? 0 : transformedConsumption.hashCode())) * 31;
        result = (saleChannel.hashCode() + result) * 31;
        result = (result + (transactionStatus == null ? 0 : transactionStatus.hashCode())) * 31;
        result = (result + (transformedStartDate == null ? 0 : transformedStartDate.hashCode())) * 31;
        result = (result + (taxedPrice == null ? 0 : taxedPrice.hashCode())) * 31;
        return result + (currency == null ? 0 : currency.hashCode());
    }

    /**
     * Singleton that converts ChargeTransaction to and from any kotlinx.serialization format,
     * using the descriptor built in the static block below.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final ChargeTransaction.$serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * Returns one serializer per element index. Every optional element is wrapped with
         * getNullable so the format knows it may hold null; only index 0 (the String id) and index
         * 5 (the SaleChannel enum) stay non-nullable, matching the two required fields.
         */
        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serList = serializers;
            return new KSerializer[]{StringSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                    serList[5], BuiltinSerializersKt.getNullable(serList[6]),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
            };
        }

        /**
         * Reads elements in whatever order the format yields their indexes and sets bit 1 << index
         * for each one read. For example, index 4 sets 16. The loop ends when decodeElementIndex
         * returns -1, and any index outside 0..9 raises UnknownFieldException. The mask and raw
         * values then go to the checking constructor, which enforces the required fields and nulls
         * out the unread ones.
         */
        @Override
        public ChargeTransaction deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            KSerializer[] serList = ChargeTransaction.serializers;
            CompositeDecoder _decoder = decoder.beginStructure(desc);
            KSerializer[] arr = serList;
            _decoder.decodeSequentially();
            int i = 0;
            // Every slot starts as null, so an element missing from the input reaches the
            // constructor as null with its bit clear.
            Object idObj = null;
            Object orderIdObj = null;
            Object currencyObj = null;
            Object locationNameObj = null;
            Object durationObj = null;
            Object consumptionObj = null;
            Object saleChannelObj = null;
            Object statusObj = null;
            Object startDateObj = null;
            Object priceObj = null;
            boolean cond = true;

            Object element;
            loop:
            while (cond) {
                // -1 is the decoder's end-of-structure marker (CompositeDecoder.DECODE_DONE); 0..9
                // are the descriptor's element indexes.
                int _idx = _decoder.decodeElementIndex(desc);
                switch (_idx) {
                    case -1:
                        cond = false;
                        break loop;
                    case 0:
                        element = _decoder.decodeStringElement(desc, 0);
                        i |= 1;
                        idObj = element;
                        break;
                    case 1:
                        // The last argument passes along any value already read for this index. If
                        // an index appears twice, the later value replaces the earlier one and the
                        // bit simply stays set.
                        element = _decoder.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, orderIdObj);
                        i |= 2;
                        orderIdObj = element;
                        break;
                    case 2:
                        element = _decoder.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, locationNameObj);
                        i |= 4;
                        locationNameObj = element;
                        break;
                    case 3:
                        element = _decoder.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, durationObj);
                        i |= 8;
                        durationObj = element;
                        break;
                    case 4:
                        element = _decoder.decodeNullableSerializableElement(desc, 4, FloatSerializer.INSTANCE, consumptionObj);
                        i |= 16;
                        consumptionObj = element;
                        break;
                    case 5:
                        // saleChannel is read with the non-nullable decode and the SaleChannel
                        // EnumSerializer from serializers[5], because it is a required element.
                        element = _decoder.decodeSerializableElement(desc, 5, arr[5], saleChannelObj);
                        i |= 32;
                        saleChannelObj = element;
                        break;
                    case 6:
                        element = _decoder.decodeNullableSerializableElement(desc, 6, arr[6], statusObj);
                        i |= 64;
                        statusObj = element;
                        break;
                    case 7:
                        element = _decoder.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, startDateObj);
                        i |= 128;
                        startDateObj = element;
                        break;
                    case 8:
                        element = _decoder.decodeNullableSerializableElement(desc, 8, FloatSerializer.INSTANCE, priceObj);
                        i |= 256;
                        priceObj = element;
                        break;
                    case 9:
                        element = _decoder.decodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, currencyObj);
                        i |= 512;
                        currencyObj = element;
                        break;
                    default:
                        throw new UnknownFieldException(_idx);
                }
            }
            // endStructure must come after the loop so the format can finish reading this object
            // before any following value is decoded.
            _decoder.endStructure(desc);
            // Each cast holds because each slot is only ever filled by the serializer for its own
            // type.
            return new ChargeTransaction(i, (String) idObj, (String) orderIdObj, (String) locationNameObj,
                    (String) durationObj, (Float) consumptionObj, (SaleChannel) saleChannelObj, (TransactionStatus) statusObj,
                    (String) startDateObj, (Float) priceObj, (String) currencyObj);
        }

        /**
         * Writes the two required elements unconditionally. Each optional element is written only
         * when it is non-null or when the format asks for defaults through
         * shouldEncodeElementDefault. With a format that skips defaults, a null orderId leaves
         * index 1 out of the output; reading it back leaves bit 2 clear, so orderId returns as
         * null and the round trip still matches.
         */
        public void serialize(Encoder encoder, ChargeTransaction value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder _encoder = encoder.beginStructure(desc);
            _encoder.encodeStringElement(desc, 0, value.id);

            // Optional fields are written only when set or when defaults are encoded.

            if (_encoder.shouldEncodeElementDefault(desc, 1)
                    || value.orderId != null) {
                _encoder.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.orderId);
            }

            if (_encoder.shouldEncodeElementDefault(desc, 2)
                    || value.locationName != null) {
                _encoder.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.locationName);
            }

            if (_encoder.shouldEncodeElementDefault(desc, 3)
                    || value.duration != null) {
                _encoder.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.duration);
            }

            if (_encoder.shouldEncodeElementDefault(desc, 4)
                    || value.transformedConsumption != null) {
                _encoder.encodeNullableSerializableElement(desc, 4, FloatSerializer.INSTANCE, value.transformedConsumption);
            }

            KSerializer[] arr = serializers;

            // saleChannel is written with no null test and no default test, because it is a
            // required element.
            _encoder.encodeSerializableElement(desc, 5, arr[5], value.saleChannel);
            if (_encoder.shouldEncodeElementDefault(desc, 6)
                    || value.transactionStatus != null) {
                _encoder.encodeNullableSerializableElement(desc, 6, arr[6], value.transactionStatus);
            }

            if (_encoder.shouldEncodeElementDefault(desc, 7)
                    || value.transformedStartDate != null) {
                _encoder.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.transformedStartDate);
            }

            if (_encoder.shouldEncodeElementDefault(desc, 8)
                    || value.taxedPrice != null) {
                _encoder.encodeNullableSerializableElement(desc, 8, FloatSerializer.INSTANCE, value.taxedPrice);
            }

            if (_encoder.shouldEncodeElementDefault(desc, 9)
                    || value.currency != null) {
                _encoder.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, value.currency);
            }

            _encoder.endStructure(desc);
        }

        /**
         * Bridge for the untyped GeneratedSerializer interface; a value of any other class fails
         * here with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ChargeTransaction) value);
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * ChargeTransaction has no type parameters, so the library's shared empty array is
         * returned.
         */
        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // Creates the singleton first so the descriptor can refer to it, then registers the
            // ten element names in index order. The boolean marks an element as optional; only id
            // and saleChannel are false, which are exactly the bits the constructor's mask 33
            // tests. These names and indexes must stay in step with deserialize, serialize,
            // childSerializers and the serializers array.
            ChargeTransaction.$serializer instance = new ChargeTransaction.$serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = (new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.ChargeTransaction", (instance), 10));
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("orderId", true);
            generatedDescriptor.addElement("locationName", true);
            generatedDescriptor.addElement("duration", true);
            generatedDescriptor.addElement("transformedConsumption", true);
            generatedDescriptor.addElement("saleChannel", false);
            generatedDescriptor.addElement("transactionStatus", true);
            generatedDescriptor.addElement("transformedStartDate", true);
            generatedDescriptor.addElement("taxedPrice", true);
            generatedDescriptor.addElement("currency", true);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {

        /**
         * Returns the shared singleton rather than creating a serializer on each call.
         */
        public final KSerializer serializer() {
            return ChargeTransaction.$serializer.INSTANCE;
        }
    }
}
