package api.service;

import ab.f0_2;

import he.PreferenceManager;

import lb.Intrinsics;

import n9.FirebaseApp;

import ob.FirebaseRemoteConfig;
import ob.RemoteConfigComponent;

/**
 * Reads the remote config instance on construction and schedules a config-settings task on it.
 */
public final class ApiClientFactory {
    public final FirebaseRemoteConfig config;
    public final PreferenceManager preferenceManager;

    public ApiClientFactory(PreferenceManager pref) {
        FirebaseRemoteConfig remoteConfig = ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).c();
        Intrinsics.checkNotNullParameter(pref, "preferenceManger");
        this.preferenceManager = pref;
        this.config = remoteConfig;
        int[] ignored = pb.g_2.j;
        a4.z_2 settings = new a4.z_2();
        // Settings values 3 and 20 are passed as given; changing them alters how the remote config
        // task behaves.
        settings.a = 3L;
        settings.b = 20L;
        f0_2 task = new f0_2(config, 2, settings);
        b7.a_2.g(config.b, task);
    }
}
