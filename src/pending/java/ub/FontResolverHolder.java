/*
 * Holds one int kind and one Object value, whose type depends on the constructor used. Each method
 * casts value to the type it needs, so a method only works on an instance built for that role. The
 * roles include a countdown latch released by task callbacks, a keyset builder whose synchronized
 * methods create, add and promote keys, a byte buffer for short reads, a list used as a stack, a
 * settings fetch-and-cache step, and a stream-to-file copy that uses a pooled buffer. In the shown
 * code, only build reads kind.
 */
package ub;

import aa.ExceptionContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;
import android.view.GestureDetector;

import app.support.ImmutableConfig;
import app.support.MutableConfig;
import app.support.MutableTagStore;
import app.support.RequestConfig;
import app.support.TagSet;

import cj.CallWrapper;
import cj.CardInformationRequest;
import cj.Operation;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.k_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.crypto.tink.shaded.protobuf.y_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import k9.KeyEntry;
import k9.KeyMaterial;
import k9.KeySpec;
import k9.KeyState;
import k9.KeysetBuilder;
import k9.KeysetData;
import k9.PrefixType;

import app.mapper.LegacySettingsParser;

import n2.FontResolverHelper;

import org.json.JSONObject;

import te.RequestHeaders;

import app.camera.FontRequestSpec;

import ve.PlaceSelectedListener;
import ve.TransportState;

public final class FontResolverHolder implements m.PaymentViewModel, m.Callback, app.view.SemaphoreSegment,
        m5.BottomSheetDialog, s5.SessionHolder, s5.BundleCompat, m5.Waiter, c8.BundleCompat,
        q8.SemaphoreSegment, u7.BundleCompat, u7.FavoriteMenuBinding, q9.OwnedFlow, u7.AccountTypeModelMapper,
        u7.SemaphoreState, u7.OwnedFlow, jf.Waiter, cj.SemaphoreSegment {

    // State used by the behaviour selected through kind.
    public final Object value;

    /**
     * Tag that each constructor sets for the role of value; build sends 13 to the asset loader and
     * every other value to the Context loader.
     */
    public int kind;

    /**
     * General constructor, where the caller must pair kind with a value of the matching type; the
     * toggle-group constructor uses it with 17.
     */
    public FontResolverHolder(int kind, Object value)
    {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Takes four random bytes as a big-endian int with the top bit masked off, so the result lies
     * in 1..2^31-1. For example, bytes FF 00 00 01 become 0x7F000001 = 2130706433.
     */
    public static int randomNonZeroInt() {
        int ret = 0;
        SecureRandom random = new SecureRandom();
        byte[] array = new byte[4];
        // Zero is rejected, so the bytes are drawn again until the value is non-zero.
        while (ret == 0) {
            random.nextBytes(array);
            ret = (array[0] & 0x7f) << 24 |
                    (array[1] & 0xff) << 16 |
                    (array[2] & 0xff) << 8 |
                    (array[3] & 0xff);
        }
        return ret;
    }

    /**
     * Kind 0: every holder's entry is stored under the same key Entry.class, so the map ends with
     * at most one mapping, taken from the last element iterated.
     */
    public FontResolverHolder(Set set) {
        kind = 0;
        value = new HashMap<>();
        for (EntryHolder holder : (Set<EntryHolder>) set) {
            ((Map) value).put(Entry.class, holder.entry);
        }
    }

    /**
     * Kind 10: picks the platform implementation by API level, using PlatformImpl28 from API 28
     * and PlatformImplBase below it, with argument 2 in both cases.
     */
    public FontResolverHolder() {
        kind = 10;
        if (Build.VERSION.SDK_INT >= 28) {
            value = new a4.PlatformImpl28(2);
        } else {
            value = new a4.PlatformImplBase(2);
        }
    }

    /**
     * Each listed kind stores a new value of its own type; any other kind gets an empty
     * LinkedHashSet.
     */
    public FontResolverHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6: {
                // Empty request configuration with default options and a copy of the default tags.
                HashSet set = new HashSet<>();
                MutableConfig options = MutableConfig.create();
                ArrayList list = new ArrayList<>();
                TagSet tags = MutableTagStore.create();
                Object defaultTemplate = RequestConfig.DEFAULT_TEMPLATE;
                // The surface list is built from an empty set, so the resulting RequestConfig
                // starts with no surfaces.
                ArrayList surfaces = new ArrayList<>(set);
                ImmutableConfig config = ImmutableConfig.copyOf(options);
                TagSet emptyTags = TagSet.EMPTY;
                ArrayMap map = new ArrayMap<>();
                for (String key : (Set<String>) tags.entries.keySet()) {
                    map.put(key, tags.get(key));
                }
                TagSet tagCopy = new TagSet(map);
                value = new RequestConfig(surfaces, config, -1, list, false, tagCopy);
                break;
            }
            case 7:
                // Kind 7: the list that push and pop use as a stack.
                value = new ArrayList();
                break;
            case 8:
                // Kind 8: the helper gets 0 on API 28 and above, and 1 below.
                if (Build.VERSION.SDK_INT >= 28) {
                    value = new FontResolverHelper(0);
                } else {
                    value = new FontResolverHelper(1);
                    break;
                }
                break;
            case 11:
                value = new HashMap();
                break;
            case 23:
                // Kind 23: a count of one, so the first call to onSuccess, onFailure or onCanceled
                // releases every waiter, and later calls have no further effect.
                value = new CountDownLatch(1);
                return;
            default:
                value = new LinkedHashSet();
                break;
        }
    }

    public FontResolverHolder(LinkedHashSet linkedHashSet) {
        kind = 5;
        // Copies the caller's set, so later changes to that set do not reach this holder.
        this.value = new LinkedHashSet(linkedHashSet);
    }

    /**
     * The argument is ignored; the result is the same latch holder as kind 23.
     */
    public FontResolverHolder(Object ignored)
    {
        this(23);
    }

    /**
     * Kind 16: ByteBuffer.wrap shares the array rather than copying it, and the first argument
     * becomes the limit. A 10-byte array with limit 6 therefore exposes only bytes 0 to 5 to
     * readShort.
     */
    public FontResolverHolder(int kind, byte[] value) {
        this.kind = 16;
        this.value = (ByteBuffer) ((Buffer) ByteBuffer.wrap(value)
                .order(ByteOrder.BIG_ENDIAN))
                .limit(kind);
    }

    /**
     * Kind 9: the gesture detector is created without a Handler.
     */
    public FontResolverHolder(Context context, GestureDetector.OnGestureListener listener) {
        kind = 9;
        value = new GestureDetector(context, listener, null);
    }

    public FontResolverHolder(MaterialButtonToggleGroup group) {
        this(17, group);
    }

    @Override
    public final k_2 buildFetcher(AssetManager assetManager, String path) {
        return new k_2(assetManager, path, 1);
    }

    @Override
    public final Object wrap(Operation operation) {
        CardInformationRequest request = new CardInformationRequest(operation);
        operation.addListener(new CallWrapper(this, 1, request));
        return request;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        Collections.sort(list, (Comparator) this.value);
        return list;
    }

    /**
     * createKey supplies a fresh enabled key with an id not yet in the keyset; the key is then
     * appended without changing the primary. Synchronization keeps the id check and the insert
     * from interleaving with other keyset calls on this holder.
     */
    public final synchronized void addNewKey(KeySpec keyTemplate)
            throws GeneralSecurityException {
        KeyEntry dst = createKey(keyTemplate);
        y_2 builder = (KeysetBuilder) value;
        builder.c();
        KeysetData.addKey((KeysetData) builder.x, dst);
    }

    @Override
    public final void onSuccess(Object aVoid) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final ImageHeaderParser$ImageType readImageType(m5.AccountTypeModelMapper registry) throws IOException {
        // The finally block resets the stream even when reading fails, so the next reader starts
        // from the mark again; the stream must support mark and reset.
        try {
            return registry.readType((InputStream) this.value);
        } finally {
            ((InputStream) this.value).reset();
        }
    }

    @Override
    public final boolean encode(Object obj, File file, m5.TransformOptions options) {
        InputStream inputStream = (InputStream) obj;
        byte[] bArr = (byte[]) ((p5.ByteArrayPool) value).get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(bArr)) != -1) {
                outputStream.write(bArr, 0, read);
            }
            // Closing inside the try makes a failed close count as failure; the second close in
            // finally then only tidies up.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((p5.ByteArrayPool) value).put(bArr);
        }
        return success;
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final Object then(u7.ConfigUpdateEvent e) {
        return null;
    }

    @Override
    public final u7.ConfigUpdateEvent onSuccessTask(Object obj) {
        try {
            ExceptionContext controller = (ExceptionContext) value;
            x8.request requester = (x8.request) controller.settingsCall;
            fa.SemaphoreState fileInfo = (fa.SemaphoreState) controller.settingsRequest;
            FileWriter writer = null;
            JSONObject settingsJson;
            try {
                HashMap queryParams = x8.request.buildQueryParams(fileInfo);
                x8.request httpRequest = requester.createRequest(queryParams);
                x8.request.applyHeaders(httpRequest, fileInfo);
                ((v9.Logger) requester.logger).debug("Requesting settings from " + (String) requester.url);
                ((v9.Logger) requester.logger).verbose("Settings query params were: " + queryParams);
                settingsJson = requester.handleResponse(httpRequest.execute());
            } catch (IOException e) {
                if (((v9.Logger) requester.logger).isLoggable(6)) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e);
                }
                settingsJson = null;
            }

            if (settingsJson != null) {
                fa.Waiter settings = ((app.support3.SettingsParser) controller.settingsParser).parse(settingsJson);
                app.platform.Waiter cache = (app.platform.Waiter) controller.cachedSettings;
                long expiresAt = settings.expiresAtMillis;
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
                }
                // Store the fetched settings together with their expiry time.
                try {
                    // The expiry is written into the cached JSON, so the file carries its own
                    // expiry time.
                    settingsJson.put("expires_at", expiresAt);
                    writer = new FileWriter((File) cache.value);
                    writer.write(settingsJson.toString());
                    writer.flush();
                } catch (Exception e) {
                    Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
                } finally {
                    y9.CloseUtils.closeOrLog(writer, "Failed to close settings writer.");
                }
                ExceptionContext.logSettings(settingsJson, "Loaded settings: ");
                String instanceIdentifier = ((fa.SemaphoreState) controller.settingsRequest).instanceId;
                SharedPreferences.Editor edit = ((Context) controller.context)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
                edit.putString("existing_instance_identifier", instanceIdentifier);
                edit.apply();
                AtomicReference atomicReference = (AtomicReference) controller.settings;
                atomicReference.set(settings);
                // The pending task is completed first so its current waiters get the data. It is
                // then swapped for a new source that is already completed with the same data, so
                // later readers get that result immediately.
                u7.TaskSource pending = (u7.TaskSource) ((AtomicReference) controller.settingsTask).get();
                fa.BundleCompat settingsData = settings.data;
                pending.trySetResult(settingsData);
                u7.TaskSource replacement = new u7.TaskSource();
                replacement.trySetResult(settingsData);
                ((AtomicReference) controller.settingsTask).set(replacement);
            }

            return b7.TaskHelper.forResult(null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final s5.Session build(s5.LoaderFactoryRegistry factory) {
        switch (kind) {
            case 13:
                AssetManager assetManager = (AssetManager) this.value;
                return new s5.OwnedFlow(assetManager, this);
            default:
                return new s5.ContextModelLoader((Context) value, 0);
        }
    }

    /**
     * Converts each signature of the provider's package to bytes and wraps the whole list as one
     * signature set inside a singleton list, paired with the fixed query "emojicompat-emoji-font".
     */
    public final FontRequestSpec buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        Signature[] signatures = ((LegacySettingsParser) value).getSignatures(packageManager, str2);
        ArrayList ret = new ArrayList();
        for (Signature signature : signatures) {
            ret.add(signature.toByteArray());
        }
        return new FontRequestSpec(
                str,
                str2,
                Collections.singletonList(ret),
                "emojicompat-emoji-font");
    }

    /**
     * Reads a big-endian short at absolute index i without moving the position, and returns -1
     * when fewer than two bytes remain from i. With limit 6 and position 0, i = 4 reads bytes 4
     * and 5, while i = 5 returns -1; a stored 0xFFFF also reads as -1.
     */
    public final short readShort(int i) {
        short s = -1;
        if (((ByteBuffer) value).remaining() - i >= 2) {
            s = ((ByteBuffer) value).getShort(i);
        }
        return s;
    }

    public final synchronized app.platform.Waiter toKeysetHandle() {
        try {
            // An empty keyset raises GeneralSecurityException, which the catch rethrows unchecked;
            // otherwise the keyset is wrapped as Waiter kind 19.
            KeysetData keyset = (KeysetData) ((KeysetBuilder) value).a();
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            return new app.platform.Waiter(19, keyset);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Type getType() {
        return (Type) value;
    }

    public final synchronized boolean hasKeyId(int i) {
        // A linear scan over every key in the builder's keyset, returning on the first matching
        // id.
        Iterator it = Collections.unmodifiableList(((KeysetData) ((KeysetBuilder) value).x).getKeys()).iterator();
        while (it.hasNext()) {
            if (((KeyEntry) it.next()).getId() == i) {
                return true;
            }
        }
        return false;
    }

    public final synchronized KeyEntry createKey(KeySpec template)
            throws GeneralSecurityException {
        // Builds a new enabled key from the template, with fresh material and a unique id, but
        // does not add it to the keyset; addNewKey does that.
        KeyMaterial keyData = d9.KeyRegistry.newKeyMaterial(template);
        int keyId = generateUniqueKeyId();
        PrefixType prefixType = template.getPrefixType();
        // Keys without a known prefix type get the TINK prefix.
        if (prefixType == PrefixType.UNKNOWN_PREFIX) {
            prefixType = PrefixType.TINK;
        }
        y_2 builder = KeyEntry.newBuilder();
        builder.c();
        KeyEntry.setMaterial((KeyEntry) builder.x, keyData);
        builder.c();
        KeyEntry.setId((KeyEntry) builder.x, keyId);
        builder.c();
        KeyEntry.enable((KeyEntry) builder.x);
        builder.c();
        KeyEntry.setPrefixType((KeyEntry) builder.x, prefixType);
        return (KeyEntry) builder.a();
    }

    // Draws random ids until one is not yet used in the keyset.
    public final synchronized int generateUniqueKeyId() {
        int keyId;
        keyId = randomNonZeroInt();
        // Ids lie in 1..2^31-1; with n keys, each draw collides with a chance of n/(2^31-1), so
        // the loop almost always ends after one draw.
        while (hasKeyId(keyId)) {
            keyId = randomNonZeroInt();
        }
        return keyId;
    }

    public final Object pop() {
        // Removes and returns the last element, so it returns the value from the latest push; on
        // an empty list, remove(-1) throws IndexOutOfBoundsException.
        return ((ArrayList) value).remove(((ArrayList) this.value).size() - 1);
    }

    public final void push(Object obj) {
        ((ArrayList) value).add(obj);
    }

    public final synchronized void setPrimaryKey(int i)
            throws GeneralSecurityException {
        // Finds the first key with the given id. A key that is not ENABLED is rejected, and an id
        // that matches no key throws after the loop.
        for (int i2 = 0; i2 < ((KeysetData) ((KeysetBuilder) value).x).getKeyCount(); i2++) {
            KeyEntry key = ((KeysetData) ((KeysetBuilder) value).x).getKey(i2);
            if (key.getId() == i) {
                if (!key.getState().equals(KeyState.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + i);
                }
                y_2 builder = (KeysetBuilder) value;
                builder.c();
                KeysetData.setPrimaryId((KeysetData) builder.x, i);
                return;
            }
        }
        throw new GeneralSecurityException("key not found: " + i);
    }

    public final void sendRequest(RequestHeaders request, byte[] bArr) {
        app.util.bits.Trace.begin();
        // The path is "/" plus the method's full name. A payload switches the call to GET mode and
        // is appended, encoded, as the query string.
        String str = "/" + ((PlaceSelectedListener) value).method.fullName;
        String str2 = str;
        if (bArr != null) {
            ((PlaceSelectedListener) value).useGet = true;
            str2 = str + "?" + z8.Encoding.DEFAULT.encode(bArr);
        }
        try {
            // Headers are sent while holding the state's lock, and Trace.end runs on both the
            // normal and the throwing path.
            synchronized (((PlaceSelectedListener) value).state.lock) {
                TransportState.sendHeaders(((PlaceSelectedListener) value).state, request, str2);
            }
            app.util.bits.Trace.end();
        } catch (Throwable th) {
            app.util.bits.Trace.end();
            throw th;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, so the original Throwable is thrown
        // unchanged and the method never returns; the RuntimeException return type lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
