package app.ui2;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.account.LocaleResolver;
import app.common.LazyInitializer;
import app.contract.ScreenContract;
import app.maintenance.ComponentResolver;
import app.notification.NotificationReceiver;
import app.sync.UserCacheStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base activity that builds its view binding in onCreate, applies the stored language in
 * attachBaseContext and keeps the notification receiver registered between onResume and onDestroy.
 */
public abstract class BaseActivity extends g.o_2 implements HeaderController, ScreenContract {
    public ViewBinding binding;
    public final IntentFilter notificationFilter;
    public final Lazy receiverKey;
    public final Lazy settingsProvider;

    public BaseActivity() {
        G.b.c("androidx:appcompat", new g.m_2(0, this));
        k(new g.n_2(this));
        // Resolved lazily and under a lock because attachBaseContext reads it before the activity
        // is fully set up.
        this.settingsProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ComponentResolver(this, null, 2));
        this.receiverKey = LazyKt.lazy(new LazyInitializer(20, this));
        // Only broadcasts with the action "NotificationIntent" reach the receiver.
        this.notificationFilter = new IntentFilter("NotificationIntent");
    }

    @Override
    public void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "base");
        // With no stored language the base context is used unchanged and the system locale stays
        // in effect.
        String language = ((UserCacheStore) ((LocaleResolver) this.settingsProvider.getValue()).cacheStore).preferences.getString("DEFAULT_LANGUAGE");
        if (language != null) {
            Locale locale = new Locale("", "");
            // The stored value is split into language and country at "-".
            List parts = vg.k_2.z0(language, new String[]{"-"}, 0, 6);
            // A value without "-" leaves the locale empty, so "fr" alone does not set French;
            // "fr-FR" gives language "fr" and country "FR".
            if (parts.size() > 1) {
                locale = new Locale((String) parts.get(0), (String) parts.get(1));
            }
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            // Also changes the process-wide default locale, which affects formatting everywhere,
            // not only this activity.
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            // Layout direction follows the locale, so right-to-left languages mirror the layout.
            configuration.setLayoutDirection(locale);
            super.attachBaseContext(context.createConfigurationContext(configuration));
        } else {
            super.attachBaseContext(context);
        }
    }

    /**
     * Throws if called before onCreate has assigned the binding.
     */
    public final ViewBinding getBinding() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract ViewBinding createBinding();

    public abstract void initViews(Bundle bundle);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the notification receiver from the local broadcast manager.
        j4.b_2 manager = j4.b_2.a(this);
        NotificationReceiver receiver = (NotificationReceiver) this.receiverKey.getValue();
        HashMap receivers;
        receivers = manager.b;
        // Both maps are edited under the same lock the registration path takes, so a broadcast in
        // flight never sees a half-removed receiver.
        synchronized (receivers) {
            ArrayList records = (ArrayList) manager.b.remove(receiver);
            if (records != null) {
                // Counts down so records can be removed while iterating without skipping entries.
                for (int i1 = records.size() - 1; i1 >= 0; i1--) {
                    j4.a_2 record = (j4.a_2) records.get(i1);
                    // Marking the record as dead stops any delivery already queued for it.
                    record.d = true;
                    for (int i2 = 0; i2 < record.a.countActions(); i2++) {
                        String action = record.a.getAction(i2);
                        ArrayList actionRecords = (ArrayList) manager.c.get(action);
                        if (actionRecords != null) {
                            for (int i3 = actionRecords.size() - 1; i3 >= 0; i3--) {
                                j4.a_2 actionRecord = (j4.a_2) actionRecords.get(i3);
                                if (actionRecord.b == receiver) {
                                    actionRecord.d = true;
                                    actionRecords.remove(i3);
                                }
                            }
                            // An action left with no receivers is dropped from the map so it does
                            // not linger empty.
                            if (actionRecords.size() <= 0) {
                                manager.c.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    public void onPrepareState(Bundle bundle) {
    }

    @Override
    public void setHeaderTitle(int titleRes) {
    }

    /**
     * Each resume adds a new record for the same receiver, while onDestroy removes all of them at
     * once; a receiver resumed several times can receive one broadcast more than once until the
     * activity is destroyed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registers the notification receiver with the local broadcast manager.
        j4.b_2 manager = j4.b_2.a(this);
        NotificationReceiver receiver = (NotificationReceiver) this.receiverKey.getValue();
        IntentFilter filter = this.notificationFilter;
        synchronized (manager.b) {
            j4.a_2 record = new j4.a_2(receiver, filter);
            ArrayList records = (ArrayList) manager.b.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                manager.b.put(receiver, records);
            }
            records.add(record);
            for (int i1 = 0; i1 < filter.countActions(); i1++) {
                String action = filter.getAction(i1);
                ArrayList actionRecords = (ArrayList) manager.c.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    manager.c.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
    }

    /**
     * Order matters: the binding must exist before setContentView, and initViews runs last so
     * subclasses can reach views through getBinding.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewBinding createdBinding = createBinding();
        Intrinsics.checkNotNullParameter(createdBinding, "<set-?>");
        this.binding = createdBinding;
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        setContentView(root);
        initViews(bundle);
    }
}
