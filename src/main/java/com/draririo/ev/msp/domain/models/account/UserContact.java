/*
 * Holds an email and telephone number pair as an immutable value and converts it with
 * kotlinx.serialization through the nested $serializer. Both descriptor elements are non-optional
 * yet nullable: each key must be present in the input, but its value may be null. deserialize
 * records the elements it finds in a two-bit mask, which the mask-taking constructor checks before
 * storing them. serialize always writes both elements, including nulls.
 */
package com.draririo.ev.msp.domain.models.account;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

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

public final class UserContact {
    public static final Companion Companion = new Companion();
    public final String email;
    public final String telephoneNumber;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both addElement flags are false, so neither element may be left out of the input.
            // Their positions give indices 0 and 1, which are bits 1 and 2 in the constructor
            // mask.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.account.UserContact", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("email", false);
            pluginGeneratedSerialDescriptor.addElement("telephoneNumber", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public UserContact deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            composite.decodeSequentially();
            boolean reading = true;
            String email = null;
            int seen = 0;
            String telephoneNumber = null;
            while (reading) {
                // Returns -1 when the structure ends. Any index other than 0 or 1 raises
                // UnknownFieldException.
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // Decoded through the nullable path, so an explicit null value still counts as
                    // present and sets the bit.
                    email = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, email);
                    seen |= 1;
                } else if (index == 1) {
                    telephoneNumber = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, telephoneNumber);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // A missing key is detected by the constructor from the mask, not here.
            return new UserContact(seen, email, telephoneNumber);
        }

        public void serialize(Encoder encoder, UserContact userContact) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(userContact, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // No default check applies here. Because both elements are required, each is written
            // even when its value is null.
            output.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, userContact.email);
            output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, userContact.telephoneNumber);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (UserContact) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both entries are wrapped with getNullable, matching the nullable reads and writes in
            // deserialize and serialize.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Used by the serializer; both properties are required
    public UserContact(int seen, String email, String telephoneNumber) {
        // Both bits must be set. For example, seen = 1 (email only) gives 1 & 3 = 1, so the
        // library raises MissingFieldException naming telephoneNumber.
        if (3 == (seen & 3)) {
            this.email = email;
            this.telephoneNumber = telephoneNumber;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        // Not reached, because the call above always throws.
        throw null;
    }

    @Override
    public final String toString() {
        return new StringBuilder("UserContact(email=").append(this.email).append(", telephoneNumber=").append(this.telephoneNumber).append(")").toString();
    }

    /**
     * Stores both arguments as given; either may be null.
     */
    public UserContact(String email, String telephoneNumber) {
        this.email = email;
        this.telephoneNumber = telephoneNumber;
    }

    /**
     * Compares field by field with Intrinsics.areEqual, so two contacts with null email are equal
     * when their telephone numbers match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserContact)) {
            return false;
        }
        UserContact userContact = (UserContact) obj;
        if (!Intrinsics.areEqual(this.email, userContact.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telephoneNumber, userContact.telephoneNumber)) {
            return false;
        }
        return true;
    }

    /**
     * A null field adds 0. For example, a contact with both fields null hashes to 0 * 31 + 0 = 0.
     */
    @Override
    public final int hashCode() {
        String email = this.email;
        int result = (email == null ? 0 : email.hashCode()) * 31;
        String telephoneNumber = this.telephoneNumber;
        return result + (telephoneNumber != null ? telephoneNumber.hashCode() : 0);
    }
}
