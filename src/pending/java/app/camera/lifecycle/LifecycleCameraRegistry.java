/*
 * The constructor decides what the four untyped slots hold, and each group of methods casts them
 * back to those types. In the camera setup (int constructor, case 4), cameras are keyed by owner
 * and camera id and grouped under one observer per owner. An owner stack decides whose cameras
 * run: createCamera registers a camera, attachUseCases binds and may push its owner, and popActive
 * resumes the previous owner. These registry methods synchronize on lock, and nested calls such as
 * pushActive into hasUseCases into findObserver rely on Java monitors being reentrant. Other
 * constructors set the slots up for a serial task queue, crop and zoom completion, action-mode
 * wrapping, a dependency sort, report builders, an exception chain and a codepoint table.
 */
package app.camera.lifecycle;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.camera.core.internal.CameraUseCaseAdapter$CameraException;
import androidx.lifecycle.LifecycleOwner;

import com.google.protobuf.d2_2;

import app.actionmode.ActionCallback;
import app.actionmode.ActionModeHolder;
import app.actionmode.ActionModeWrapper;
import app.animator.AnimatorCallback;
import app.callbacks.IndexedCallback;
import app.camera.CameraZoomController;
import app.camera.adapter.CameraId;
import app.camera.adapter.CameraUseCaseAdapter;
import app.camera.binding.LifecycleCamera;
import app.camera.binding.LifecycleCameraKey;
import app.camera.binding.LifecycleObserver;
import app.camera.compat.CharacteristicsCompat;
import app.camera.config.RequestConfig;
import app.collection.ArrayMap;
import app.collection.LongSparseArray;
import app.collection.SimpleArrayMap;
import app.common.IndexedContinuation;
import app.bridge.PlatformAdapter;
import app.components.ComponentEntry;
import app.components.ComponentProcessor;
import app.concurrent.CompleterHandle;
import app.db.CopyOpenHelper;
import app.emoji.EmojiMetadata;
import app.emoji.EmojiNode;
import app.executor.ExecutorProvider;
import app.flatbuffer.MetadataList;
import app.flatbuffer.Table;
import app.fragment.EffectInfo;
import app.fragment.ViewLifecycleOwner;
import app.futures.FutureCallback;
import app.futures.FutureUtils;
import app.listenable.ListenableFuture;
import app.listener.Listener;
import app.menu.MenuBuilder;
import app.menu.MenuItemWrapper;
import app.menu.MenuWrapper;
import app.menusupport.SupportMenuItem;
import app.os.CancelListener;
import app.pools.PoolEntry;
import app.pools.SimplePool;
import app.registry.ListenerRegistry;
import app.report.BinaryImage;
import app.report.OperatingSystem;
import app.dispatch.TaskRunnable;
import app.sqlite.OpenHelper;
import app.sqlite.OpenHelperConfig;
import app.sqlite.OpenHelperFactory;
import app.stacktrace.StackTraceTrimmer;
import app.support2.CommonUtils;
import app.tasks.Task;
import app.taskutil.TaskFactory;
import app.util.Checks;
import app.util.StartupSuspendLambda;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * Multi-purpose holder; which members apply depends on the constructor used.
 */
public final class LifecycleCameraRegistry implements ActionCallback, CameraZoomController, FutureCallback, CancelListener, OpenHelperFactory {

	/**
	 * Lazily created by getInstance.
	 */
	public static LifecycleCameraRegistry instance;
	/**
	 * In the camera setup this is the monitor for every registry method; other constructors keep
	 * an executor, callback, name, pool, list or message here.
	 */
	public Object lock;
	
	public Object cameraMap;
	public Object observerMap;
	public Object activeStack;
	
	public LifecycleCameraRegistry(d2_2 source, Object primary, Object secondary) {
		this.lock = source;
		this.cameraMap = "";
		this.observerMap = primary;
		this.activeStack = secondary;
	}

	/**
	 * Static synchronization makes concurrent first calls share one instance; the argument 0 takes
	 * the default branch, which leaves lock and both maps null.
	 */
	public synchronized static LifecycleCameraRegistry getInstance() {
		if (instance == null) {
			instance = new LifecycleCameraRegistry(0);
		}
		return instance;
	}

	/**
	 * Returns true as soon as one camera registered for the owner has a use case, and false for an
	 * owner with no observer. The getClass() call throws NullPointerException if a key has no
	 * camera.
	 */
	public boolean hasUseCases(LifecycleOwner owner) {
		synchronized (lock) {
			LifecycleObserver findObserver = findObserver(owner);
			if (findObserver != null) {
				Map<LifecycleObserver, Set<LifecycleCameraKey>> observerMap = (Map<LifecycleObserver, Set<LifecycleCameraKey>>) this.observerMap;
				Set<LifecycleCameraKey> set = observerMap.get(findObserver);
        		Map<LifecycleCameraKey, LifecycleCamera> cameraMap = (Map<LifecycleCameraKey, LifecycleCamera>) this.cameraMap;
				for (LifecycleCameraKey key : set) {
					LifecycleCamera lifecycleCamera = cameraMap.get(key);
        			lifecycleCamera.getClass();
					if (!lifecycleCamera.getUseCases().isEmpty()) {
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * The first call caches the check in cameraMap (0 is PERMISSION_GRANTED) and later calls reuse
	 * it; a denial is logged at debug level on every call where that level is enabled.
	 */
	public boolean hasWakeLockPermission(Context context) {
		if ((Boolean) cameraMap == null) {
			cameraMap = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
		}
		if (!(Boolean) cameraMap && Log.isLoggable("FirebaseMessaging", 3)) {
			Log.d("FirebaseMessaging",
					"Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
		}
		return (Boolean) cameraMap;
	}

	/**
	 * Same caching scheme as the wake-lock check, keeping the network-state result in observerMap.
	 */
	public boolean hasNetworkPermission(Context context) {
		if ((Boolean) observerMap == null) {
			observerMap = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
		}
		if (!(Boolean) observerMap && Log.isLoggable("FirebaseMessaging", 3)) {
			Log.d("FirebaseMessaging",
					"Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
		}
		return (Boolean) observerMap;
	}

	/**
	 * Cameras of one owner share a single observer and key set. A known owner's set is extended in
	 * place, while a new owner gets a fresh set and observer. The new observer goes into
	 * observerMap before it is passed to the owner's lifecycle.
	 */
	public void registerCamera(LifecycleCamera lifecycleCamera) {
		synchronized (lock) {
			LifecycleOwner b = lifecycleCamera.getLifecycleOwner();
			CameraId b2 = lifecycleCamera.adapter.cameraId;
			LifecycleCameraKey key = new LifecycleCameraKey(b, b2);
			LifecycleObserver observer = findObserver(b);
			Set<LifecycleCameraKey> hashSet;
			if (observer != null) {
				hashSet = ((Map<LifecycleObserver, Set<LifecycleCameraKey>>) observerMap).get(observer);
			} else {
				hashSet = new HashSet<>();
			}
			hashSet.add(key);
        	((Map<LifecycleCameraKey, LifecycleCamera>) cameraMap).put(key, lifecycleCamera);
			if (observer == null) {
				LifecycleObserver newObserver = new LifecycleObserver(b, this);
				((Map<LifecycleObserver, Set<LifecycleCameraKey>>) observerMap).put(newObserver, hashSet);
				b.getLifecycle().a(newObserver);
			}
		}
	}

	/**
	 * Owners without use cases are ignored. If another owner is on top, its cameras are suspended
	 * and this owner moves to the top; remove then push keeps each owner in the stack once.
	 * Example: on [A, B] with A on top, pushActive(B) suspends A, leaves [B, A] and resumes B. On
	 * [A], pushActive(A) only resumes A.
	 */
	public void pushActive(LifecycleOwner owner) {
		synchronized (lock) {
			if (hasUseCases(owner)) {
				if (((ArrayDeque<LifecycleOwner>) activeStack).isEmpty()) {
					((ArrayDeque<LifecycleOwner>) activeStack).push(owner);
				} else {
					LifecycleOwner peek = ((ArrayDeque<LifecycleOwner>) activeStack).peek();
					if (!owner.equals(peek)) {
						deactivate(peek);
						((ArrayDeque<LifecycleOwner>) activeStack).remove(owner);
						((ArrayDeque<LifecycleOwner>) activeStack).push(owner);
					}
				}
				activate(owner);
			}
		}
	}

	/**
	 * The owner may sit anywhere in the stack. After it is removed and suspended, whichever owner
	 * is now on top is resumed. Example: popActive(B) on [B, A] suspends B and resumes A.
	 */
	public void popActive(LifecycleOwner owner) {
		synchronized (lock) {
			((ArrayDeque<LifecycleOwner>) activeStack).remove(owner);
			deactivate(owner);
			if (!((ArrayDeque<LifecycleOwner>) activeStack).isEmpty()) {
				activate(((ArrayDeque<LifecycleOwner>) activeStack).peek());
			}
		}
	}

	/**
	 * Chains the callable after the task in cameraMap on the stored executor, then stores a
	 * follow-on of the new task as the next tail, so callables run in call order. Locking
	 * observerMap keeps two callers from continuing from the same tail. The caller gets the
	 * callable's task, not the tail.
	 */
	public Task appendCallable(Callable callable) {
		synchronized (observerMap) {
			Task appendTo = ((Task) cameraMap).continueWith(
					(Executor) lock, new IndexedContinuation(this, 16, callable));
			cameraMap = appendTo.continueWith((Executor) lock, new IndexedCallback(20, this));
			return appendTo;
		}
	}

	/**
	 * Same queue as appendCallable, but uses continueWithTask for callables that themselves return
	 * a task.
	 */
	public Task appendTask(Callable callable) {
		synchronized (observerMap) {
			Task appendTo = ((Task) cameraMap).continueWithTask(
					(Executor) lock, new IndexedContinuation(this, 16, callable));
			cameraMap = appendTo.continueWith((Executor) lock, new IndexedCallback(20, this));
			return appendTo;
		}
	}

	/**
	 * Suspends every camera registered for the owner, with or without use cases.
	 */
	public void deactivate(LifecycleOwner owner) {
		synchronized (lock) {
			LifecycleObserver observer = findObserver(owner);
			Map<LifecycleObserver, Set<LifecycleCameraKey>> observerMap = (Map<LifecycleObserver, Set<LifecycleCameraKey>>) this.observerMap;
			Set<LifecycleCameraKey> set = observerMap.get(observer);
        	Map<LifecycleCameraKey, LifecycleCamera> cameraMap = (Map<LifecycleCameraKey, LifecycleCamera>) this.cameraMap;
			for (LifecycleCameraKey key : set) {
				LifecycleCamera lifecycleCamera = cameraMap.get(key);
				lifecycleCamera.getClass();
                lifecycleCamera.suspend();
			}
		}
	}

	/**
	 * Resumes only those of the owner's cameras that have use cases, so cameras created empty stay
	 * suspended.
	 */
	public void activate(LifecycleOwner owner) {
		synchronized (lock) {
			LifecycleObserver observer = findObserver(owner);
			Map<LifecycleObserver, Set<LifecycleCameraKey>> observerMap = (Map<LifecycleObserver, Set<LifecycleCameraKey>>) this.observerMap;
			Set<LifecycleCameraKey> set = observerMap.get(observer);
        	Map<LifecycleCameraKey, LifecycleCamera> cameraMap = (Map<LifecycleCameraKey, LifecycleCamera>) this.cameraMap;
			for (LifecycleCameraKey key : set) {
				LifecycleCamera lifecycleCamera = cameraMap.get(key);
        		lifecycleCamera.getClass();
				if (!lifecycleCamera.getUseCases().isEmpty()) {
					lifecycleCamera.unsuspend();
				}
			}
		}
	}

	/**
	 * A cancellation fails the completer with an exception whose message is the name in lock plus
	 * " cancelled.", e.g. "Foo" gives "Foo cancelled."; any other failure completes it with null.
	 */
	@Override
    public void onFailure(Throwable e) {
		if (e instanceof CancellationException) {
			Checks.checkState(null, ((CompleterHandle) observerMap).setException(new StartupSuspendLambda(CommonUtils.appendAndFinish(new StringBuilder(), (String) lock, " cancelled."), e)));
		} else {
			((CompleterHandle) observerMap).set(null);
		}
	}

	/**
	 * Completes the pending completer once a result's crop region equals the target in
	 * activeStack, then clears both so later results are skipped. A result without a request
	 * yields a null region, which never equals a non-null target.
	 */
	@Override
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
		if ((CompleterHandle) observerMap != null) {
			CaptureRequest request = totalCaptureResult.getRequest();
			Rect rect = request == null ? null : (Rect) request.get(CaptureRequest.SCALER_CROP_REGION);
			if ((Rect) this.activeStack != null && ((Rect) this.activeStack).equals(rect)) {
				((CompleterHandle) observerMap).set(null);
				observerMap = null;
				activeStack = null;
			}
		}
	}

	/**
	 * The platform callback in lock gets wrappers around the support action mode and menu item;
	 * one wrapper is reused per mode.
	 */
	@Override
    public boolean onActionItemClicked2(ActionModeHolder actionMode, MenuItem item) {
		return ((ActionMode.Callback) lock).onActionItemClicked(getActionModeWrapper(actionMode), new MenuItemWrapper((Context) cameraMap, (SupportMenuItem) item));
	}

	/**
	 * The surface is not used; the future in cameraMap is forwarded into the completer in
	 * observerMap.
	 */
	@Override
    public void onSuccess(Object object) {
		Surface surface = (Surface) object;
		FutureUtils.propagate(true, (ListenableFuture) this.cameraMap, (CompleterHandle) this.observerMap, ExecutorProvider.getExecutor());
	}

	@Override
    public boolean onPrepareActionMode2(ActionModeHolder actionMode, MenuBuilder menu) {
		return ((ActionMode.Callback) lock).onPrepareActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu));
	}

	/**
	 * Clears the view's animation and ends its transition in the parent held in cameraMap before
	 * marking the effect complete.
	 */
	@Override
	public void onCancel() {
		((View) lock).clearAnimation();
		((ViewGroup) cameraMap).endViewTransition((View) lock);
		((EffectInfo) observerMap).complete();
	}

	@Override
	public boolean onCreateActionMode2(ActionModeHolder actionMode, MenuBuilder menu) {
		return ((ActionMode.Callback) lock).onCreateActionMode(getActionModeWrapper(actionMode), getMenuWrapper(menu));
	}
	
	/**
	 * Linear search by identity over the cached wrappers. A mode seen for the first time gets a
	 * new wrapper added to the cache, so later calls for it return the same object.
	 */
	public ActionModeWrapper getActionModeWrapper(ActionModeHolder actionMode) {
		int size = ((ArrayList) observerMap).size();
		for (int i = 0; i < size; i++) {
			ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) observerMap).get(i);
			if ((wrapper != null) && (wrapper.mode == actionMode)) {
				return wrapper;
			}
		}
		ActionModeWrapper wrapper = new ActionModeWrapper((Context) cameraMap, actionMode);
		((ArrayList) observerMap).add(wrapper);
		return wrapper;
	}
	
	/**
	 * Linear scan matching each observer's owner by equals; null when none matches.
	 */
	public LifecycleObserver findObserver(LifecycleOwner owner) {
		synchronized (lock) {
			Map<LifecycleObserver, Set<LifecycleCameraKey>> observerMap = (Map<LifecycleObserver, Set<LifecycleCameraKey>>) this.observerMap;
			Set<LifecycleObserver> keySet = observerMap.keySet();
			for (LifecycleObserver observer : keySet) {
				if (owner.equals(observer.owner)) {
					return observer;
				}
			}
			return null;
		}
	}

	@Override
	public void onDestroyActionMode2(ActionModeHolder actionMode) {
		((ActionMode.Callback) lock).onDestroyActionMode(getActionModeWrapper(actionMode));
	}

	/**
	 * The result is a read-only view backed by cameraMap, not a copy, so it reflects later
	 * registrations.
	 */
	public Collection getCameras() {
		synchronized (lock) {
			return Collections.unmodifiableCollection(((Map<LifecycleCameraKey, LifecycleCamera>) cameraMap).values());
		}
	}

	/**
	 * Caches one menu wrapper per MenuBuilder in activeStack, creating it on first use.
	 */
	public Menu getMenuWrapper(MenuBuilder menu) {
		Menu menu2 = (Menu) ((SimpleArrayMap) activeStack).getOrDefault(menu, null);
		if (menu2 == null) {
			menu2 = new MenuWrapper((Context) cameraMap, menu);
			((SimpleArrayMap) activeStack).put(menu, menu2);
		}
		return menu2;
	}

	/**
	 * A missing maximum digital zoom, or one below 1, is reported as 1.0, so the range never drops
	 * under getMinZoom. For example, 0.5 gives 1.0 and 4.0 gives 4.0.
	 */
	@Override
	public float getMaxZoom() {
		Float val = (Float) ((CharacteristicsCompat) lock).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
		if (val == null) {
			return 1.0f;
		}
		if (val < 1.0f) {
			return 1.0f;
		}
		return val;
	}

	/**
	 * The crop option is set only when a rectangle is held in cameraMap; otherwise it is left
	 * untouched here.
	 */
	@Override
	public void setRequestConfig(RequestConfig b) {
		if ((Rect) cameraMap != null) {
			b.setOption(CaptureRequest.SCALER_CROP_REGION, (Rect) cameraMap);
        }
	}

	@Override
	public float getMinZoom() {
    	return 1.0f;
	}
	
	/**
	 * Drops the crop rectangle and target. A pending completer is failed with
	 * OperationCanceledException and released, so later capture results skip it.
	 */
	@Override
	public void reset() {
		activeStack = null;
		cameraMap = null;
		Object o = observerMap;
		if ((CompleterHandle) o != null) {
			((CompleterHandle) o).setException(new CameraControl$OperationCanceledException("Camera is not active."));
			observerMap = null;
		}
	}
	
	/**
	 * Wraps a delegate helper, built by the factory in activeStack from the same config, together
	 * with the name, file and callable held in the other slots.
	 */
	@Override
	public OpenHelper createDataFetcher(OpenHelperConfig structureData) {
    	return new CopyOpenHelper(structureData.context, (String) lock, (File) cameraMap, (Callable) observerMap, structureData.callback.version, ((OpenHelperFactory) activeStack).createDataFetcher(structureData));
	}
	
	public void addObserver(ComponentEntry observer) {
		((List<ComponentEntry>) observerMap).add(observer);
	}

	/**
	 * Each animator gets the shared listener in activeStack, and the state array with its animator
	 * is recorded in the list in lock.
	 */
	public void trackAnimation(int[] iArr, ValueAnimator animator) {
		PlatformAdapter adapter = new PlatformAdapter(iArr, animator);
		animator.addListener((Animator.AnimatorListener) activeStack);
		((ArrayList<PlatformAdapter>) lock).add(adapter);
	}
	
	/**
	 * The list must be non-empty, and binding is rejected if another camera under the same owner
	 * already has use cases. The adapter is prepared before binding, and a CameraException from
	 * either step is rethrown as IllegalArgumentException with its message. The owner is pushed
	 * only when its lifecycle state is STARTED or later in enum order.
	 */
	public void attachUseCases(LifecycleCamera camera, List list) {
		synchronized (lock) {
			Checks.require(!list.isEmpty());
			LifecycleOwner b = camera.getLifecycleOwner();
			LifecycleObserver observer = findObserver(b);
			for (LifecycleCameraKey key : (Set<LifecycleCameraKey>) ((Map) observerMap).get(observer)) {
				LifecycleCamera other = (LifecycleCamera) ((Map) cameraMap).get(key);
				other.getClass();
				if (!other.equals(camera) && !other.getUseCases().isEmpty()) {
					throw new IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.");
				}
			}
			try {
				camera.adapter.prepare();
				camera.bindUseCases(list);
			} catch (CameraUseCaseAdapter$CameraException e) {
				throw new IllegalArgumentException(e.getMessage());
			}
			if (((androidx.lifecycle.i0_2) b.getLifecycle()).d.compareTo(androidx.lifecycle.t_2.STARTED) >= 0) {
				pushActive(b);
			}
		}
	}
	
	/**
	 * Each owner and camera id pair may be registered once, and the owner must not be DESTROYED. A
	 * camera whose adapter has no use cases starts suspended, and activate leaves it that way
	 * until use cases are bound.
	 */
	public LifecycleCamera createCamera(ViewLifecycleOwner owner, CameraUseCaseAdapter adapter) {
		LifecycleCamera camera;
		synchronized (lock) {
			CameraId b2 = adapter.cameraId;
			LifecycleCameraKey key = new LifecycleCameraKey(owner, b2);
			Checks.checkArgument(
					"LifecycleCamera already exists for the given LifecycleOwner and set of cameras",
					((Map<LifecycleCameraKey, LifecycleCamera>) cameraMap).get(key) == null);
			owner.initialize();
			if (owner.registry.d == androidx.lifecycle.t_2.DESTROYED) {
				throw new IllegalArgumentException("Trying to create LifecycleCamera with destroyed lifecycle.");
			}
			camera = new LifecycleCamera(owner, adapter);
			if (((ArrayList) adapter.getUseCases()).isEmpty()) {
				camera.suspend();
			}
			registerCamera(camera);
		}
		return camera;
	}

	/**
	 * Depth-first visit that adds every dependency of {@code node} to {@code result} before the node itself.
	 */
	public void addInDependencyOrder(Object node, ArrayList result, HashSet visiting) {
		// result doubles as the finished set, so a shared dependency is added once. visiting holds
		// the current path, and reaching a node already on it means a cycle. Example: with A ->
		// [B] and B -> [C], starting at A gives [C, B, A]; with A -> [B] and B -> [A] it throws.
		if (result.contains(node)) {
			return;
		}
		if (visiting.contains(node)) {
			throw new RuntimeException("This graph contains cyclic dependencies");
		}
		visiting.add(node);
		// Edges come from the SimpleArrayMap in cameraMap; a node with no entry is a leaf.
		ArrayList edges = (ArrayList) ((SimpleArrayMap) cameraMap).getOrDefault(node, null);
		if (edges != null) {
			int size = edges.size();
			for (int i = 0; i < size; i++) {
				addInDependencyOrder(edges.get(i), result, visiting);
			}
		}
		visiting.remove(node);
		result.add(node);
	}
	
	/**
	 * Each missing field appends its name, so all gaps are reported together; e.g. a null platform
	 * and jailbroken give "Missing required properties: platform jailbroken".
	 */
	public OperatingSystem buildOsInfo() {
        String s = "";
        if (observerMap == null) {
            s = " platform";
        }
        if (lock == null) {
            s += " version";
        }
        if (activeStack == null) {
            s += " buildVersion";
        }
        if (cameraMap == null) {
            s += " jailbroken";
        }
        if (s.isEmpty()) {
            return new OperatingSystem(
                (Integer)observerMap,
                (String)lock,
                (String)activeStack,
                (Boolean)cameraMap);
        }
        throw new IllegalStateException("Missing required properties:" + s);
    }

    /**
     * Only address, size and name are required; activeStack is passed through even when null.
     */
    public BinaryImage buildBinaryImage() {
        String s = "";
        if (cameraMap == null) {
            s = " baseAddress";
        }
        if (observerMap == null) {
            s += " size";
        }
        if (lock == null) {
            s += " name";
        }
        if (s.isEmpty()) {
            return new BinaryImage(
            	(Long)cameraMap,
            	(Long)observerMap,
        		(String)lock,
        		(String)activeStack);
        }
        throw new IllegalStateException("Missing required properties:" + s);
    }

	/**
	 * Does nothing without a listener or with an empty key. Under the listener map's monitor, the
	 * key's set is created on first use and the listener is added to it.
	 */
	public void registerListener() {
		if ((Listener)observerMap == null
				|| (TextUtils.isEmpty((String)lock))) {
        	return;
        }
        synchronized (((ListenerRegistry)activeStack).listeners) {
			Set<Listener> listeners;
			if (((ListenerRegistry)activeStack).listeners.containsKey((String)lock)) {
        		listeners = (Set<Listener>)((ListenerRegistry)activeStack).listeners.get((String)lock);
        	} else {
				listeners = new HashSet<>();
            	((ListenerRegistry)activeStack).listeners.put((String)lock, listeners);
        	}
        	if (!listeners.contains((Listener)observerMap)) {
            	listeners.add((Listener)observerMap);
        	}
		}
	}
	
	/**
	 * The value picks the slot layout. Cases 15 and 16 leave every slot null, and any unlisted
	 * value leaves all null except an empty deque in activeStack.
	 */
	public LifecycleCameraRegistry(int capacity) {
    	super();
    	switch (capacity) {
			case 4: {
		        // Camera registry layout: a plain monitor, a key-to-camera map, an
		        // observer-to-key-set map and the owner stack.
		        this.lock = new Object();
		        this.cameraMap = new HashMap();
		        this.observerMap = new HashMap();
		        this.activeStack = new ArrayDeque();
				break;
			}
			case 10: {
		        this.lock = new ArrayMap();
		        this.cameraMap = new SparseArray();
		        this.observerMap = new LongSparseArray();
		        this.activeStack = new ArrayMap();
				break;
			}
			case 5: {
	            this.lock = new SimplePool(256, 0);
	            this.cameraMap = new SimplePool(256, 0);
	            this.observerMap = new SimplePool(256, 0);
	            this.activeStack = new PoolEntry[32];
	            break;
			}
			case 6: {
                // Layout for addInDependencyOrder: the SimpleArrayMap in cameraMap holds each
                // node's dependency list.
                this.lock = new SimplePool(10, 1);
		        this.cameraMap = new SimpleArrayMap();
		        this.observerMap = new ArrayList();
		        this.activeStack = new HashSet();
				break;
			}
		    case 11:
		        this.cameraMap = null;
		        this.observerMap = new ArrayList();
		        this.activeStack = null;
		        this.lock = "";
		        break;
			case 12: {
                this.lock = new ArrayList();
                this.cameraMap = null;
                this.observerMap = null;
                // Layout for trackAnimation: lock collects the adapters and activeStack is the
                // listener added to each animator.
                this.activeStack = new AnimatorCallback(5, this);
				break;
			}
			case 15:
			case 16:
				break;
	    	default:
				this.lock = null;
				this.cameraMap = null;
				this.observerMap = null;
				this.activeStack = new ArrayDeque();
	    		break;
    	}
	}
	
	/**
	 * Type 14 builds the serial task queue: cameraMap starts as an already completed task,
	 * observerMap is the queue's monitor, and a runnable is submitted to the executor at once. Any
	 * other type stores two empty lists and the default processor.
	 */
	public LifecycleCameraRegistry(Executor executor, int type) {
		if (type != 14) {
        	this.cameraMap = new ArrayList();
        	this.observerMap = new ArrayList();
        	this.activeStack = ComponentProcessor.DEFAULT;
			this.lock = executor;
			return;
		}
        this.cameraMap = TaskFactory.forResult(null);
        this.observerMap = new Object();
        this.activeStack = new ThreadLocal();
        this.lock = executor;
        executor.execute(new TaskRunnable(25, this));
	}
	
	/**
	 * Captures the message, class name and trimmed stack trace, and builds the same record for the
	 * cause recursively, so the chain ends with a null activeStack at the root cause.
	 */
	public LifecycleCameraRegistry(Throwable e, StackTraceTrimmer stackTraceParser) {
    	lock = e.getLocalizedMessage();
        cameraMap = e.getClass().getName();
        observerMap = stackTraceParser.trim(e.getStackTrace());
        Throwable throwable = e.getCause();
        activeStack = (throwable != null)
                        ? new LifecycleCameraRegistry(throwable, stackTraceParser)
                        : null;
	}

	/**
	 * Builds the codepoint buffer and the lookup tree from the given metadata list.
	 */
	public LifecycleCameraRegistry(Typeface typeface, MetadataList table) {
    	activeStack = typeface;
        lock = table;
        // The node tree in observerMap is filled in the loop below as codepoints are read.
        observerMap = new EmojiNode(1024);
        int length = 0;
        // A zero field offset means the vector is absent, and the length stays 0. Otherwise the
        // stored relative offset is followed to the vector, whose first int is its length.
        int __offset = table.offset(6);
        if (__offset != 0) {
            int vectorOffset = __offset + table.position;
            vectorOffset += table.buffer.getInt(vectorOffset);
            length = table.buffer.getInt(vectorOffset);
        }
        // Two chars per entry leave room for a supplementary codepoint, which toChars writes as a
        // surrogate pair.
        cameraMap = new char[length * 2];
        int count = 0;
        int offset2 = table.offset(6);
        if (offset2 != 0) {
            int vectorOffset2 = offset2 + table.position;
            vectorOffset2 += table.buffer.getInt(vectorOffset2);
            count = table.buffer.getInt(vectorOffset2);
        }
        int size = count;
        for (int i = 0; i < size; ++i) {
            EmojiMetadata codepoint = new EmojiMetadata(this, i);
            Table metadata = codepoint.getMetadataItem();
            int codepointOffset = metadata.offset(4);
            int value = 0;
            if (codepointOffset != 0) {
                value = metadata.buffer.getInt(codepointOffset + metadata.position);
            }
            // Entry i is written at index i*2, e.g. entry 3 at 6, and also takes index 7 only for
            // a supplementary codepoint; a missing codepoint field gives 0.
            Character.toChars(value, (char[])cameraMap, i * 2);
            // Each entry must have at least one codepoint before it is put in the tree over
            // indices 0 to length - 1.
            Checks.checkArgument("invalid metadata codepoint length", codepoint.getCodepointsLength() > 0);
            ((EmojiNode)observerMap).put(codepoint, 0, codepoint.getCodepointsLength() - 1);
        }
	}

	public LifecycleCameraRegistry() {}
	
}
