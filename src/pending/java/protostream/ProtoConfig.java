/*
 * Holds one static value from u_2.a(); the field is volatile, so a reassignment is seen by other
 * threads.
 */
package protostream;

import com.google.protobuf.u_2;

public abstract class ProtoConfig {
    public static volatile u_2 extensionRegistry = u_2.a();
}
