/*
 * Holds an amount, a Currency and an optional transformedAmount, and carries a
 * kotlinx.serialization serializer for them. Decoding runs through $serializer.deserialize, which
 * reads elements in whatever order the decoder yields them and records each one in a bitmask. It
 * passes that mask to the four-argument constructor, which rejects input lacking amount or
 * currency. Encoding writes amount and currency every time and writes transformedAmount only when
 * it is non-null or the encoder asks for defaults. The currency enum serializer is built once in
 * the static block and shared through $childSerializers for both directions.
 */
package com.draririo.ev.msp.domain.models.product;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

import java.io.Serializable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

import com.draririo.ev.msp.domain.models.product.Currency;

public final class Price implements Serializable {
    /**
     * Indexed by element position, but only slot 1 is filled; slots 0 and 2 stay null, so the
     * double and Float serializers must come from elsewhere, as childSerializers does.
     */
    public static final KSerializer[] $childSerializers;
    /**
     * Entry point that hands out the shared $serializer instance.
     */
    public static final Companion Companion = new Companion();
    public final double amount;
    public final Currency currency;
    /**
     * Null when the element is absent from decoded input; being a Float, it holds less precision
     * than the double amount.
     */
    public final Float transformedAmount;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    static {
        // Only the currency element needs a dedicated serializer
        KSerializer[] serializers = new KSerializer[3];
        // Currency.values() fixes the set of enum constants this serializer accepts when reading
        // the currency element.
        serializers[1] = new EnumSerializer("com.draririo.ev.msp.domain.models.product.Currency", Currency.values());
        $childSerializers = serializers;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element order here (0 amount, 1 currency, 2 transformedAmount) must match the
            // indexes used in deserialize and serialize and the seenFields bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.product.Price", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("amount", false);
            pluginGeneratedSerialDescriptor.addElement("currency", false);
            // true marks this element optional, so decoding succeeds without it, while the first
            // two elements are required.
            pluginGeneratedSerialDescriptor.addElement("transformedAmount", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = Price.$childSerializers;
            // Returns one serializer per element in descriptor order; transformedAmount gets the
            // nullable wrapper so an explicit null can be read and written.
            return new KSerializer[]{DoubleSerializer.INSTANCE, serializers[1], BuiltinSerializersKt.getNullable(FloatSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Price deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = Price.$childSerializers;
            compositeDecoder.decodeSequentially();
            double amount = 0.0d;
            Float transformedAmount = null;
            Object currency = null;
            boolean decoding = true;
            int seenFields = 0;
            // Loops until the decoder returns -1 for end of structure; each handled index sets its
            // own bit in seenFields: 1 for amount, 2 for currency, 4 for transformedAmount.
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    amount = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    // If the element repeats, the later decode overwrites the earlier value, so
                    // the last one wins.
                    currency = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], currency);
                    seenFields |= 2;
                } else {
                    if (index != 2) {
                        // Any index beyond the three declared elements aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    transformedAmount = (Float) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, FloatSerializer.INSTANCE, transformedAmount);
                    seenFields |= 4;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input holding only amount and currency gives seenFields 3, which the
            // constructor accepts, leaving transformedAmount null.
            return new Price(seenFields, amount, (Currency) currency, transformedAmount);
        }

        public void serialize(Encoder encoder, Price value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeDoubleElement(serialDescriptor, 0, value.amount);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, Price.$childSerializers[1], value.currency);
            // The optional transformedAmount is written when defaults are encoded or when it is set
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.transformedAmount != null) {
                // When written only because defaults are encoded, a null transformedAmount goes
                // out as an explicit null through this nullable call.
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, FloatSerializer.INSTANCE, value.transformedAmount);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridge for the untyped interface method; a non-Price argument fails the cast with
            // ClassCastException.
            serialize(encoder, (Price) o);
        }
    }

    /**
     * Stores the values without checks; unlike the serializer constructor, it takes no seen-field
     * mask.
     */
    public Price(double amount, Currency currency, Float transformedAmount) {
        this.amount = amount;
        this.currency = currency;
        this.transformedAmount = transformedAmount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Price)) {
            return false;
        }
        Price price = (Price) other;
        // Double.compare treats two NaN amounts as equal and 0.0 and -0.0 as different, unlike ==;
        // currency is compared by identity, which is enough for enum constants.
        if (Double.compare(this.amount, price.amount) != 0 || this.currency != price.currency) {
            return false;
        }
        Float transformedAmount = this.transformedAmount;
        Float otherTransformedAmount = price.transformedAmount;
        // areEqual is true when both values are null or when equals holds, so an absent
        // transformedAmount matches only another absent one.
        return Intrinsics.areEqual(transformedAmount, otherTransformedAmount);
    }

    @Override
    public final int hashCode() {
        // Folds the three fields with multiplier 31 to agree with equals, and a null
        // transformedAmount adds 0; Double.hashCode keeps NaN and signed zero consistent with
        // Double.compare.
        return (((Double.hashCode(this.amount) * 31) + this.currency.hashCode()) * 31) + (this.transformedAmount == null ? 0 : this.transformedAmount.hashCode());
    }

    @Override
    public final String toString() {
        return "Price(amount=" + this.amount + ", currency=" + this.currency + ", transformedAmount=" + this.transformedAmount + ')';
    }

    /** Constructor used by the serializer; seenFields holds one bit per decoded element. */
    public Price(int seenFields, double amount, Currency currency, Float transformedAmount) {
        // Bits 1 and 2 mark the required elements; for example, seenFields 5 (amount and
        // transformedAmount) gives 5 & 3 = 1, so currency is reported missing.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // Ends the branch so the final fields are never assigned after a missing-field report.
            throw null;
        }
        this.amount = amount;
        this.currency = currency;
        // Without bit 4 the value passed in is ignored and the field is set to null.
        if ((seenFields & 4) != 0) {
            this.transformedAmount = transformedAmount;
        } else {
            this.transformedAmount = null;
        }
    }

    // Getters its Java callers use (PaymentBaseFragment: the pre-authorisation amount text).
    public final Double getAmount() {
        // Boxes the primitive amount into a Double on each call.
        return amount;
    }

    public final Currency getCurrency() {
        return currency;
    }
}
