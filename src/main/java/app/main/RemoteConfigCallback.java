/*
 * Listens for real-time Remote Config updates. When the maintenance flag or the application
 * message changes, it fetches and activates the new values and hands the update to a
 * ConfigUpdateHandler, which applies it once activation completes. An error cancels the producer
 * scope, with the error as the cause.
 */
package app.main;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.Set;

public final class RemoteConfigCallback implements ConfigUpdateListener {

    public final MessageRepository repository;
    public final ProducerScope scope;

    public RemoteConfigCallback(
            MessageRepository repository,
            ProducerScope scope) {
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        Set updatedKeys = configUpdate.getUpdatedKeys();
        // An update touching only other keys triggers no fetch.
        if (updatedKeys.contains("android_mode_maintenance")
                || updatedKeys.contains("android_application_message")) {
            MessageRepository this$0 = this.repository;
            // The handler reads values in the completion listener because getBoolean and getString
            // return the new values only after activation.
            this$0.remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(
                            new ConfigUpdateHandler(
                                    configUpdate,
                                    this$0,
                                    scope));
        }
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        // String.valueOf turns a null message into the text "null". Cancelling the scope stops
        // further updates through this flow.
        CoroutineScopeKt.cancel(this.scope, ExceptionsKt.CancellationException(String.valueOf(error.getMessage()), error));
    }
}
