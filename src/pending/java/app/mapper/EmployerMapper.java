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

import accessibility.SettingsListener;
import appbar.ToolbarActionHost;
import behavior.DismissListener;
import callbacks.TaggedAdapter;
import app.account.TaggedWrapper;
import app.camera.Callback;
import config.DataAccess;
import app.support.DataStore;
import app.support.Request;
import app.support.Response;
import app.support.TaggedHolder;
import fileutil.ExceptionFactory;
import font.FontEntry;
import font.FontFamily;
import fontprovider.FontInfo;
import helpers.AppendUtilsAlt;
import loader.DecodeOptions;
import loader.ResourceSession;
import loader.Session;
import loader.SessionDefaults;
import loader.SessionHolder;
import menu.MenuCallback;
import menu.MenuModel;
import model.ContentRecord;
import ub.FontResolverHolder;
import transcode.IdentityTransformation;
import transcode.ResourceTransformation;
import transcode.TranscoderEntry;
import typeface.FontStyleResolver;
import typeface.TypefaceRegistry;
import viewutil.ViewHelper;
import viewutil.ViewLayoutHelper;
import widget.HistoryFilterContinuation;
import widget.ItemClickListener;

/**
 * Wraps one untyped object whose type depends on the constructor and the method in use: a Bundle
 * of notification params, an ActionMenuView, a SwipeDismissBehavior, a list of TranscoderEntry, a
 * ConcurrentHashMap, a TaggedHolder, an AtomicInteger, Resources, a DataStore or a String. Each
 * method casts wrapped to the type it needs, so calling it on an instance built around another
 * type throws ClassCastException.
 */
public class EmployerMapper implements HistoryFilterContinuation, MenuCallback, DataAccess, SessionHolder, SettingsListener {

    public Object wrapped;
    /**
     * Stores obj as given, without copying.
     */
    public EmployerMapper(Object obj) {
        wrapped = obj;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        // Forwards only when a callback is set. Otherwise the mode change is ignored.
        MenuCallback callback = ((ActionMenuView) wrapped).a0;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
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

    @Override
    public final boolean onMenuItemClicked(MenuModel menu, MenuItem menuItem) {
        ItemClickListener clickListener = ((ActionMenuView) wrapped).f0;
        if (clickListener != null) {
            FontResolverHolder holder = (FontResolverHolder) clickListener;
            Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar) holder.value).l0.y).iterator();
            // Any registered entry ends in an error.
            if (iterator.hasNext()) {
                AppendUtilsAlt.rejectElement(iterator.next());
                throw null;
            }
            HistoryFilterContinuation listener = ((Toolbar) holder.value).n0;
            // The listener must be an EmployerMapper wrapping a ToolbarActionHost. The result is
            // true only when its window callback handles the item, with 0 as the first argument.
            // With no click listener set, false is returned.
            if (listener != null && ((ToolbarActionHost) ((EmployerMapper) listener).wrapped).windowCallback.onMenuItemSelected(0, menuItem)) {
                return true;
            }
        }
        return false;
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

    @Override
    public final Object getPayload(Request request) {
        return AppendUtilsAlt.getPayload(this, request);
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
    @Override
    public final boolean containsParam(Request request) {
        return AppendUtilsAlt.containsParam(this, request);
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
        ArrayList arrayList;
        // Uses the same lock as findTranscoder, which is synchronized on this.
        synchronized (this) {
            arrayList = new ArrayList();
            // When cls already is a cls2, the result is just [cls2] and the entries are not
            // consulted. A new list is built on each call.
            if (cls2.isAssignableFrom(cls)) {
                arrayList.add(cls2);
            } else {
                // Entries are scanned in list order and each target class is added once, so two
                // entries producing the same toClass yield one element.
                for (TranscoderEntry entry : (List<TranscoderEntry>) this.wrapped) {
                    if (entry.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                        arrayList.add(entry.toClass);
                    }
                }
            }
        }
        return arrayList;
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
        Object obj;
        obj = this.wrapped;
        // Only the lookup runs under the holder's lock. Compiling happens outside it, so two
        // threads that miss together may each compile the same pattern and both hand it to
        // putPattern. Pattern.compile throws PatternSyntaxException for an invalid regex, and
        // nothing is stored then.
        synchronized (((TaggedHolder) obj)) {
            obj = ((LinkedHashMap) ((TaggedHolder) obj).payload).get(pattern);
        }

        Pattern regexp = (Pattern) obj;

        if (regexp == null) {
            regexp = Pattern.compile(pattern);
            ((TaggedHolder) this.wrapped).putPattern(pattern, regexp);
        }
        return regexp;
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

    @Override
    public final Response getRecord(Request request) {
        return AppendUtilsAlt.getRecord(this, request);
    }

    /**
     * Throws with "Missing required properties: content" when wrapped is null. Otherwise wrapped
     * must be a String.
     */
    public final ContentRecord build() {
        String str = "";
        if (this.wrapped == null) {
            str = str + " content";
        }
        if (str.isEmpty()) {
            return new ContentRecord((String) this.wrapped);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    @Override
    public final Object putValue(Request request, Object obj) {
        return AppendUtilsAlt.putValue(this, request, obj);
    }

    public Typeface createFontFamilyTypeface(Context context, FontFamily fontFamily, Resources resources, int i) {
        TaggedAdapter styleResolver = new TaggedAdapter(8, this);
        // Returns null when fontFamily.entries is empty, since findClosestFont then finds nothing.
        FontEntry findBestFont83 = (FontEntry) findClosestFont(fontFamily.entries, i, styleResolver);
        if (findBestFont83 == null) {
            return null;
        }
        int fontNumber = findBestFont83.resourceId;
        String div = findBestFont83.fileName;
        Typeface typeface = TypefaceRegistry.impl.createTypefaceFromResource(context, resources, fontNumber, div, i);
        if (typeface != null) {
            String key = TypefaceRegistry.createKey(resources, fontNumber, div, 0, i);
            TypefaceRegistry.cache.put(key, typeface);
        }
        long nativePtr = 0;
        if (typeface != null) {
            try {
                // Reads Typeface's private native_instance field by reflection. When the field is
                // missing or inaccessible, the pointer stays 0 and nothing is recorded, but the
                // typeface is still returned.
                Field field = Typeface.class.getDeclaredField("native_instance");
                field.setAccessible(true);
                nativePtr = ((Number) field.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // Maps the native pointer to fontFamily in the wrapped ConcurrentHashMap. A zero pointer
        // is never stored.
        if (nativePtr != 0L) {
            ((ConcurrentHashMap) this.wrapped).put(nativePtr, fontFamily);
        }

        return typeface;
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int defaultStyle) {
        InputStream is = null;
        // An empty array returns null before any stream is opened.
        if (fonts.length < 1) {
            return null;
        }
        FontInfo font = this.findBestFontEntry(defaultStyle, fonts);
        try {
            is = context.getContentResolver().openInputStream(font.uri);
            return this.createTypefaceFromStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            // Runs on every exit, including the successful return, so the stream opened above is
            // always closed. createTypefaceFromStream leaves it open.
            ExceptionFactory.closeQuietly(is);
        }
    }

    @Override
    public final boolean onSwipeDismiss(View view) {
        // Nothing is moved or hidden when s(view) returns false.
        if (!((SwipeDismissBehavior) wrapped).s(view)) {
            return false;
        }
        WeakHashMap viewMap = ViewHelper.viewMap;
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = ViewLayoutHelper.getLayoutDirection(view) == 1;
        int i = ((SwipeDismissBehavior) wrapped).d;
        // The view slides left by its width when d is 0 in RTL or 1 in LTR, and right otherwise.
        // With width 300, d 0 and RTL, the offset is -300.
        ViewHelper.offsetHorizontal(view, (i == 0 && isRtl) || (i == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
        // Alpha 0 hides the view before the listener runs.
        view.setAlpha(0.0f);
        DismissListener listener = ((SwipeDismissBehavior) wrapped).b;
        if (listener != null) {
            listener.hideView(view);
        }
        return true;
    }

    @Override
    public final Set getKeySet(Request request) {
        return AppendUtilsAlt.getKeySet(this, request);
    }

    /**
     * wrapped must be a DataStore.
     */
    @Override
    public final DataStore getSource() {
        return (DataStore) wrapped;
    }

    @Override
    public final Object getResolved(Request request, Response response) {
        return AppendUtilsAlt.getResolved(this, request, response);
    }

    public Typeface createTypefaceFromStream(Context context, InputStream inputStream) {
        File tmpFile = ExceptionFactory.getTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (!ExceptionFactory.copyStreamToFile(tmpFile, inputStream)) {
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
        File tmpFile = ExceptionFactory.getTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (!ExceptionFactory.copyResourceToFile(tmpFile, resources, id)) {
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
    @Override
    public final Set getKeys() {
        return AppendUtilsAlt.getKeys(this);
    }

    public FontInfo findBestFontEntry(int i, FontInfo[] fontInfos) {
        return (FontInfo) findClosestFont(fontInfos, i, new TaggedWrapper(8, this));
    }

    /**
     * Picks the entry whose weight and italic flag are closest to the requested style.
     */
    public static Object findClosestFont(Object[] entries, int style, FontStyleResolver callback) {
        // Bit 0 of style picks weight 700 over 400, and bit 1 asks for italic, matching
        // Typeface.BOLD and Typeface.ITALIC.
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean isItalic = (style & 2) != 0;
        Object closest = null;
        int closestDistance = Integer.MAX_VALUE;
        Object[] candidates = entries;
        int count = entries.length;

        for (int entry = 0; entry < count; ++entry) {
            Object entry1 = candidates[entry];
            // The weight distance is doubled so that any weight difference outweighs an italic
            // mismatch, which adds only 1. For style 3 (700, italic), an entry at 600 italic
            // scores 200 and one at 700 upright scores 1, so the upright entry wins.
            int dist = Math.abs(callback.getWeight(entry1) - targetWeight) * 2;
            dist += callback.isItalic(entry1) == isItalic ? 0 : 1;
            // The strict comparison keeps the earliest entry on a tie. An empty array returns
            // null.
            if (closest == null || closestDistance > dist) {
                closest = entry1;
                closestDistance = dist;
            }
        }

        return closest;
    }


    public final synchronized ResourceTransformation findTranscoder(Class fromClass, Class toClass) {
        // When no conversion is needed, the identity transformation is returned without consulting
        // the entries.
        if (toClass.isAssignableFrom(fromClass)) {
            return IdentityTransformation.INSTANCE;
        }

        // The first entry in list order wins when its source accepts fromClass and its output is a
        // toClass. With no such entry, IllegalArgumentException is thrown.
        for (Object item : (List) this.wrapped) {
            TranscoderEntry entry =
                    (TranscoderEntry) item;
            if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass)) {
                return entry.transcoder;
            }
        }

        throw new IllegalArgumentException("No transcoder registered to transcode from "
                + fromClass + " to " + toClass);
    }

    @Override
    public final Session createResourceDecoder(DecodeOptions options) {
        // wrapped must be Resources.
        return new ResourceSession((Resources) this.wrapped, SessionDefaults.DEFAULT);
    }

    @Override
    public final void applyOptions(Callback callback) {
        AppendUtilsAlt.applyOptions(this, callback);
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
        wrapped = new TaggedHolder(value);
    }

    /**
     * wrapped stays null, so build() throws.
     */
    public EmployerMapper() {}
}
