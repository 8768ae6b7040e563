/*
 * Holds an account's profile as an immutable value and converts it to and from any
 * kotlinx.serialization format through the nested $serializer. The descriptor fixes twelve element
 * names and their indices. deserialize reads elements in whatever order the decoder reports them
 * and marks each one in a bit mask. It hands the values and the mask to the mask-taking
 * constructor, which rejects input without id and resets absent properties to null or false.
 * serialize walks the same indices, always writing id and skipping the other properties that still
 * hold null or false unless the encoder asks for defaults. $childSerializers is read by
 * childSerializers, deserialize and serialize, so its slots must stay aligned with the descriptor
 * indices.
 */
package com.draririo.ev.msp.domain.models.account;

import com.draririo.ev.msp.domain.models.terms.TermsAcceptance;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;


import com.draririo.ev.msp.domain.models.account.AccountStatus;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class User {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by descriptor element index. Only slot 2 (the AccountStatus enum serializer) and
     * slot 6 (a list serializer over TermsAcceptance) are filled. The other ten slots stay null,
     * and their serializers are fetched directly at each use.
     */
    public static final KSerializer[] $childSerializers = {null, null,
            new EnumSerializer("com.draririo.ev.msp.domain.models.account.AccountStatus", AccountStatus.values()), null, null, null,
            new ArrayListSerializer(TermsAcceptance.$serializer.INSTANCE), null, null, null, null, null};
    /**
     * Every field is final and set once by one of the two constructors. Through the mask-taking
     * constructor, any property whose element was absent from the input ends up null, or false for
     * deletionRequested.
     */
    public final AccountStatus accountStatus;
    public final Address billingAddress;
    public final UserContact contact;
    public final Address deliveryAddress;
    public final boolean deletionRequested;
    public final EmailConfirmStatus emailConfirmStatus;
    public final String fcmToken;
    public final String id;
    public final UserIdentity identity;
    public final String login;
    public final UserPreferences preferences;
    public final List<TermsAcceptance> termsAcceptance;

    /**
     * Singleton serializer whose only state is static. It is reached through INSTANCE or
     * Companion.serializer().
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The position of each addElement call is the element index used in three places:
            // deserialize's switch, serialize's calls and the constructor's bit mask (bit n is 1
            // << n). Reordering these lines shifts all three. The boolean is the optional flag;
            // only id passes false, so it is the one element the input must contain.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.account.User", INSTANCE, 12);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("login", true);
            pluginGeneratedSerialDescriptor.addElement("accountStatus", true);
            pluginGeneratedSerialDescriptor.addElement("emailConfirmStatus", true);
            pluginGeneratedSerialDescriptor.addElement("identity", true);
            pluginGeneratedSerialDescriptor.addElement("contact", true);
            pluginGeneratedSerialDescriptor.addElement("termsAcceptance", true);
            pluginGeneratedSerialDescriptor.addElement("deliveryAddress", true);
            pluginGeneratedSerialDescriptor.addElement("billingAddress", true);
            pluginGeneratedSerialDescriptor.addElement("preferences", true);
            pluginGeneratedSerialDescriptor.addElement("deletionRequested", true);
            pluginGeneratedSerialDescriptor.addElement("fcmToken", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = User.$childSerializers;
            // Builds a new array of twelve on each call. Index 0 uses the plain string serializer
            // and index 10 the plain boolean serializer. The other ten are wrapped with
            // getNullable so they accept null, and one Address serializer instance is shared by
            // slots 7 and 8.
            KSerializer[] serializers = new KSerializer[12];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[2] = BuiltinSerializersKt.getNullable(childSerializers[2]);
            serializers[3] = BuiltinSerializersKt.getNullable(EmailConfirmStatus.Companion.serializer());
            serializers[4] = BuiltinSerializersKt.getNullable(UserIdentity.$serializer.INSTANCE);
            serializers[5] = BuiltinSerializersKt.getNullable(UserContact.$serializer.INSTANCE);
            serializers[6] = BuiltinSerializersKt.getNullable(childSerializers[6]);
            KSerializer<Address> addressSerializer = Address.Companion.serializer();
            serializers[7] = BuiltinSerializersKt.getNullable(addressSerializer);
            serializers[8] = BuiltinSerializersKt.getNullable(addressSerializer);
            serializers[9] = BuiltinSerializersKt.getNullable(UserPreferences.$serializer.INSTANCE);
            serializers[10] = BooleanSerializer.INSTANCE;
            serializers[11] = BuiltinSerializersKt.getNullable(stringSerializer);
            return serializers;
        }

        @Override
        public User deserialize(Decoder decoder) {
            // Throws for a null decoder before any structure is opened.
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // Every element read happens between this beginStructure and the matching
            // endStructure. An exception thrown in the loop leaves endStructure uncalled.
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = User.$childSerializers;
            composite.decodeSequentially();
            // The locals start at null or false, the same defaults the constructor applies to
            // absent properties.
            String id = null;
            String login = null;
            AccountStatus accountStatus = null;
            EmailConfirmStatus emailConfirmStatus = null;
            UserIdentity identity = null;
            UserContact contact = null;
            List termsAcceptance = null;
            Address deliveryAddress = null;
            Address billingAddress = null;
            UserPreferences preferences = null;
            boolean deletionRequested = false;
            String fcmToken = null;
            boolean reading = true;
            // Bit n is set when element n is decoded. For input holding only id and
            // deletionRequested, the mask ends as 1 | 1024 = 1025.
            int seen = 0;
            while (reading) {
                // Returns -1 once the structure has no more elements, which ends the loop. Any
                // index outside 0..11 reaches the default case and raises UnknownFieldException.
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The current local is passed as the previous value, so if the decoder
                        // reports the same element twice it receives what was read before.
                        login = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, login);
                        seen |= 2;
                        break;
                    case 2:
                        // Slot 2 of $childSerializers maps serial names to the constants in
                        // AccountStatus.values(). A null input value leaves accountStatus null.
                        accountStatus = (AccountStatus) composite.decodeNullableSerializableElement(serialDescriptor, 2, childSerializers[2], accountStatus);
                        seen |= 4;
                        break;
                    case 3:
                        emailConfirmStatus = (EmailConfirmStatus) composite.decodeNullableSerializableElement(serialDescriptor, 3, EmailConfirmStatus.Companion.serializer(), emailConfirmStatus);
                        seen |= 8;
                        break;
                    case 4:
                        identity = (UserIdentity) composite.decodeNullableSerializableElement(serialDescriptor, 4, UserIdentity.$serializer.INSTANCE, identity);
                        seen |= 16;
                        break;
                    case 5:
                        contact = (UserContact) composite.decodeNullableSerializableElement(serialDescriptor, 5, UserContact.$serializer.INSTANCE, contact);
                        seen |= 32;
                        break;
                    case 6:
                        // Slot 6 decodes a list whose items each go through TermsAcceptance's
                        // serializer. A null input value leaves termsAcceptance null.
                        termsAcceptance = (List) composite.decodeNullableSerializableElement(serialDescriptor, 6, childSerializers[6], termsAcceptance);
                        seen |= 64;
                        break;
                    case 7:
                        deliveryAddress = (Address) composite.decodeNullableSerializableElement(serialDescriptor, 7, Address.Companion.serializer(), deliveryAddress);
                        seen |= 128;
                        break;
                    case 8:
                        billingAddress = (Address) composite.decodeNullableSerializableElement(serialDescriptor, 8, Address.Companion.serializer(), billingAddress);
                        seen |= 256;
                        break;
                    case 9:
                        preferences = (UserPreferences) composite.decodeNullableSerializableElement(serialDescriptor, 9, UserPreferences.$serializer.INSTANCE, preferences);
                        seen |= 512;
                        break;
                    case 10:
                        // Read as a plain boolean with no nullable wrapper, matching slot 10 of
                        // childSerializers.
                        deletionRequested = composite.decodeBooleanElement(serialDescriptor, 10);
                        seen |= 1024;
                        break;
                    case 11:
                        fcmToken = (String) composite.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, fcmToken);
                        seen |= 2048;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // Required properties are not checked here. A missing id surfaces as the exception
            // thrown by the constructor.
            return new User(seen, id, login, accountStatus, emailConfirmStatus, identity, contact, termsAcceptance, deliveryAddress, billingAddress, preferences, deletionRequested, fcmToken);
        }

        /**
         * Writes id unconditionally because it is the only non-optional element. The remaining
         * elements are then written in index order.
         */
        public void serialize(Encoder encoder, User user) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(user, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeStringElement(serialDescriptor, 0, user.id);
            // Optional properties are written when the configuration forces it or when they differ from their default
            boolean encodeDefaults = output.shouldEncodeElementDefault(serialDescriptor, 1);
            String login = user.login;
            if (encodeDefaults || login != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, login);
            }
            KSerializer[] childSerializers = User.$childSerializers;
            AccountStatus accountStatus = user.accountStatus;
            if (encodeDefaults || accountStatus != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, childSerializers[2], accountStatus);
            }
            EmailConfirmStatus emailConfirmStatus = user.emailConfirmStatus;
            if (encodeDefaults || emailConfirmStatus != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 3, EmailConfirmStatus.Companion.serializer(), emailConfirmStatus);
            }
            UserIdentity identity = user.identity;
            if (encodeDefaults || identity != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, UserIdentity.$serializer.INSTANCE, identity);
            }
            UserContact contact = user.contact;
            if (encodeDefaults || contact != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 5, UserContact.$serializer.INSTANCE, contact);
            }
            List<TermsAcceptance> list = user.termsAcceptance;
            if (encodeDefaults || list != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 6, childSerializers[6], list);
            }
            Address deliveryAddress = user.deliveryAddress;
            if (encodeDefaults || deliveryAddress != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 7, Address.Companion.serializer(), deliveryAddress);
            }
            Address billingAddress = user.billingAddress;
            if (encodeDefaults || billingAddress != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 8, Address.Companion.serializer(), billingAddress);
            }
            UserPreferences preferences = user.preferences;
            if (encodeDefaults || preferences != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 9, UserPreferences.$serializer.INSTANCE, preferences);
            }
            boolean deletionRequested = user.deletionRequested;
            // The default for the boolean is false. A User with deletionRequested false therefore
            // omits element 10 unless defaults are forced, while true is always written.
            if (encodeDefaults || deletionRequested) {
                output.encodeBooleanElement(serialDescriptor, 10, deletionRequested);
            }
            String fcmToken = user.fcmToken;
            if (encodeDefaults || fcmToken != null) {
                output.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, fcmToken);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped KSerializer contract. A value that is not a User fails the cast
            // with ClassCastException.
            serialize(encoder, (User) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // User has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the same singleton on every call.
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; each bit of seen marks a property present in the input
    public User(int seen, String id, String login, AccountStatus accountStatus, EmailConfirmStatus emailConfirmStatus, UserIdentity identity, UserContact contact, List<TermsAcceptance> termsAcceptance, Address deliveryAddress, Address billingAddress, UserPreferences preferences, boolean deletionRequested, String fcmToken) {
        // Holds the outcome of the branch so the final field deletionRequested is assigned in a
        // single statement.
        boolean requested;
        // Only bit 0 (id) is required. For example, seen = 6 (login and accountStatus but no id)
        // gives 6 & 1 = 0 and takes the else branch.
        if (1 == (seen & 1)) {
            this.id = id;
            // A clear bit means the element was absent from the input. The field then takes its
            // default null even if a non-null argument was passed.
            if ((seen & 2) == 0) {
                this.login = null;
            } else {
                this.login = login;
            }
            if ((seen & 4) == 0) {
                this.accountStatus = null;
            } else {
                this.accountStatus = accountStatus;
            }
            if ((seen & 8) == 0) {
                this.emailConfirmStatus = null;
            } else {
                this.emailConfirmStatus = emailConfirmStatus;
            }
            if ((seen & 16) == 0) {
                this.identity = null;
            } else {
                this.identity = identity;
            }
            if ((seen & 32) == 0) {
                this.contact = null;
            } else {
                this.contact = contact;
            }
            if ((seen & 64) == 0) {
                this.termsAcceptance = null;
            } else {
                this.termsAcceptance = termsAcceptance;
            }
            if ((seen & 128) == 0) {
                this.deliveryAddress = null;
            } else {
                this.deliveryAddress = deliveryAddress;
            }
            if ((seen & 256) == 0) {
                this.billingAddress = null;
            } else {
                this.billingAddress = billingAddress;
            }
            if ((seen & 512) == 0) {
                this.preferences = null;
            } else {
                this.preferences = preferences;
            }
            if ((seen & 1024) == 0) {
                requested = false;
            } else {
                requested = deletionRequested;
            }
            this.deletionRequested = requested;
            if ((seen & 2048) == 0) {
                this.fcmToken = null;
            } else {
                this.fcmToken = fcmToken;
            }
        } else {
            // Passes the mask that was seen and the required mask 1, so the library can name id in
            // the MissingFieldException it throws.
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Not reached, because the call above always throws. This line only closes the branch
            // so Java accepts the final fields as unassigned here.
            throw null;
        }
    }

    /**
     * Builds text of the form User(id=..., login=..., ...) using each value's own toString, with
     * "null" for absent references.
     */
    @Override
    public final String toString() {
        // The field order here matches the declaration order.
        return new StringBuilder("User(id=").append(this.id).append(", login=").append(this.login)
                .append(", accountStatus=").append(this.accountStatus).append(", emailConfirmStatus=").append(this.emailConfirmStatus)
                .append(", identity=").append(this.identity).append(", contact=").append(this.contact)
                .append(", termsAcceptance=").append(this.termsAcceptance).append(", deliveryAddress=").append(this.deliveryAddress)
                .append(", billingAddress=").append(this.billingAddress).append(", preferences=").append(this.preferences)
                .append(", deletionRequested=").append(this.deletionRequested).append(", fcmToken=").append(this.fcmToken).append(")").toString();
    }

    /**
     * Direct constructor that stores every argument as given, with no check on id or any other
     * value.
     */
    public User(String id, String login, AccountStatus accountStatus, EmailConfirmStatus emailConfirmStatus, UserIdentity identity, UserContact contact, List<TermsAcceptance> termsAcceptance, Address deliveryAddress, Address billingAddress, UserPreferences preferences, boolean deletionRequested, String fcmToken) {
        this.id = id;
        this.login = login;
        this.accountStatus = accountStatus;
        this.emailConfirmStatus = emailConfirmStatus;
        this.identity = identity;
        this.contact = contact;
        this.termsAcceptance = termsAcceptance;
        this.deliveryAddress = deliveryAddress;
        this.billingAddress = billingAddress;
        this.preferences = preferences;
        this.deletionRequested = deletionRequested;
        this.fcmToken = fcmToken;
    }

    /**
     * Compares all twelve properties. The two enum fields are compared by reference, which matches
     * equality for enum constants. The rest use Intrinsics.areEqual, which treats two nulls as
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        if (!Intrinsics.areEqual(this.id, user.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.login, user.login)) {
            return false;
        }
        if (this.accountStatus != user.accountStatus) {
            return false;
        }
        if (this.emailConfirmStatus != user.emailConfirmStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identity, user.identity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, user.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.termsAcceptance, user.termsAcceptance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deliveryAddress, user.deliveryAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingAddress, user.billingAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preferences, user.preferences)) {
            return false;
        }
        if (this.deletionRequested != user.deletionRequested) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fcmToken, user.fcmToken)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31; a null reference adds 0 and deletionRequested adds 1 or
     * 0. As a result, Users that are equal under equals get equal hashes. Example: with id hash h
     * and every other field null or false, the result is h * 31^11, wrapping on int overflow.
     */
    @Override
    public final int hashCode() {
        // id is used without a null test, so hashCode needs a non-null id. The deserialize path
        // always supplies one, because decodeStringElement returns a String.
        int result = this.id.hashCode() * 31;
        result = (result + (this.login == null ? 0 : this.login.hashCode())) * 31;
        result = (result + (this.accountStatus == null ? 0 : this.accountStatus.hashCode())) * 31;
        result = (result + (this.emailConfirmStatus == null ? 0 : this.emailConfirmStatus.hashCode())) * 31;
        result = (result + (this.identity == null ? 0 : this.identity.hashCode())) * 31;
        result = (result + (this.contact == null ? 0 : this.contact.hashCode())) * 31;
        result = (result + (this.termsAcceptance == null ? 0 : this.termsAcceptance.hashCode())) * 31;
        result = (result + (this.deliveryAddress == null ? 0 : this.deliveryAddress.hashCode())) * 31;
        result = (result + (this.billingAddress == null ? 0 : this.billingAddress.hashCode())) * 31;
        result = (result + (this.preferences == null ? 0 : this.preferences.hashCode())) * 31;
        result = (result + (this.deletionRequested ? 1 : 0)) * 31;
        String fcmToken = this.fcmToken;
        return result + (fcmToken != null ? fcmToken.hashCode() : 0);
    }
}
