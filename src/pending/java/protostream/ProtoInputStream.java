/*
 * Exposes one message as an InputStream, keeping the message itself until a read needs bytes. The
 * object is in one of three states: message held, bytes buffered in byteArrayStream, or both null
 * once consumed. available() answers from whichever is present. A single-byte read buffers the
 * bytes from b() first. A bulk read writes into the caller's array when len is at least the value
 * a(null) returns, and buffers otherwise.
 */
package protostream;

import com.google.protobuf.b_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.p_2;
import com.google.protobuf.r_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import streams.DrainableInput;
import streams.KnownSizeInput;

public final class ProtoInputStream extends InputStream implements DrainableInput, KnownSizeInput {
    public ByteArrayInputStream byteArrayStream;
    public b_2 protoMessage;
    public final e1_2 schema;

    public ProtoInputStream(b_2 message, e1_2 messageSchema) {
        this.protoMessage = message;
        this.schema = messageSchema;
    }

    @Override // java.io.InputStream
    public final int available() {
        b_2 message = this.protoMessage;
        if (message != null) {
            return ((d0_2) message).a(null);
        }
        ByteArrayInputStream byteArrayInputStream = this.byteArrayStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    @Override // java.io.InputStream
    public final int read() {
        b_2 message = this.protoMessage;
        if (message != null) {
            // The message is replaced by a buffer over b()'s bytes and dropped, so later reads of
            // either kind continue from that buffer.
            this.byteArrayStream = new ByteArrayInputStream(message.b());
            this.protoMessage = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.byteArrayStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override // java.io.InputStream
    public final int read(byte[] output, int offset, int len) throws IOException {
        b_2 message = this.protoMessage;
        if (message != null) {
            int size = ((d0_2) message).a(null);
            // When a(null) returns 0, the stream ends at once: both fields are cleared and -1 is
            // returned without touching output.
            if (size == 0) {
                this.protoMessage = null;
                this.byteArrayStream = null;
                return -1;
            } else if (len >= size) {
                // Serialize straight into the caller's buffer when it can hold the whole message
                Logger logger = r_2.d;
                // Example: with len 100 and a(null) returning 40, the encoder gets output, offset
                // and 40, the message is cleared and 40 is returned, so the next read returns -1.
                p_2 encoder = new p_2(output, offset, size);
                this.protoMessage.c(encoder);
                // encoder.A() must return 0 after c runs; any other value throws
                // IllegalStateException and leaves the message in place.
                if (encoder.A() == 0) {
                    this.protoMessage = null;
                    this.byteArrayStream = null;
                    return size;
                }
                throw new IllegalStateException("Did not write as much data as expected.");
            } else {
                // Example: with len 10 and a(null) returning 40, the bytes from b() are buffered,
                // this call copies 10 and later reads continue from the buffer.
                this.byteArrayStream = new ByteArrayInputStream(this.protoMessage.b());
                this.protoMessage = null;
            }
        }
        ByteArrayInputStream byteArrayInputStream = this.byteArrayStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(output, offset, len);
        }
        return -1;
    }
}
