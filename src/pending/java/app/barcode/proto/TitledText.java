/*
 * Holds a title and a body string, both empty by default. Both static accessors return one static
 * instance, which Barcode.getTitledText uses as its fallback. Builders are TypedMessageWrapper(1).
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

public final class TitledText extends f1_2 {
    private static final TitledText DEFAULT_INSTANCE;
    private byte memoizedInit;
    private String title;
    private String body;
    private int bitField0;

    public TitledText() {
        memoizedInit = 2;
        title = "";
        body = "";
    }

    static {
        DEFAULT_INSTANCE = new TitledText();
        f1_2.h(TitledText.class, DEFAULT_INSTANCE);
    }

    public static final TitledText getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final TitledText getSharedInstance() {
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
                // Has the same effect as the other classes' form: 1 when a message is passed and 0
                // when it is null.
                this.memoizedInit = message != null ? (byte) 1 : (byte) 0;
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new TitledText();
            case 4:
                // Tag 1 maps to TitledText.getDefaultInstance() in TypedMessageWrapper.
                return new TypedMessageWrapper(1);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getBody() {
        return this.body;
    }
}
