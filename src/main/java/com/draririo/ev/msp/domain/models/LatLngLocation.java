/*
 * Holds a longitude and latitude pair as doubles and converts it to and from a
 * kotlinx.serialization structure in which both elements are required. The nested $serializer
 * collects both values and a presence mask, and the mask constructor throws a missing-field
 * exception if either value is absent. Serializing always writes longitude first, then latitude,
 * with no null or default checks.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LatLngLocation {
   /**
    * Created eagerly; its serializer() returns the shared $serializer instance.
    */
   public static final LatLngLocation.Companion Companion = new LatLngLocation.Companion();
   public final double longitude;
   public final double latitude;

   @Override
   public final String toString() {
      return "LatLngLocation(longitude=" + this.longitude + ", latitude=" + this.latitude + ")";
   }

   @Override
   public final int hashCode() {
      long bits = Double.doubleToLongBits(this.longitude);
      // Folds the 64 bits of the double into an int by XOR-ing the high half into the low half,
      // the same result as Double.hashCode.
      int longitudeHash = (int)(bits ^ bits >>> 32);
      bits = Double.doubleToLongBits(this.latitude);
      // Example: if the folded longitude hash is 2 and the folded latitude hash is 5, the result
      // is 2*31+5 = 67.
      return longitudeHash * 31 + (int)(bits ^ bits >>> 32);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LatLngLocation)) {
         return false;
      } else {
         LatLngLocation other = (LatLngLocation)o;
         // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, consistent
         // with the bit-based hashCode.
         if (Double.compare(this.longitude, other.longitude) != 0) {
            return false;
         } else {
            return Double.compare(this.latitude, other.latitude) == 0;
         }
      }
   }

   public LatLngLocation(double longitude, double latitude) {
      this.longitude = longitude;
      this.latitude = latitude;
   }

   // Both fields are required: seenFields must have bits 0 and 1 set.
   public LatLngLocation(int seenFields, double longitude, double latitude) {
      // Mask 3 means both bits are set. For example, seenFields 1 gives 1 & 3 = 1, so the call
      // reports the missing latitude using the descriptor.
      if (3 != (seenFields & 3)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 3, LatLngLocation.$serializer.INSTANCE.getDescriptor());
         // The library call throws; this line only satisfies Java's definite-assignment rule for
         // the final fields.
         throw null;
      }

      this.longitude = longitude;
      this.latitude = latitude;
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final LatLngLocation.$serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
      }

      @Override
      public LatLngLocation deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         input.decodeSequentially();
         // These zeros are only placeholders, because an instance is created only when both values
         // were actually read.
         double longitude = 0.0D;
         double latitude = 0.0D;
         boolean reading = true;
         int seenFields = 0;

         while(reading) {
            // Index 0 is longitude and 1 is latitude; -1 ends the loop, and any other index
            // throws.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     throw new UnknownFieldException(index);
                  }

                  latitude = input.decodeDoubleElement(descriptor, 1);
                  seenFields |= 2;
               } else {
                  longitude = input.decodeDoubleElement(descriptor, 0);
                  seenFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.endStructure(descriptor);
         return new LatLngLocation(seenFields, longitude, latitude);
      }

      public void serialize(Encoder encoder, LatLngLocation value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Both values are primitives and required, so they are written unconditionally in
         // descriptor order.
         output.encodeDoubleElement(descriptor, 0, value.longitude);
         output.encodeDoubleElement(descriptor, 1, value.latitude);
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Casts the untyped value and delegates to the typed overload.
         this.serialize(encoder, (LatLngLocation)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         LatLngLocation.$serializer instance = new LatLngLocation.$serializer();
         INSTANCE = instance;
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.LatLngLocation", instance, 2);
         // The false flag marks each element as required, which matches the mask check in the
         // constructor.
         serialDescriptor.addElement("longitude", false);
         serialDescriptor.addElement("latitude", false);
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
         return LatLngLocation.$serializer.INSTANCE;
      }
   }
}
