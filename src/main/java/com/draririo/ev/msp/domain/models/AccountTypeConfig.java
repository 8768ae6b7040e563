/*
 * Pairs an AccountType with a flag saying whether a subscription is mandatory, and makes that pair
 * readable and writable by kotlinx.serialization. The static serializers array holds the enum
 * serializer that both deserialize and serialize fetch by index, while the boolean goes through
 * primitive element calls. Decoding tracks the fields seen in a mask and builds through the mask
 * constructor, which rejects input lacking either field; the plain constructor does no such check.
 */
package com.draririo.ev.msp.domain.models;

import com.draririo.ev.msp.domain.models.account.AccountType;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.EnumSerializer;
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

public final class AccountTypeConfig {
    public static final Companion Companion = new Companion();
    /**
     * Slot 0 encodes AccountType by constant name; slot 1 stays null because the boolean needs no
     * serializer object. EnumSerializer fails on names it does not know rather than returning
     * null.
     */
    public static final KSerializer[] serializers = {new EnumSerializer("com.draririo.ev.msp.domain.models.account.AccountType", AccountType.values()), null};
    public final AccountType type;
    public final boolean mandatorySubscription;

    /**
     * Direct construction skips the presence check that the mask constructor applies.
     */
    public AccountTypeConfig(AccountType type, boolean mandatorySubscription) {
        this.type = type;
        this.mandatorySubscription = mandatorySubscription;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountTypeConfig)) {
            return false;
        }
        AccountTypeConfig accountTypeConfig = (AccountTypeConfig) obj;
        // Enum constants are singletons, so == compares type by identity.
        return this.type == accountTypeConfig.type && this.mandatorySubscription == accountTypeConfig.mandatorySubscription;
    }

    public final int hashCode() {
        // Enum hashCode is identity-based, so the result can differ between runs and must not be
        // persisted. The flag adds 1 when true and 0 when false.
        return (this.mandatorySubscription ? 1 : 0) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "AccountTypeConfig(type=" + this.type + ", mandatorySubscription=" + this.mandatorySubscription + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.AccountTypeConfig", $serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            // false on both elements makes each key required in the input.
            pluginGeneratedSerialDescriptor.addElement("mandatorySubscription", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final KSerializer[] childSerializers() {
            // Entries line up with descriptor indices: 0 is type, 1 is mandatorySubscription.
            return new KSerializer[]{AccountTypeConfig.serializers[0], BooleanSerializer.INSTANCE};
        }

        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer[] fieldSerializers = AccountTypeConfig.serializers;
            input.decodeSequentially();
            boolean reading = true;
            AccountType accountType = null;
            // These placeholders are never returned unread: the mask check in the constructor
            // rejects input lacking either field.
            boolean mandatorySubscription = false;
            int seenMask = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The enum read goes through serializers[0], the same object serialize uses,
                    // so both directions agree on the names.
                    accountType = (AccountType) input.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], accountType);
                    seenMask |= 1;
                } else if (index == 1) {
                    // decodeBooleanElement reads the primitive directly, which is why
                    // serializers[1] can stay null.
                    mandatorySubscription = input.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            // Example: input holding only type leaves seenMask 1; 1 & 3 is 1, so construction
            // throws naming mandatorySubscription.
            return new AccountTypeConfig(seenMask, accountType, mandatorySubscription);
        }

        public final void serialize(Encoder encoder, Object obj) {
            AccountTypeConfig accountTypeConfig = (AccountTypeConfig) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(accountTypeConfig, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeSerializableElement(serialDescriptor, 0, AccountTypeConfig.serializers[0], accountTypeConfig.type);
            // Both fields are written every time; there is no default to omit.
            output.encodeBooleanElement(serialDescriptor, 1, accountTypeConfig.mandatorySubscription);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * This code has been auto generated by plugin.
     */
    public AccountTypeConfig(int seenMask, AccountType accountType, boolean mandatorySubscription) {
        // both fields are required
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            // Unreachable, because throwMissingFieldException always throws; it closes the branch
            // so the final fields need no assignment on it.
            throw null;
        }
        this.type = accountType;
        this.mandatorySubscription = mandatorySubscription;
    }
}
