/*
 * Holds a validation email response with three nullable fields: a status, a professional id type
 * and a subscription contract id. It converts that response to and from a kotlinx.serialization
 * structure. The nested $serializer decodes elements by index into locals and records which ones
 * it saw in a bitmask. It passes both to the mask constructor, which keeps only the values that
 * were seen. Encoding writes an element only when it is non-null or when the format asks for
 * defaults. The static block builds both enum serializers once and shares them through
 * $childSerializers, and the Companion hands out the single serializer instance.
 */
package com.draririo.ev.msp.domain.models;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;


import java.io.Serializable;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import com.draririo.ev.msp.domain.models.ProfessionalIdType;
import com.draririo.ev.msp.domain.models.ValidationEmailStatus;

public final class EmployerHostingValidationEmailResponse implements Serializable {
   /**
    * Set in the static block; its only job is to return the shared $serializer instance.
    */
   public static final EmployerHostingValidationEmailResponse.Companion Companion;
   /**
    * Indexed by element position. Slots 0 and 1 hold the enum serializers, and slot 2 is null
    * because the string element uses StringSerializer.INSTANCE directly.
    */
   public static final KSerializer[] $childSerializers;
   public final ValidationEmailStatus status;
   public final ProfessionalIdType professionalId;
   public final String subscriptionContractId;

   // Bit n of seenFields is set when field n was present in the decoded input.
   public EmployerHostingValidationEmailResponse(int seenFields, ValidationEmailStatus status, ProfessionalIdType professionalId, String subscriptionContractId) {
      // An element missing from the input is stored as null even if an argument was passed. For
      // example, seenFields 5 (binary 101) keeps status and subscriptionContractId but sets
      // professionalId to null.
      if ((seenFields & 1) == 0) {
         this.status = null;
      } else {
         this.status = status;
      }

      if ((seenFields & 2) == 0) {
         this.professionalId = null;
      } else {
         this.professionalId = professionalId;
      }

      if ((seenFields & 4) == 0) {
         this.subscriptionContractId = null;
      } else {
         this.subscriptionContractId = subscriptionContractId;
      }

   }

   @Override
   public final String toString() {
      return "EmployerHostingValidationEmailResponse(status=" + this.status + ", professionalId=" + this.professionalId + ", subscriptionContractId=" + this.subscriptionContractId + ")";
   }

   @Override
   public final int hashCode() {
      // Starts at 0, so a null subscriptionContractId adds nothing to the hash, just as the null
      // checks below do for the other fields.
      int subscriptionContractIdHash = 0;
      ValidationEmailStatus status = this.status;
      int statusHash;
      if (status == null) {
         statusHash = 0;
      } else {
         statusHash = status.hashCode();
      }

      ProfessionalIdType professionalId = this.professionalId;
      int professionalIdHash;
      if (professionalId == null) {
         professionalIdHash = 0;
      } else {
         professionalIdHash = professionalId.hashCode();
      }

      String subscriptionContractId = this.subscriptionContractId;
      if (subscriptionContractId != null) {
         subscriptionContractIdHash = subscriptionContractId.hashCode();
      }

      // Uses the usual 31-multiplier chain. Example: statusHash 1, professionalIdHash 2 and
      // contract hash 3 give (1*31+2)*31+3 = 1026.
      return (statusHash * 31 + professionalIdHash) * 31 + subscriptionContractIdHash;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof EmployerHostingValidationEmailResponse)) {
         return false;
      } else {
         EmployerHostingValidationEmailResponse other = (EmployerHostingValidationEmailResponse)o;
         // Enum constants are singletons, so comparing references is enough here; the string field
         // needs the null-aware value comparison below.
         if (this.status != other.status) {
            return false;
         } else if (this.professionalId != other.professionalId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.subscriptionContractId, other.subscriptionContractId);
         }
      }
   }

   /**
    * Stores every argument exactly as given, nulls included, and does no presence check.
    */
   public EmployerHostingValidationEmailResponse(ValidationEmailStatus status, ProfessionalIdType professionalId, String subscriptionContractId) {
      this.status = status;
      this.professionalId = professionalId;
      this.subscriptionContractId = subscriptionContractId;
   }

   static {
      EmployerHostingValidationEmailResponse.Companion companion = new EmployerHostingValidationEmailResponse.Companion();
      Companion = companion;
      // Each EnumSerializer is built from the enum's serial name and its values() array, so
      // decoding can only produce one of the listed constants.
      KSerializer[] childSerializers = new KSerializer[]{new EnumSerializer("com.draririo.ev.msp.domain.models.ValidationEmailStatus", ValidationEmailStatus.values()), new EnumSerializer("com.draririo.ev.msp.domain.models.ProfessionalIdType", ProfessionalIdType.values()), null};
      $childSerializers = childSerializers;
   }

   public static final class $serializer implements GeneratedSerializer {
      public static final EmployerHostingValidationEmailResponse.$serializer INSTANCE;
      private static final PluginGeneratedSerialDescriptor descriptor;

      private $serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         KSerializer[] childSerializers = EmployerHostingValidationEmailResponse.$childSerializers;
         // Wraps each element serializer as nullable to match the nullable fields; the order must
         // match the descriptor's element indices 0 to 2.
         return new KSerializer[]{BuiltinSerializersKt.getNullable(childSerializers[0]), BuiltinSerializersKt.getNullable(childSerializers[1]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
      }

      @Override
      public EmployerHostingValidationEmailResponse deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         KSerializer[] childSerializers = EmployerHostingValidationEmailResponse.$childSerializers;
         ValidationEmailStatus status = null;
         ProfessionalIdType professionalId = null;
         String subscriptionContractId = null;
         input.decodeSequentially();
         boolean reading = true;
         int seenFields = 0;

         while(reading) {
            // Returns -1 when no elements remain, which ends the loop. Any index other than 0, 1
            // or 2 is unknown to this class and throws UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        throw new UnknownFieldException(index);
                     }

                     // The previous value is passed back in, so if the key repeats, the later
                     // occurrence replaces the earlier one.
                     subscriptionContractId = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, subscriptionContractId);
                     seenFields |= 4;
                  } else {
                     professionalId = (ProfessionalIdType)input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], professionalId);
                     seenFields |= 2;
                  }
               } else {
                  status = (ValidationEmailStatus)input.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], status);
                  seenFields |= 1;
               }
            } else {
               reading = false;
            }
         }

         // Closes the structure only after the loop has consumed every element; the object is
         // built after that, from the collected locals and mask.
         input.endStructure(descriptor);
         return new EmployerHostingValidationEmailResponse(seenFields, status, professionalId, subscriptionContractId);
      }

      public void serialize(Encoder encoder, EmployerHostingValidationEmailResponse value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         EmployerHostingValidationEmailResponse.Companion companion = EmployerHostingValidationEmailResponse.Companion;
         KSerializer[] childSerializers = EmployerHostingValidationEmailResponse.$childSerializers;
         // Asks the format whether default-valued elements should be written. When the answer is
         // false, a null status is omitted entirely instead of being written as null.
         boolean encodeDefaults = output.shouldEncodeElementDefault(descriptor, 0);
         ValidationEmailStatus status = value.status;
         if (encodeDefaults || status != null) {
            output.encodeNullableSerializableElement(descriptor, 0, childSerializers[0], status);
         }

         encodeDefaults = output.shouldEncodeElementDefault(descriptor, 1);
         ProfessionalIdType professionalId = value.professionalId;
         if (encodeDefaults || professionalId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, childSerializers[1], professionalId);
         }

         encodeDefaults = output.shouldEncodeElementDefault(descriptor, 2);
         String subscriptionContractId = value.subscriptionContractId;
         if (encodeDefaults || subscriptionContractId != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, subscriptionContractId);
         }

         output.endStructure(descriptor);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         this.serialize(encoder, (EmployerHostingValidationEmailResponse)value);
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         // The class has no type parameters, so it returns the library's shared empty array.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         EmployerHostingValidationEmailResponse.$serializer instance = new EmployerHostingValidationEmailResponse.$serializer();
         INSTANCE = instance;
         // Declares three elements in index order. The true flag marks each element as optional,
         // which is why a missing key decodes to null instead of failing.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.draririo.ev.msp.domain.models.EmployerHostingValidationEmailResponse", instance, 3);
         serialDescriptor.addElement("status", true);
         serialDescriptor.addElement("professionalId", true);
         serialDescriptor.addElement("subscriptionContractId", true);
         descriptor = serialDescriptor;
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }
   }

   public static final class Companion {
      /**
       * Always returns the same singleton, built in the $serializer static block.
       */
      public final KSerializer serializer() {
         return EmployerHostingValidationEmailResponse.$serializer.INSTANCE;
      }
   }
}
