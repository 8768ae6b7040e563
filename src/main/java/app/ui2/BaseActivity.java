package app.ui2;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.account.LocaleResolver;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
 * attachBaseContext and keeps the notification receiver registered between onResume and onPause.
 */
public abstract class BaseActivity extends AppCompatActivity implements HeaderController {
    public ViewBinding binding;
    public final IntentFilter notificationFilter;
    public final Lazy receiverKey;
    public final Lazy settingsProvider;

    public BaseActivity() {
        // Resolved lazily and under a lock because attachBaseContext reads it before the activity
        // is fully set up.
        this.settingsProvider = org.koin.java.KoinJavaComponent.inject(LocaleResolver.class);
        this.receiverKey = LazyKt.lazy(() -> new NotificationReceiver(this));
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
            List parts = kotlin.text.StringsKt.split(language, new String[]{"-"}, false, 0);
            // A value without "-" gives a language-only locale, so "fr" alone sets French;
            // "fr-FR" gives language "fr" and country "FR".
            if (parts.size() > 1) {
                locale = new Locale((String) parts.get(0), (String) parts.get(1));
            } else {
                locale = new Locale((String) parts.get(0));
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
        NotificationReceiver receiver = (NotificationReceiver) this.receiverKey.getValue();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    public void onPrepareState(Bundle bundle) {
    }

    @Override
    public void setHeaderTitle(int titleRes) {
    }

    /**
     * Each resume registers the receiver again and each pause removes it, so one broadcast reaches
     * the receiver once while the activity is in the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registers the notification receiver with the local broadcast manager.
        NotificationReceiver receiver = (NotificationReceiver) this.receiverKey.getValue();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, this.notificationFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the notification receiver; onResume registers it again.
        NotificationReceiver receiver = (NotificationReceiver) this.receiverKey.getValue();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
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
