/*
 * Wraps one d0_2 message with the object its g(7) call returns, cast to e1_2 and taken once at
 * construction; localCache is a static ThreadLocal shared by every instance.
 */
package protostream;

import com.google.protobuf.b_2;
import com.google.protobuf.d0_2;
import com.google.protobuf.e1_2;

import streams.MessageEncoder;

public final class ProtoHolder implements MessageEncoder {
    public static final ThreadLocal localCache = new ThreadLocal();
    public final b_2 message;
    public final e1_2 serializer;

    public ProtoHolder(d0_2 defaultMessage) {
        this.message = defaultMessage;
        this.serializer = (e1_2) defaultMessage.g(7);
    }
}
