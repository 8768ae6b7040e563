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
        String string = this.context.getString(R.string.fiserv_url);
        Intrinsics.checkNotNull(string);
        return string;
    }

    // Returns the parameters serialized as a JSON object string.
    @JavascriptInterface
    public final String getMapForm() {
        HashMap mapForm = this.params;
        Intrinsics.checkNotNullParameter(mapForm, "<this>");
        // LinkedHashMap keeps the HashMap's iteration order for the output; that order itself is
        // unspecified.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) mapForm.entrySet()) {
            Object key = entry.getKey();
            String stringValue = (String) entry.getValue();
            linkedHashMap.put(key, stringValue == null ? JsonNull.INSTANCE : new ih.m_2(stringValue, true));
        }
        return cg.s_2.u0((Iterable) linkedHashMap.entrySet(), ",", "{", "}", ih.j_2.y, 24);
    }
}
