/*
 * One object backs several small platform interfaces. Bitmap creation and recycling go straight to
 * Bitmap, and locale lookups wrap java.util.Locale in AppLocale. Font weight, style and int codes
 * pass through unchanged, and several hooks do nothing. It also resolves host names through
 * InetAddress, sizes a segment buffer pool, and syncs a rounded card drawable with its CardView's
 * padding flags. getInstance creates a shared instance lazily.
 */
package app.bridge;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;

import androidx.cardview.widget.CardView;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

import app.http.HttpRequest;
import app.http.AuthServiceHolder;
import app.http.RouteInfo;

public class PlatformAdapter implements app.imaging.BitmapProvider, app.fonts.FontAdjuster, app.locale.LocaleProvider, app.bitmaps.BitmapRecycler, app.http.AuthHandler, app.http.HostResolver, app.http.ConnectionHook, app.text.CodeTranslator, app.io.StreamHook {
    /**
     * Set only by getInstance within this class, and created on its first call.
     */
    public static PlatformAdapter instance;

    /**
     * Both arguments are ignored, so this builds the same empty adapter as the no-argument
     * constructor.
     */
    public PlatformAdapter(int[] categories, ValueAnimator animator) {}

    public static app.buffers.SegmentPool createBufferPool(int n) {
        // Clamps the size to the range 4096 to 1048576. For example, 100 becomes 4096, 50000 stays
        // 50000, and 2000000 becomes 1048576.
        return new app.buffers.SegmentPool(new app.bytes.ChunkBuffer(), Math.min(1048576, Math.max(4096, n)));
    }

    /**
     * Synchronized on the class, so two threads making the first call cannot each create an
     * instance.
     */
    public static synchronized PlatformAdapter getInstance() {
        PlatformAdapter instance;
        if (PlatformAdapter.instance == null) {
            PlatformAdapter.instance = new PlatformAdapter();
        }
        instance = PlatformAdapter.instance;
        return instance;
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // Releases the bitmap's pixel memory, so the caller must not draw or read it afterwards.
        bitmap.recycle();
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public app.locale.LocaleGroup getLocaleFontList() {
        // The current default locale becomes the single entry handed to listOf for the returned
        // group.
        Locale defaultLocale = Locale.getDefault();
        app.checks.NullChecks.checkReturned(defaultLocale, "getDefault()");
        app.locale.AppLocale localeItem = new app.locale.AppLocale(defaultLocale);
        List list = app.launch.CoroutineLauncher.listOf(new app.locale.LocaleEntry(localeItem));
        return new app.locale.LocaleGroup(list);
    }

    @Override
    public void updateDigest(byte[] buffer, Object digest, MessageDigest messageDigest) {}

    @Override
    public Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public int passThroughInt(int value) {
        return value;
    }

    @Override
    public app.fonts.FontWeightValue resolveWeight(app.fonts.FontWeightValue fontWeight) {
        // Rejects a null weight, then returns it unchanged. resolveStyle below has no such check.
        app.checks.NullChecks.checkParameter(fontWeight, "fontWeight");
        return fontWeight;
    }

    @Override
    public app.fonts.FontStyleValue resolveStyle(app.fonts.FontStyleValue fontStyle) {
        return fontStyle;
    }

    @Override
    public int passThroughIntCode(int value) {
        return value;
    }

    @Override
    public HttpRequest onFontResponse(RouteInfo request, AuthServiceHolder response) {
        app.checks.NullChecks.checkParameter(response, "response");
        // Returns null for every non-null response.
        return null;
    }

    @Override
    public void onFontError(int errorCode) {}

    @Override
    public void onFontCacheCleared() {}

    @Override
    public app.locale.AppLocale forLanguageTag2(String languageTag) {
        app.checks.NullChecks.checkParameter(languageTag, "languageTag");
        Locale locale = Locale.forLanguageTag(languageTag);
        app.checks.NullChecks.checkReturned(locale, "forLanguageTag(languageTag)");
        return new app.locale.AppLocale(locale);
    }

    /**
     * Returns every address the resolver gives for the host as a list. A NullPointerException from
     * the lookup becomes an UnknownHostException with the NPE as its cause, so callers see one
     * exception type for failed resolution.
     */
    public List lookupHost(String hostname) {
        try {
            app.checks.NullChecks.checkParameter(hostname, "hostname");
            try {
                InetAddress[] addresses = InetAddress.getAllByName(hostname);
                app.checks.NullChecks.checkReturned(addresses, "getAllByName(hostname)");
                return app.collections.CollectionUtils.toList(addresses);
            } catch (NullPointerException e1) {
                Throwable error = new UnknownHostException(app.checks.NullChecks.withPrefix(hostname, "Broken system behaviour for dns lookup of "));
                error.initCause(e1);
                throw error;
            }
        } catch (Throwable throwable) {
            // rethrow lets the UnknownHostException, a checked exception, leave this method
            // without being declared or wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Copies the radius and the card's compat-padding and corner-overlap flags into its
     * RoundedCardDrawable. Bounds are recomputed and the drawable redrawn only when one of the
     * three changed. Shadow padding is then set from the drawable's values.
     */
    public void setCardRadius(app.cards.FontLoadingState adapter, float radius) {
        app.cardview.RoundedCardDrawable drawable = ((app.cardview.RoundedCardDrawable) adapter.drawable);
        boolean paddingEnabled = ((CardView) adapter.cardView).getUseCompatPadding();
        boolean prevented = ((CardView) adapter.cardView).getPreventCornerOverlap();
        if (radius != drawable.shadowSize || drawable.compatPadding != paddingEnabled || drawable.overlapPrevented != prevented) {
            drawable.shadowSize = radius;
            drawable.compatPadding = paddingEnabled;
            drawable.overlapPrevented = prevented;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Without compat padding all four paddings are 0. Otherwise each is the ShadowMath result
        // rounded up, so 3.2 becomes 4. The horizontal value goes to the first and third arguments
        // and the vertical value to the second and fourth.
        if (!((CardView) adapter.cardView).getUseCompatPadding()) {
            adapter.setShadowPadding(0, 0, 0, 0);
        } else {
            float radius1 = ((app.cardview.RoundedCardDrawable) adapter.drawable).shadowSize;
            float r = ((app.cardview.RoundedCardDrawable) adapter.drawable).cornerRadius;
            int hPadding = (int) Math.ceil(app.cardview.ShadowMath.horizontalPadding(radius1, r, ((CardView) adapter.cardView).getPreventCornerOverlap()));
            int vPadding = (int) Math.ceil(app.cardview.ShadowMath.verticalPadding(radius1, r, ((CardView) adapter.cardView).getPreventCornerOverlap()));
            adapter.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
        }
    }

    public PlatformAdapter() {}

    /**
     * The cast to T is erased, so this throws the given throwable unchanged, checked or not. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
