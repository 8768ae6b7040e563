/*
 * Runs one of several unrelated deferred jobs, chosen by the kind given at construction. Each job
 * reads its inputs from the untyped slots context, payload and extra, and what they mean depends
 * on the kind. Kind 0 registers an observer callback with its executor, kind 1 loads an emoji
 * font, kind 4 logs a personalization assignment once per choice, kind 5 forwards to
 * LifecycleMonitorAndroid.a, and kind 6 delivers a call's response or a cancellation failure.
 * Kinds 2, 3 and any other value report extra as a failure to a call callback.
 */
package app.camera;

import android.os.Bundle;

import a4.p_2;
import analytics.AnalyticsLogger;
import app.support.ObserverCallback;
import assignment.ExperimentAssignments;
import assignment.ExperimentConstants;
import cj.q_2;
import com.mapbox.common.LifecycleMonitorAndroid;
import com.mapbox.common.LifecycleMonitoringState;
import emoji.FontLoadCallback;
import emoji.FontLoader;
import emoji.FontResult;
import experiment.ExperimentContext;
import fontprovider.FontProviderHelper;
import http.ApiResponse;
import http.CallCallback;
import http.CallWrapper;
import loading.EmojiLoadListener;
import provider.ClientProvider;
import storage.ExperimentStorage;
import tracking.AnalyticsClient;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object context;
    public final Object payload;
    public final Object extra;

    /**
     * Kind comes last in the parameter list but decides how run reads the other three arguments;
     * each slot is cast where it is used, so a slot of the wrong type fails there.
     */
    public TaskRunnable(Object context, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fetches a font for the context's query and starts loading it on the given executor,
     * reporting any failure to the listener. The three slots are cast before the try block, so a
     * wrong slot type is not reported to the listener.
     */
    private final void loadEmojiFont() {
        p_2 request = (p_2) this.context;
        EmojiLoadListener listener = (EmojiLoadListener) this.payload;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
        try {
            FontResult result = FontProviderHelper.fetchFont(request.query);
            if (result != null) {
                FontLoader loader = (FontLoader) result.loader;
                // The executor is attached under the loader's own lock, which puts it in place
                // before load starts.
                synchronized (loader.lock) {
                    loader.executor = executor;
                }
                result.loader.load(new FontLoadCallback(listener, executor));
            } else {
                // A missing provider is turned into an exception so that it takes the same failure
                // path as errors from fetching or loading.
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
        } catch (Throwable throwable) {
            // On failure the listener is told once and the executor is shut down; on success it is
            // not shut down here, because FontLoadCallback holds it.
            listener.onFailed(throwable);
            executor.shutdown();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Adds the callback to the observer set and records its executor, keyed by the
            // callback; a callback added twice keeps one set entry and its latest executor.
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.context;
                ListenerStore listeners = configHolder.listeners;
                Map executors = (Map) listeners.executors;
                Executor executor = (Executor) this.payload;
                ObserverCallback callback = (ObserverCallback) this.extra;
                ((Set) listeners.observers).add(callback);
                executors.put(callback, executor);
                return;

            case 1:
                loadEmojiFont();
                return;

            // Logs only when analytics is available, both the choices and the arms objects are
            // non-empty, key has an assignment, and that assignment has a non-empty choiceId;
            // otherwise it returns without logging.
            case 4:
                ExperimentContext experimentContext2 = (ExperimentContext) this.context;
                String key2 = (String) this.payload;
                ExperimentAssignments assignments2 = (ExperimentAssignments) this.extra;
                Pattern pattern2 = ExperimentConstants.pattern;
                ExperimentStorage storage2 = experimentContext2.storage;
                AnalyticsClient analytics2 = (AnalyticsClient) ((ClientProvider) storage2.clientProvider).get();
                if (analytics2 != null) {
                    JSONObject choices2 = assignments2.choices;
                    if (choices2.length() >= 1) {
                        JSONObject arms2 = assignments2.arms;
                        if (arms2.length() >= 1) {
                            JSONObject assignment2 = choices2.optJSONObject(key2);
                            if (assignment2 != null) {
                                String choiceId2 = assignment2.optString("choiceId");
                                if (!choiceId2.isEmpty()) {
                                    Map assigned2;
                                    assigned2 = (Map) storage2.assigned;
                                    // The check and the update happen together under the map's
                                    // lock, so of two runs racing with the same key and choiceId
                                    // only one logs; the events are sent after the lock is
                                    // released. Example: c1 logs once, a repeat of c1 logs
                                    // nothing, and a later c2 logs again.
                                    synchronized (assigned2) {
                                        Object stored2 = ((Map) storage2.assigned).get(key2);
                                        if (choiceId2.equals(stored2)) {
                                            return;
                                        }
                                        ((Map) storage2.assigned).put(key2, choiceId2);
                                    }
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("arm_key", key2);
                                    String value2 = arms2.optString(key2);
                                    bundle2.putString("arm_value", value2);
                                    bundle2.putString("personalization_id", assignment2.optString("personalizationId"));
                                    // armIndex defaults to -1 when the assignment lacks it.
                                    bundle2.putInt("arm_index", assignment2.optInt("armIndex", -1));
                                    bundle2.putString("group", assignment2.optString("group"));
                                    AnalyticsLogger analyticsLogger2 = (AnalyticsLogger) analytics2;
                                    analyticsLogger2.logEvent(bundle2, "fp", "personalization_assignment");
                                    // A second event carries only the choiceId, under _fpid.
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("_fpid", choiceId2);
                                    analyticsLogger2.logEvent(bundle3, "fp", "_fpc");
                                }
                            }
                        }
                    }
                }
                return;

            // Passes the entry, the monitoring state and the string extra straight to
            // LifecycleMonitorAndroid.a.
            case 5:
                Map.Entry entry = (Map.Entry) this.context;
                LifecycleMonitoringState lifecycleMonitoringState = (LifecycleMonitoringState) this.payload;
                LifecycleMonitorAndroid.a(entry, lifecycleMonitoringState, (String) this.extra);
                return;

            case 6:
                CallWrapper callWrapper = (CallWrapper) this.context;
                CallCallback callCallback = (CallCallback) this.payload;
                q_2 call = (q_2) callWrapper.call;
                // Cancellation is checked at delivery time, so a call canceled after its response
                // was captured reports an IOException with the message Canceled instead of the
                // response.
                if (call.engine.isCanceled()) {
                    callCallback.onFailure(call, new IOException("Canceled"));
                } else {
                    callCallback.onResponse(call, (ApiResponse) this.extra);
                }
                return;

            // extra must be a Throwable here; it goes unchanged to onFailure together with the
            // wrapped call.
            default:
                CallWrapper callWrapper2 = (CallWrapper) this.context;
                CallCallback callCallback2 = (CallCallback) this.payload;
                callCallback2.onFailure((q_2) callWrapper2.call, (Throwable) this.extra);
                return;
        }
    }
}
