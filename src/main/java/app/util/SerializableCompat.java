// Written from its caller (PaymentBaseFragment on API 33+: the typed Bundle.getSerializable of its "previousPage" and "UserStatus" arguments).
package app.util;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

import com.draririo.ev.msp.uiModel.PreviousPage;

import java.io.Serializable;

import app.charging.uimodel.UiState;

/**
 * Static helpers, with no instances, that read two Serializable arguments from a Bundle under the
 * keys previousPage and UserStatus, each through a read checked against an expected class.
 */
public final class SerializableCompat {
    private SerializableCompat() {
    }

    public static Serializable getPreviousPage(Bundle bundle) {
        return get(bundle, "previousPage", PreviousPage.class);
    }

    public static Serializable getUiState(Bundle bundle) {
        return get(bundle, "UserStatus", UiState.class);
    }

    /**
     * BundleCompat returns null when the key is absent or the stored value is not of the given
     * class, so callers get null instead of a ClassCastException.
     */
    private static <T extends Serializable> Serializable get(Bundle bundle, String key, Class<T> type) {
        return BundleCompat.getSerializable(bundle, key, type);
    }
}
