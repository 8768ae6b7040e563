/*
 * Starts the welcome activity in a new task that replaces the current one, either plain or aimed
 * at a given fragment and location.
 */
package app.home.state;

import android.content.Context;
import android.content.Intent;

import com.draririo.ev.msp.activities.WelcomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeNavigator {
    public static void openWelcome(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, WelcomeActivity.class);
        // Because the task is cleared, pressing back from welcome leaves the app instead of
        // returning to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openWelcomeWithFragment(Context context, int fragmentId, String idLocation) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("fragmentId", fragmentId);
        // Both extras are always written, so a null idLocation is stored as a null extra.
        intent.putExtra("idLocation", idLocation);
        context.startActivity(intent);
    }
}
