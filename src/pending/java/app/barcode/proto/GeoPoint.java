/*
 * Holds a latitude and longitude as doubles, both 0.0 until set. getDefaultInstance and
 * getEmptyInstance return the same static instance, which Barcode.getGeoPoint uses as its
 * fallback. The builder is TypedMessageWrapper(0), which reaches GeoPoint's default instance only
 * through the wrapper's default branch.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n2_2;

public final class GeoPoint extends f1_2 {
    private static final GeoPoint DEFAULT_INSTANCE;
    private byte memoizedInit;
    private double latitude;
    private double longitude;
    private int bitField0;

    public GeoPoint() {
        memoizedInit = 2;
    }

    static {
        DEFAULT_INSTANCE = new GeoPoint();
        f1_2.h(GeoPoint.class, DEFAULT_INSTANCE);
    }

    public static final GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final GeoPoint getEmptyInstance() {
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
                this.memoizedInit = message == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                return new n2_2(DEFAULT_INSTANCE, "", objects);

            case 3:
                return new GeoPoint();
            case 4:
                // Tag 0 matches no case in TypedMessageWrapper.defaultInstance, so it falls to
                // default and yields GeoPoint.getDefaultInstance().
                return new TypedMessageWrapper(0);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }
}
