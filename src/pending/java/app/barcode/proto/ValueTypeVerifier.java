/*
 * Accepts a value-type code when ValueTypeMapper maps it to a nonzero number. Barcode's object
 * table names this check.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i1_2;

import mappers.ValueTypeMapper;

public final class ValueTypeVerifier implements i1_2 {
    public static final ValueTypeVerifier INSTANCE = new ValueTypeVerifier();

    @Override
    public final boolean a(int rowType) {
        // Uses the same ValueTypeMapper mapping as Barcode.getTypeNumber, so a code accepted here
        // reads back as its mapped number there.
        return ValueTypeMapper.toTypeNumber(rowType) != 0;
    }
}
