/*
 * Gives a WebView page two JavaScript-callable values. One is a base URL read from a system
 * property, with the string resource as the default. The other is the parameter map passed at
 * construction, serialized as a JSON object string on each call.
 */
package app.main;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.draririo.ev.msp.slms.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonNull;

public final class WebConfigBridge {
    public final HashMap params;
    public final Context context;

    public WebConfigBridge(Context context, HashMap hashMap) {
        this.params = hashMap;
        this.context = context;
    }

    @JavascriptInterface
    public final String getFiservBaseUrl() {
        // The system property fiserv.url (tests, the README's start) points the form at the stand-in's fiserv/connect page.
        String string = System.getProperty("fiserv.url", this.context.getString(R.string.fiserv_url));
        Intrinsics.checkNotNull(string);
        return string;
    }

    // Returns the parameters serialized as a JSON object string.
    @JavascriptInterface
    public final String getMapForm() {
        HashMap mapForm = this.params;
        Intrinsics.checkNotNullParameter(mapForm, "<this>");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Key order follows the HashMap's iteration order, which is unspecified. A value that is
        // not a String throws ClassCastException at the cast.
        for (Map.Entry entry : (Set<Map.Entry>) mapForm.entrySet()) {
            Object key = entry.getKey();
            String stringValue = (String) entry.getValue();
            // Null values become JSON null and others JSON strings; for example, a map of a to "1"
            // and b to null yields {"a":"1","b":null}.
            linkedHashMap.put(key, stringValue == null ? JsonNull.INSTANCE : kotlinx.serialization.json.JsonElementKt.JsonPrimitive(stringValue));
        }
        return new kotlinx.serialization.json.JsonObject(linkedHashMap).toString();
    }
}
