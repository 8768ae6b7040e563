/*
 * Holds a browser's settings and screen metrics as an immutable value and converts it to and from
 * kotlinx.serialization formats. The nested $serializer maps the eight fields to element indices 0
 * to 7 in declaration order. deserialize collects the elements and records each index it sees in a
 * bit mask, and the mask-checking constructor rejects any input that lacked one. serialize writes
 * all eight elements every time, so every encoded form carries the full set. Companion.serializer
 * hands out the single shared $serializer, whose descriptor is filled in once when the class
 * loads.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class BrowserInfo {
    public final boolean javaEnabled;

    public final String language;
    public final int colorDepth;
    public final int screenHeight;
    public final int screenWidth;
    public final String timeZoneOffset;

    public final String userAgent;
    public final boolean javascriptEnabled;

    /**
     * Used by deserialize: seen holds one bit per element index, from bit 0 for javaEnabled
     * through bit 7 for javascriptEnabled, so a complete read gives 0xFF.
     */
    public BrowserInfo(int seen, boolean javaEnabled, String language, int colorDepth, int screenHeight,
                       int screenWidth, String timeZoneOffset, String userAgent, boolean javascriptEnabled) {
        // every one of the eight fields must have been read
        if (255 != (seen & 0xff)) {
            // Reports the missing bits against the descriptor; for example seen = 0xBF lacks bit
            // 0x40, so userAgent is the absent element. The throw that follows ends this path so
            // no object is built from partial input.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.javaEnabled = javaEnabled;
        this.language = language;
        this.colorDepth = colorDepth;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.timeZoneOffset = timeZoneOffset;
        this.userAgent = userAgent;
        this.javascriptEnabled = javascriptEnabled;
    }

    /**
     * Constructor for direct use; javascriptEnabled is not a parameter and is always set to true,
     * whereas the decoding constructor takes it from input.
     */
    public BrowserInfo(boolean javaEnabled, String language, int colorDepth, int screenHeight,
                       int screenWidth, String timeZoneOffset, String userAgent) {
        this.javaEnabled = javaEnabled;
        this.language = language;
        this.colorDepth = colorDepth;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.timeZoneOffset = timeZoneOffset;
        this.userAgent = userAgent;
        this.javascriptEnabled = true;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns the shared singleton rather than a new serializer, so every caller works with
         * the same descriptor.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Companion() {}
    }

    public String toString() {
        return "BrowserInfo(javaEnabled=" + javaEnabled + ", language=" + language + ", colorDepth=" + colorDepth + ", screenHeight=" + screenHeight + ", screenWidth=" + screenWidth + ", timeZoneOffset=" + timeZoneOffset + ", userAgent=" + userAgent + ", javascriptEnabled=" + javascriptEnabled + ")";
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting booleans as 1 or 0,
        // so objects that equals treats as equal also hash alike.
        return (((((((javaEnabled ? 1 : 0) * 31 + language.hashCode()) * 31 + colorDepth) * 31 + screenHeight) * 31 + screenWidth) * 31 + timeZoneOffset.hashCode()) * 31 + userAgent.hashCode()) * 31 + (javascriptEnabled ? 1 : 0);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrowserInfo)) return false;
        BrowserInfo that = (BrowserInfo) other;
        if (this.javaEnabled != that.javaEnabled) return false;
        // Intrinsics.areEqual compares the strings with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.language, that.language)) return false;
        if (this.colorDepth != that.colorDepth) return false;
        if (this.screenHeight != that.screenHeight) return false;
        if (this.screenWidth != that.screenWidth) return false;
        if (!Intrinsics.areEqual(this.timeZoneOffset, that.timeZoneOffset)) return false;
        if (!Intrinsics.areEqual(this.userAgent, that.userAgent)) return false;
        if (this.javascriptEnabled != that.javascriptEnabled) return false;
        return true;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the element indices 0 to 7 given to the descriptor: Boolean,
            // String, three Ints, two Strings, Boolean.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public BrowserInfo deserialize(Decoder decoder) {
            // n is the element index the decoder reports next; i gathers the presence bits passed
            // to the checking constructor.
            int n, i = 0;
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            compositeDecoder.decodeSequentially();
            // These starting values are placeholders only; any element left at one of them is
            // caught by the mask check.
            boolean javaEnabled = false;
            String language = null;
            String timeZoneOffset = null;
            String userAgent = null;
            boolean javascriptEnabled = false;
            int colorDepth = 0;
            int screenHeight = 0;
            int screenWidth = 0;
            boolean done = true;
            while (done) {
                // Elements may arrive in whatever order the format delivers them; -1 signals the
                // end of the structure.
                n = compositeDecoder.decodeElementIndex(serialDesc);
                switch (n) {
                    case -1:
                        done = false;
                        break;
                    case 0:
                        javaEnabled = compositeDecoder.decodeBooleanElement(serialDesc, 0);
                        // Each case sets only its own bit, so a repeated key overwrites the value
                        // and leaves the mask unchanged.
                        i |= 0x1;
                        break;
                    case 1:
                        language = compositeDecoder.decodeStringElement(serialDesc, 1);
                        i |= 0x2;
                        break;
                    case 2:
                        colorDepth = compositeDecoder.decodeIntElement(serialDesc, 2);
                        i |= 0x4;
                        break;
                    case 3:
                        screenHeight = compositeDecoder.decodeIntElement(serialDesc, 3);
                        i |= 0x8;
                        break;
                    case 4:
                        screenWidth = compositeDecoder.decodeIntElement(serialDesc, 4);
                        i |= 0x10;
                        break;
                    case 5:
                        timeZoneOffset = compositeDecoder.decodeStringElement(serialDesc, 5);
                        i |= 0x20;
                        break;
                    case 6:
                        userAgent = compositeDecoder.decodeStringElement(serialDesc, 6);
                        i |= 0x40;
                        break;
                    case 7:
                        javascriptEnabled = compositeDecoder.decodeBooleanElement(serialDesc, 7);
                        i |= 0x80;
                        break;
                    default:
                        // An index outside 0 to 7 has no field here, and decoding stops with an
                        // error.
                        throw new UnknownFieldException(n);
                }
            }
            compositeDecoder.endStructure(serialDesc);
            // The mask is checked only here, after endStructure, so a structure with a missing
            // element is fully consumed before the error is raised.
            return new BrowserInfo(i, javaEnabled, language, colorDepth, screenHeight, screenWidth,
                    timeZoneOffset, userAgent, javascriptEnabled);
        }

        public void serialize(Encoder encoder, BrowserInfo value) {
            SerialDescriptor serialDesc = getDescriptor();
            // Writes each element by index in declaration order with no default skipping, since
            // the descriptor marks none of them optional.
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);
            compositeEncoder.encodeBooleanElement(serialDesc, 0, value.javaEnabled);
            compositeEncoder.encodeStringElement(serialDesc, 1, value.language);
            compositeEncoder.encodeIntElement(serialDesc, 2, value.colorDepth);
            compositeEncoder.encodeIntElement(serialDesc, 3, value.screenHeight);
            compositeEncoder.encodeIntElement(serialDesc, 4, value.screenWidth);
            compositeEncoder.encodeStringElement(serialDesc, 5, value.timeZoneOffset);
            compositeEncoder.encodeStringElement(serialDesc, 6, value.userAgent);
            compositeEncoder.encodeBooleanElement(serialDesc, 7, value.javascriptEnabled);
            compositeEncoder.endStructure(serialDesc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method to the typed one; a value of any other class
            // fails the cast with ClassCastException.
            serialize(encoder, (BrowserInfo) o);
        }

        static {
            // INSTANCE is assigned first because the descriptor constructor receives it as its
            // owning serializer.
            INSTANCE = new $serializer();
            descriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.BrowserInfo", INSTANCE, 8);
            // The false flag marks each element as required, which is why a decoded mask must
            // reach 0xFF.
            descriptor.addElement("javaEnabled", false);
            descriptor.addElement("language", false);
            descriptor.addElement("colorDepth", false);
            descriptor.addElement("screenHeight", false);
            descriptor.addElement("screenWidth", false);
            descriptor.addElement("timeZoneOffset", false);
            descriptor.addElement("userAgent", false);
            descriptor.addElement("javascriptEnabled", false);
        }
    }
}
