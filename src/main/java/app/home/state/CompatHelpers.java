/*
 * Thin static wrappers, each around a single platform call, for permission checks, keystore key
 * specs, ArraySet and StrictMode; none of them keeps state.
 */
package app.home.state;

import android.content.Context;
import android.os.StrictMode;
import android.security.keystore.KeyGenParameterSpec;
import android.util.ArraySet;

import com.draririo.ev.msp.activities.SplashActivity;

public abstract class CompatHelpers {

    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED rather than a boolean.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static KeyGenParameterSpec.Builder createMasterKeyBuilder() {
        // Purpose flag 3 combines PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2).
        return new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3);
    }

    public static KeyGenParameterSpec.Builder withKeySize256(KeyGenParameterSpec.Builder builder) {
        return builder.setKeySize(256);
    }

    public static ArraySet newArraySet() {
        return new ArraySet();
    }

    public static Object firstValue(ArraySet arraySet) {
        // Reads index 0, so the set must hold at least one element.
        return arraySet.valueAt(0);
    }

    public static void doNothing() {
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void addToSet(ArraySet arraySet, String str) {
        arraySet.add(str);
    }

    public static boolean shouldShowNotificationRationale(SplashActivity splashActivity) {
        // Platform rule: this is true when a rationale should be shown before asking for
        // POST_NOTIFICATIONS again.
        return splashActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
    }
}
