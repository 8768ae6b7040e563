/*
 * Adapts one stored value to many callback roles: image header reading from a stream or buffer,
 * toolbar menu and coordinator insets callbacks, an Rx zip step, a play-services connection
 * result, crash and settings handling, and screen-size bucketing. Each method casts the single
 * value field to the type its role needs, so an instance only works for the methods matching what
 * its constructor stored. The constructors store the given object, a new FontResolverHolder, a
 * ThreadLocal, or a SettingsStore whose target class and name they check and fill in.
 */
package app.support3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;

import app.bridge.ObjectUtils;
import app.buffer.BufferUtils;
import app.common.ComponentMarker;
import cachekey.SettingKeys;
import app.connection.ConnectionFailedListener;
import app.core.MenuCallback;
import app.core.OverflowPresenter;
import app.crash.ExceptionContext;
import app.crashlytics.CrashController;
import app.crashlytics.CrashHandlerUtils;
import app.crashlytics.UncaughtExceptionTask;
import app.decode.ImageTypeReader;
import app.fragment.JobHandle;
import app.fragment.ResourceHandle;
import app.fragment.ServiceHost;
import app.functions.RxFunction;
import app.gesture.FontResolverHolder;
import app.gms.ConnectionReportCallbacks;
import app.imageheader.HeaderParser;
import app.imageheader.HeaderReader;
import app.layout.CoordinatorLayoutParams;
import app.loader.ByteConverter;
import app.loader.Session;
import app.loader.SessionFactory;
import app.loader.SessionHolder;
import app.loader.SessionImpl;
import app.loader.SessionRegistry;
import app.mapper.LegacySettingsParser;
import app.operators.ZipOperator;
import app.os.CancelListener;
import app.registry.ServiceRegistry;
import app.rx.RxPreconditions;
import app.settings.CrashSettings;
import app.shared.MenuModel;
import app.shared.MenuPresenterCallback;
import app.support.Request;
import app.support.SettingsSource;
import app.support.SettingsStore;
import app.tasks.TaskHandle;
import app.time.TimeSource;
import app.util.SettingsParserV3;
import app.view.InsetsCompat;
import app.view.OnInsetsApplyListener;
import app.view.ViewCompat;
import app.view.ViewCompatHelper;
import app.view.WindowInsetsCompat;
import app.widget.VisibilityCallback;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * value is untyped; calling a method whose cast does not match the stored object throws
 * ClassCastException.
 */
public class ValueHolder implements MenuCallback, MenuPresenterCallback, OnInsetsApplyListener, HeaderReader,
    ByteConverter, SessionHolder, SessionFactory, ImageTypeReader, RxFunction, CancelListener, ConnectionReportCallbacks {
    public Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    /**
     * Walks ServiceRegistry.entries, using getClass as a null check on each, and passes the same
     * arguments on to dispatchA; with an empty registry the call returns at once, and the sibling
     * dispatch methods follow the same pattern.
     */
    public static void dispatchA(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchA(objArr);
        }
    }

    public static void dispatchB(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchB(objArr);
        }
    }

    public static void dispatchH(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchH(objArr);
        }
    }

    public static void dispatchI(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchI(objArr);
        }
    }

    public static void dispatchK(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchK(objArr);
        }
    }

    public static void dispatchL(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchL(objArr);
        }
    }

    public static void dispatchP(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchP(objArr);
        }
    }

    public static void dispatchQ(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchQ(objArr);
        }
    }

    /**
     * Wraps an accessibility CollectionInfo built with i rows, i2 columns, hierarchical false and
     * selection mode i4.
     */
    public static ValueHolder obtainCollectionInfo(int i, int i2, int i4) {
        return new ValueHolder(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, false, i4));
    }

    public static void dispatchY(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchY(objArr);
        }
    }

    public static void dispatchZ(Object... objArr) {
        for (ValueHolder valueHolder : ServiceRegistry.entries) {
            valueHolder.getClass();
            dispatchZ(objArr);
        }
    }

    /**
     * Forwards to the toolbar's t0 callback and reports the item as unhandled when none is set.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        Toolbar toolbar = (Toolbar) this.value;
        return toolbar.t0 != null && toolbar.t0.onMenuItemSelected(menu, menuItem);
    }

    @Override
    public short readShort() throws IOException {
        // Returns one byte in the range 0 to 255 as a short, and end of stream becomes
        // EndOfFileException rather than -1.
        int read = ((InputStream) this.value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The work runs only when the insets differ from the stored P, so repeated identical
        // dispatches skip it.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.value;
        if (!ObjectUtils.equal(coordinatorLayout.P, windowInsetsCompat)) {
            coordinatorLayout.P = windowInsetsCompat;
            int topInset = windowInsetsCompat.getSystemWindowInsetTop();
            boolean hasTopInset = topInset > 0;
            // Q records whether a top system inset exists, and drawing is skipped only when there
            // is neither such an inset nor a background.
            coordinatorLayout.Q = hasTopInset;
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            InsetsCompat insetsCompat = windowInsetsCompat.impl;
            if (!insetsCompat.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompat.registry;
                    if (ViewCompatHelper.getFitsSystemWindows(childAt)
                            && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null
                            && insetsCompat.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested after any change of insets, whether or not the children were
            // checked.
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    @Override // HeaderReader
    public int readFully(int i, byte[] bArr) throws IOException {
        // Reads until i bytes are in or the stream ends and returns the count; for example, asking
        // for 10 from a stream holding 4 returns 4, and i of 0 returns 0 without reading.
        int i4 = 0;
        int i9 = 0;
        while (i4 < i && (i9 = ((InputStream) this.value).read(bArr, i4, i - i4)) != -1) {
            i4 += i9;
        }
        // Only a stream that ends before giving a single byte throws, since then the count is
        // still 0 and the last read returned -1.
        if (i4 != 0 || i9 != -1) {
            return i4;
        }
        throw new DefaultImageHeaderParser$Reader$EndOfFileException();
    }

    @Override
    public Object apply(Object obj) {
        // The zipper receives a one-element array, and a null result fails with the given message
        // instead of flowing downstream.
        Object result = ((RxFunction) ((ZipOperator) this.value).zipper).apply(new Object[]{obj});
        RxPreconditions.requireNonNull(result, "The zipper returned a null value");
        return result;
    }

    @Override
    public Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public void onConnectionResult(com.google.android.gms.common.a_2 result) {
        // On success the client's b is called with null and its w; on failure the result goes to
        // the listener held in the client's o, if there is one.
        if (result.a()) {
            com.google.android.gms.common.internal.a_2 client = (com.google.android.gms.common.internal.a_2) this.value;
            client.b(null, client.w);
            return;
        }
        ValueHolder valueHolder = ((com.google.android.gms.common.internal.a_2) this.value).o;
        if (valueHolder != null) {
            ((ConnectionFailedListener) valueHolder.value).onConnectionFailed(result);
        }
    }

    @Override
    public ImageHeaderParser$ImageType getImageType(HeaderParser parser) throws IOException {
        // The buffer is rewound in finally, so it can be read again from the start whether getType
        // succeeds or throws.
        try {
            return parser.getType((ByteBuffer) this.value);
        } finally {
            BufferUtils.rewind((ByteBuffer) this.value);
        }
    }

    @Override // HeaderReader
    public long skip2(long total) throws IOException {
        // A negative request skips nothing and returns 0.
        if (total < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        // Loops until the whole count is skipped, subtracting each step from remaining.
        for (remaining = total; remaining > 0L; remaining -= skipped) {
            skipped = ((InputStream) this.value).skip(remaining);
            // If skip makes no progress, a single read either counts as one skipped byte or ends
            // the loop at end of stream; for example, asking for 100 from a stream holding 30
            // skips 30, then the probe read returns -1 and the method returns 30.
            if (skipped <= 0L) {
                // skip() made no progress: probe with a single read to detect end of stream
                if (((InputStream) this.value).read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return total - remaining;
    }

    @Override
    public void onCancel() {
        ((ResourceHandle) this.value).cancel();
    }

    /**
     * Builds the fetcher from the stored ContentResolver and the uri, with a fixed third argument
     * of 0.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 build(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.value, uri, 0);
    }

    @Override
    public Object convert(byte[] bArr) {
        return ByteBuffer.wrap(bArr);
    }

    /**
     * Big-endian: Java evaluates the left readShort first, so that byte is the high one; bytes
     * 0x01 then 0x02 give 258, and since each byte is 0 to 255 no sign extension occurs.
     */
    @Override // HeaderReader
    public int readUnsignedShort() throws IOException {
        return readShort() << 8 | readShort();
    }

    public int getScreenSizeBucket() {
        Configuration configuration = ((Context) this.value).getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // The thresholds are in dp; a device whose smallest width or current width exceeds 600
        // gets 5, for example an 800 by 1280 tablet.
        if (configuration.smallestScreenWidthDp <= 600 && screenWidthDp <= 600
                && (screenWidthDp <= 960 || screenHeightDp <= 720) && (screenWidthDp <= 720 || screenHeightDp <= 960)) {
            // Widths from 500 to 600 give 4; below 500, a 411 by 731 phone passes every test and
            // returns 3, while a 320 dp width returns 2.
            if (screenWidthDp < 500 && ((screenWidthDp <= 640 || screenHeightDp <= 480) && (screenWidthDp <= 480 || screenHeightDp <= 640))) {
                return screenWidthDp >= 360 ? 3 : 2;
            }
            return 4;
        }
        return 5;
    }

    public JobHandle getDispatcher() {
        return ((ServiceHost) this.value).jobHandle;
    }

    /**
     * Stops the host's job through its jobHandle; getDispatcher returns that same handle.
     */
    public void stop() {
        ((ServiceHost) this.value).jobHandle.dispatchStop();
    }

    @Override
    public void onMenuChanged(MenuModel menu) {
        OverflowPresenter presenter = ((Toolbar) this.value).w.V;
        // Menu providers get onPrepareMenu only while no overflow menu is showing, but the t0
        // callback is notified in either case.
        if (presenter == null || !presenter.isOverflowMenuShowing()) {
            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) this.value).l0.listeners).iterator();
            while (it.hasNext()) {
                ((MenuProvider) it.next()).onPrepareMenu(menu);
            }
        }
        MenuPresenterCallback callback = ((Toolbar) this.value).t0;
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    /**
     * 8 is View.GONE, applied only to views attached to a parent, while the callback gets 0 even
     * when the view was detached.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityCallback) this.value).onVisibilityChanged(0);
    }

    public void handleUncaughtException(ExceptionContext exceptionContext, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.value;
        // Locking on the controller makes concurrent uncaught exceptions get handled one at a
        // time.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The timestamp is taken before the task is queued, so it reflects when the crash was
            // seen, not when the worker reaches it.
            TaskHandle task = controller.worker.submit(new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, exceptionContext));
            try {
                // Waits for the worker even on the main thread so the crash is processed before
                // this handler returns; a wait failure is logged and swallowed.
                CrashHandlerUtils.awaitEvenIfOnMainThread(task);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public CrashSettings parseSettings(JSONObject jsonObject) {
        try {
            // settings_version 3 selects SettingsParserV3, and any other version the legacy
            // parser; a missing or non-integer field throws JSONException, which rethrow passes on
            // unchecked.
            return (jsonObject.getInt("settings_version") != 3 ? new LegacySettingsParser(16) : new SettingsParserV3(17)).parse((TimeSource) this.value, jsonObject);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Session newSession(SessionRegistry registry) {
        // Each session wraps this holder, so sessions share its value.
        return new SessionImpl(this);
    }

    public ValueHolder(Context context, GestureDetector.OnGestureListener listener) {
        this.value = new FontResolverHolder(context, listener);
    }

    /**
     * The value 23 stores a fresh ThreadLocal; any other value uses the SettingsStore singleton
     * and checks its target class.
     */
    public ValueHolder(int i) {
        if (i != 23) {
            SettingsSource settingsStore = SettingsStore.getInstance();
            this.value = settingsStore;
            Request settingKey = SettingKeys.TARGET_CLASS;
            Class superClass = null;
            try {
                // An IllegalArgumentException from get is treated the same as an unset class.
                superClass = (Class) settingsStore.get(settingKey);
            } catch (IllegalArgumentException unused) {
            }
            // An unset class or ComponentMarker is accepted and written back as ComponentMarker,
            // and any other class throws below.
            if (superClass == null || superClass.equals(ComponentMarker.class)) {
                ((SettingsStore) this.value).put(SettingKeys.TARGET_CLASS, ComponentMarker.class);
                SettingsSource settingsStore2 = (SettingsStore) this.value;
                Request settingKey2 = SettingKeys.TARGET_NAME;
                settingsStore2.getClass();
                Object string = null;
                try {
                    string = settingsStore2.get(settingKey2);
                } catch (IllegalArgumentException unused2) {
                    // Ignore and default to null
                }
                // A missing target name is filled with the canonical class name, a dash and a
                // random UUID, and an existing one is kept.
                if (string == null) {
                    String preferenceValue = ComponentMarker.class.getCanonicalName() + "-" + UUID.randomUUID();
                    ((SettingsStore) this.value).put(SettingKeys.TARGET_NAME, preferenceValue);
                    return;
                }
                return;
            }
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + superClass);
        }
        this.value = new ThreadLocal();
    }

    /**
     * Leaves value null, so every method that casts it fails until it is assigned.
     */
    public ValueHolder() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged whether checked or not; the
        // RuntimeException return type only lets callers write throw rethrow(th) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
