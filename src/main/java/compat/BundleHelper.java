// Written from its caller (PaymentInformationFragment on API 33+): the "previousPage" argument read the typed way.
package compat;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;

/**
 * Reads the previous-page argument with its type checked, going through BundleCompat so the same
 * call works below API 33.
 */
public final class BundleHelper {
    private BundleHelper() {
    }

    /** The page under "previousPage", or null when there is none or it is of another type. */
    public static Serializable getPreviousPage(Bundle bundle) {
        // The declared return type is only Serializable; the value is a PreviousPage or null.
        return BundleCompat.getSerializable(bundle, "previousPage", PreviousPage.class);
    }
}
