/*
 * Accepts the codes 0, 1 and 2, and DetectionRecord names it in its object table.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i1_2;

public final class LevelVerifier implements i1_2 {
    public static final LevelVerifier INSTANCE = new LevelVerifier();

    @Override
    public final boolean a(int number) {
        // Any other number, for example 3 or -1, is rejected.
        return number == 0 || number == 1 || number == 2;
    }
}
