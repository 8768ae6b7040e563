/*
 * Accepts a format code when SettingsRepository maps it to a nonzero number. Barcode's object
 * table names this check.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i1_2;

import mappers.SettingsRepository;

public final class SymbologyVerifier implements i1_2 {
    public static final SymbologyVerifier INSTANCE = new SymbologyVerifier();

    @Override
    public final boolean a(int format) {
        // Uses the same mapping as Barcode.getFormatNumber, where an unmapped code reads back as 1
        // instead of 0.
        return SettingsRepository.toFormatNumber(format) != 0;
    }
}
