/*
 * Holds one terms document and the user's acceptance of it in final fields, with a
 * kotlinx.serialization serializer for its twelve properties. Decoding runs through
 * $serializer.deserialize. That method gathers each element into locals and a bitmask, then passes
 * both to the mask-checking constructor. The plain constructor and withAccepted build instances
 * without any checks. The element order is shared by the descriptor, childSerializers, the decode
 * switch, the bit values, serialize and the serializers array, so a property added or moved must
 * change in all of them together.
 */
package com.draririo.ev.msp.domain.models.terms;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.io.Serializable;
import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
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

public final class TermsAcceptance implements Serializable {
    public static final Companion Companion = new Companion();
    /**
     * Has one slot per element index, twelve in all. Only index 5 (scope) holds a serializer, a
     * list serializer of TermsScope. childSerializers, deserialize and serialize all read scope's
     * serializer from this slot, while the other elements use serializers built inline.
     */
    public static final KSerializer[] serializers = {null, null, null, null, null, new ArrayListSerializer(TermsScope.Companion.serializer()), null, null, null, null, null, null};
    public final boolean accepted;
    public final String date;
    public final String documentName;
    public final String documentUrl;
    public final String formattedDate;
    public final boolean required;
    /**
     * Holds the list reference the constructor received; neither constructor copies it.
     */
    public final List<TermsScope> scope;
    public final String terms;
    public final TermsType type;
    public final String vendorId;
    public final String vendorName;
    public final String version;

    /**
     * deserialize uses this constructor. seenMask has bit 1 << index set for each element read,
     * with index following the descriptor order.
     */
    public TermsAcceptance(int seenMask, String terms, String version, boolean required, boolean accepted, TermsType type, List list, String documentUrl, String documentName, String vendorName, String vendorId, String date, String formattedDate) {
        // All twelve properties have to be present in the decoded input
        if (4095 != (seenMask & 4095)) {
            // 4095 has bits 0 to 11 all set. If scope (index 5, bit 32) was absent, seenMask is
            // 4095 - 32 = 4063, and 4063 & 4095 = 4063, which differs from 4095. This call then
            // throws a missing-field exception built from the mask and the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 4095, $serializer.INSTANCE.getDescriptor());
            // The helper throws, so this line is not reached; it ends the branch so the final
            // fields need no assignment on it.
            throw null;
        }
        this.terms = terms;
        this.version = version;
        this.required = required;
        this.accepted = accepted;
        this.type = type;
        this.scope = list;
        this.documentUrl = documentUrl;
        this.documentName = documentName;
        this.vendorName = vendorName;
        this.vendorId = vendorId;
        this.date = date;
        this.formattedDate = formattedDate;
    }

    /**
     * Returns a copy of source with only accepted replaced. Every other property, including the
     * same scope list reference, is carried over, and source itself is not modified.
     */
    public static TermsAcceptance withAccepted(TermsAcceptance source, boolean acceptedValue) {
        return new TermsAcceptance(source.terms, source.version, source.required, acceptedValue, source.type, source.scope, source.documentUrl, source.documentName, source.vendorName, source.vendorId, source.date, source.formattedDate);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TermsAcceptance)) {
            return false;
        }
        TermsAcceptance termsAcceptance = (TermsAcceptance) other;
        // Compares all twelve properties: strings and scope through the null-safe
        // Intrinsics.areEqual, the two booleans by value, and type by reference.
        return Intrinsics.areEqual(this.terms, termsAcceptance.terms) && Intrinsics.areEqual(this.version, termsAcceptance.version) && this.required == termsAcceptance.required && this.accepted == termsAcceptance.accepted && this.type == termsAcceptance.type && Intrinsics.areEqual(this.scope, termsAcceptance.scope) && Intrinsics.areEqual(this.documentUrl, termsAcceptance.documentUrl) && Intrinsics.areEqual(this.documentName, termsAcceptance.documentName) && Intrinsics.areEqual(this.vendorName, termsAcceptance.vendorName) && Intrinsics.areEqual(this.vendorId, termsAcceptance.vendorId) && Intrinsics.areEqual(this.date, termsAcceptance.date) && Intrinsics.areEqual(this.formattedDate, termsAcceptance.formattedDate);
    }

    @Override
    public final int hashCode() {
        // Folds each property in declaration order with multiplier 31, counting null as 0 and a
        // boolean as 1 or 0, which keeps it consistent with equals. An instance whose properties
        // are all null or false hashes to 0.
        int hashCode = (this.terms == null ? 0 : this.terms.hashCode()) * 31;
        hashCode = (hashCode + (this.version == null ? 0 : this.version.hashCode())) * 31;
        hashCode = (hashCode + (this.required ? 1 : 0)) * 31;
        hashCode = (hashCode + (this.accepted ? 1 : 0)) * 31;
        TermsType termsType = this.type;
        hashCode = (hashCode + (termsType == null ? 0 : termsType.hashCode())) * 31;
        hashCode = (hashCode + (this.scope == null ? 0 : this.scope.hashCode())) * 31;
        hashCode = (hashCode + (this.documentUrl == null ? 0 : this.documentUrl.hashCode())) * 31;
        hashCode = (hashCode + (this.documentName == null ? 0 : this.documentName.hashCode())) * 31;
        hashCode = (hashCode + (this.vendorName == null ? 0 : this.vendorName.hashCode())) * 31;
        hashCode = (hashCode + (this.vendorId == null ? 0 : this.vendorId.hashCode())) * 31;
        hashCode = (hashCode + (this.date == null ? 0 : this.date.hashCode())) * 31;
        String formattedDate = this.formattedDate;
        return hashCode + (formattedDate != null ? formattedDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every property in declaration order, documentUrl and vendorId included.
        return "TermsAcceptance(terms=" + this.terms + ", version=" + this.version + ", required=" + this.required + ", accepted=" + this.accepted + ", type=" + this.type + ", scope=" + this.scope + ", documentUrl=" + this.documentUrl + ", documentName=" + this.documentName + ", vendorName=" + this.vendorName + ", vendorId=" + this.vendorId + ", date=" + this.date + ", formattedDate=" + this.formattedDate + ")";
    }

    /**
     * Serializer singleton whose descriptor, element serializers, decode loop and encode order all
     * use the same index for each property.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Adds twelve elements, each with false as the optional flag, so none is marked
            // optional; with the constructor's mask check this makes every key required on input.
            // The string names are the keys in the encoded form, so renaming one changes the
            // format.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.terms.TermsAcceptance", $serializer, 12);
            pluginDescriptor.addElement("terms", false);
            pluginDescriptor.addElement("version", false);
            pluginDescriptor.addElement("required", false);
            pluginDescriptor.addElement("accepted", false);
            pluginDescriptor.addElement("type", false);
            pluginDescriptor.addElement("scope", false);
            pluginDescriptor.addElement("documentUrl", false);
            pluginDescriptor.addElement("documentName", false);
            pluginDescriptor.addElement("vendorName", false);
            pluginDescriptor.addElement("vendorId", false);
            pluginDescriptor.addElement("date", false);
            pluginDescriptor.addElement("formattedDate", false);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = TermsAcceptance.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Lists element serializers by index. Every element is wrapped as nullable except
            // indices 2 and 3, the required and accepted booleans, which use the plain
            // BooleanSerializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(TermsType.Companion.serializer()), BuiltinSerializersKt.getNullable(serializers[5]), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public TermsAcceptance deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer[] serializers = TermsAcceptance.serializers;
            compositeDecoder.decodeSequentially();
            String vendorName = null;
            String formattedDate = null;
            String date = null;
            String vendorId = null;
            String terms = null;
            String version = null;
            TermsType type = null;
            List scope = null;
            String documentUrl = null;
            String documentName = null;
            int seenMask = 0;
            // The booleans start as false, but the mask check still rejects input that omits them.
            boolean required = false;
            boolean accepted = false;
            boolean reading = true;
            // Reads elements in whatever order the input gives until decodeElementIndex returns
            // -1. Each case decodes one property, passing its current value as the previous one,
            // and sets bit 1 << index in seenMask. A key that appears twice overwrites the earlier
            // value, and its bit is already set.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        terms = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, terms);
                        seenMask |= 1;
                        break;
                    case 1:
                        version = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, version);
                        seenMask |= 2;
                        break;
                    case 2:
                        required = compositeDecoder.decodeBooleanElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        accepted = compositeDecoder.decodeBooleanElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        type = (TermsType) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, TermsType.Companion.serializer(), type);
                        seenMask |= 16;
                        break;
                    case 5:
                        scope = (List) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, serializers[5], scope);
                        seenMask |= 32;
                        break;
                    case 6:
                        documentUrl = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, documentUrl);
                        seenMask |= 64;
                        break;
                    case 7:
                        documentName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, documentName);
                        seenMask |= 128;
                        break;
                    case 8:
                        vendorName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, vendorName);
                        seenMask |= 256;
                        break;
                    case 9:
                        vendorId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, vendorId);
                        seenMask |= 512;
                        break;
                    case 10:
                        date = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, date);
                        seenMask |= 1024;
                        break;
                    case 11:
                        formattedDate = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, formattedDate);
                        seenMask |= 2048;
                        break;
                    default:
                        // An index outside 0 to 11 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Input with only terms and accepted gives seenMask 1 | 8 = 9, so the constructor
            // rejects it. An explicit null for a nullable key still sets its bit and passes.
            return new TermsAcceptance(seenMask, terms, version, required, accepted, type, scope, documentUrl, documentName, vendorName, vendorId, date, formattedDate);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, TermsAcceptance value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptorDescriptor = getDescriptor();
            CompositeEncoder encoderB = encoder.beginStructure(serialDescriptorDescriptor);
            Companion companion = TermsAcceptance.Companion;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Passes all twelve properties, null or not, to the encoder in index order.
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 0, stringSerializer, value.terms);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 1, stringSerializer, value.version);
            encoderB.encodeBooleanElement(serialDescriptorDescriptor, 2, value.required);
            encoderB.encodeBooleanElement(serialDescriptorDescriptor, 3, value.accepted);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 4, TermsType.Companion.serializer(), value.type);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 5, TermsAcceptance.serializers[5], value.scope);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 6, stringSerializer, value.documentUrl);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 7, stringSerializer, value.documentName);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 8, stringSerializer, value.vendorName);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 9, stringSerializer, value.vendorId);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 10, stringSerializer, value.date);
            encoderB.encodeNullableSerializableElement(serialDescriptorDescriptor, 11, stringSerializer, value.formattedDate);
            encoderB.endStructure(serialDescriptorDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (TermsAcceptance) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // TermsAcceptance has no type parameters, so there are no type-argument serializers to
            // return.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer<TermsAcceptance> serializer() {
            // Returns the same $serializer singleton on every call.
            return $serializer.INSTANCE;
        }
    }

    /**
     * Direct constructor with no presence or null checks: any property may be null, and scope
     * keeps the given list as is.
     */
    public TermsAcceptance(String terms, String version, boolean required, boolean accepted, TermsType type, List<TermsScope> list, String documentUrl, String documentName, String vendorName, String vendorId, String date, String formattedDate) {
        this.terms = terms;
        this.version = version;
        this.required = required;
        this.accepted = accepted;
        this.type = type;
        this.scope = list;
        this.documentUrl = documentUrl;
        this.documentName = documentName;
        this.vendorName = vendorName;
        this.vendorId = vendorId;
        this.date = date;
        this.formattedDate = formattedDate;
    }

    // Getters its Java callers use (PaymentBaseFragment.onTermsAccepted).
    public final String getDocumentUrl() {
        return documentUrl;
    }

    public final String getDocumentName() {
        return documentName;
    }

    public final String getTerms() {
        return terms;
    }

    public final String getVersion() {
        return version;
    }
}
