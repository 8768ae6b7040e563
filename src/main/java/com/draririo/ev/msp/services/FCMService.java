package com.draririo.ev.msp.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.google.firebase.messaging.FirebaseMessagingService;

import kotlin.LazyKt;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
// R8 had inlined LocalBroadcastManager.sendBroadcast (ReceiverRecord, BroadcastRecord): import broadcast.ReceiverEntry;

import androidx.collection.ArrayMap;

import kotlin.coroutines.CoroutineContext;

import java.util.ArrayList;
import java.util.Set;

import app.charging.uimodel.NotificationObjectUiModel;
import app.charging.uimodel.NotificationType;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.RemoteMessage.Notification;
import com.google.firebase.messaging.RemoteMessage;

import app.mapper.EmployerMapper;

import app.maintenance.ComponentResolver;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;

// R8 had inlined LocalBroadcastManager.sendBroadcast: import records.FontLoadingState;

import tasks.NewTokenCoroutine;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

/**
 * Messaging service whose coroutines run on Dispatchers.IO under a scope that onDestroy cancels.
 */
public final class FCMService extends FirebaseMessagingService implements CoroutineScope {

    public final CompletableJob scope;
    public final Lazy lazyDependency;
    public LocalBroadcastManager broadcastManager;

    public FCMService() {
        scope = JobKt.Job(null);
        // SYNCHRONIZED means the dependency is resolved at most once, even if first read from
        // several threads.
        lazyDependency = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 27));
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Adding the scope to the context ties every launched coroutine to it, so cancelling the
        // scope stops them all.
        return Dispatchers.getIO().plus(scope);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        final NotificationType notificationType;

        Notification notificationPayload = remoteMessage.payload;
        // The payload is built from the bundle only when absent and cached on the message; a
        // bundle that is not a notification leaves it null and the message is dropped.
        if (notificationPayload == null) {
            Bundle bundle = remoteMessage.bundle;
            if (EmployerMapper.isNotificationEvent(bundle)) {
                notificationPayload = new Notification(new EmployerMapper(bundle).getRawString("gcm.n.title"), new EmployerMapper(bundle).getRawString("gcm.n.body"));
                remoteMessage.payload = notificationPayload;
            }
        }
        if (notificationPayload != null) {
            // The data map is built once and cached. Only String values are kept, and reserved
            // keys ("google." and "gcm." prefixes, from, message_type, collapse_key) are skipped
            // so only app data remains.
            if (remoteMessage.dataMap == null) {
                final ArrayMap<String, String> dataMap = new ArrayMap<>();
                Bundle bundle = remoteMessage.bundle;
                for (final String key : bundle.keySet()) {
                    final Object value = bundle.get(key);
                    if (value instanceof String) {
                        final String str = (String) value;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                            dataMap.put(key, str);
                        }
                    }
                }
                remoteMessage.dataMap = dataMap;
            }
            // Only END_CHARGE is handled; a missing or different type returns without broadcasting
            // anything.
            final String type = (String) remoteMessage.dataMap.getOrDefault("type", null);
            if (Intrinsics.areEqual(type, "END_CHARGE")) {
                notificationType = NotificationType.END_CHARGE;
            } else {
                return;
            }

            final NotificationObjectUiModel notificationObjectUiModel = new NotificationObjectUiModel(notificationPayload.title, notificationPayload.body);
            final Intent intent = new Intent("NotificationIntent");
            intent.putExtra("NotificationParameter", notificationObjectUiModel);

            // broadcastManager is assigned in onCreate; reaching here before that throws.
            final LocalBroadcastManager manager = this.broadcastManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("broadcastManager");
                throw null;
            }
            manager.sendBroadcast(intent);
            /* R8 had inlined LocalBroadcastManager.sendBroadcast here (its private fields and records):
            // Matching runs under the receivers lock so registrations cannot change while the list
            // is walked.
            synchronized (manager.receivers) {
                final String action = intent.getAction();
                final String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(manager.appContext.getContentResolver());
                final Uri data = intent.getData();
                final String scheme = intent.getScheme();
                final Set<String> categories = intent.getCategories();
                // 0x8 is Intent.FLAG_DEBUG_LOG_RESOLUTION; it only turns on the verbose matching
                // logs.
                boolean debug = (intent.getFlags() & 0x8) != 0x0;
                if (debug) {
                    Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + intent);
                }
                final ArrayList<ReceiverEntry> list = (ArrayList<ReceiverEntry>) manager.actions.get(intent.getAction());
                if (list != null) {
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Action list: " + list);
                    }
                    int n = 0;
                    ArrayList list2 = null;
                    while (n < list.size()) {
                        final ReceiverEntry entry = list.get(n);
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Matching against filter " + entry.filter);
                        }
                        // The broadcasting flag stops an entry from being collected twice in one
                        // pass; it is reset once matching ends.
                        if (entry.broadcasting) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter's target already added");
                            }
                        } else {
                            // A non-negative result is a match; negative codes only pick the log
                            // reason.
                            int i = entry.filter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                            if (i >= 0) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(i));
                                }
                                ArrayList list3;
                                if ((list3 = list2) == null) {
                                    list3 = new ArrayList();
                                }
                                list3.add(entry);
                                entry.broadcasting = true;
                                list2 = list3;
                            } else if (debug) {
                                String reason;
                                switch (i) {
                                    case -4: {
                                        reason = "category";
                                        break;
                                    }
                                    case -3: {
                                        reason = "action";
                                        break;
                                    }
                                    case -2: {
                                        reason = "data";
                                        break;
                                    }
                                    case -1: {
                                        reason = "type";
                                        break;
                                    }
                                    default: {
                                        reason = "unknown reason";
                                        break;
                                    }
                                }
                                Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                            }
                        }
                        ++n;
                    }
                    // Flags are cleared before queuing so the next broadcast starts with every
                    // entry eligible again.
                    if (list2 != null) {
                        for (int j = 0; j < list2.size(); j++) {
                            ((ReceiverEntry) list2.get(j)).broadcasting = false;
                        }
                        // Matched receivers are queued with the intent and delivered later by the
                        // handler, not on this thread.
                        manager.pendingBroadcasts.add(new FontLoadingState(intent, 29, list2));
                        // Message 1 is sent only if none is pending, so a burst of broadcasts is
                        // drained by one message.
                        if (!manager.handler.hasMessages(1)) {
                            manager.handler.sendEmptyMessage(1);
                        }
                    }
                }
            }
            */
        }
    }

    @Override
    public final void onNewToken(final String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // Token handling runs in the service scope and is cancelled if the service is destroyed
        // first.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewTokenCoroutine(this, token, null));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must be set here, before any message arrives.
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(manager, "getInstance(...)");
        this.broadcastManager = manager;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.scope.cancel(null);
    }
}
