/*
 * Static helpers with no shared state, each callable on its own. Several methods map small 1-based
 * int codes to constant names: some return the literal string "null" for unknown codes and others
 * throw. The rest merge or resolve spec values, convert sp and packed size values through a
 * density object, fold strings and lists into hash-style ints, append values to a StringBuilder,
 * and run a decoder on a holder's config record before flushing it.
 */
package app.state;

import android.view.View;

import app.support.ConfigDecoder;
import app.support.TaggedHolder;
import app.account.TransformingCollector;
import config.ConfigResult;

import java.util.List;

public abstract class ConversionHelpers {

    /**
     * Codes 1 to 10 map in the listed order. Any other code, including 0 or a negative, returns
     * the four-letter string "null" rather than a null reference, so the result can be
     * concatenated without a null check.
     */
    public static String inflateStateName(int state) {
        switch (state) {
            case 1:
                return "HEADER";
            case 2:
                return "HEADER_EXTRA_LEN";
            case 3:
                return "HEADER_EXTRA";
            case 4:
                return "HEADER_NAME";
            case 5:
                return "HEADER_COMMENT";
            case 6:
                return "HEADER_CRC";
            case 7:
                return "INITIALIZE_INFLATER";
            case 8:
                return "INFLATING";
            case 9:
                return "INFLATER_NEEDS_INPUT";
            case 10:
                return "TRAILER";
            default:
                return "null";
        }
    }

    /**
     * Only 1 and 2 are known. Other codes fall back to the string "null", as in inflateStateName.
     */
    public static String bodyPartName(int part) {
        switch (part) {
            case 1:
                return "HEADER";
            case 2:
                return "BODY";
            default:
                return "null";
        }
    }

    /**
     * Same fallback rule: 1 and 2 are named, and everything else gives the string "null".
     */
    public static String protocolName(int protocol) {
        switch (protocol) {
            case 1:
                return "TLS";
            case 2:
                return "PLAINTEXT";
            default:
                return "null";
        }
    }

    /**
     * Same fallback rule: 1 and 2 are named, and everything else gives the string "null".
     */
    public static String directionName(int direction) {
        switch (direction) {
            case 1:
                return "INBOUND";
            case 2:
                return "OUTBOUND";
            default:
                return "null";
        }
    }

    // previous wins where it is set; a NaN value in previous falls back to spec's.
    public static t2.d0_2 mergeSpec(t2.d0_2 spec,
                                    t2.d0_2 previous) {
        // When both are t2.c_2, the result keeps previous's field a and takes previous.a() as its
        // value. If that value is NaN, the result of new t2.c0_2(spec, 0).invoke(), read as a
        // Number, is used instead.
        if ((spec instanceof t2.c_2) && previous instanceof t2.c_2) {
            t2.c_2 next = (t2.c_2) previous;
            float value = previous.a();
            value = Float.isNaN(value) ? ((Number) new t2.c0_2(spec, 0).invoke()).floatValue() : value;
            spec = new t2.c_2(next.a, value);
        } else if ((spec instanceof t2.c_2) && !(previous instanceof t2.c_2)) {
            // Only spec is a t2.c_2, so spec is returned unchanged, even when previous is null.
            spec = spec;
        } else if (!(spec instanceof t2.c_2) && (previous instanceof t2.c_2)) {
            // Only previous is a t2.c_2, so it replaces spec as is.
            spec = previous;
        } else {
            // Neither is a t2.c_2, so the result comes from previous.c with a t2.c0_2 built over
            // spec and selector 1. A null previous throws NullPointerException here.
            spec = previous.c(new t2.c0_2(spec, 1));
        }
        return spec;
    }

    public static int toPixelInt(u2.c_2 density, float value) {
        // Either infinity after density.s becomes Integer.MAX_VALUE; finite values are handed to
        // ua.d_2.f.
        value = density.s(value);
        return Float.isInfinite(value) ? Integer.MAX_VALUE : ua.d_2.f(value);
    }

    public static t2.d0_2 resolveIfUnset(t2.d0_2 spec,
                                         mg.a_2 fallback) {
        // fallback is invoked only when lb.r_2.d(spec, t2.b0_2.a) is true, so its work is skipped
        // whenever spec is returned.
        return lb.r_2.d(spec, t2.b0_2.a) ? (t2.d0_2) fallback.invoke() : spec;
    }

    public static float spToPx(long sp, u2.c_2 density) {
        // The type part of the packed long must match 4294967296L, or an IllegalStateException is
        // thrown before any scaling.
        long type = u2.q_2.b(sp);
        u2.s_2.Companion.getClass();
        if (!u2.s_2.a(type, 4294967296L))
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        float value = u2.q_2.c(sp);
        // For example, a value of 2 with p() of 1.5 and d() of 2 gives 6.
        return density.d() * (density.p() * value);
    }

    public static long dpSizeToSize(long size, u2.c_2 density) {
        u2.j_2.Companion.getClass();
        long unspecified = u2.j_2.b;
        // The unspecified sentinel returns r1.k_2.c directly, without unpacking.
        if (size == unspecified) {
            r1.k_2.Companion.getClass();
            return r1.k_2.c;
        }
        if (size == unspecified)
            throw new IllegalStateException("DpSize is unspecified".toString());
        // The upper 32 bits hold the width's float bits and the lower 32 bits the height's. Each
        // is passed through density.s and then packed by d0.h_2.b.
        float width = density.s(Float.intBitsToFloat((int) (size >> 32)));
        if (size == unspecified)
            throw new IllegalStateException("DpSize is unspecified".toString());
        return d0.h_2.b(width, density.s(Float.intBitsToFloat((int) (size & 4294967295L))));
    }

    public static final void invokeWithOne(s1.m_2 container, s1.i0_2 child) {
        s1.p_2.Companion.getClass();
        container.a(child, 1);
    }

    public static final int parseIndex(int raw) {
        // Values 1 to 4 return themselves. Anything else throws NullPointerException through throw
        // null.
        switch (raw) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw null;
        }
    }

    public static String clockTypeName(int dayOfWeek) {
        // Unlike the "null"-returning lookups, codes other than 1 and 2 throw
        // NullPointerException.
        switch (dayOfWeek) {
            case 1:
                return "BASE";
            case 2:
                return "REALTIME";
            default:
                throw null;
        }
    }

    public static final int hashMix(String s, int count, int base) {
        // Int overflow wraps. For example, "ab" hashes to 3105, so count 2 and base 31 give 3107 *
        // 31 = 96317.
        return (s.hashCode() + count) * base;
    }

    public static final int hashMixList(List items, int base, int seed) {
        // Here base is added and seed is multiplied, the reverse of hashMix's naming. An empty
        // list hashes to 1, so base 0 and seed 31 give 31.
        return (items.hashCode() + base) * seed;
    }

    public static final ConfigDecoder fetchWithKey(TaggedHolder o,
                                                   ConfigDecoder decoder,
                                                   String name) {
        // The decoder is applied and then flushed, and the flush result is dropped. The returned
        // decoder comes from ConfigResult.decoderFor(name), not from the argument.
        decoder.apply(o.toConfigRecord());
        decoder.flush();
        return ConfigResult.decoderFor(name);
    }

    public static final ConfigResult fetchResult(TaggedHolder o,
                                                 ConfigDecoder decoder) {
        // Same apply-then-flush order as fetchWithKey, but here the flush result is returned.
        decoder.apply(o.toConfigRecord());
        return decoder.flush();
    }

    public static final Object collectWithIndex(
            ah.i_2 dst,
            int suffix,
            ah.h_2 src,
            fg.e_2 cont) {
        // dst and suffix are wrapped in a TransformingCollector, and src collects into it.
        // src.collect's return value is passed straight back, and cont is forwarded untouched.
        return src.collect(new TransformingCollector(dst, suffix), cont);
    }

    public static final String buildString(int expected,
                                           String base,
                                           int extra) {
        // expected only sets the initial capacity and does not limit length; a negative value
        // throws NegativeArraySizeException. For example, "id" and 7 give "id7".
        StringBuilder sb = new StringBuilder(expected);
        sb.append(base).append(extra);
        return sb.toString();
    }

    public static final String appendPair(StringBuilder builder,
                                          int value,
                                          char delim) {
        // The caller's builder is mutated, so repeated calls accumulate. A builder holding "x"
        // with 3 and ',' returns "x3,".
        builder.append(value).append(delim);
        return builder.toString();
    }

    public static final oi.d_2 createAndRegister(
            ni.b_2 ctx,
            qi.a_2 manager,
            String path,
            boolean flag) {

        // The instance passed to manager.c under path is the same one returned to the caller.
        oi.d_2 module = new oi.d_2(ctx);
        manager.c(path, module, flag);
        return module;
    }

    public static final void validateKeys(int a,
                                          int b,
                                          int c,
                                          int d,
                                          int e) {
        // Each of the five codes goes to a_2.a in argument order, and the return values are
        // ignored.
        androidx.compose.ui.input.key.a_2.a(a);
        androidx.compose.ui.input.key.a_2.a(b);
        androidx.compose.ui.input.key.a_2.a(c);
        androidx.compose.ui.input.key.a_2.a(d);
        androidx.compose.ui.input.key.a_2.a(e);
    }

    public static final void appendFormatted(long duration,
                                             StringBuilder sb,
                                             String sign) {
        // sign is appended after the text that s1.r_2.i produces for duration.
        sb.append(s1.r_2.i(duration)).append(sign);
    }

    // Any non-null value is rejected as a failed cast.
    public static void assertNullView(View view) {
        if (view != null)
            throw new ClassCastException();
    }

    public static final void applyAndFlush(TaggedHolder o,
                                           ConfigDecoder decoder) {
        // Same sequence as fetchResult, but the flush result is discarded.
        decoder.apply(o.toConfigRecord());
        decoder.flush();
    }

    public static final void appendAll(StringBuilder sb,
                                       String prefix,
                                       String sep,
                                       String suffix,
                                       String body) {
        // Pieces go in parameter order, so body lands after suffix: "[", ",", "]" and "x" give
        // "[,]x".
        sb.append(prefix)
                .append(sep)
                .append(suffix)
                .append(body);
    }

    // Any non-null value is rejected as a failed cast.
    public static void assertNullParam(params.Param param) {
        if (param != null)
            throw new ClassCastException();
    }

    public static String alignmentName(int alignment) {
        // Codes 1 to 9 are named. Anything else throws NullPointerException rather than returning
        // "null".
        switch (alignment) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    public static String decodeStepName(int step) {
        // Unknown steps fall back to the string "null".
        switch (step) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }

    public static String stageName(int stage) {
        // Codes 1 to 6 map in the listed order, and others give the string "null".
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static String statusName(int status) {
        // Codes 1 to 4 are named, and others give the string "null".
        switch (status) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
            default:
                return "null";
        }
    }
}
