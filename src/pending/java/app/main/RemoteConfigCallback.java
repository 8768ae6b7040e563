package app.main;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Set;

public final class RemoteConfigCallback implements ob.b_2 {

    public final MessageRepository repository;
    public final zg.s_2 scope;

    public RemoteConfigCallback(
            MessageRepository repository,
            zg.s_2 scope) {
        this.repository = repository;
        this.scope = scope;
    }

    @Override
    public final void a(ob.a_2 configUpdate) {
        Set updatedKeys = configUpdate.a;
        // Other changed keys are ignored, so no fetch is started for them.
        if (updatedKeys.contains("android_mode_maintenance")
                || updatedKeys.contains("android_application_message")) {
            MessageRepository this$0 = this.repository;
            // The handler receives the original update so it can tell which of the two keys
            // changed.
            this$0.remoteConfig.a()
                    .addOnCompleteListener(
                            new ConfigUpdateHandler(
                                    configUpdate,
                                    this$0,
                                    scope));
        }
    }

    @Override
    public final void b(FirebaseRemoteConfigException error) {
        // Errors are forwarded to the scope with the message, or "null" text when there is none.
        bd.b_2.s(this.scope, d0.h_2.a(String.valueOf(error.getMessage()), error));
    }
}
