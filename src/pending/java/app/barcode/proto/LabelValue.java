/*
 * Holds a label and a value string, both empty by default. Both static accessors return one static
 * instance, which Barcode.getLabelValue uses as its fallback. Builders are TypedMessageWrapper(2),
 * which resolves to this same default instance.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

public final class LabelValue extends f1_2 {
    private static final LabelValue DEFAULT_INSTANCE;
    private byte memoizedInit;
    private String label;
    private String value;
    private int bitField0;

    public LabelValue() {
        memoizedInit = 2;
        label = "";
        value = "";
    }

    static {
        DEFAULT_INSTANCE = new LabelValue();
        f1_2.h(LabelValue.class, DEFAULT_INSTANCE);
    }

    public static final LabelValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final LabelValue getSharedInstance() {
        return DEFAULT_INSTANCE;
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
                // Stores 1 when a message is passed and 0 when it is null, replacing the initial
                // 2.
                this.memoizedInit = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new LabelValue();
            case 4:
                // Tag 2 maps to LabelValue.getDefaultInstance() in TypedMessageWrapper.
                return new TypedMessageWrapper(2);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }
}
