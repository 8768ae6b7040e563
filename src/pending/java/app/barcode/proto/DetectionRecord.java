/*
 * Holds a list of codes, a type code, raw text and a payload, and can be parsed from bytes.
 * parseFrom hands DEFAULT_INSTANCE, the data and the registry to f1_2.f and casts the result back
 * to this class. Its object table names Barcode.class and LevelVerifier, and its builder is
 * TypedMessageWrapper(4), which resolves to this class's default instance.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u0_2;

public final class DetectionRecord extends f1_2 {
    private static final DetectionRecord DEFAULT_INSTANCE;
    private byte memoizedInit;
    private m1_2 codes;
    private int typeCode;
    private String rawText;
    private r0_2 payload;
    private int bitField0;

    public DetectionRecord() {
        memoizedInit = 2;
        codes = m2_2.z;
        rawText = "";
        payload = r0_2.x;
    }

    static {
        DEFAULT_INSTANCE = new DetectionRecord();
        f1_2.h(DetectionRecord.class, DEFAULT_INSTANCE);
    }

    public static final DetectionRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final DetectionRecord parseFrom(byte[] data, u0_2 extensionRegistry) {
        // The cast assumes f1_2.f returns an object of the same class as the DEFAULT_INSTANCE
        // passed in.
        return (DetectionRecord) f1_2.f(
                DEFAULT_INSTANCE,
                data,
                extensionRegistry
        );
    }

    // Dispatches the message operation selected by index.
    @Override
    public final Object k(
            f1_2 message,
            int operation
    ) {
        switch (operation - 1) {
            case 0:
                return this.memoizedInit;
            case 1:
            default:
                this.memoizedInit = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // Names Barcode.class and LevelVerifier, which accepts codes 0, 1 and 2 only.
                Object[] objects = new Object[]{"", "", Barcode.class, "", LevelVerifier.INSTANCE, "", ""};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new DetectionRecord();
            case 4:
                // Tag 4 maps to DetectionRecord.getDefaultInstance() in TypedMessageWrapper.
                return new TypedMessageWrapper(4);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final m1_2 getCodes() {
        // Returns the stored list object itself. A new record holds the shared m2_2.z object here.
        return this.codes;
    }
}
