/*
 * Wraps a message in the b1_2 base. Dimensions uses it as its builder type.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f1_2;

/**
 * The constructor takes any f1_2 message, and Dimensions passes its default instance.
 */
public final class GeoPointBuilder extends b1_2 {
    public GeoPointBuilder(f1_2 msg) {
        super(msg);
    }
}
