/*
 * Applies a finished remote-config fetch-and-activate to the keys named in the update that
 * triggered it. A change to the maintenance flag is read from the activated config and saved in
 * preferences. A change to the application message is parsed through the repository, and a message
 * that has not been shown yet is offered to the callback flow's producer scope. The update,
 * repository and scope are fixed at construction, so each instance serves one update.
 */
package app.main;

import com.draririo.ev.msp.api.models.AppInformationMessageModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigUpdateHandler implements OnCompleteListener {

    public final ConfigUpdate configUpdate;
    public final MessageRepository repository;
    public final ProducerScope scope;

    public ConfigUpdateHandler(
            ConfigUpdate configUpdate,
            MessageRepository repository,
            ProducerScope scope) {
        this.configUpdate = configUpdate;
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final void onComplete(Task configUpdateEvent) {
        ConfigUpdate configUpdate = this.configUpdate;
        Intrinsics.checkNotNullParameter(configUpdate, "$configUpdate");
        MessageRepository this$0 = this.repository;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ProducerScope $this$callbackFlow = this.scope;
        Intrinsics.checkNotNullParameter($this$callbackFlow, "$$this$callbackFlow");
        Intrinsics.checkNotNullParameter(configUpdateEvent, "it");
        // The changed keys come from the captured update, not from the completed task passed in.
        Set updatedKeys = configUpdate.getUpdatedKeys();

        if (updatedKeys.contains("android_mode_maintenance")) {
            Boolean maintenanceMode = this$0.remoteConfig.getBoolean("android_mode_maintenance");
            this$0.preferences.save(maintenanceMode, "USER_MODE_MAINTENANCE_KEY");
        }

        if (updatedKeys.contains("android_application_message")) {
            // Passing null makes the repository read the message JSON from remote config. It
            // returns null when parsing fails or when the message name was already handed out, and
            // then nothing is offered.
            AppInformationMessageModel messageModel = this$0.loadAppInformationMessage(null);
            if (messageModel != null) {
                $this$callbackFlow.offer(messageModel);
            }
        }
    }
}
