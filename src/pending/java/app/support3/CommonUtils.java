/*
 * Reads the app's versionCode from the package manager and returns it as a string, falling back to
 * an empty string when the package is not found.
 */
package app.support3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.base.TaggedLogger;

public abstract class CommonUtils {
    public static final TaggedLogger logger = new TaggedLogger("CommonUtils", 0, "");

    public static String getAppVersionCode(Context context) {
        String str;
        try {
            str = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf = String.valueOf(e);
            String concat = app.support2.CommonUtils.appendAndFinish(new StringBuilder(valueOf.length() + "Exception thrown when trying to get app version ".length()), "Exception thrown when trying to get app version ", valueOf);
            // Level 6 is Log.ERROR; the check uses the logger's tag, while the message is written
            // under the CommonUtils tag with the logger's prefix added when one is set.
            if (Log.isLoggable(logger.tag, 6)) {
                String str2 = logger.prefix;
                Log.e("CommonUtils", str2 != null ? str2.concat(concat) : concat);
            }
            // Callers get an empty string, not null or an exception, when the version cannot be
            // read.
            str = "";
        }
        return str;
    }
}
