/*
 * Starts the home activity as a fresh task, optionally telling it which fragment to show.
 * launchHome does the work. openHome calls it with every argument defaulted, and navigate passes
 * its arguments through unchanged.
 */
package app.home.state;

import android.content.Context;
import android.content.Intent;

import com.draririo.ev.msp.activities.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

import app.charging.uimodel.UiState;

public final class HomeNavigator {
    // Each set bit of defaultsMask makes the matching argument fall back to its default value.
    public static void launchHome(HomeNavigator homeNavigator, Context context, String extraFragmentName, UiState userStatus, Boolean settingsRefreshLanguage, int previousPage, String idLocation, int defaultsMask) {
        // Bit 2 is extraFragmentName, 4 userStatus, 8 settingsRefreshLanguage, 16 previousPage and
        // 32 idLocation. Bit 1 is not read, so context is never defaulted.
        if ((defaultsMask & 2) != 0) {
            extraFragmentName = null;
        }
        if ((defaultsMask & 4) != 0) {
            userStatus = null;
        }
        if ((defaultsMask & 8) != 0) {
            settingsRefreshLanguage = Boolean.FALSE;
        }
        if ((defaultsMask & 16) != 0) {
            previousPage = 0;
        }
        if ((defaultsMask & 32) != 0) {
            idLocation = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, HomeActivity.class);
        // Home replaces the current task's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The other four extras are written only alongside a fragment name, so without one they
        // are dropped even when given.
        if (extraFragmentName != null) {
            intent.putExtra("extraFragmentName", extraFragmentName);
            intent.putExtra("UserStatus", userStatus);
            intent.putExtra("settingsRefreshLanguage", settingsRefreshLanguage);
            intent.putExtra("previousPage", previousPage);
            intent.putExtra("idLocation", idLocation);
        }
        context.startActivity(intent);
    }

    public final void openHome(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 62 is 2+4+8+16+32, which defaults all five arguments, so the intent carries no extras.
        launchHome(this, context, null, null, null, 0, null, 62);
    }

    /** PaymentBaseFragment's name for launchHome. */
    public static void navigate(HomeNavigator homeNavigator, Context context, String extraFragmentName, UiState userStatus, Boolean settingsRefreshLanguage, int previousPage, String idLocation, int defaultsMask) {
        launchHome(homeNavigator, context, extraFragmentName, userStatus, settingsRefreshLanguage, previousPage, idLocation, defaultsMask);
    }
}
