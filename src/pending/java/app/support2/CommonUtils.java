/*
 * Stateless static helpers that map small integer codes to names or values, run a Requester after
 * attaching a holder's profile record, build strings (including map-layer error text), and set
 * expression properties on map style layers. The request helpers all attach first and execute
 * second, and differ only in what they return. The code lookups either throw on an unknown code or
 * return the text "null", depending on the method.
 */
package app.support2;

import app.support.Requester;
import app.support.TaggedHolder;

import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.generated.CircleLayer;
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer;
import com.mapbox.maps.extension.style.layers.generated.FillLayer;
import com.mapbox.maps.extension.style.layers.generated.HillshadeLayer;
import com.mapbox.maps.extension.style.layers.generated.LineLayer;
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer;
import com.mapbox.maps.extension.style.layers.generated.ModelLayer;
import com.mapbox.maps.extension.style.layers.generated.RasterLayer;
import com.mapbox.maps.extension.style.layers.generated.RasterParticleLayer;
import com.mapbox.maps.extension.style.layers.generated.SkyLayer;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.extension.style.layers.properties.PropertyValue;

import ja.OwnedFlow;

import lb.Intrinsics;

import n1.BottomSheetBase;
import n1.BottomSheetListener;

public abstract class CommonUtils {
    /**
     * Shifts codes 1 to 5 down by one, so level 3 gives 2L. Any other value reaches throw null,
     * which throws a NullPointerException.
     */
    public static long levelToLong(int level) {
        switch (level) {
            case 1: return 0L;
            case 2: return 1L;
            case 3: return 2L;
            case 4: return 3L;
            case 5: return 4L;
            default: throw null;
        }
    }

    /**
     * When b is the BottomSheetListener.Companion instance, compared by identity, a is returned
     * unchanged; otherwise both are wrapped in a new BottomSheetBase.
     */
    public static BottomSheetListener combine(BottomSheetListener a, BottomSheetListener b) {
        Intrinsics.l(b, "other");
        return b == BottomSheetListener.Companion ? a : new BottomSheetBase(a, b);
    }

    /**
     * Float.floatToIntBits gives one bit pattern for every NaN but different patterns for 0.0f and
     * -0.0f. The sum and product wrap on overflow. Example: 0.0f with seed 7 and multiplier 31
     * gives (0 + 7) × 31 = 217.
     */
    public static int hashFloat(float value, int seed, int multiplier) {
        int bits = Float.floatToIntBits(value);
        return (bits + seed) * multiplier;
    }

    /**
     * Unknown codes return the four-letter string null, not a null reference, so a null check on
     * the result never catches them.
     */
    public static String sourceTypeName(int type) {
        switch (type) {
            case 1: return "SOURCE";
            case 2: return "TRANSFORMED";
            case 3: return "NONE";
            default: return "null";
        }
    }

    /**
     * The flow returned by execute is discarded; after the request has run, the caller gets a flow
     * built from extra instead.
     */
    public static OwnedFlow sendRequestWithPayload(TaggedHolder holder, Requester requester, String extra) {
        requester.attach(holder.toProfileRecord());
        requester.execute();
        return OwnedFlow.of(extra);
    }

    /**
     * attach must come before execute so the request carries the holder's profile record; the
     * result is the flow that execute returns.
     */
    public static OwnedFlow sendRequest(TaggedHolder holder, Requester requester) {
        requester.attach(holder.toProfileRecord());
        return requester.execute();
    }

    /**
     * Appends the layer id, separator, exception message and label in that order. For example, id
     * roads, separator ": ", message bad value and label ")" add roads: bad value) to sb, and a
     * null message appends null. The return value is the layer id, not the built text. Each
     * overload below repeats this body for another layer class.
     */
    public static String appendLayerError(CircleLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(FillExtrusionLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(FillLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(HillshadeLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(LineLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(LocationIndicatorLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(ModelLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(RasterLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(RasterParticleLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(SkyLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}
public static String appendLayerError(SymbolLayer layer, StringBuilder sb, String separator, RuntimeException ex, String label) {
    sb.append(layer.getLayerId());
    sb.append(separator);
    sb.append(ex.getMessage());
    sb.append(label);
    return layer.getLayerId();
}

    /**
     * Example: prefix level and value 3 give level3.
     */
    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Returns the builder itself so the caller can keep appending; concatWithInt below builds the
     * same text and converts it to a String.
     */
    public static StringBuilder newStringBuilder(String p, int v, String s) {
        return new StringBuilder(p).append(v).append(s);
    }

    public static String concatWithInt(String p, int v, String s) {
        return new StringBuilder(p).append(v).append(s).toString();
    }

    /**
     * Accepts codes 1 to 3 only; any other value throws a NullPointerException through throw null.
     */
    public static String lifetimeName(int type) {
        switch (type) {
            case 1: return "Singleton";
            case 2: return "Factory";
            case 3: return "Scoped";
            default: throw null;
        }
    }

    /**
     * A zero flag throws a NullPointerException built from name, after passing it to a helper; any
     * non-zero value returns without effect.
     */
    public static void checkParameter(int openQuote, String name) {
        if (openQuote == 0) {
            NullPointerException exception = new NullPointerException(Intrinsics.o(name));
            Intrinsics.w(Intrinsics.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Uses the same attach-then-execute order as sendRequest, with the result ignored.
     */
    public static void sendVoid(TaggedHolder holder, Requester requester) {
        requester.attach(holder.toProfileRecord());
        requester.execute();
    }

    /**
     * Accepts codes 1 and 2 only; anything else gives the string null.
     */
    public static String stopReasonName(int reason) {
        switch (reason) {
            case 1: return "BoundReached";
            case 2: return "Finished";
            default: return "null";
        }
    }

    /**
     * A null Integer appends as null. The result is the builder's whole contents, including any
     * text added before this call.
     */
    public static String appendInteger(StringBuilder sb, Integer i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Codes 1 to 4 have names; other codes return the string null.
     */
    public static String resultCodeName(int code) {
        switch (code) {
            case 1: return "OK";
            case 2: return "TRANSIENT_ERROR";
            case 3: return "FATAL_ERROR";
            case 4: return "INVALID_PAYLOAD";
            default: return "null";
        }
    }

    /**
     * Like appendInteger, returns everything the builder holds, not only s1 and s2.
     */
    public static String appendAndFinish(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    /**
     * The property named name is set from expr2. expr and outerPath go only to the first helper
     * call, so expr itself is not applied to the layer.
     */
    public static void setExpressionProperty(Expression expr, String outerPath, String name, Expression expr2, FillExtrusionLayer layer) {
        Intrinsics.l(expr, outerPath);
        layer.setProperty$extension_style_release(new PropertyValue<>(name, expr2));
    }

    /**
     * Takes the same steps for LineLayer here and for SymbolLayer next.
     */
    public static void setExpressionProperty(Expression expr, String outerPath, String name, Expression expr2, LineLayer layer) {
        Intrinsics.l(expr, outerPath);
        layer.setProperty$extension_style_release(new PropertyValue<>(name, expr2));
    }

    public static void setExpressionProperty(Expression expr, String outerPath, String name, Expression expr2, SymbolLayer layer) {
        Intrinsics.l(expr, outerPath);
        layer.setProperty$extension_style_release(new PropertyValue<>(name, expr2));
    }
}
