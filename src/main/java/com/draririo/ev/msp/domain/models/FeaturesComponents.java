/*
 * Wraps a nullable list of Features records and converts it to and from a kotlinx.serialization
 * structure with a single optional element. List entries are encoded and decoded through an
 * ArrayListSerializer that delegates each item to the Features serializer.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FeaturesComponents {
   public static final FeaturesComponents.Companion Companion;
   /**
    * Single slot holding the list serializer for features, built once in the static block below.
    */
   public static final KSerializer[] $childSerializers;
   public final List features;

   // Bit 0 of seenFields is set when the features field was present in the decoded input.
   public FeaturesComponents(int seenFields, List features) {
      // If the features element was absent, the field is null instead of the passed list.
      if ((seenFields & 1) == 0) {
         this.features = null;
      } else {
         this.features = features;
      }

   }

   @Override
   public final String toString() {
      return "FeaturesComponents(features=" + this.features + ")";
   }

   @Override
   public final int hashCode() {
      List features = this.features;
      int featuresHash;
      if (features == null) {
         featuresHash = 0;
      } else {
         featuresHash = features.hashCode();
      }

      // Equals the list's own hash, or 0 when features is null, so two wrappers with equal lists
      // hash alike.
      return featuresHash;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FeaturesComponents)) {
         return false;
      } else {
         FeaturesComponents other = (FeaturesComponents)o;
         // Delegates to null-aware list equality, which compares the Features entries in order.
         return Intrinsics.areEqual(this.features, other.features);
      }
   }

   static {
      FeaturesComponents.Companion companion = new FeaturesComponents.Companion();
      Companion = companion;
      // Reading Features.$serializer.INSTANCE here triggers that class's static setup first, so
      // the list serializer never holds an uninitialised item serializer.
      $childSerializers = new KSerializer[]{new ArrayListSerializer(Features.$serializer.INSTANCE)};
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final FeaturesComponents.$serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         // Marks the one element as nullable to match the nullable field.
         return new KSerializer[]{BuiltinSerializersKt.getNullable(FeaturesComponents.$childSerializers[0])};
      }

      @Override
      public FeaturesComponents deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         KSerializer[] childSerializers = FeaturesComponents.$childSerializers;
         input.decodeSequentially();
         List features = null;
         boolean reading = true;
         int seenFields = 0;

         while(reading) {
            // Only index 0 is valid; -1 stops the loop, and any other value throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  throw new UnknownFieldException(index);
               }

               // Passing the current list back means a repeated features key replaces the earlier
               // one.
               features = (List)input.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], features);
               seenFields |= 1;
            } else {
               reading = false;
            }
         }

         input.endStructure(descriptor);
         return new FeaturesComponents(seenFields, features);
      }

      public void serialize(Encoder encoder, FeaturesComponents value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         FeaturesComponents.Companion companion = FeaturesComponents.Companion;
         boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 0);
         List features = value.features;
         // A null list is left out unless the format asks for default values to be written.
         if (encodeDefaults || features != null) {
            output.encodeNullableSerializableElement(descriptor, 0, FeaturesComponents.$childSerializers[0], features);
         }

         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (FeaturesComponents)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         FeaturesComponents.$serializer instance = new FeaturesComponents.$serializer();
         INSTANCE = instance;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.FeaturesComponents", instance, 1);
         // The true flag makes features optional, so input without it decodes to a wrapper holding
         // null.
         serialDescriptor.addElement("features", true);
         descriptor = serialDescriptor;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }

   public static final class Companion {
      public final KSerializer serializer() {
         // Returns the shared singleton serializer.
         return FeaturesComponents.$serializer.INSTANCE;
      }
   }
}
