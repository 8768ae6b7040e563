/*
 * Bundles four lists (marketing codes, accepted payment mean types, vendors and account types)
 * with kotlinx.serialization support. The shared SERIALIZERS array holds one list serializer per
 * element, indexed like the descriptor: 0 marketingCodes, 1 acceptedPaymentMeanTypes, 2 vendors, 3
 * accountTypes. childSerializers, deserialize and serialize all read from that array. Every
 * element is optional. deserialize records which elements arrived in a bitmask, and the
 * mask-taking constructor fills any missing list with an empty list. serialize omits lists equal
 * to empty unless defaults are requested.
 */
package com.draririo.ev.msp.domain.models;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;


import java.util.List;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformConfigResponse {
    public static final Companion Companion = new Companion();
    /**
     * Entry order must match descriptor indices, not the field declaration order below. Each entry
     * wraps an element serializer in ArrayListSerializer, so each element is read and written as a
     * list.
     */
    public static final KSerializer[] SERIALIZERS = {new ArrayListSerializer(MarketingCode.$serializer.INSTANCE), new ArrayListSerializer(PaymentMeanType.$serializer.INSTANCE), new ArrayListSerializer(Vendor.Companion.serializer()), new ArrayListSerializer(AccountTypeConfig.$serializer.INSTANCE)};
    public final List accountTypes;
    public final List acceptedPaymentMeanTypes;
    public final List marketingCodes;
    public final List vendors;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // All four elements are marked optional, so an empty structure decodes without error.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.PlatformConfigResponse", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("marketingCodes", true);
            pluginGeneratedSerialDescriptor.addElement("acceptedPaymentMeanTypes", true);
            pluginGeneratedSerialDescriptor.addElement("vendors", true);
            pluginGeneratedSerialDescriptor.addElement("accountTypes", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Returns a new array holding the shared entries, so writing into the returned array
            // leaves SERIALIZERS unchanged.
            return new KSerializer[]{PlatformConfigResponse.SERIALIZERS[0], PlatformConfigResponse.SERIALIZERS[1], PlatformConfigResponse.SERIALIZERS[2], PlatformConfigResponse.SERIALIZERS[3]};
        }

        @Override
        public PlatformConfigResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer[] serializers = PlatformConfigResponse.SERIALIZERS;
            // Its result is not used, so decoding always goes through the index loop below.
            composite.decodeSequentially();
            List marketingCodes = null;
            List acceptedPaymentMeanTypes = null;
            List vendors = null;
            List accountTypes = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // -1 ends the loop. Input holding only vendors leaves seen at 4, and the
                // constructor then gives the other three fields empty lists.
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Each element passes its previous value as the old value for the list
                    // serializer.
                    marketingCodes = (List) composite.decodeSerializableElement(descriptor, 0, serializers[0], marketingCodes);
                    seen |= 1;
                } else if (index == 1) {
                    acceptedPaymentMeanTypes = (List) composite.decodeSerializableElement(descriptor, 1, serializers[1], acceptedPaymentMeanTypes);
                    seen |= 2;
                } else if (index == 2) {
                    vendors = (List) composite.decodeSerializableElement(descriptor, 2, serializers[2], vendors);
                    seen |= 4;
                } else if (index == 3) {
                    accountTypes = (List) composite.decodeSerializableElement(descriptor, 3, serializers[3], accountTypes);
                    seen |= 8;
                } else {
                    // An index outside 0 to 3 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            return new PlatformConfigResponse(seen, marketingCodes, acceptedPaymentMeanTypes, vendors, accountTypes);
        }

        public void serialize(Encoder encoder, PlatformConfigResponse platformConfigResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(platformConfigResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            // areEqual calls List.equals, so any empty list counts as the default here, not only
            // this instance.
            List emptyList = CollectionsKt.emptyList();
            KSerializer[] serializers = PlatformConfigResponse.SERIALIZERS;
            // Lists equal to the empty default are skipped unless defaults are encoded.
            List marketingCodes = platformConfigResponse.marketingCodes;
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(marketingCodes, emptyList)) {
                output.encodeSerializableElement(descriptor, 0, serializers[0], marketingCodes);
            }
            List acceptedPaymentMeanTypes = platformConfigResponse.acceptedPaymentMeanTypes;
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(acceptedPaymentMeanTypes, emptyList)) {
                output.encodeSerializableElement(descriptor, 1, serializers[1], acceptedPaymentMeanTypes);
            }
            List vendors = platformConfigResponse.vendors;
            // This flag is queried for index 2 and is reused for accountTypes at index 3 below.
            boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 2);
            if (encodeDefaults || !Intrinsics.areEqual(vendors, emptyList)) {
                output.encodeSerializableElement(descriptor, 2, serializers[2], vendors);
            }
            List accountTypes = platformConfigResponse.accountTypes;
            if (encodeDefaults || !Intrinsics.areEqual(accountTypes, emptyList)) {
                output.encodeSerializableElement(descriptor, 3, serializers[3], accountTypes);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped interface method; anything other than a
            // PlatformConfigResponse fails the cast with ClassCastException.
            serialize(encoder, (PlatformConfigResponse) obj);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton serializer.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformConfigResponse)) {
            return false;
        }
        PlatformConfigResponse platformConfigResponse = (PlatformConfigResponse) obj;
        // Lists are compared element by element through areEqual and List.equals, in descriptor
        // order.
        if (!Intrinsics.areEqual(this.marketingCodes, platformConfigResponse.marketingCodes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptedPaymentMeanTypes, platformConfigResponse.acceptedPaymentMeanTypes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vendors, platformConfigResponse.vendors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountTypes, platformConfigResponse.accountTypes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the descriptor order with multiplier 31 and dereferences every list directly. Since
        // an empty list hashes to 1, four empty lists give ((1 * 31 + 1) * 31 + 1) * 31 + 1 =
        // 30784.
        return this.accountTypes.hashCode() + ((this.vendors.hashCode() + ((this.acceptedPaymentMeanTypes.hashCode() + (this.marketingCodes.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PlatformConfigResponse(marketingCodes=" + this.marketingCodes + ", acceptedPaymentMeanTypes=" + this.acceptedPaymentMeanTypes + ", vendors=" + this.vendors + ", accountTypes=" + this.accountTypes + ')';
    }

    /**
     * Used by deserialize. Bits 1, 2, 4 and 8 of seen stand for the four elements in descriptor
     * order, and each clear bit replaces its argument with an empty list.
     */
    public PlatformConfigResponse(int seen, List marketingCodes, List acceptedPaymentMeanTypes, List vendors, List accountTypes) {
        if ((seen & 1) == 0) {
            this.marketingCodes = CollectionsKt.emptyList();
        } else {
            this.marketingCodes = marketingCodes;
        }
        if ((seen & 2) == 0) {
            this.acceptedPaymentMeanTypes = CollectionsKt.emptyList();
        } else {
            this.acceptedPaymentMeanTypes = acceptedPaymentMeanTypes;
        }
        if ((seen & 4) == 0) {
            this.vendors = CollectionsKt.emptyList();
        } else {
            this.vendors = vendors;
        }
        if ((seen & 8) == 0) {
            this.accountTypes = CollectionsKt.emptyList();
        } else {
            this.accountTypes = accountTypes;
        }
    }

    /**
     * Stores the four lists as given, with no defaults and no null checks.
     */
    public PlatformConfigResponse(List marketingCodes, List acceptedPaymentMeanTypes, List vendors, List accountTypes) {
        this.marketingCodes = marketingCodes;
        this.acceptedPaymentMeanTypes = acceptedPaymentMeanTypes;
        this.vendors = vendors;
        this.accountTypes = accountTypes;
    }
}
