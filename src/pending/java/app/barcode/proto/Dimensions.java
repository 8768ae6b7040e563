/*
 * Holds an integer width and height, which Barcode.setItem stores in its items list. The static
 * setters write a field on the given instance and set its presence bit. The builder is a
 * GeoPointBuilder around the default instance, which is why newBuilder casts to that type.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

public final class Dimensions extends f1_2 {
    private static final Dimensions DEFAULT_INSTANCE;
    private byte memoizedInit;
    private int width;
    private int height;
    private int bitField0;

    public Dimensions() {
        memoizedInit = 2;
    }

    static {
        DEFAULT_INSTANCE = new Dimensions();
        f1_2.h(Dimensions.class, DEFAULT_INSTANCE);
    }

    public static final GeoPointBuilder newBuilder() {
        // The cast holds only if d() returns the builder that operation 5 of k creates, a
        // GeoPointBuilder.
        return (GeoPointBuilder) DEFAULT_INSTANCE.d();
    }

    public static final void setWidth(int value, Dimensions dimensions) {
        // Bit 1 marks width as set and bit 2 marks height, so after both setters bitField0 is 3
        // whichever runs first.
        dimensions.bitField0 |= 1;
        dimensions.width = value;
    }

    public static final void setHeight(int value, Dimensions dimensions) {
        dimensions.bitField0 |= 2;
        dimensions.height = value;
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
                Object[] objects = new Object[]{"", "", ""};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new Dimensions();
            case 4:
                return new GeoPointBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getWidth() {
        // Returns 0 when unset, because the int field is never initialised.
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
