/*
 * Holds a feature record with five nullable fields: a search text, a place name, a list of
 * doubles, a street number and a ContextFeature. It converts the record to and from a
 * kotlinx.serialization structure. The nested $serializer reads elements by index 0 to 4 into
 * locals and sets bit n of a mask for each element seen. It then calls the mask constructor, which
 * keeps only the seen values. On output, each element is written when it is non-null or when the
 * format's default flag is set. The list serializer is built once in $childSerializers, and
 * ContextFeature's serializer is fetched through its own companion.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class Features {
   public static final Features.Companion Companion;
   /**
    * Only slot 2 is filled, with a list-of-double serializer; the string and ContextFeature slots
    * are null because their serializers are referenced directly.
    */
   public static final KSerializer[] $childSerializers;
   public final String searchText;
   public final String placeName;
   public final List centerList;
   public final String streetNumber;
   public final ContextFeature contextFeatureList;

   // Bit n of seenFields is set when field n was present in the decoded input.
   public Features(int seenFields, String searchText, String placeName, List centerList, String streetNumber, ContextFeature contextFeatureList) {
      // Each bit guards one field. For example, seenFields 20 (binary 10100) keeps centerList and
      // contextFeatureList and nulls the other three.
      if ((seenFields & 1) == 0) {
         this.searchText = null;
      } else {
         this.searchText = searchText;
      }

      if ((seenFields & 2) == 0) {
         this.placeName = null;
      } else {
         this.placeName = placeName;
      }

      if ((seenFields & 4) == 0) {
         this.centerList = null;
      } else {
         this.centerList = centerList;
      }

      if ((seenFields & 8) == 0) {
         this.streetNumber = null;
      } else {
         this.streetNumber = streetNumber;
      }

      if ((seenFields & 16) == 0) {
         this.contextFeatureList = null;
      } else {
         this.contextFeatureList = contextFeatureList;
      }

   }

   @Override
   public final String toString() {
      return "Features(searchText=" + this.searchText + ", placeName=" + this.placeName + ", centerList=" + this.centerList + ", streetNumber=" + this.streetNumber + ", contextFeatureList=" + this.contextFeatureList + ")";
   }

   @Override
   public final int hashCode() {
      String searchText = this.searchText;
      // Starts at 0 so that a null contextFeatureList contributes nothing; the other fields use
      // explicit null checks that also give 0.
      int contextFeatureListHash = 0;
      int searchTextHash;
      if (searchText == null) {
         searchTextHash = 0;
      } else {
         searchTextHash = searchText.hashCode();
      }

      String placeName = this.placeName;
      int placeNameHash;
      if (placeName == null) {
         placeNameHash = 0;
      } else {
         placeNameHash = placeName.hashCode();
      }

      List centerList = this.centerList;
      int centerListHash;
      if (centerList == null) {
         centerListHash = 0;
      } else {
         centerListHash = centerList.hashCode();
      }

      String streetNumber = this.streetNumber;
      int streetNumberHash;
      if (streetNumber == null) {
         streetNumberHash = 0;
      } else {
         streetNumberHash = streetNumber.hashCode();
      }

      ContextFeature contextFeatureList = this.contextFeatureList;
      if (contextFeatureList != null) {
         contextFeatureListHash = contextFeatureList.hashCode();
      }

      // Five-field 31-multiplier chain. With every field hash equal to 1, it gives
      // (((1*31+1)*31+1)*31+1)*31+1 = 954305.
      return (((searchTextHash * 31 + placeNameHash) * 31 + centerListHash) * 31 + streetNumberHash) * 31 + contextFeatureListHash;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Features)) {
         return false;
      } else {
         Features other = (Features)o;
         // Compares every field in declaration order with null-aware equality; centerList is
         // compared through List.equals, which checks elements in order.
         if (!Intrinsics.areEqual(this.searchText, other.searchText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.placeName, other.placeName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.centerList, other.centerList)) {
            return false;
         } else if (!Intrinsics.areEqual(this.streetNumber, other.streetNumber)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.contextFeatureList, other.contextFeatureList);
         }
      }
   }

   static {
      Features.Companion companion = new Features.Companion();
      Companion = companion;
      // The list element type is Double, so each entry of centerList is written and read as a
      // double.
      KSerializer[] childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(DoubleSerializer.INSTANCE), null, null};
      $childSerializers = childSerializers;
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final Features.$serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         // These must follow descriptor order: searchText, placeName, centerList, streetNumber,
         // contextFeatureList, each wrapped as nullable.
         KSerializer searchTextSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         KSerializer placeNameSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         KSerializer centerListSerializer = BuiltinSerializersKt.getNullable(Features.$childSerializers[2]);
         KSerializer streetNumberSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
         return new KSerializer[]{searchTextSerializer, placeNameSerializer, centerListSerializer, streetNumberSerializer, BuiltinSerializersKt.getNullable(ContextFeature.Companion.serializer())};
      }

      @Override
      public Features deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         KSerializer[] childSerializers = Features.$childSerializers;
         String searchText = null;
         String placeName = null;
         List centerList = null;
         String streetNumber = null;
         ContextFeature contextFeatureList = null;
         input.decodeSequentially();
         boolean reading = true;
         int seenFields = 0;

         while(reading) {
            // Index mapping: 0 searchText, 1 placeName, 2 centerList, 3 streetNumber, 4
            // contextFeatureList; -1 ends the loop and any other value throws.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           if (index != 4) {
                              throw new UnknownFieldException(index);
                           }

                           // Bit 16 marks the fifth field as seen, matching the constructor's
                           // check of seenFields & 16.
                           contextFeatureList = (ContextFeature)input.decodeNullableSerializableElement(descriptor, 4, ContextFeature.Companion.serializer(), contextFeatureList);
                           seenFields |= 16;
                        } else {
                           streetNumber = (String)input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, streetNumber);
                           seenFields |= 8;
                        }
                     } else {
                        // Decodes the list with the shared list-of-double serializer from
                        // $childSerializers slot 2.
                        centerList = (List)input.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], centerList);
                        seenFields |= 4;
                     }
                  } else {
                     placeName = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, placeName);
                     seenFields |= 2;
                  }
               } else {
                  searchText = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, searchText);
                  seenFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         input.endStructure(descriptor);
         // Absent elements stay null through both the local defaults and the mask, so the result
         // is the same either way.
         return new Features(seenFields, searchText, placeName, centerList, streetNumber, contextFeatureList);
      }

      public void serialize(Encoder encoder, Features value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         Features.Companion companion = Features.Companion;
         // Asks whether element 0 should be written even when it holds its default, null.
         boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 0);
         String searchText = value.searchText;
         if (encodeDefaults || searchText != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, searchText);
         }

         encodeDefaults = output.shouldEncodeElementDefault(descriptor, 1);
         String placeName = value.placeName;
         if (encodeDefaults || placeName != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, placeName);
         }

         List centerList = value.centerList;
         encodeDefaults = output.shouldEncodeElementDefault(descriptor, 2);
         if (encodeDefaults || centerList != null) {
            // Uses the same list-of-double serializer as decoding, so a round trip keeps element
            // order and values.
            output.encodeNullableSerializableElement(descriptor, 2, Features.$childSerializers[2], centerList);
         }

         String streetNumber = value.streetNumber;
         if (encodeDefaults || streetNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, streetNumber);
         }

         ContextFeature contextFeatureList = value.contextFeatureList;
         if (encodeDefaults || contextFeatureList != null) {
            output.encodeNullableSerializableElement(descriptor, 4, ContextFeature.Companion.serializer(), contextFeatureList);
         }

         // Closes the structure after all five elements have been considered, in index order.
         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridges the untyped interface method to the typed overload by casting.
         this.serialize(encoder, (Features)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         Features.$serializer instance = new Features.$serializer();
         INSTANCE = instance;
         // Declares five elements; the true flags make all of them optional, so missing keys
         // decode to null.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.Features", instance, 5);
         serialDescriptor.addElement("searchText", true);
         serialDescriptor.addElement("placeName", true);
         serialDescriptor.addElement("centerList", true);
         serialDescriptor.addElement("streetNumber", true);
         serialDescriptor.addElement("contextFeatureList", true);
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
         return Features.$serializer.INSTANCE;
      }
   }
}
