/*
 * Gathers many small callback and helper roles in one class, and chooses behaviour through the
 * integer kind set by the constructors. Only close2 and toString read kind. Besides the empty
 * listener methods, the class interpolates a tab indicator between two tab bounds, rewraps
 * registered components, copies a buffer-backed resource into a byte array, compares local and
 * remote versions, builds a timer executor and looks up key agreements. A static instance is
 * created lazily under a class-level lock.
 */
package app.logging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.KeyAgreement;

import app.animation.InterpolatorHolder;
import app.bitmaps.BitmapCallback;
import app.buffers.BufferData;
import app.cancel.CancelListener;
import app.cleanup.Cleanable;
import app.completion.Completable;
import app.components.ComponentEntry;
import app.components.ComponentProcessor;
import app.compose.ComposeLambdaCache;
import app.handles.DataClassProvider;
import app.handles.Handle;
import app.holders.BufferHolder;
import app.listeners.StateListener;
import app.options.TransformOptions;
import app.platform.DeviceInfoComponent;
import app.refs.SharedRefs;
import app.resolve.IdentifierResolver;
import app.resolve.ResolutionContext;
import app.resolve.ResolutionResult;
import app.resources.ByteArrayResource;
import app.resources.ResourceDecoder;
import app.slices.ArraySlice;
import app.state.BitmapResource;
import app.state.ConversionHelpers;
import app.tabs.ContentSizedView;
import app.targets.BitmapTarget;
import app.transform.ResourceTransformation;
import app.transport.ByteReader;
import app.transport.CompletionListener;
import app.transport.ErrorListener;
import app.transport.ThreadFactories;

public class ModelExecutorHelper implements DataClassProvider, Cleanable, Completable, StateListener, ResourceDecoder, ResourceTransformation, IdentifierResolver, BitmapCallback, ComponentProcessor, CompletionListener, ErrorListener, CancelListener {
 public static ModelExecutorHelper instance;
 /**
  * Set to 20 by the no-argument and ConversionHelpers constructors, to 16 by the Object
  * constructor, and otherwise to the int given.
  */
 public int kind;

 /**
  * Moves the indicator's left and right edges linearly from the current tab's bounds toward the
  * next tab's by positionOffset, and keeps its current top and bottom. Example: start left 0 and
  * right 100, end left 100 and right 250, offset 0.5 gives left 0+round(100*0.5)=50 and right
  * 100+round(0.5*150)=175.
  */
 public void updateIndicatorBounds(TabLayout tabLayout, View tabView, View nextTabView, float positionOffset, Drawable indicator) {
     RectF start = getTabBounds(tabLayout, tabView);
     RectF end = getTabBounds(tabLayout, nextTabView);
     int startLeft = (int) start.left;
     int endLeft = (int) end.left;
     LinearInterpolator interpolator = InterpolatorHolder.interpolator;
     indicator.setBounds(startLeft + Math.round((endLeft - startLeft) * positionOffset), indicator.getBounds().top, (int) start.right + Math.round(positionOffset * ((int) end.right - (int) start.right)), indicator.getBounds().bottom);
 }

 /**
  * A null view yields an empty rectangle. The view's own edges are used unless the indicator is
  * not full width and the view reports its content size.
  */
 public static RectF getTabBounds(TabLayout tab, View view) {
     if (view == null) {
         return new RectF();
     }
     if (!tab.isTabIndicatorFullWidth() && (view instanceof ContentSizedView)) {
         ContentSizedView label = (ContentSizedView) view;
         int contentWidth = label.getContentWidth();
         int contentHeight = label.getContentHeight();
         // Content narrower than 24dp is widened to 24dp, so the indicator never gets narrower
         // than that.
         int minWidth = (int) ComposeLambdaCache.dpToPx(label.getContext(), 24);
         if (contentWidth < minWidth) {
             contentWidth = minWidth;
         }
         int centerX = (label.getLeft() + label.getRight()) / 2;
         int centerY = (label.getTop() + label.getBottom()) / 2;
         // The edges are centred on the view's midpoint using integer halving. For example, left
         // 100, right 300 and width 48 give centre 200, left 176 and right 224.
         int left = centerX - (contentWidth / 2);
         int top = centerY - (contentHeight / 2);
         int right = (contentWidth / 2) + centerX;
         return new RectF((float) left, (float) top, (float) right, (float) (centerY + (centerX / 2)));
     }
     return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
 }

 // Rethrows any throwable without declaring it
 private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
     // The unchecked cast to T is erased at runtime, so checked exceptions pass through callers
     // that do not declare them.
     throw (T) th;
 }

 public ModelExecutorHelper() {
     this.kind = 20;
 }

 /**
  * The method is synchronized so that concurrent first calls create only one instance, and it is
  * created with kind 0.
  */
 public static synchronized void getInstance() {
     if (instance == null) {
         instance = new ModelExecutorHelper(0);
     }
 }

 @Override
 public final Object identity(Object obj) {
     return obj;
 }

 @Override
 public final void close2(Object obj) {
     // Kind 7 treats obj as an InputStream to close, and every other kind treats it as a
     // ScheduledExecutorService to shut down. A wrong obj type fails the cast, and any throwable
     // is passed on unchanged through rethrow.
     switch (this.kind) {
         case 7:
             try {
                 ((InputStream) obj).close();
                 return;
             } catch (Throwable th) {
                 rethrow(th);
                 return;
             }
         default:
             try {
                 ((ScheduledExecutorService) obj).shutdown();
                 return;
             } catch (Throwable th2) {
                 rethrow(th2);
                 return;
             }
     }
 }

 @Override
 public final Class getDataClass() {
     return InputStream.class;
 }

 @Override
 public final void onStateChanged(Handle handle, boolean state) {
 }

 @Override
 public final List wrapComponents(ComponentRegistrar registrar) {
     ArrayList arrayList = new ArrayList();
     // Builds a new list in the registrar's order. A component with a non-null name is replaced by
     // an entry with the same name, interfaces, dependencies, instantiation, type and published
     // events, plus a DeviceInfoComponent built from the original entry and name. Unnamed
     // components are added as they are.
     for (ComponentEntry componentEntry : (List<ComponentEntry>) registrar.getComponents()) {
         String str = componentEntry.name;
         if (str != null) {
             componentEntry = new ComponentEntry(str, componentEntry.providedInterfaces, componentEntry.dependencies, componentEntry.instantiation, componentEntry.type, new DeviceInfoComponent(1, componentEntry, str), componentEntry.publishedEvents);
         }
         arrayList.add(componentEntry);
     }
     return arrayList;
 }

 @Override
 public final int decodeByte(ByteReader reader, int length, Object obj, int value) {
     Void ignored = (Void) obj;
     // Reads exactly one byte as an unsigned value from 0 to 255. The length and value arguments
     // are not used.
     return reader.readUnsignedByte();
 }

 @Override
 public final boolean canSkip(Handle handle) {
     return false;
 }

 @Override
 public final Object openStream(File file) throws FileNotFoundException {
     return new FileInputStream(file);
 }

 @Override
 public final BitmapResource toByteArray(BitmapResource resource, TransformOptions options) {
     ByteArrayResource byteArrayResource;
     // Works on a read-only view, so reading cannot move the source buffer's position or limit.
     ByteBuffer buffer = ((BufferData) ((BufferHolder) resource.get()).state.loader.decoder).data.asReadOnlyBuffer();
     AtomicReference atomicReference = SharedRefs.refs;
     ArraySlice slice = null;
     if (!buffer.isReadOnly() && buffer.hasArray()) {
         slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
     }
     // The backing array is reused only when it is exactly the data, starting at offset 0 and
     // ending at its full length. Otherwise bytes 0 to limit are copied into a new array.
     if (slice == null || slice.offset != 0 || slice.limit != ((byte[]) slice.array).length) {
         ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();
         byte[] bArr = new byte[asReadOnlyBuffer.limit()];
         ((Buffer) asReadOnlyBuffer).position(0);
         asReadOnlyBuffer.get(bArr);
         byteArrayResource = new ByteArrayResource(bArr);
     } else {
         byteArrayResource = new ByteArrayResource(buffer.array());
     }
     return byteArrayResource;
 }

 @Override
 public final void onComplete() {
 }

 @Override
 public final void onBitmapReady(Bitmap glideBitmap, BitmapTarget bitmapTarget) {
 }

 @Override
 public final void logUncaught(Throwable th) {
     // Logs only when error level is enabled for this tag; 6 is Log.ERROR.
     if (Log.isLoggable("GlideExecutor", 6)) {
         Log.e("GlideExecutor", "Request threw uncaught throwable", th);
     }
 }

 @Override
 public final ResolutionResult resolveIdentifier(Context context, String identifier, ResolutionContext resolutionContext) {
     ResolutionResult resolutionResult = new ResolutionResult();
     // The remote lookup gets true as its last argument only when no local version is found.
     resolutionResult.primary = resolutionContext.localVersion(context, identifier);
     int selected = 0;
     if (resolutionResult.primary != 0) {
         resolutionResult.secondary = resolutionContext.remoteVersion(context, identifier, false);
     } else {
         resolutionResult.secondary = resolutionContext.remoteVersion(context, identifier, true);
     }
     int primary = resolutionResult.primary;
     // If both versions are 0, comparison is 0. Otherwise it is -1 when the local version is at
     // least the remote one, and 1 when it is lower. For example, local 3 and remote 5 give 1,
     // local 5 and remote 5 give -1, and local 0 and remote 2 give 1.
     if (primary != 0) {
         selected = primary;
     } else {
         int secondary = resolutionResult.secondary;
         if (secondary == 0) {
             resolutionResult.comparison = 0;
             return resolutionResult;
         }
     }
     int secondaryVersion = resolutionResult.secondary;
     if (selected >= secondaryVersion) {
         resolutionResult.comparison = -1;
     } else {
         resolutionResult.comparison = 1;
     }
     return resolutionResult;
 }

 @Override
 public final void onCancel() {
 }

 @Override
 public final void onProgress(int i, Object obj) {
 }

 @Override
 public final String toString() {
     // Only kind 23 has its own name; every other kind falls back to Object's default text.
     switch (this.kind) {
         case 23:
             return "IdentityFunction";
         default:
             return super.toString();
     }
 }

 public ModelExecutorHelper(int i) {
     this.kind = i;
 }

 public ModelExecutorHelper(Object ignored) {
     this(16);
 }

 public ModelExecutorHelper(ConversionHelpers conversionHelpers) {
     this();
 }

    @Override
    public final Object createScheduledExecutor() {
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, ThreadFactories.threadFactory("grpc-timer-%d"));
        try {
            // Turns on removal of cancelled tasks through reflection. If the pool type lacks the
            // method, this step is skipped. Runtime errors propagate unchanged, and other checked
            // failures are wrapped in a RuntimeException.
            newScheduledThreadPool.getClass().getMethod("setRemoveOnCancelPolicy", Boolean.TYPE).invoke(newScheduledThreadPool, Boolean.TRUE);
        } catch (NoSuchMethodException unused) {
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
        // The wrapper hides the pool's configuration methods, so callers can schedule tasks and
        // shut the pool down but cannot reconfigure it.
        return Executors.unconfigurableScheduledExecutorService(newScheduledThreadPool);
    }

    @Override
    public final Object getKeyAgreement(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider picks any installed provider that supports the algorithm. Both paths
        // throw NoSuchAlgorithmException when the algorithm is unavailable.
        if (provider == null) {
            return KeyAgreement.getInstance(algorithm);
        }
        return KeyAgreement.getInstance(algorithm, provider);
    }
}
