package app.main;

import com.draririo.ev.msp.api.models.AppInformationMessageModel;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigUpdateHandler implements u7.c_2 {

    public final ob.a_2 configUpdate;
    public final MessageRepository repository;
    public final zg.s_2 scope;

    public ConfigUpdateHandler(
            ob.a_2 configUpdate,
            MessageRepository repository,
            zg.s_2 scope) {
        this.configUpdate = configUpdate;
        this.repository = repository;
        this.scope = scope;
    }

    /**
     * Runs once the remote config fetch completes; only keys named in the triggering update are
     * reapplied.
     */
    @Override
    public final void a(u7.g_2 configUpdateEvent) {
        ob.a_2 configUpdate = this.configUpdate;
        Intrinsics.checkNotNullParameter(configUpdate, "$configUpdate");
        MessageRepository this$0 = this.repository;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        zg.s_2 $this$callbackFlow = this.scope;
        Intrinsics.checkNotNullParameter($this$callbackFlow, "$$this$callbackFlow");
        Intrinsics.checkNotNullParameter(configUpdateEvent, "it");
        Set updatedKeys = configUpdate.a;

        // The maintenance flag is copied into preferences whenever its key changed, even if the
        // value is the same.
        if (updatedKeys.contains("android_mode_maintenance")) {
            Boolean maintenanceMode = this$0.remoteConfig.b();
            this$0.preferences.save(maintenanceMode, "USER_MODE_MAINTENANCE_KEY");
        }

        // A message is emitted only when loading returns one, which happens only for a new, named
        // message.
        if (updatedKeys.contains("android_application_message")) {
            AppInformationMessageModel messageModel = this$0.loadAppInformationMessage(null);
            if (messageModel != null) {
                ((zg.r_2) $this$callbackFlow).z.j(messageModel);
            }
        }
    }
}
