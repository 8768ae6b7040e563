/*
 * Encodes objects into protocol buffer wire format on the stream held in out. The add overloads
 * forward to encodeObject, encodeLong and encodeInt, which read each field's number and encoding
 * from its ProtobufConfig property and emit tags and values through writeVarint32 and
 * writeVarint64. Nested messages and map entries go through encodeLengthDelimited, which encodes
 * once into a counting stream to learn the length and again into the real stream. Types not
 * handled directly go to the object or value encoders registered by class, then to enum handling,
 * then to the fallback encoder.
 */
package protobuf;

import app.support.FieldDescriptorBuilder;
import app.support.TaggedHolder;

import com.google.firebase.encoders.EncodingException;

import encoders.Encoder;
import encoders.EncoderContext;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoding.DefaultEncoders;

import enums.ProtoEnumConstant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

import proto.CountingOutputStream;
import proto.NestedEncoderContext;

public final class ProtobufEncoderContext implements EncoderContext {
  public final static Charset UTF8 = Charset.forName("UTF-8");
  public final static FieldDescriptor KEY_DESCRIPTOR;
  public final static FieldDescriptor VALUE_DESCRIPTOR;
  public final static DefaultEncoders ENTRY_ENCODER;
  /**
   * encodeLengthDelimited swaps this during its counting pass and restores it afterwards; every
   * write goes through it.
   */
  public OutputStream out;
  /**
   * Reused for every ValueEncoder call. encodeObject resets its field, skipDefault and encoded
   * state before each use, so such calls must not overlap.
   */
  public final NestedEncoderContext nestedEncoder = new NestedEncoderContext(this, 3);
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final ObjectEncoder fallbackEncoder;

  static {
    // Builds descriptors named key with tag 1 and value with tag 2, the field numbers of a map
    // entry in the protocol buffer format.
    FieldDescriptorBuilder keyBuilder = FieldDescriptor.builder("key");
    TaggedHolder keyTag = TaggedHolder.create();
    keyTag.tag = 1;
    keyBuilder.withProperty(keyTag.build());
    KEY_DESCRIPTOR = keyBuilder.build();
    FieldDescriptorBuilder valueBuilder = FieldDescriptor.builder("value");
    TaggedHolder valueTag = TaggedHolder.create();
    valueTag.tag = 2;
    valueBuilder.withProperty(valueTag.build());
    VALUE_DESCRIPTOR = valueBuilder.build();
    ENTRY_ENCODER = new DefaultEncoders(1);
  }

  public ProtobufEncoderContext(ByteArrayOutputStream out, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
    this.out = out;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  @Override
  public final EncoderContext add(FieldDescriptor field, Object value) throws IOException {
    encodeObject(field, value, true);
    return this;
  }

  @Override
  public final EncoderContext add(FieldDescriptor field, long value) throws IOException {
    encodeLong(field, value, true);
    return this;
  }

  @Override
  public final EncoderContext add(FieldDescriptor field, int value) throws IOException {
    encodeInt(field, value, true);
    return this;
  }

  @Override
  public final EncoderContext add(FieldDescriptor field, boolean value) throws IOException {
    encodeInt(field, value ? 1 : 0, true);
    return this;
  }

  // skipDefault is true when called from add(...); elements of collections and maps pass false,
  // so each element is written even when it holds the default value.
  public final void encodeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
    if (value == null) {
      return;
    }
    if (value instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) value;
      if (skipDefault && charSequence.length() == 0) {
        return;
      }
      // Wire type 2 is length-delimited: the tag, then the byte length, then the UTF-8 bytes.
      // Example: field 3 with "ab" writes 26, then 2, then the two bytes.
      int fieldTag = ProtobufEncoderContext.fieldNumber(field) << 3 | 2;
      writeVarint32(fieldTag);
      byte[] bytes = charSequence.toString().getBytes(UTF8);
      writeVarint32(bytes.length);
      out.write(bytes);
    } else if (value instanceof Collection) {
      // Repeated values give each element its own tag with the same field number; an empty
      // collection writes nothing.
      for (Object object : (Collection) value) {
        encodeObject(field, object, false);
      }
    } else if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        // Each entry becomes its own length-delimited message. Passing false writes it even when
        // it encodes to zero bytes.
        encodeLengthDelimited(ENTRY_ENCODER, field, entry, false);
      }
    } else if (value instanceof Double) {
      // Double and Float are checked before Number because both are Number subclasses. They need
      // the fixed-width wire types 1 and 5 instead of a varint.
      double doubleValue = (Double) value;
      if (!skipDefault || doubleValue != 0) {
        int fieldTag = ProtobufEncoderContext.fieldNumber(field) << 3 | 1;
        writeVarint32(fieldTag);
        final ByteBuffer buffer = ByteBuffer.allocate(Double.SIZE / 8).order(ByteOrder.LITTLE_ENDIAN);
        out.write(buffer.putDouble(doubleValue).array());
      }
    } else if (value instanceof Float) {
      float floatValue = (Float) value;
      if (!skipDefault || floatValue != 0) {
        int fieldTag = ProtobufEncoderContext.fieldNumber(field) << 3 | 5;
        writeVarint32(fieldTag);
        final ByteBuffer buffer = ByteBuffer.allocate(Float.SIZE / 8).order(ByteOrder.LITTLE_ENDIAN);
        out.write(buffer.putFloat(floatValue).array());
      }
    } else if (value instanceof Number) {
      // Integer, Long, Short and any other Number type all go through encodeLong on their long
      // value.
      encodeLong(field, ((Number) value).longValue(), skipDefault);
    } else if (value instanceof Boolean) {
      boolean boolValue = (Boolean) value;
      encodeInt(field, boolValue ? 1 : 0, skipDefault);
    } else if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      if (skipDefault && bytes.length == 0) {
        return;
      }
      int fieldTag = ProtobufEncoderContext.fieldNumber(field) << 3 | 2;
      writeVarint32(fieldTag);
      writeVarint32(bytes.length);
      out.write(bytes);
    } else {
      // The lookup uses the exact runtime class, so a subclass of a registered type falls through
      // to the later steps.
      ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
      if (objectEncoder != null) {
        encodeLengthDelimited(objectEncoder, field, value, skipDefault);
        return;
      }
      Encoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
      if (valueEncoder != null) {
        nestedEncoder.encoded = false;
        nestedEncoder.field = field;
        nestedEncoder.skipDefault = skipDefault;
        valueEncoder.encode(value, nestedEncoder);
        return;
      }
      // Enums without a registered encoder become ints: a numbered one by its number, any other by
      // its ordinal.
      if (value instanceof NumberedEnum) {
        encodeInt(field, ((ProtoEnumConstant) value).number, true);
      } else if (value instanceof Enum<?>) {
        encodeInt(field, ((Enum<?>) value).ordinal(), true);
      } else {
        encodeLengthDelimited(fallbackEncoder, field, value, skipDefault);
      }
    }
  }

  // The first pass only counts the encoded bytes; the second pass writes them after the length prefix.
  public final void encodeLengthDelimited(ObjectEncoder objectEncoder, FieldDescriptor field, Object value, boolean requiresGroup) throws IOException {
    long length;
    // try-with-resources closes the counting stream, and the finally restores out even if the
    // encoder throws. Because the encoder runs twice, it must write the same bytes both times.
    try (CountingOutputStream countingStream = new CountingOutputStream(3)) {
      OutputStream previous = this.out;
      this.out = countingStream;
      try {
        objectEncoder.encode(value, this);
      } finally {
        this.out = previous;
      }
      length = countingStream.count;
    }
    // With requiresGroup true, an empty nested message is omitted entirely. Otherwise a length of
    // 0 still writes the tag and a zero length.
    if (requiresGroup && length == 0) {
      return;
    }
    int fieldTag = ProtobufEncoderContext.fieldNumber(field) << 3 | 2;
    writeVarint32(fieldTag);
    writeVarint64(length);
    objectEncoder.encode(value, this);
  }

  // Writes a long field as a plain varint, a ZigZag varint or a fixed 64-bit value, by the field's encoding.
  public final void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
    if (skipDefault && value == 0) {
      return;
    }
    ProtobufAnnotation annotation = (ProtobufAnnotation) field.getProperty(ProtobufAnnotation.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    ProtobufConfig config = (ProtobufConfig) annotation;
    int fieldNumber = config.number;
    // The case comes from the ordinal of the configured encoding, so reordering that enum's
    // constants changes the output: 0 is plain varint, 1 is ZigZag, 2 is fixed 64-bit.
    switch (config.encoding.ordinal()) {
      case 0:
        writeVarint32(fieldNumber << 3 | 0);
        writeVarint64(value);
        return;
      case 1:
        writeVarint32(fieldNumber << 3 | 0);
        // ZigZag maps small magnitudes to small numbers: -1 becomes 1, 1 becomes 2 and -2 becomes
        // 3.
        writeVarint64(value << 1 ^ value >> 63);
        return;
      case 2:
        writeVarint32(fieldNumber << 3 | 1);
        final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / 8).order(ByteOrder.LITTLE_ENDIAN);
        out.write(buffer.putLong(value).array());
    }
  }

  public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
    if (skipDefault && value == 0) {
      return;
    }
    ProtobufAnnotation annotation = (ProtobufAnnotation) field.getProperty(ProtobufAnnotation.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    ProtobufConfig config = (ProtobufConfig) annotation;
    int fieldNumber = config.number;
    // Uses the same ordinal layout as encodeLong, but the fixed form writes 4 little-endian bytes
    // under wire type 5.
    switch (config.encoding.ordinal()) {
      case 0:
        writeVarint32(fieldNumber << 3 | 0);
        writeVarint32(value);
        return;
      case 1:
        writeVarint32(fieldNumber << 3 | 0);
        writeVarint32(value << 1 ^ value >> 31);
        return;
      case 2:
        writeVarint32(fieldNumber << 3 | 5);
        final ByteBuffer buffer = ByteBuffer.allocate(Integer.SIZE / 8).order(ByteOrder.LITTLE_ENDIAN);
        out.write(buffer.putInt(value).array());
    }
  }

  /**
   * Throws EncodingException when the descriptor carries no protobuf config. Tags are built from
   * this number shifted left by 3, with the wire type in the low bits.
   */
  public static int fieldNumber(FieldDescriptor field) {
    ProtobufAnnotation annotation = (ProtobufAnnotation) field.getProperty(ProtobufAnnotation.class);
    if (annotation == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    return ((ProtobufConfig) annotation).number;
  }

  public final void writeVarint32(int value) throws IOException {
    // Writes seven bits per byte, low group first, with the high bit set on every byte but the
    // last. Example: 300 writes 0xAC then 0x02. Because the shift is unsigned, a negative value
    // ends after five bytes.
    while ((value & ~0x7F) != 0) {
      int output = (value & 0x7F) | 0x80;
      out.write(output);
      value = value >>> 7;
    }
    out.write(value & 0x7F);
  }

  public final void writeVarint64(long value) throws IOException {
    // Uses the same scheme on 64 bits, so a negative long takes ten bytes.
    while ((value & ~0x7FL) != 0) {
      int output = ((int) value & 0x7F) | 0x80;
      out.write(output);
      value = value >>> 7;
    }
    out.write((int) value & 0x7F);
  }

}
