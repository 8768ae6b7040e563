/*
 * Holds a user's preferences (language, marketing codes, bookmarks and a default payment provider)
 * and converts them with kotlinx.serialization through the nested $serializer singleton. The
 * descriptor fixes four element indices that deserialize, serialize, the mask constructor and
 * $childSerializers all share. marketingCodes is the one element the input must contain, though
 * its value may be null. Decoding gathers a presence bitmask, and the mask constructor uses it to
 * fill defaults: null for language and defaultPsp, an empty list for bookmarks. On encode, default
 * values are left out unless the format asks for them, except marketingCodes, which is always
 * written.
 */
package com.draririo.ev.msp.domain.models.account;

import com.draririo.ev.msp.domain.models.PSPProvidersType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UserPreferences {
    public static final Companion Companion = new Companion();

    /**
     * Slots 1 and 2 hold list-of-string serializers for marketingCodes and bookmarks. Slots 0 and
     * 3 are null because the methods use StringSerializer and PSPProvidersType's serializer
     * directly.
     */
    public static final KSerializer[] $childSerializers = {null, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE), null};
    /**
     * Never null: the mask constructor substitutes an empty list, and the main constructor checks
     * for null.
     */
    public final List<String> bookmarks;

    public final PSPProvidersType defaultPsp;

    public final String language;
    /**
     * May hold null even though the element is required in input.
     */
    public final List<String> marketingCodes;

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.account.UserPreferences", serializer, 4);
            generatedDescriptor.addElement("language", true);
            // Passing false makes marketingCodes the only required element; the other three may be
            // absent.
            generatedDescriptor.addElement("marketingCodes", false);
            generatedDescriptor.addElement("bookmarks", true);
            generatedDescriptor.addElement("defaultPsp", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = UserPreferences.$childSerializers;
            // Nullability per slot: bookmarks (slot 2) is the only non-nullable one, matching the
            // one field that never holds null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(childSerializers[1]), childSerializers[2], BuiltinSerializersKt.getNullable(PSPProvidersType.$serializer.INSTANCE)};
        }

        @Override
        public UserPreferences deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] childSerializers = UserPreferences.$childSerializers;
            input.decodeSequentially();
            String language = null;
            List marketingCodes = null;
            List bookmarks = null;
            PSPProvidersType defaultPsp = null;
            // Bits 1, 2, 4 and 8 stand for elements 0 to 3; for example, input with marketingCodes
            // and bookmarks gives 2 | 4 = 6.
            int seenMask = 0;
            boolean readMore = true;
            while (readMore) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        readMore = false;
                        continue;
                    case 0:
                        language = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, language);
                        seenMask |= 1;
                        continue;
                    case 1:
                        // Nullable decode, so an explicit null still counts as present, sets bit 2
                        // and satisfies the required check.
                        marketingCodes = (List) input.decodeNullableSerializableElement(desc, 1, childSerializers[1], marketingCodes);
                        seenMask |= 2;
                        continue;
                    case 2:
                        // Non-nullable decode: bookmarks may be left out of the input, but not
                        // given as null.
                        bookmarks = (List) input.decodeSerializableElement(desc, 2, childSerializers[2], bookmarks);
                        seenMask |= 4;
                        continue;
                    case 3:
                        defaultPsp = (PSPProvidersType) input.decodeNullableSerializableElement(desc, 3, PSPProvidersType.$serializer.INSTANCE, defaultPsp);
                        seenMask |= 8;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // The mask, not the values, decides which fields take their defaults in the
            // constructor.
            return new UserPreferences(seenMask, language, marketingCodes, bookmarks, defaultPsp);
        }

        public void serialize(Encoder encoder, UserPreferences value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            if (output.shouldEncodeElementDefault(desc, 0) || value.language != null) {
                output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.language);
            }
            KSerializer[] childSerializers = UserPreferences.$childSerializers;
            // Written without a default check because the element is required; a null list is
            // written as null.
            output.encodeNullableSerializableElement(desc, 1, childSerializers[1], value.marketingCodes);
            // Bookmarks are skipped when equal to the empty list, which is their default, so an
            // empty array and an absent key both decode to an empty list.
            if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(value.bookmarks, CollectionsKt.emptyList())) {
                output.encodeSerializableElement(desc, 2, childSerializers[2], value.bookmarks);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || value.defaultPsp != null) {
                output.encodeNullableSerializableElement(desc, 3, PSPProvidersType.$serializer.INSTANCE, value.defaultPsp);
            }
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UserPreferences) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    // Used by the serializer; each bit of i marks an element that was decoded.
    public UserPreferences(int i, String language, List marketingCodes, List bookmarks, PSPProvidersType defaultPsp) {
        // Bit 2 belongs to marketingCodes; without it, throwMissingFieldException reports the
        // absent element and no field is set.
        if (2 != (i & 2)) {
            PluginExceptionsKt.throwMissingFieldException(i, 2, $serializer.INSTANCE.getDescriptor());
        }
        if ((i & 1) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
        // Taken as given, including null, since bit 2 is known to be set at this point.
        this.marketingCodes = marketingCodes;
        if ((i & 4) == 0) {
            // Missing bookmarks become an empty list, which keeps the field from ever being null.
            this.bookmarks = CollectionsKt.emptyList();
        } else {
            this.bookmarks = bookmarks;
        }
        if ((i & 8) == 0) {
            this.defaultPsp = null;
        } else {
            this.defaultPsp = defaultPsp;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPreferences)) {
            return false;
        }
        UserPreferences userPreferences = (UserPreferences) other;
        // defaultPsp is compared by reference with ==, while the other fields use null-safe
        // equals; the lists compare element by element under List.equals.
        return Intrinsics.areEqual(this.language, userPreferences.language) && Intrinsics.areEqual(this.marketingCodes, userPreferences.marketingCodes) && Intrinsics.areEqual(this.bookmarks, userPreferences.bookmarks) && this.defaultPsp == userPreferences.defaultPsp;
    }

    @Override
    public final int hashCode() {
        String language = this.language;
        int languageHash = (language == null ? 0 : language.hashCode()) * 31;
        List<String> marketingCodes = this.marketingCodes;
        // A multiply-by-31 chain over the four fields in declaration order, with null counting as
        // 0; bookmarks needs no null check because it is never null.
        int bookmarksHash = (((languageHash + (marketingCodes == null ? 0 : marketingCodes.hashCode())) * 31) + this.bookmarks.hashCode()) * 31;
        PSPProvidersType defaultPsp = this.defaultPsp;
        return bookmarksHash + (defaultPsp != null ? defaultPsp.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserPreferences(language=" + ((Object) this.language) + ", marketingCodes=" + this.marketingCodes + ", bookmarks=" + this.bookmarks + ", defaultPsp=" + this.defaultPsp + ')';
    }

    /**
     * Only bookmarks is null-checked; language, marketingCodes and defaultPsp may be null.
     */
    public UserPreferences(String language, List<String> marketingCodes, List<String> bookmarks, PSPProvidersType defaultPsp) {
        Intrinsics.checkNotNullParameter(bookmarks, "bookmarks");
        this.language = language;
        this.marketingCodes = marketingCodes;
        this.bookmarks = bookmarks;
        this.defaultPsp = defaultPsp;
    }

    /**
     * Defaulting constructor: bit 1 replaces language with null, bit 4 replaces bookmarks with an
     * empty list, and defaultPsp is always null. For example, i = 5 (1 | 4) gives a null language
     * and empty bookmarks whatever was passed.
     */
    public UserPreferences(String language, List marketingCodes, List bookmarks, int i) {
        this((i & 1) != 0 ? null : language, marketingCodes, (i & 4) != 0 ? CollectionsKt.emptyList() : bookmarks, null);
    }
}
