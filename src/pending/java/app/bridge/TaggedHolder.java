/*
 * Multipurpose holder whose kind and two untyped slots, primary and secondary, take a different
 * meaning for each constructor. Each method casts the slots to the types it expects. Roles include
 * a field-list toString builder (kind 0), a Play services availability cache (kind 2),
 * crash-reporting platform detection and report sending, hex keysets in shared preferences,
 * Android Keystore loading, Tink key creation and primitive lookup, a fixed-size byte buffer (kind
 * 13), and insets padding copies. Calling a method on a holder built for another role fails with
 * ClassCastException or NullPointerException, so each instance must be used only through the
 * methods matching its constructor.
 */
package app.bridge;

import android.view.View;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.mapbox.maps.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

import app.compose.ComposeLambdaCache;

import app.logging.ModelExecutorHelper;

import app.view.InsetsSnapshot;
import app.view.OnInsetsApplyListener;

import app.mapper.EmployerMapper;

import app.state.ConversionHelpers;

public final class TaggedHolder implements OnInsetsApplyListener, app.components.ComponentContract, app.tasks.ResultContinuation, app.tasks.SuccessStep {
    // Selects which role this holder plays; the meaning of primary and secondary depends on it.
    public int kind;
    /**
     * Type depends on the constructor used. For example, it holds the availability source for kind
     * 2 and the byte array for kind 13.
     */
    public Object primary;
    /**
     * Type depends on the constructor used. For example, it holds the SparseIntArray cache for
     * kind 2 and the pairs list for kind 0.
     */
    public Object secondary;

    /**
     * Stores only kind. The helpers argument is not kept, and both slots stay null.
     */
    public TaggedHolder(int kind, ConversionHelpers helpers) {
        this.kind = kind;
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
        // The listener receives a fresh copy of the stored padding, so changes it makes to that
        // copy leave the saved values in primary untouched.
        app.insets.InsetsCallback host = (app.insets.InsetsCallback) this.secondary;
        app.layout.RelativePadding source = (app.layout.RelativePadding) this.primary;
        app.layout.RelativePadding copy = new app.layout.RelativePadding();
        copy.start = source.start;
        copy.top = source.top;
        copy.end = source.end;
        copy.bottom = source.bottom;
        return host.onApplyInsets(v, insets, copy);
    }

    /**
     * Adds key=value to the list that toString joins. For example, appendPair(3, "size") adds
     * "size=3".
     */
    public final void appendPair(Object value, String key) {
        ((java.util.List) secondary).add(key + "=" + value);
    }

    public final app.messaging.ActionModel buildRequest() {
        return new app.messaging.ActionModel((String) secondary, (app.messaging.ButtonModel) primary);
    }

    public final app.messaging.ImageModel buildImageData() {
        // isEmpty is true for both null and "", so either is rejected before the model is built.
        if (android.text.TextUtils.isEmpty((String) secondary)) {
            throw new IllegalArgumentException("ImageData model must have an imageUrl");
        } else {
            return new app.messaging.ImageModel((String) secondary, (android.graphics.Bitmap) primary);
        }
    }

    /**
     * Creates an empty file named by secondary inside the store's filesDir. createNewFile leaves
     * an existing file as it is, and an IOException is only logged, never thrown.
     */
    public final void createMarkerFile() {
        try {
            app.storage.FileStore holder = (app.storage.FileStore) this.primary;
            String name = (String) this.secondary;
            // Throws NullPointerException early when the store in primary is null.
            holder.getClass();
            new File((File) holder.filesDir, name).createNewFile();
        } catch (IOException e1) {
            android.util.Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) this.secondary, e1);
        }
    }

    public final Boolean handleBackKey(android.view.KeyEvent event) {
        // Only a back-key release is handled (key code 4, action 1). With a listener in primary it
        // clicks the view in secondary and returns TRUE; without one it returns FALSE. Any other
        // event, or null, returns null.
        if (event != null && event.getKeyCode() == 4 && event.getAction() == 1) {
            Object listener;
            Object listenerHolder = (listener = this.primary);
            if ((android.view.View.OnClickListener) listener != null) {
                ((android.view.View.OnClickListener) listenerHolder).onClick((android.view.ViewGroup) secondary);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return null;
    }

    public final java.lang.String getStringByName(java.lang.String name) {
        // Looks the name up as a string resource of the package in primary. getIdentifier returns
        // 0 when no such resource exists, and that case maps to null instead of an exception.
        int identifier = ((android.content.res.Resources) secondary).getIdentifier(name, "string", (String) primary);
        if (identifier == 0) {
            return null;
        }
        return ((android.content.res.Resources) secondary).getString(identifier);
    }

    @Override
    public final Object getResult(app.tasks.ConfigUpdateEvent update) {
        try {
            return ((Callable) this.secondary).call();
        } catch (Exception e1) {
            throw rethrow(e1);
        }
    }

    @Override
    public final app.tasks.ConfigUpdateEvent dispatch(Object argument) {
        switch (this.kind) {
            case 17:
                return sendReports((app.settings.AppSettings) argument);
            case 18:
                return sendReports((app.settings.AppSettings) argument);
            default: {
                Boolean enabled = (Boolean) argument;
                return ((app.crash.ReportController) this.primary).worker.submitTask(new app.pending.PendingCall(this, 1, enabled));
            }
        }
    }

    /**
     * Detects the development platform once and caches the result in primary. A unity_version
     * string resource means Unity with that version. Otherwise a non-empty flutter_assets asset
     * folder means Flutter with no version. Otherwise both stay null. Later calls return the
     * cached info without checking again.
     */
    public final app.platform.PlatformInfo getOrCreatePlatformInfo() {
        if (((app.platform.PlatformInfo) this.primary) == null) {
            app.platform.PlatformInfo info = new app.platform.PlatformInfo();
            info.provider = this;
            int unityResId = app.crash.ResourceLookup.findResourceId((android.content.Context) this.secondary, "com.google.firebase.crashlytics.unity_version", "string");
            if (unityResId != 0) {
                info.platform = "Unity";
                info.version = ((android.content.Context) this.secondary).getResources().getString(unityResId);
                java.lang.String message = "Unity Editor version is: " + info.version;
                if (android.util.Log.isLoggable("FirebaseCrashlytics", 2)) {
                    android.util.Log.v("FirebaseCrashlytics", message, null);
                }
            } else {
                boolean flutter;
                try {
                    // A null asset manager, an empty listing or a listing error all count as not
                    // Flutter.
                    if (((android.content.Context) this.secondary).getAssets() == null) {
                        flutter = false;
                    } else {
                        String[] flutterAssets = ((android.content.Context) this.secondary).getAssets().list("flutter_assets");
                        flutter = flutterAssets != null && flutterAssets.length > 0;
                    }
                } catch (IOException ignored) {
                    flutter = false;
                }
                if (flutter) {
                    info.platform = "Flutter";
                    info.version = null;
                    if (android.util.Log.isLoggable("FirebaseCrashlytics", 2)) {
                        android.util.Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                    }
                } else {
                    info.platform = null;
                    info.version = null;
                }
            }
            this.primary = info;
        }
        return (app.platform.PlatformInfo) this.primary;
    }

    /**
     * Builds a KeyData message for a new key. The manager's factory parses the key format,
     * validates it and creates the key. The type URL, the key bytes and the key material type are
     * then set on the builder. A malformed format surfaces as GeneralSecurityException.
     */
    public final app.keyproto.KeyDataMessage encryptKeyset(com.google.crypto.tink.shaded.protobuf.l_2 buffer) throws GeneralSecurityException {
        try {
            app.keyfactory.KeyFactoryBase factory = ((app.keymanager.KeyTypeHandler) this.secondary).keyFactory();
            EmployerMapper mapper = new EmployerMapper(factory);
            com.google.crypto.tink.shaded.protobuf.a0_2 encrypted = ((app.keyformat.TypedKeyFactory) factory).parseKeyFormat(buffer);
            ((app.keyformat.TypedKeyFactory) mapper.factory).validateKeyFormat(encrypted);
            com.google.crypto.tink.shaded.protobuf.a0_2 encoded = ((app.keyformat.TypedKeyFactory) mapper.factory).createKey(encrypted);
            com.google.crypto.tink.shaded.protobuf.y_2 builder = app.keyproto.KeyDataMessage.newBuilder();
            String name = ((app.keymanager.KeyTypeHandler) this.secondary).getKeyType();
            builder.c();
            app.keyproto.KeyDataMessage.setTypeUrl((app.keyproto.KeyDataMessage) builder.x, name);
            encoded.getClass();
            com.google.crypto.tink.shaded.protobuf.k_2 value;
            try {
                int size = encoded.a();
                // The (int, int) overload yields a kind-13 holder whose byte array has exactly the
                // size reported by encoded.a(). That array becomes the value once the length check
                // passes.
                TaggedHolder holder = new TaggedHolder(size, 0);
                encoded.e((com.google.crypto.tink.shaded.protobuf.p_2) holder.secondary);
                com.google.crypto.tink.shaded.protobuf.p_2 pb = (com.google.crypto.tink.shaded.protobuf.p_2) holder.secondary;
                if ((pb.c - pb.d) != 0) {
                    throw new java.lang.IllegalStateException("Did not write as much data as expected.");
                }
                value = new com.google.crypto.tink.shaded.protobuf.k_2((byte[]) holder.primary);
            } catch (IOException e2) {
                throw new java.lang.RuntimeException(encoded.c("ByteString"), e2);
            }
            builder.c();
            app.keyproto.KeyDataMessage.setValue((app.keyproto.KeyDataMessage) builder.x, value);
            app.keyproto.MaterialKind outputPrefix = ((app.keymanager.KeyTypeHandler) this.secondary).keyMaterialType();
            builder.c();
            app.keyproto.KeyDataMessage.setKeyMaterialType((app.keyproto.KeyDataMessage) builder.x, outputPrefix);
            return (app.keyproto.KeyDataMessage) builder.a();
        } catch (InvalidProtocolBufferException e1) {
            throw new GeneralSecurityException("Unexpected proto", e1);
        }
    }

    /**
     * Reads the hex string stored under the key name in primary and decodes it. A missing value
     * gives FileNotFoundException. A non-string value or invalid hex gives
     * CharConversionException.
     */
    public final byte[] readKeysetFromPrefs() throws java.io.CharConversionException, java.io.FileNotFoundException {
        try {
            String encoded = ((android.content.SharedPreferences) this.secondary).getString((String) primary, null);
            if (encoded == null) {
                throw new FileNotFoundException(java.lang.String.format("can't read keyset; the pref value %s does not exist", primary));
            }
            return app.encoding.HexCodec.decode(encoded);
        } catch (ClassCastException | IllegalArgumentException ex) {
            throw new java.io.CharConversionException(java.lang.String.format("can't read keyset; the pref value %s is not a valid hex string", primary));
        }
    }

    /**
     * Null settings log a warning and return a task already finished with null.
     */
    public final app.tasks.BasicTask sendReports(app.settings.AppSettings freshSettings) {
        switch (this.kind) {
            case 17: {
                if (freshSettings == null) {
                    android.util.Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
                    return app.helpers.FontProviderHelper.forResult(null);
                } else {
                    // Kind 17 returns whenAll over two tasks: logging pending events and sending
                    // reports through the executor in secondary.
                    return app.helpers.FontProviderHelper.whenAll((java.util.List) java.util.Arrays.asList(new app.tasks.ConfigUpdateEvent[]{app.crash.ReportController.logPendingEvents(((app.crash.CrashContext) this.primary).controller), ((app.crash.CrashContext) this.primary).controller.reporter.sendReports((java.util.concurrent.Executor) this.secondary)}));
                }
            }
            default: {
                if (freshSettings == null) {
                    android.util.Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
                    return app.helpers.FontProviderHelper.forResult(null);
                } else {
                    // For other kinds the controller is reached through the PendingCall owner's
                    // primary. The task from sendReports is discarded, and reportsHandled is
                    // completed right after it is called.
                    app.crash.ReportController.logPendingEvents((app.crash.ReportController) ((TaggedHolder) ((app.pending.PendingCall) this.primary).owner).primary);
                    ((app.crash.ReportController) ((TaggedHolder) ((app.pending.PendingCall) this.primary).owner).primary).reporter.sendReports((java.util.concurrent.Executor) this.secondary);
                    ((app.crash.ReportController) ((TaggedHolder) ((app.pending.PendingCall) this.primary).owner).primary).reportsHandled.complete(null);
                    return app.helpers.FontProviderHelper.forResult(null);
                }
            }
        }
    }

    public final java.lang.Object getPrimitive(com.google.crypto.tink.shaded.protobuf.b_2 message) throws java.security.GeneralSecurityException {
        // Void is rejected here, because the kind-9 constructor lets it through even when the
        // manager has no factory for it. Any other class has its key validated before the manager
        // builds the primitive.
        if (java.lang.Void.class.equals((java.lang.Class) this.primary)) {
            throw new java.security.GeneralSecurityException("Cannot create a primitive for Void");
        } else {
            ((app.keymanager.KeyTypeHandler) this.secondary).validateKey(message);
            return ((app.keymanager.KeyTypeHandler) this.secondary).getPrimitive(message, (java.lang.Class) this.primary);
        }
    }

    /**
     * Caches availability per client id in the SparseIntArray. On a miss (-1), it first looks for
     * any larger cached id whose result is 0 and reuses 0. Otherwise it asks the availability
     * source. For example, with {12000: 0} cached, a request for 11000 finds 12000 and caches 0
     * for 11000 without a call.
     */
    public final int resolveAvailability(android.content.Context context, com.google.android.gms.common.api.c_2 api) {
        ComposeLambdaCache.checkNotNull(context);
        ComposeLambdaCache.checkNotNull(api);
        api.j();
        int clientId = api.l();
        int result = ((android.util.SparseIntArray) this.secondary).get(clientId, -1);
        if (result == -1) {
            int idx = 0;
            while (true) {
                if (idx >= ((android.util.SparseIntArray) this.secondary).size()) {
                    result = -1;
                    break;
                } else if (((android.util.SparseIntArray) this.secondary).keyAt(idx) > clientId && ((android.util.SparseIntArray) this.secondary).get(((android.util.SparseIntArray) this.secondary).keyAt(idx)) == 0) {
                    result = 0;
                    break;
                } else {
                    idx++;
                }
            }
            int cached = result;
            if (cached == -1) {
                cached = ((com.google.android.gms.common.d_2) this.primary).isGooglePlayServicesAvailable(context, clientId);
            }
            ((android.util.SparseIntArray) this.secondary).put(clientId, cached);
            result = cached;
        }
        return result;
    }

    @Override
    public final java.lang.String toString() {
        // Kind 0 prints the target's simple class name and then the appended pairs, for example
        // Foo{a=1, b=2}; an empty list gives Foo{}. Other kinds fall back to Object.toString.
        switch (this.kind) {
            case 0: {
                java.lang.StringBuilder builder = new java.lang.StringBuilder(100);
                builder.append(this.primary.getClass().getSimpleName());
                builder.append('{');
                int size = ((java.util.List) this.secondary).size();
                for (int index = 0; index < size; index++) {
                    builder.append((java.lang.String) ((java.util.List) this.secondary).get(index));
                    if (index < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The erased cast lets checked exceptions escape without being declared.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Kind 4: primary starts as an AtomicLong of -1. Secondary is a LoggingClient for the context,
     * keyed by a ClientKey whose value is set to "mlkit:vision".
     */
    public TaggedHolder(android.content.Context context) {
        this.kind = 4;
        this.primary = new java.util.concurrent.atomic.AtomicLong(-1);
        app.bridge.ClientKey key = app.bridge.ClientKey.DEFAULT;
        app.support3.ValueHolder builder = new app.support3.ValueHolder();
        builder.value = "mlkit:vision";
        app.bridge.ClientKey transportKey = new ClientKey((String) builder.value);
        this.secondary = new app.telemetry.LoggingClient(context, app.telemetry.LoggingClient.API, transportKey, com.google.android.gms.common.api.f_2.c);
    }

    /**
     * Kind 2 for resolveAvailability. The availability source must be non-null, and the cache
     * starts empty.
     */
    public TaggedHolder(com.google.android.gms.common.d_2 googleApi) {
        this.kind = 2;
        this.secondary = new android.util.SparseIntArray();
        ComposeLambdaCache.checkNotNull(googleApi);
        this.primary = googleApi;
    }

    /**
     * Kind 5 keeps a new StateStore in primary and the settings cache in secondary. The result of
     * ModelExecutorHelper.getInstance() is discarded.
     */
    public TaggedHolder(app.cache.SettingsCache settingsCache) {
        this.kind = 5;
        this.primary = new app.compose.StateStore();
        this.secondary = settingsCache;
        ModelExecutorHelper.getInstance();
    }

    /**
     * The first argument goes to primary and the last to secondary.
     */
    public TaggedHolder(Object primitive, int kind, Object primitiveClass) {
        this.kind = kind;
        this.primary = primitive;
        this.secondary = primitiveClass;
    }

    /**
     * Here the order is reversed: the first argument goes to secondary and the second to primary.
     */
    public TaggedHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * For any kind but 15, secondary holds the context's resources and primary the package that
     * owns a known Play services string, as getStringByName expects. Kind 15 keeps the raw context
     * in secondary with primary null, as getOrCreatePlatformInfo expects.
     */
    public TaggedHolder(android.content.Context context, int kind) {
        this.kind = kind;
        if (kind != 15) {
            ComposeLambdaCache.checkNotNull(context);
            android.content.res.Resources resources = context.getResources();
            this.secondary = resources;
            String packageName = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
            this.primary = packageName;
        } else {
            this.secondary = context;
            this.primary = null;
        }
    }

    /**
     * Kind 0 starts the toString builder. The non-null target supplies the class name, and an
     * empty list collects the pairs.
     */
    public TaggedHolder(Object target) {
        this.kind = 0;
        ComposeLambdaCache.checkNotNull(target);
        this.primary = target;
        this.secondary = new java.util.ArrayList();
    }

    /**
     * Kind 9 for getPrimitive. The class must be one the manager has a factory for, or Void;
     * anything else throws IllegalArgumentException.
     */
    public TaggedHolder(app.keymanager.KeyTypeHandler keyManager, java.lang.Class wrapperClass) {
        this.kind = 9;
        if (!((java.util.Map) keyManager.primitiveFactories).keySet().contains(wrapperClass)) {
            if (!java.lang.Void.class.equals(wrapperClass)) {
                throw new java.lang.IllegalArgumentException(java.lang.String.format("Given internalKeyMananger %s does not support primitive class %s", keyManager.toString(), wrapperClass.getName()));
            }
        }
        this.secondary = keyManager;
        this.primary = wrapperClass;
    }

    /**
     * Sets kind 24 with both slots null. The null argument selects the (int, ConversionHelpers)
     * constructor as the most specific match, not the Keystore one.
     */
    public TaggedHolder() {
        this(24, null);
    }

    /**
     * Primary holds the key name. Kind 12 keeps an editor for the preferences file in secondary;
     * other kinds keep the SharedPreferences itself, as readKeysetFromPrefs expects.
     */
    public TaggedHolder(int kind, android.content.Context context, java.lang.String prefsName) {
        this.kind = kind;
        if (kind != 12) {
            this.primary = prefsName;
            this.secondary = context.getApplicationContext().getSharedPreferences("SecureSharedPreferenceFile", 0);
        } else {
            this.primary = prefsName;
            this.secondary = context.getApplicationContext().getSharedPreferences("SecureSharedPreferenceFile", 0).edit();
        }
    }

    /**
     * Kinds 21 and 22 set only kind. Other kinds require API 23 or newer and load the
     * AndroidKeyStore into primary. A load failure becomes IllegalStateException after primary has
     * already been set.
     */
    public TaggedHolder(int kind, Object _ignored) throws java.io.IOException, java.security.KeyStoreException, java.security.NoSuchAlgorithmException, java.security.cert.CertificateException {
        this.kind = kind;
        if (kind != 21) {
            if (kind != 22) {
                this.secondary = null;
                this.primary = null;
                if (android.os.Build.VERSION.SDK_INT < 23) {
                    throw new IllegalStateException("need Android Keystore on Android M or newer");
                } else {
                    try {
                        java.security.KeyStore keyStore = java.security.KeyStore.getInstance("AndroidKeyStore");
                        this.primary = keyStore;
                        keyStore.load(null);
                    } catch (GeneralSecurityException | java.io.IOException ex) {
                        throw new IllegalStateException(ex);
                    }
                }
            }
        }
    }

    /**
     * The second argument only selects this overload, which yields a kind-13 buffer.
     */
    public TaggedHolder(int n, int _ignored) {
        this(n);
    }

    /**
     * Kind 13: primary is a byte array of exactly n bytes, and secondary is a p_2 built over that
     * same array.
     */
    public TaggedHolder(int n) {
        this.kind = 13;
        byte[] buffer = new byte[n];
        this.primary = buffer;
        this.secondary = new com.google.crypto.tink.shaded.protobuf.p_2(buffer, n);
    }
}
