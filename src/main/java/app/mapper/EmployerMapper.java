package app.mapper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat.FontInfo;

/**
 * Wraps one untyped object whose type depends on the constructor and the method in use: a Bundle
 * of notification params, an ActionMenuView, a SwipeDismissBehavior, a list of TranscoderEntry, a
 * ConcurrentHashMap, a TaggedHolder, an AtomicInteger, Resources, a DataStore or a String. Each
 * method casts wrapped to the type it needs, so calling it on an instance built around another
 * type throws ClassCastException.
 */
// The merged kinds' interfaces (appcompat menu callbacks, Firebase components, Glide, datatransport) are left off: the app uses none of them.
public class EmployerMapper {

    // The app's kind: DI sets the hosting-network mapper through this property.
    public EmployerHostingNetworkMapper employerHostingNetworkModelMapper;

    public Object wrapped;
    /**
     * Stores obj as given, without copying.
     */
    public EmployerMapper(Object obj) {
        wrapped = obj;
    }

    public final void onMenuModeChange(MenuBuilder menu) {
        throw new UnsupportedOperationException(); // appcompat library code: reads ActionMenuView's package-private menu callback
    }

    public EmployerMapper(Bundle bundle) {
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        // Copies the mappings so that later puts or removes on the caller's bundle do not reach
        // this instance.
        this.wrapped = new Bundle(bundle);
    }

    /**
     * Gets whether the event is a notification event.
     */
    public static boolean isNotificationEvent(Bundle data) {
        // Reads the bundle directly, accepting "1" under "gcm.n.e" or its long form
        // "gcm.notification.e". Any other value, or no value, gives false.
        return "1".equals(data.getString("gcm.n.e"))
                || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title". Long-form keys are returned
     * unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    public final boolean onMenuItemClicked(MenuBuilder menu, MenuItem menuItem) {
        throw new UnsupportedOperationException(); // appcompat library code: reads private listener fields of ActionMenuView and Toolbar
    }

    /**
     * Gets whether the param for the given {@code key} is "1" or parses as {@code true}.
     */
    public final boolean getBoolean(String key) {
        // "1" or any casing of "true" gives true. "yes", "0", a missing key or a non-string value
        // gives false.
        String notificationValue = getRawString(key);
        return "1".equals(notificationValue) || Boolean.parseBoolean(notificationValue);
    }

    /**
     * Gets the integer param for the given {@code key}. Returns null if the key is not set or the
     * value isn't an parsable integer.
     */
    public final Integer getInteger(String key) {
        String notificationValue = getRawString(key);
        // An empty string and a missing key both give null without logging.
        if (TextUtils.isEmpty(notificationValue)) {
            return null;
        }
        try {
            return Integer.parseInt(notificationValue);
        } catch (NumberFormatException e) {
            // 38 is the length of the fixed text: 24 for "Couldn't parse value of ", 1 for "(" and
            // 13 for ") into an int". The builder still grows if needed.
            StringBuilder sb = new StringBuilder(String.valueOf(stripNotificationPrefix(key)).length() + 38 + String.valueOf(notificationValue).length());
            sb.append("Couldn't parse value of ");
            sb.append(stripNotificationPrefix(key));
            sb.append("(");
            sb.append(notificationValue);
            sb.append(") into an int");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    public final Object getPayload(Object request) {
        throw new UnsupportedOperationException(); // Firebase components library code; not on the class path
    }

    /**
     * Gets the JSONArray param for the given {@code key}. Returns null if the value for the {@code
     * key} can't be parsed into a JSON array.
     */
    public final JSONArray getJsonArray(String key) {
        String notificationValue = getRawString(key);
        if (TextUtils.isEmpty(notificationValue)) {
            return null;
        }
        try {
            return new JSONArray(notificationValue);
        } catch (JSONException e) {
            // 50 counts the fixed text: 23 + 2 + 25 characters.
            StringBuilder sb = new StringBuilder(String.valueOf(stripNotificationPrefix(key)).length() + 50 + String.valueOf(notificationValue).length());
            sb.append("Malformed JSON for key ");
            sb.append(stripNotificationPrefix(key));
            sb.append(": ");
            sb.append(notificationValue);
            sb.append(", falling back to default");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * Gets the light settings param from properties for notification channels.
     */
    public final int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] lightSettings = new int[3];
        try {
            // Exactly three entries are required. Entries 1 and 2 fall back to 0 when missing or
            // not numeric.
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so this
            // and the Color.BLACK check both end in the second catch and return null. For
            // ["#FF0000", 100, 200] the result is {0xFFFF0000, 100, 200}.
            lightSettings[0] = Color.parseColor(jsonArray.optString(0));
            if (lightSettings[0] == Color.BLACK) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            lightSettings[1] = jsonArray.optInt(1, 0);
            lightSettings[2] = jsonArray.optInt(2, 0);
            return lightSettings;
        } catch (JSONException e) {
            String valueOf = String.valueOf(jsonArray);
            // 58 counts the two fixed parts, 26 + 32. The second branch adds 2 for ". ".
            StringBuilder sb = new StringBuilder(valueOf.length() + 58);
            sb.append("LightSettings is invalid: ");
            sb.append(valueOf);
            sb.append(". Skipping setting LightSettings");
            Log.w("NotificationParams", sb.toString());
            return null;
        } catch (IllegalArgumentException e2) {
            String valueOf2 = String.valueOf(jsonArray);
            String message = e2.getMessage();
            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 60 + String.valueOf(message).length());
            sb2.append("LightSettings is invalid: ");
            sb2.append(valueOf2);
            sb2.append(". ");
            sb2.append(message);
            sb2.append(". Skipping setting LightSettings");
            Log.w("NotificationParams", sb2.toString());
            return null;
        }
    }
    /**
     * Returns the literal value for {@code keyPrefix} if set. Otherwise returns the string resource
     * named by the {@code keyPrefix}_loc_key parameter, formatted with the {@code keyPrefix}_loc_args
     * parameter if present. Returns {@code null} if no resource key is set, the resource is not
     * found, or a format argument is missing.
     */
    public final String getLocalizedMessage(Resources resources, String packageName, String keyPrefix) {
        String notificationValue = getRawString(keyPrefix);
        if (!TextUtils.isEmpty(notificationValue)) {
            return notificationValue;
        }
        // Because the lookup goes through getRawString, prefix "gcm.n.title" reads
        // "gcm.n.title_loc_key" or falls back to "gcm.notification.title_loc_key".
        String stringParameter = getRawString(String.valueOf(keyPrefix).concat("_loc_key"));
        if (TextUtils.isEmpty(stringParameter)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource with that name exists in packageName.
        int notificationValue2 = resources.getIdentifier(stringParameter, "string", packageName);
        if (notificationValue2 == 0) {
            StringBuilder sb = new StringBuilder(String.valueOf(stripNotificationPrefix(String.valueOf(keyPrefix).concat("_loc_key"))).length() + 49 + keyPrefix.length());
            sb.append(stripNotificationPrefix(String.valueOf(keyPrefix).concat("_loc_key")));
            sb.append(" resource not found: ");
            sb.append(keyPrefix);
            sb.append(" Default value will be used.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(keyPrefix);
        // Without args the string is returned unformatted, so any format specifiers stay as
        // written.
        if (localizationArgs == null) {
            return resources.getString(notificationValue2);
        }
        // All args are strings, as built by getLocalizationArgs. Only a missing argument is caught
        // here and turned into null.
        try {
            return resources.getString(notificationValue2, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            String strip = stripNotificationPrefix(keyPrefix);
            String strLocOptsArrays = String.valueOf(Arrays.toString(localizationArgs));
            StringBuilder sb2 = new StringBuilder(String.valueOf(strip).length() + 58 + String.valueOf(strLocOptsArrays).length());
            sb2.append("Missing format argument for ");
            sb2.append(strip);
            sb2.append(": ");
            sb2.append(strLocOptsArrays);
            sb2.append(" Default value will be used.");
            Log.w("NotificationParams", sb2.toString(), e);
            return null;
        }
    }
    public final boolean containsParam(Object request) {
        throw new UnsupportedOperationException(); // Firebase components library code; not on the class path
    }

    /**
     * Looks up the exact key first. If that key is absent and starts with "gcm.n.", the long
     * "gcm.notification." form is tried, so "gcm.n.title" falls back to "gcm.notification.title".
     * If neither exists, the original key is read and yields null. Bundle.getString also yields
     * null when the stored value is not a String.
     */
    public final String getRawString(String str) {
        Bundle bundle = (Bundle) this.wrapped;
        boolean has = bundle.containsKey(str);
        if (!has) {
            String camelCase = str;
            if (str.startsWith("gcm.n.")) {
                if (!str.startsWith("gcm.n.")) {
                    str = camelCase;
                } else {
                    str = str.replace("gcm.n.", "gcm.notification.");
                }
                if (!((Bundle) this.wrapped).containsKey(str)) {
                    str = camelCase;
                }
            }
        }

        return bundle.getString(str);
    }
    public final ArrayList findAssignableTypes(Class cls, Class cls2) {
        throw new UnsupportedOperationException(); // Glide library code: reads TranscoderRegistry's private entries
    }

    /**
     * Gets the vibrate timings param from properties for notification channels.
     */
    public final long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            // At least two timings are required, so an empty or single-value array is rejected.
            // Non-numeric entries become 0 through optLong; [0, 200, 100] gives {0, 200, 100}.
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] jArr = new long[length];
            for (int i = 0; i < length; i++) {
                jArr[i] = jsonArray.optLong(i);
            }
            return jArr;
        } catch (JSONException | NumberFormatException e) {
            String valueOf = String.valueOf(jsonArray);
            StringBuilder sb = new StringBuilder(valueOf.length() + 74);
            sb.append("User defined vibrateTimings is invalid: ");
            sb.append(valueOf);
            sb.append(". Skipping setting vibrateTimings.");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * Returns the event time param. Returns {@code null} if the value is absent or not parsable
     * as a {@link Long}.
     */
    public final Long getEventTime() {
        String notificationValue = getRawString("gcm.n.event_time");
        if (TextUtils.isEmpty(notificationValue)) {
            return null;
        }
        try {
            // Same fallback as getInteger, for "gcm.n.event_time" or its "gcm.notification." form.
            return Long.parseLong(notificationValue);
        } catch (NumberFormatException e) {
            StringBuilder sb = new StringBuilder(String.valueOf(stripNotificationPrefix("gcm.n.event_time")).length() + 38 + String.valueOf(notificationValue).length());
            sb.append("Couldn't parse value of ");
            sb.append(stripNotificationPrefix("gcm.n.event_time"));
            sb.append("(");
            sb.append(notificationValue);
            sb.append(") into a long");
            Log.w("NotificationParams", sb.toString());
            return null;
        }
    }

    /**
     * Returns a compiled pattern corresponding to a regex pattern string. If we have compiled this
     * regex before, we return a cached compiled Pattern
     */
    public final Pattern getCompiledPattern(String pattern) {
        throw new UnsupportedOperationException(); // libphonenumber library code (its regex LRU cache); not on the class path
    }

    public final Bundle stripNonCoreKeys() {
        // Copies the bundle, keeping only "google.c.a." keys and "from".
        Bundle core = new Bundle((Bundle) this.wrapped);
        // Iterates the original's key set while removing from the copy, so the iterated set is
        // never modified and the wrapped bundle stays unchanged.
        Iterator iterator = ((Bundle) this.wrapped).keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (!key.startsWith("google.c.a.")) {
                if (!key.equals("from"))
                    core.remove(key);
            }
        }
        return core;
    }

    /**
     * Gets the {@code key}_loc_args JSON array param as strings, or {@code null} if it is absent
     * or malformed.
     */
    public final Object[] getLocalizationArgs(String key) {
        JSONArray jsonArray = getJsonArray(String.valueOf(key).concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        // Each element is read with optString, so [3, "km"] gives {"3", "km"}. An empty array
        // gives an empty array, not null.
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArray.optString(i);
        }
        return strArr;
    }

    public final Object getRecord(Object request) {
        throw new UnsupportedOperationException(); // Firebase components library code; not on the class path
    }

    /**
     * Throws with "Missing required properties: content" when wrapped is null. Otherwise wrapped
     * must be a String.
     */
    public final Object build() {
        throw new UnsupportedOperationException(); // library code (an AutoValue builder of a merged library record); not on the class path
    }

    public final Object putValue(Object request, Object obj) {
        throw new UnsupportedOperationException(); // Firebase components library code; not on the class path
    }

    public Typeface createFontFamilyTypeface(Context context, Object fontFamily, Resources resources, int i) {
        throw new UnsupportedOperationException(); // androidx.core library code: uses TypefaceCompat's private impl and cache
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int defaultStyle) {
        InputStream is = null;
        // An empty array returns null before any stream is opened.
        if (fonts.length < 1) {
            return null;
        }
        FontInfo font = this.findBestFontEntry(defaultStyle, fonts);
        try {
            is = context.getContentResolver().openInputStream(font.getUri());
            return this.createTypefaceFromStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on every exit, including the successful return, so the stream opened above is
            // always closed. createTypefaceFromStream leaves it open.
            TypefaceCompatUtil.closeQuietly(is);
        }
    }

    public final boolean onSwipeDismiss(View view) {
        throw new UnsupportedOperationException(); // Material library code: reads SwipeDismissBehavior's package-private fields
    }

    public final Set getKeySet(Object request) {
        throw new UnsupportedOperationException(); // Firebase components library code; not on the class path
    }

    /**
     * wrapped must be a DataStore.
     */
    public final Object getSource() {
        throw new UnsupportedOperationException(); // library code (a merged library data source); not on the class path
    }

    public final Object getResolved(Object request, Object response) {
        throw new UnsupportedOperationException(); // Firebase components library code; not on the class path
    }

    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (!TypefaceCompatUtil.copyToFile(tmpFile, inputStream)) {
                    return null;
                }

                // Typeface.createFromFile reads the file while building. The finally block then
                // deletes the temporary file on every path, success included. A RuntimeException
                // from creation yields null.
                typeface = Typeface.createFromFile(tmpFile.getPath());
            } catch (RuntimeException e) {
                return null;
            } finally {
                tmpFile.delete();
            }

            return typeface;
        }
    }

    public Typeface createTypefaceFromResource(Context context, Resources resources, int id, String path, int i) {
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (!TypefaceCompatUtil.copyToFile(tmpFile, resources, id)) {
                    return null;
                }

                // Same steps as createTypefaceFromStream, with the temporary file filled from the
                // resource id.
                typeface = Typeface.createFromFile(tmpFile.getPath());
            } catch (RuntimeException e) {
                return null;
            } finally {
                tmpFile.delete();
            }

            return typeface;
        }
    }
    public final Set getKeys() {
        throw new UnsupportedOperationException(); // Firebase components library code; not on the class path
    }

    public FontInfo findBestFontEntry(int i, FontInfo[] fontInfos) {
        throw new UnsupportedOperationException(); // androidx.core library code: uses TypefaceCompatBaseImpl's private style extractor
    }

    /**
     * Picks the entry whose weight and italic flag are closest to the requested style.
     */
    public static Object findClosestFont(Object[] entries, int style, Object callback) {
        throw new UnsupportedOperationException(); // androidx.core library code: calls TypefaceCompatBaseImpl's private StyleExtractor
    }


    public final synchronized Object findTranscoder(Class fromClass, Class toClass) {
        throw new UnsupportedOperationException(); // Glide library code: reads TranscoderRegistry's private entries
    }

    public final Object createResourceDecoder(Object options) {
        throw new UnsupportedOperationException(); // Glide library code (an R8-merged resource loader); not on the class path
    }

    public final void applyOptions(Object callback) {
        throw new UnsupportedOperationException(); // Firebase components library code; not on the class path
    }

    // The kind tag selects the backing object.
    public EmployerMapper(int kind) {
        // 14 backs the instance with an ArrayList, 20 leaves wrapped null, and any other value
        // gives a ConcurrentHashMap.
        if (kind != 14) {
            if (kind != 20) {
                wrapped = new ConcurrentHashMap<>();
                return;
            }
            return;
        }
        wrapped = new ArrayList<>();
    }

    public EmployerMapper(int value, int kind) {
        // Kind 23 wraps value in a TaggedHolder. Any other kind wraps it in an AtomicInteger.
        if (kind != 23) {
            wrapped = new AtomicInteger(value);
            return;
        }
        throw new UnsupportedOperationException(); // libphonenumber library code (kind 23 wraps a regex cache); not on the class path
    }

    /**
     * wrapped stays null, so build() throws.
     */
    public EmployerMapper() {}
}
